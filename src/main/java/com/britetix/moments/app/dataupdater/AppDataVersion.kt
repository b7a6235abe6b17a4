package com.britetix.moments.app.dataupdater

import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication

/**
 * When there is any change of app data structure (like changing the format of stored headsets
 * in HeadsetRepo, but not adding new one), then migrate method should contain correct
 * transformation logic.
 *
 * After adding a new version this enum must be extended.
 *
 * [versionCode] Must be unique across enumerators.
 * [migrate] When migration is needed this method will execute migration on the provided repo.
 */
enum class AppDataVersion(val versionCode: Int, val migrate: DataVersionRepo.() -> Unit) {

    /** Not need to migrate anything on new install */
    NEW_INSTALL(0, {
        // A fresh install jumps straight to the latest code and skips every step.
        setVersionToLatest()
    }),

    /**
     * Move the last connected headset's name, fw version and languages to the data stored
     * for its id. Name is only kept when the id is also set.
     */
    VERSION_1(1, {
        val headsetRepo = headsetRepo()
        val lastConnectedHeadsetId = headsetRepo.lastConnectedHeadsetId
        // An empty id means no headset was connected. The stored name is then cleared, not kept.
        if (lastConnectedHeadsetId.isEmpty()) {
            // not connected to any headset
            clearLastConnectedHeadsetNameAndPossiblyMigrateItToNewSchema(headsetRepo, null)
            // bumpVersion adds one to the stored code, so the next entry's versionCode must be
            // exactly one higher.
            bumpVersion()
        } else {
            clearLastConnectedHeadsetNameAndPossiblyMigrateItToNewSchema(
                headsetRepo,
                lastConnectedHeadsetId
            )

            with(headsetRepo) {
                val fwVersion = lastConnectedHeadsetFwVersion
                // An empty string means unset. Only set values are copied to the id, and each old
                // field is cleared after copying.
                if (!fwVersion.isNullOrEmpty()) {
                    setFwVersionForId(lastConnectedHeadsetId, fwVersion)
                    setLastConnectedHeadsetFwVersion("")
                }
                val language = lastConnectedHeadsetLanguage
                if (!language.isNullOrEmpty()) {
                    setLanguageForId(lastConnectedHeadsetId, language)
                    setLastConnectedHeadsetLanguage("")
                }
                val languageCode = lastConnectedHeadsetLanguageCode
                if (!languageCode.isNullOrEmpty()) {
                    setLanguageCodeForId(lastConnectedHeadsetId, languageCode)
                    setLastConnectedHeadsetLanguageCode("")
                }
            }
            // Without this the stored code stays at 1 and DataMigrator keeps running this step.
            bumpVersion()
        }
    }),

    /**
     * Sets Alexa as the preferred voice assistant when it was enabled and no assistant is
     * preferred yet.
     */
    VERSION_2(2, {
        val repository = voiceAssistantRepo
        val hadAlexaPreviously = repository.getAlexaEnabled()
        // Only when nothing is preferred yet, so an existing choice is never overridden.
        if (repository.getPreferredVoiceAssistant() == null && hadAlexaPreviously) {
            repository.setPreferencedVoiceAssistant(VoiceAssistantApplication.ALEXA)
        }
        // Moves the stored code from 2 to 3.
        bumpVersion()
    }),

    /** Nothing to migrate. */
    VERSION_3(3, {
    });
}
