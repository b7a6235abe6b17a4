/*
 * Stores the app data version as an int in its own SharedPreferences file and maps it back to
 * AppDataVersion entries for DataMigrator. bumpVersion advances one code at a time, so migration
 * steps walk through consecutive codes, while setVersionToLatest jumps straight to the highest
 * code.
 */
package com.britetix.moments.app.dataupdater

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.britetix.moments.app.dataupdater.AppDataVersion.NEW_INSTALL
import com.britetix.moments.app.dataupdater.AppDataVersion.VERSION_1
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.loge
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class PreferencesDataVersionRepo(
    private val headsetRepo: HeadsetRepo,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val preferences: SharedPreferences
) : DataVersionRepo {
    companion object {
        private const val PREF_SUFIX = "_data_version"
        private const val CURRENT_VERSION = "CURRENT_VERSION"

        /**
         * The file is named "com.britetix.moments_data_version".
         */
        fun createPreferences() = getPreferences("com.britetix.moments$PREF_SUFIX")
    }

    /**
     * A missing key reads as 0, the NEW_INSTALL code, whose migration jumps directly to the latest
     * version.
     */
    private fun getCurrentVersionFromPreferences() =
        preferences.getInt(CURRENT_VERSION, NEW_INSTALL.versionCode)

    @SuppressLint("ApplySharedPref")
    private fun setCurrentVersionToPreferences(version: Int) {
        // commit writes synchronously, so the new version is saved before the next migration step
        // reads it back.
        preferences.edit().putInt(CURRENT_VERSION, version).commit()
    }

    override fun bumpVersion() {
        // Adds one to the stored code; for example, 1 becomes 2, which resolves to VERSION_2 only
        // because the codes are consecutive.
        setCurrentVersionToPreferences(getCurrentVersionFromPreferences() + 1)
    }

    override val currentVersion: AppDataVersion
        get() {
            // Legacy headset storage overrides the stored value, so the VERSION_1 schema move runs
            // first.
            if (headsetRepo.isUsingFirstVersion) {
                return VERSION_1
            } else if (getCurrentVersionFromPreferences() > latestVersion.versionCode) {
                loge("Data Migrator incorrect current version error: ${getCurrentVersionFromPreferences()}")
                setCurrentVersionToPreferences(VERSION_1.versionCode)
            }

            return AppDataVersion.values().first { it.versionCode == getCurrentVersionFromPreferences() }
        }

    override val latestVersion: AppDataVersion
        get() = AppDataVersion.values().sortedBy { it.versionCode }.last()

    override val voiceAssistantRepo: VoiceAssistantRepository
        get() = voiceAssistantRepository

    override fun headsetRepo() = headsetRepo

    override fun setVersionToLatest() {
        setCurrentVersionToPreferences(latestVersion.versionCode)
    }
}
