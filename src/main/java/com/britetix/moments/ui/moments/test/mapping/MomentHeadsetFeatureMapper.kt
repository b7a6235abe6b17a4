/*
 * Converts between a headset's device settings and the feature models used by the moments test
 * screens, in both directions. updateHeadsetSettings walks a list of features, finds the matching
 * setting for each, calls that setting's update, and keeps only the settings whose update returned
 * true. mapToMomentFeatures goes the other way: it builds one feature per setting group and marks
 * the feature supported when its setting is present. When the headset has a combined
 * ANC-with-hear-through setting, that setting takes over from the separate ANC and hear-through
 * on/off and mode settings on both paths, while the hear-through level is still handled on its
 * own. Top-level extension properties find settings by SettingId GUIDs and by type, and the
 * equalizer helpers convert between gains in dB and signed percentages.
 */
package com.britetix.moments.ui.moments.test.mapping

import androidx.annotation.VisibleForTesting
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.headset.equalizer.EqualizerState
import com.britetix.moments.jabralib.headset.settings.AncSetting
import com.britetix.moments.jabralib.headset.settings.AncWithHearThroughtSetting
import com.britetix.moments.jabralib.headset.settings.AutoAnswerCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoMuteCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoPauseSetting
import com.britetix.moments.jabralib.headset.settings.AutoRejectCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoSleepTimerSetting
import com.britetix.moments.jabralib.headset.settings.ButtonSoundsSetting
import com.britetix.moments.jabralib.headset.settings.CallerIdSetting
import com.britetix.moments.jabralib.headset.settings.GeneralReadoutSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughLevelSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughModeSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughSetting
import com.britetix.moments.jabralib.headset.settings.InCallAudioSetting
import com.britetix.moments.jabralib.headset.settings.InCallBusyLightSetting
import com.britetix.moments.jabralib.headset.settings.MultiVibrationSetting
import com.britetix.moments.jabralib.headset.settings.MuteReminderToneSetting
import com.britetix.moments.jabralib.headset.settings.OptimizeCallQualitySetting
import com.britetix.moments.jabralib.headset.settings.SideToneLevelSetting
import com.britetix.moments.jabralib.headset.settings.SideToneSetting
import com.britetix.moments.jabralib.headset.settings.VibrationSetting
import com.britetix.moments.jabralib.headset.settings.VoiceControlForCallsSetting
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.stepcounter.StepCounterState
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.AutoAnswerCall
import com.britetix.moments.ui.moments.test.models.features.AutoMuteCall
import com.britetix.moments.ui.moments.test.models.features.AutoPauseMusic
import com.britetix.moments.ui.moments.test.models.features.AutoRejectCall
import com.britetix.moments.ui.moments.test.models.features.AutoSleepTimer
import com.britetix.moments.ui.moments.test.models.features.ButtonSounds
import com.britetix.moments.ui.moments.test.models.features.Feature
import com.britetix.moments.ui.moments.test.models.features.HeadsetPrompts
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.test.models.features.InCallBusyLight
import com.britetix.moments.ui.moments.test.models.features.InCallEqualizer
import com.britetix.moments.ui.moments.test.models.features.IncomingCallId
import com.britetix.moments.ui.moments.test.models.features.MultiVibration
import com.britetix.moments.ui.moments.test.models.features.MusicEqualizer
import com.britetix.moments.ui.moments.test.models.features.MuteReminderTone
import com.britetix.moments.ui.moments.test.models.features.OnOffFeature
import com.britetix.moments.ui.moments.test.models.features.OptimizeCallQuality
import com.britetix.moments.ui.moments.test.models.features.SideTone
import com.britetix.moments.ui.moments.test.models.features.StepCounter
import com.britetix.moments.ui.moments.test.models.features.Vibration
import com.britetix.moments.ui.moments.test.models.features.VoiceControlForCalls
import com.britetix.moments.ui.moments.settings.surroundingaudio.RangeUtils
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.moments.utils.safeLet
import kotlin.math.abs
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.WakeWordSetting
import com.britetix.moments.jabralib.headset.settings.constants.SettingId

/**
 * Holds no state of its own: every method works only on its arguments. The update helpers report
 * changes by appending to the mutable list the caller passes in, and they add the setting object
 * they were given.
 */
class MomentHeadsetFeatureMapper {
    /**
     * Map list of actual state of HeadsetSettings and Features to list of updated HeadsetSettings
     */
    fun updateHeadsetSettings(
        headsetSettings: List<DeviceSetting>,
        features: List<Feature>
    ): List<DeviceSetting> {
        // Order of the result follows processing order: the combined ANC/hear-through setting
        // comes first if it changed, then settings in the order of the features list.
        val updatedSettings = mutableListOf<DeviceSetting>()
        // The combined setting is handled once, before the loop, because it needs the hear-through
        // and ANC features together; the per-feature branches below then skip whatever it already
        // covers.
        val ancWithHearThrough = getAncWithHearThrough(headsetSettings)
        if (ancWithHearThrough != null) {
            // Special case of Anc With Hear Through settings and features
            updateWithAncWithHearthrough(getHearthroughFeature(features), getAncFeature(features), ancWithHearThrough, updatedSettings)
        }

        // Each feature is matched by its type. A feature whose setting the headset lacks adds
        // nothing. If the list holds two features of the same type, the same setting can be
        // updated and appended twice.
        features.forEach { feature ->
            when (feature) {
                is HearThrough -> {
                    updateWithHearthrough(feature, headsetSettings, updatedSettings)
                }

                is SideTone -> {
                    updateWithSideTone(feature, headsetSettings, updatedSettings)
                }

                is ActiveNoiseCancellation -> {
                    updateWithActiveNoiseCancellation(feature, headsetSettings, updatedSettings)
                }

                is InCallEqualizer -> {
                    // The equalizer helper is given the setting found for the in-call audio id,
                    // and it passes the feature's equalizer name string, not the feature itself,
                    // to the setting.
                    updateWithInCallEqualizer(feature, getInCallEqualizerSetting(headsetSettings), updatedSettings)
                }

                is AutoPauseMusic -> {
                    updateWithOnOffFeature(feature, getAutoPauseMusicSetting(headsetSettings), updatedSettings)
                }

                is AutoAnswerCall -> {
                    updateWithOnOffFeature(feature, getAutoAnswerCallSetting(headsetSettings), updatedSettings)
                }

                is AutoRejectCall -> {
                    updateWithOnOffFeature(feature, getAutoRejectCallSetting(headsetSettings), updatedSettings)
                }

                is ButtonSounds -> {
                    updateWithOnOffFeature(feature, getButtonSoundsSetting(headsetSettings), updatedSettings)
                }

                is MuteReminderTone -> {
                    updateWithOnOffFeature(feature, getMuteReminderToneSetting(headsetSettings), updatedSettings)
                }

                is OptimizeCallQuality -> {
                    updateWithOnOffFeature(feature, getOptimizeCallQualitySetting(headsetSettings), updatedSettings)
                }

                is HeadsetPrompts -> {
                    updateWithOnOffFeature(feature, getHeadsetPromptsSetting(headsetSettings), updatedSettings)
                }

                is IncomingCallId -> {
                    updateWithOnOffFeature(feature, getIncomingCallIdSetting(headsetSettings), updatedSettings)
                }

                is AutoSleepTimer -> {
                    updateWithAutoSleepTimerFeature(feature, getAutoSleepTimerSetting(headsetSettings), updatedSettings)
                }

                is Vibration -> {
                    updateWithOnOffFeature(feature, getVibrationSetting(headsetSettings), updatedSettings)
                }

                is InCallBusyLight -> {
                    // Busy light goes through the generic on/off path here, which does not first
                    // check that feature.enabled is non-null, unlike updateWithInCallBusyLight.
                    updateWithOnOffFeature(feature, getInCallBusyLightSetting(headsetSettings), updatedSettings)
                }

                is AutoMuteCall -> {
                    updateWithOnOffFeature(feature, getAutoMuteCallSetting(headsetSettings), updatedSettings)
                }

                is MultiVibration -> {
                    updateWithMultiVibrationSetting(feature, getMultiVibrationSetting(headsetSettings), updatedSettings)
                }

                is VoiceControlForCalls -> {
                    // Voice control is updated only when the feature carries a non-null enabled
                    // value; see updateWithVoiceControlForCallsFeature.
                    updateWithVoiceControlForCallsFeature(feature, getVoiceControlForCallsSetting(headsetSettings), updatedSettings)
                }

                // non-settings features
                is MusicEqualizer,
                is StepCounter,
                -> {
                    // not related to settings
                }
            }.enforceExhaustive
        }

        // An empty list means that no update call reported true, including the case where the
        // headset exposes none of the matching settings.
        return updatedSettings
    }

    /**
     * Shared by all on/off features in the loop except voice control. A missing setting ends the
     * call early, and the setting is collected only when its update returns true.
     */
    @VisibleForTesting
    fun updateWithOnOffFeature(feature: OnOffFeature, setting: OnOffSetting?, updatedSettings: MutableList<DeviceSetting>) {
        setting ?: return
        if (setting.update(feature)) {
            updatedSettings.add(setting)
        }
    }

    /**
     * Same shape as the on/off helper, but the setting's update takes the AutoSleepTimer feature
     * directly, so the timer value travels with it.
     */
    @VisibleForTesting
    fun updateWithAutoSleepTimerFeature(feature: AutoSleepTimer, setting: AutoSleepTimerSetting?, updatedSettings: MutableList<DeviceSetting>) {
        setting ?: return
        if (setting.update(feature)) {
            updatedSettings.add(setting)
        }
    }

    @VisibleForTesting
    fun updateWithActiveNoiseCancellation(feature: ActiveNoiseCancellation, headsetSettings: List<DeviceSetting>, updatedSettings: MutableList<DeviceSetting>) {
        // With a combined setting present, ANC has already been written through that setting
        // before the loop, so the standalone ANC setting is left alone even if the headset also
        // exposes it.
        val ancSetting = getAncSetting(headsetSettings)
        if (ancSetting != null && getAncWithHearThrough(headsetSettings) == null) {
            // Only test if there is no anc and hearthrough combined setting
            if (ancSetting.update(feature)) {
                updatedSettings.add(ancSetting)
            }
        }
    }

    /**
     * The update runs only when both the feature's equalizer name and the headset setting are
     * present. The name is one of the strings mapToInCallEqualizerFeature produces.
     */
    @VisibleForTesting
    fun updateWithInCallEqualizer(feature: InCallEqualizer, inCallAudioSetting: InCallAudioSetting?, updatedSettings: MutableList<DeviceSetting>) {
        safeLet(feature.setting, inCallAudioSetting) { equalizer, setting ->
            if (setting.update(equalizer)) {
                updatedSettings.add(setting)
            }
        }
    }

    @VisibleForTesting
    fun updateWithSideTone(feature: SideTone, headsetSettings: List<DeviceSetting>, updatedSettings: MutableList<DeviceSetting>) {
        // The on/off setting is touched only when the feature carries an enabled value. The level
        // setting below is updated whenever the headset has one, whatever enabled holds.
        safeLet(feature.enabled, getSideToneSetting(headsetSettings)) { _, sideToneSetting ->
            if (sideToneSetting.update(feature)) {
                updatedSettings.add(sideToneSetting)
            }
        }
        // Both side tone settings receive the same whole feature, so each setting picks out the
        // part it needs.
        val sideToneLevelSetting = getSideToneLevelSetting(headsetSettings)
        if (sideToneLevelSetting != null) {
            if (sideToneLevelSetting.update(feature)) {
                updatedSettings.add(sideToneLevelSetting)
            }
        }
    }

    /**
     * On/off is applied before mode, so a change to both appends them in that order.
     */
    @VisibleForTesting
    fun updateWithHearthrough(feature: HearThrough, headsetSettings: List<DeviceSetting>, updatedSettings: MutableList<DeviceSetting>) {
        // Only test if there is no anc and hearthrough combined setting
        if (getAncWithHearThrough(headsetSettings) == null) {
            updateHearthrough(feature, headsetSettings, updatedSettings)
            updateHearthroughMode(feature, headsetSettings, updatedSettings)
        }
        // Level sits outside the check, so the separate level setting is still updated when the
        // combined setting exists. This matches mapToHearThroughFeature, which reads the level in
        // both of its branches.
        updateHearthroughLevel(headsetSettings, feature, updatedSettings)
    }

    /**
     * Unlike the on/off path used in the main loop, this variant updates the busy light only when
     * feature.enabled is non-null.
     */
    @VisibleForTesting
    fun updateWithInCallBusyLight(feature: InCallBusyLight, headsetSettings: List<DeviceSetting>, updatedSettings: MutableList<DeviceSetting>) {
        val inCallBusyLightSetting = getInCallBusyLightSetting(headsetSettings)
        safeLet(feature.enabled, inCallBusyLightSetting) { _, inCallBusyLightSetting ->
            if (inCallBusyLightSetting.update(feature)) {
                updatedSettings.add(inCallBusyLightSetting)
            }
        }
    }

    @VisibleForTesting
    fun updateWithMultiVibrationSetting(feature: MultiVibration, multiVibrationSetting: MultiVibrationSetting?, updatedSettings: MutableList<DeviceSetting>) {
        // The feature's state value is passed to update instead of the feature, and a null state
        // or a missing setting skips the update.
        safeLet(feature.state, multiVibrationSetting) { state, setting ->
            if (setting.update(state)) {
                updatedSettings.add(setting)
            }
        }
    }

    @VisibleForTesting
    fun updateWithVoiceControlForCallsFeature(feature: VoiceControlForCalls, voiceControlForCallsSetting: VoiceControlForCallsSetting?, updatedSettings: MutableList<DeviceSetting>) {
        // A null enabled value skips the update even when the headset supports voice control.
        safeLet(feature.enabled, voiceControlForCallsSetting) { _, setting ->
            if (setting.update(feature)) {
                updatedSettings.add(setting)
            }
        }
    }

    @VisibleForTesting
    fun updateHearthroughLevel(headsetSettings: List<DeviceSetting>, feature: HearThrough, updatedSettings: MutableList<DeviceSetting>) {
        // The whole feature is passed, so the level setting reads its own value from it,
        // independent of the mode and on/off handling.
        val hearThroughLevelSetting = getHearThroughLevelSetting(headsetSettings)
        if (hearThroughLevelSetting != null) {
            if (hearThroughLevelSetting.update(feature)) {
                updatedSettings.add(hearThroughLevelSetting)
            }
        }
    }

    @VisibleForTesting
    fun updateHearthroughMode(
        feature: HearThrough,
        headsetSettings: List<DeviceSetting>,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        // A null mode means the feature carries no mode choice, and the headset's mode setting is
        // left untouched.
        val mode = feature.mode

        if (mode != null) {
            val hearThroughModeSetting = getHearThroughModeSetting(headsetSettings)
            if (hearThroughModeSetting != null) {
                // Only the two mode strings that mapToHearThroughFeature produces are recognised.
                // For example "surroundingsOnly" becomes SURROUNDINGS_ONLY, while any other string
                // gives false, so the setting is not collected.
                val updated = when (mode) {
                    "musicAndSurroundings" -> hearThroughModeSetting.update(HearThroughModeSetting.Mode.MUSIC_AND_SURROUNDINGS)
                    "surroundingsOnly" -> hearThroughModeSetting.update(HearThroughModeSetting.Mode.SURROUNDINGS_ONLY)
                    else -> false
                }
                if (updated) {
                    updatedSettings.add(hearThroughModeSetting)
                }
            }
        }
    }

    @VisibleForTesting
    fun updateHearthrough(feature: HearThrough, headsetSettings: List<DeviceSetting>, updatedSettings: MutableList<DeviceSetting>) {
        // Only the on/off part is written here; mode and level have their own helpers.
        val hearThroughSetting = getHearThroughSetting(headsetSettings)
        if (hearThroughSetting != null) {
            if (hearThroughSetting.update(feature)) {
                updatedSettings.add(hearThroughSetting)
            }
        }
    }

    @VisibleForTesting
    fun updateWithAncWithHearthrough(htFeature: HearThrough, ancFeature: ActiveNoiseCancellation, ancWithHearThroughtSetting: AncWithHearThroughtSetting, updatedSettings: MutableList<DeviceSetting>) {
        // Branch order gives ANC precedence: if the ANC feature is on, the mode becomes ANC even
        // when hear-through is also enabled. With hear-through enabled and mode
        // "surroundingsOnly", the mode is HT_SURROUNDINGS_ONLY. With hear-through enabled but a
        // null or unknown mode, nothing is requested at all, rather than OFF. OFF is requested
        // only when enabled is false or null and ANC is not on.
        val update = when {
            ancFeature.isOn() -> ancWithHearThroughtSetting.update(AncWithHearThroughtSetting.Mode.ANC)
            (htFeature.enabled) == true -> when (htFeature.mode) {
                "musicAndSurroundings" -> ancWithHearThroughtSetting.update(AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS)
                "surroundingsOnly" -> ancWithHearThroughtSetting.update(AncWithHearThroughtSetting.Mode.HT_SURROUNDINGS_ONLY)
                else -> false
            }
            else -> ancWithHearThroughtSetting.update(AncWithHearThroughtSetting.Mode.OFF)
        }
        // The combined setting is appended before anything the feature loop adds, because this
        // runs first.
        if (update) {
            updatedSettings.add(ancWithHearThroughtSetting)
        }
    }

    /**
     * Map list of DeviceSetting to list of Feature
     */
    fun mapToMomentFeatures(headsetSettings: List<DeviceSetting>): List<Feature> {
        // Every mapper called here returns a non-null feature, so the list always has one entry
        // per call, 18 in all, each marked supported only when its setting was found. Music
        // equalizer and step counter are not built here; they come from mapToEqualizerFeature and
        // mapToStepCounterFeature, which read separate state objects.
        return listOfNotNull(
            mapToHearThroughFeature(getHearThroughSetting(headsetSettings), getHearThroughModeSetting(headsetSettings), getHearThroughLevelSetting(headsetSettings), getAncWithHearThrough(headsetSettings)),
            mapToSideToneFeature(getSideToneSetting(headsetSettings), getSideToneLevelSetting(headsetSettings)),
            mapToInCallEqualizerFeature(getInCallEqualizerSetting(headsetSettings)),
            mapToAutoPauseMusicFeature(getAutoPauseMusicSetting(headsetSettings)),
            mapToAutoAnswerCallFeature(getAutoAnswerCallSetting(headsetSettings)),
            mapToAutoRejectCallFeature(getAutoRejectCallSetting(headsetSettings)),
            mapToAutoSleepTimerFeature(getAutoSleepTimerSetting(headsetSettings)),
            mapToAutoMuteCallFeature(getAutoMuteCallSetting(headsetSettings)),
            mapToVoiceControlForCallsFeature(getVoiceControlForCallsSetting(headsetSettings)),
            mapToButtonSoundsFeature(getButtonSoundsSetting(headsetSettings)),
            mapToMuteReminderToneFeature(getMuteReminderToneSetting(headsetSettings)),
            mapToOptimiseCallQualityFeature(getOptimizeCallQualitySetting(headsetSettings)),
            mapToHeadsetPromptsFeature(getHeadsetPromptsSetting(headsetSettings)),
            mapToIncomingCallIdFeature(getIncomingCallIdSetting(headsetSettings)),
            mapToVibrationFeature(getVibrationSetting(headsetSettings)),
            mapToAncFeature(getAncSetting(headsetSettings), getAncWithHearThrough(headsetSettings)),
            mapToInCallBusyLightFeature(getInCallBusyLightSetting(headsetSettings)),
            mapToMultiVibrationFeature(getMultiVibrationSetting(headsetSettings))
        )
    }

    @VisibleForTesting
    fun mapToHearThroughFeature(
        setting: HearThroughSetting?,
        modeSetting: HearThroughModeSetting?,
        levelSetting: HearThroughLevelSetting?,
        ancWithHearThroughtSetting: AncWithHearThroughtSetting?
    ): HearThrough {
        val hearThrough = HearThrough()
        // Any one of the four settings is enough for supported, so a headset with only a level
        // setting still reports hear-through as supported.
        if (setting != null || modeSetting != null || levelSetting != null || ancWithHearThroughtSetting != null) {
            hearThrough.supported = true
        }
        // levelSteps is the number of options minus one, which is also the maximum index used for
        // the percentage. For example, with five options, a selected index of 3 is converted
        // against a maximum index of 4, and levelSteps becomes 4.
        fun mapLevel(level: HearThroughLevelSetting?) {
            level?.let {
                hearThrough.levelPercentage = mapIndexToPercentage(level.indexOfSelectedOption, level.options.count() - 1)
                hearThrough.levelSteps = level.options.count() - 1
            }
        }

        fun applyHearThrough(
            onOff: HearThroughSetting?,
            mode: HearThroughModeSetting?,
            level: HearThroughLevelSetting?
        ) {
            // Each part is copied only when its setting exists, so missing parts keep the
            // feature's defaults. A mode option other than 0 or 1 leaves mode unset.
            onOff?.let { hearThrough.enabled = onOff.enabled }
            mode?.let {
                (
                    when (mode.selectedOption) {
                        0 -> "musicAndSurroundings"
                        1 -> "surroundingsOnly"
                        else -> null
                    }
                    )?.run {
                        hearThrough.mode = this
                    }
            }
            mapLevel(level)
        }
        fun applyAncWithHearThrough(
            setting: AncWithHearThroughtSetting,
            level: HearThroughLevelSetting?
        ) {
            // enabled follows the combined setting's mode enum, while mode below follows
            // selectedOption.
            hearThrough.enabled = setting.mode == AncWithHearThroughtSetting.Mode.HT_SURROUNDINGS_ONLY ||
                setting.mode == AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS
            // Option 2 gives "surroundingsOnly" and every other option gives
            // "musicAndSurroundings", so mode is filled in even when hear-through is off.
            hearThrough.mode = when (setting.selectedOption) {
                2 -> "surroundingsOnly"
                else -> "musicAndSurroundings"
            }
            mapLevel(level)
        }
        // When the combined setting is present, the separate on/off and mode settings are ignored
        // even if the headset also has them.
        if (ancWithHearThroughtSetting != null) {
            applyAncWithHearThrough(ancWithHearThroughtSetting, levelSetting)
        } else {
            applyHearThrough(setting, modeSetting, levelSetting)
        }
        return hearThrough
    }

    @VisibleForTesting
    fun mapToSideToneFeature(setting: SideToneSetting?, levelSetting: SideToneLevelSetting?): SideTone {
        val sideTone = SideTone()
        // supported is set when either the on/off or the level setting exists. Each of those
        // values is then copied independently.
        if (setting != null || levelSetting != null) {
            sideTone.supported = true
        }
        if (setting != null) {
            sideTone.enabled = setting.enabled
        }
        if (levelSetting != null) {
            // Uses the same index-to-percentage convention as the hear-through level, with
            // levelSteps as options minus one.
            sideTone.levelPercentage =
                mapIndexToPercentage(levelSetting.indexOfSelectedOption, levelSetting.options.count() - 1)
            sideTone.levelSteps = levelSetting.options.count() - 1
        }
        return sideTone
    }

    @VisibleForTesting
    fun mapToInCallEqualizerFeature(setting: InCallAudioSetting?): InCallEqualizer {
        val inCallEqualizer = InCallEqualizer()
        if (setting != null) {
            inCallEqualizer.supported = true
        }
        // Options 0, 1 and 2 map to the three equalizer names that updateWithInCallEqualizer
        // passes back to the headset. Any other option leaves setting at its default while
        // supported stays true.
        setting?.run {
            (
                when (setting.selectedOption) {
                    0 -> "defaultBritetix"
                    1 -> "enhanceBass"
                    2 -> "enhanceTreble"
                    else -> null
                }
                )?.run {
                inCallEqualizer.setting = this
            }
        }
        return inCallEqualizer
    }

    /**
     * Same pattern as the other on/off mappers that follow: supported and enabled are copied only
     * when the setting exists, and otherwise the feature keeps its defaults.
     */
    @VisibleForTesting
    fun mapToAutoPauseMusicFeature(setting: AutoPauseSetting?): AutoPauseMusic {
        val autoPauseMusic = AutoPauseMusic()
        if (setting != null) {
            autoPauseMusic.supported = true
        }
        if (setting != null) {
            autoPauseMusic.enabled = setting.enabled
        }
        return autoPauseMusic
    }

    @VisibleForTesting
    fun mapToAutoAnswerCallFeature(setting: AutoAnswerCallSetting?): AutoAnswerCall {
        val autoAnswerCall = AutoAnswerCall()
        if (setting != null) {
            autoAnswerCall.supported = true
        }
        if (setting != null) {
            autoAnswerCall.enabled = setting.enabled
        }
        return autoAnswerCall
    }

    @VisibleForTesting
    fun mapToAutoRejectCallFeature(setting: AutoRejectCallSetting?): AutoRejectCall {
        val feature = AutoRejectCall()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            feature.enabled = setting.enabled
        }
        return feature
    }

    @VisibleForTesting
    fun mapToButtonSoundsFeature(setting: ButtonSoundsSetting?): ButtonSounds {
        val feature = ButtonSounds()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            feature.enabled = setting.enabled
        }
        return feature
    }

    @VisibleForTesting
    fun mapToMuteReminderToneFeature(setting: MuteReminderToneSetting?): MuteReminderTone {
        val feature = MuteReminderTone()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            feature.enabled = setting.enabled
        }
        return feature
    }

    @VisibleForTesting
    fun mapToOptimiseCallQualityFeature(setting: OptimizeCallQualitySetting?): OptimizeCallQuality {
        val feature = OptimizeCallQuality()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            feature.enabled = setting.enabled
        }
        return feature
    }

    @VisibleForTesting
    fun mapToHeadsetPromptsFeature(setting: GeneralReadoutSetting?): HeadsetPrompts {
        val feature = HeadsetPrompts()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            feature.enabled = setting.enabled
        }
        return feature
    }

    @VisibleForTesting
    fun mapToAutoSleepTimerFeature(setting: AutoSleepTimerSetting?): AutoSleepTimer {
        val feature = AutoSleepTimer()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            // The feature carries both the current timer in minutes and the list of allowed values
            // reported by the setting.
            feature.sleepTimer = setting.sleepTimerInMinutes
            feature.sleepTimerOptions = setting.availableMinutes()
        }
        return feature
    }

    @VisibleForTesting
    fun mapToIncomingCallIdFeature(setting: CallerIdSetting?): IncomingCallId {
        val feature = IncomingCallId()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            feature.enabled = setting.enabled
        }
        return feature
    }

    @VisibleForTesting
    fun mapToVibrationFeature(setting: VibrationSetting?): Vibration {
        val feature = Vibration()
        if (setting != null) {
            feature.supported = true
        }
        if (setting != null) {
            feature.enabled = setting.enabled
        }
        return feature
    }

    @VisibleForTesting
    fun mapToAncFeature(setting: AncSetting?, ancWithHearThroughtSetting: AncWithHearThroughtSetting?): ActiveNoiseCancellation {
        val feature = ActiveNoiseCancellation()

        // Standalone ANC knows three states: option 0 is "off", 1 is "on" and 2 is "reduced". Any
        // other option leaves state unset.
        fun applyAnc(setting: AncSetting?) {
            if (setting != null) {
                feature.supported = true
            }
            setting?.run {
                (
                    when (setting.selectedOption) {
                        0 -> "off"
                        1 -> "on"
                        2 -> "reduced"
                        else -> null
                    }
                    )?.run {
                    feature.state = this
                }
            }
        }
        // Here supported is always true, because the combined setting exists. Only options 0 and 1
        // set a state, so for the hear-through options the ANC state keeps its default.
        fun applyAncWithHearThrough(setting: AncWithHearThroughtSetting) {
            feature.supported = true
            (
                when (setting.selectedOption) {
                    0 -> "off"
                    1 -> "on"
                    else -> null
                }
                )?.run {
                feature.state = this
            }
        }
        // The combined setting wins over the standalone ANC setting, matching the update path,
        // which skips standalone ANC when the combined setting exists.
        if (ancWithHearThroughtSetting != null) {
            applyAncWithHearThrough(ancWithHearThroughtSetting)
        } else {
            applyAnc(setting)
        }
        return feature
    }

    fun mapToEqualizerFeature(equalizerState: EqualizerState): MusicEqualizer {
        // Bands are mapped in order, so frequencies[i] and gainPercentages[i] describe the same
        // band. mapToEqualizerDbValues relies on this index pairing.
        val frequencies = equalizerState.bands.map { it.frequency }
        val gainPercentages = equalizerState.bands.map { mapToGainPercentage(it.currentGain, it.maxGain) }.toMutableList()

        return MusicEqualizer(
            equalizerState.supported,
            frequencies,
            gainPercentages
        )
    }

    fun mapToStepCounterFeature(stepCounterState: StepCounterState): StepCounter {
        // Only the supported flag carries over; no other step counter data is mapped.
        return StepCounter(stepCounterState.isSupported)
    }

    /**
     * Returns null when either argument is null. Otherwise the conversion is delegated to
     * RangeUtils.
     */
    fun mapIndexToPercentage(index: Int?, maxIndex: Int?): Int? {
        return safeLet(index, maxIndex) { index, maxIndex ->
            RangeUtils.indexOfRangeToPercentage(index, maxIndex)
        }
    }

    private fun mapToGainPercentage(currentGain: Float, maxGain: Float): Int {
        // The result is truncated toward zero, then the sign is restored. For example, a gain of
        // -3.5 with a maxGain of 12 gives 3.5 * 100 / 12 = 29.17, which becomes 29 and then -29.
        // With a maxGain of 0, the float division yields NaN, which becomes 0, or infinity, which
        // becomes Int.MAX_VALUE.
        val percentage = (abs(currentGain) * 100 / maxGain).toInt()
        return if (currentGain < 0) {
            -percentage
        } else {
            percentage
        }
    }

    /**
     * Each percentage is paired with state.bands at the same index, so musicEqualizer must not
     * hold more percentages than the state has bands; an extra entry throws
     * IndexOutOfBoundsException. A null equalizer or null list gives an empty result.
     */
    fun mapToEqualizerDbValues(state: EqualizerState, musicEqualizer: MusicEqualizer?): List<Float> {
        // The logging toggle is checked before each log call, so no log string is built while
        // logging is off.
        if (FeatureToggles.Logging.logFeatureMapper()) {
            log("## mapToHeadsetEqualizerFractions - state: $state, musicEqualizer: $musicEqualizer")
        }
        val dbValues = musicEqualizer?.gainPercentages?.mapIndexed { index, gainPercentage ->
            val maximumDb = state.bands[index].maxGain
            val dbValue = mapGainPercentageToDbValue(maximumDb, gainPercentage)
            if (FeatureToggles.Logging.logFeatureMapper()) {
                log("## mapToHeadsetEqualizerFractions - maximumDb: $maximumDb, gainPercentage: $gainPercentage == dbValue: $dbValue")
            }
            dbValue
        } ?: emptyList()
        if (FeatureToggles.Logging.logFeatureMapper()) {
            log("## mapToHeadsetEqualizerFractions - dbValues: $dbValues")
        }
        return dbValues
    }

    @VisibleForTesting
    fun mapGainPercentageToDbValue(maximumDb: Float, gainPercentage: Int): Float {
        // Reverses mapToGainPercentage up to truncation: a maximum of 12 dB and -29% give -3.48
        // dB, not the original -3.5 dB.
        return maximumDb * (gainPercentage / 100f)
    }

    @VisibleForTesting
    fun mapToInCallBusyLightFeature(setting: InCallBusyLightSetting?): InCallBusyLight {
        val inCallBusyLight = InCallBusyLight()
        if (setting != null) {
            inCallBusyLight.supported = true
        }
        if (setting != null) {
            inCallBusyLight.enabled = setting.enabled
        }
        return inCallBusyLight
    }

    @VisibleForTesting
    fun mapToAutoMuteCallFeature(setting: AutoMuteCallSetting?): AutoMuteCall {
        val autoAnswerCall = AutoMuteCall()
        if (setting != null) {
            autoAnswerCall.supported = true
        }
        if (setting != null) {
            autoAnswerCall.enabled = setting.enabled
        }
        return autoAnswerCall
    }

    @VisibleForTesting
    fun mapToMultiVibrationFeature(setting: MultiVibrationSetting?): MultiVibration {
        val multiVibration = MultiVibration()
        if (setting != null) {
            multiVibration.supported = true
        }
        // The three known modes map to "on", "off" and "incomingCalls". Any other mode leaves
        // state unset while supported stays true.
        setting?.run {
            (
                when (setting.mode) {
                    MultiVibrationSetting.Mode.ON -> "on"
                    MultiVibrationSetting.Mode.OFF -> "off"
                    MultiVibrationSetting.Mode.INCOMING_CALLS -> "incomingCalls"
                    else -> null
                }
                )?.run {
                multiVibration.state = this
            }
        }
        return multiVibration
    }

    @VisibleForTesting
    fun mapToVoiceControlForCallsFeature(setting: VoiceControlForCallsSetting?): VoiceControlForCalls {
        val voiceControlForCalls = VoiceControlForCalls()
        if (setting != null) {
            voiceControlForCalls.supported = true
        }
        if (setting != null) {
            voiceControlForCalls.enabled = setting.enabled
        }
        return voiceControlForCalls
    }
}

/**
 * Returns Unit for any receiver. Its only job is to make a preceding when be used as an
 * expression, which the compiler then checks for exhaustiveness.
 */
val Any?.enforceExhaustive get() = Unit

/**
 * Returns the first setting, in list order, whose guid equals any GUID of the id, or null when
 * none matches. The inner call takes a lambda, so it resolves to the standard library's predicate
 * find, not to this overload.
 */
@VisibleForTesting
fun List<DeviceSetting>.find(settingId: SettingId): DeviceSetting? {
    // Get all GUIDs associated with the given settingId
    val guids = settingId.guids()

    // Search through the list of device settings to find a match
    return this.find { deviceSetting ->
        // Check if the deviceSetting GUID matches any of the GUIDs from the settingId
        guids.any { guid ->
            deviceSetting.guid == guid
        }
    }
}

/**
 * Each lookup below returns null both when no setting has a matching GUID and when the match is of
 * another type, because of the safe cast.
 */
@get:VisibleForTesting
val List<DeviceSetting>.hearThroughSetting
    get() = find(SettingId.HEAR_THROUGH) as? HearThroughSetting

@get:VisibleForTesting
val List<DeviceSetting>.sideToneSetting
    get() = find(SettingId.SIDE_TONE) as? SideToneSetting

@get:VisibleForTesting
val List<DeviceSetting>.hearThroughModeSetting
    get() = find(SettingId.HEAR_THROUGH_MODE) as? HearThroughModeSetting

@get:VisibleForTesting
val List<DeviceSetting>.hearThroughLevelSetting
    get() = find(SettingId.HEAR_THROUGH_LEVEL) as? HearThroughLevelSetting

@get:VisibleForTesting
val List<DeviceSetting>.sideToneLevelSetting
    get() = find(SettingId.SIDE_TONE_LEVEL) as? SideToneLevelSetting

@get:VisibleForTesting
val List<DeviceSetting>.inCallEqualizerSetting
    get() = find(SettingId.IN_CALL_AUDIO) as? InCallAudioSetting

@get:VisibleForTesting
val List<DeviceSetting>.autoPauseMusicSetting
    get() = find(SettingId.AUTO_PAUSE_MUSIC) as? AutoPauseSetting

@get:VisibleForTesting
val List<DeviceSetting>.autoAnswerCallSetting
    get() = find(SettingId.AUTO_ANSWER_CALL) as? AutoAnswerCallSetting

@get:VisibleForTesting
val List<DeviceSetting>.autoRejectCallSetting
    get() = find(SettingId.AUTO_REJECT_CALL) as? AutoRejectCallSetting

@get:VisibleForTesting
val List<DeviceSetting>.buttonSoundsSetting
    get() = find(SettingId.BUTTON_SOUNDS) as? ButtonSoundsSetting

@get:VisibleForTesting
val List<DeviceSetting>.optimizeCallQualitySetting
    get() = find(SettingId.OPTIMISE_CALL_QUALITY) as? OptimizeCallQualitySetting

@get:VisibleForTesting
val List<DeviceSetting>.muteReminderToneSetting
    get() = find(SettingId.MUTE_REMINDER_TONE) as? MuteReminderToneSetting

@get:VisibleForTesting
val List<DeviceSetting>.headsetPromptsSetting
    get() = find(SettingId.READOUT_GENERAL) as? GeneralReadoutSetting

@get:VisibleForTesting
val List<DeviceSetting>.incomingCallIdSetting
    get() = find(SettingId.READOUT_CALLER_ID) as? CallerIdSetting

@get:VisibleForTesting
val List<DeviceSetting>.autoSleepTimerSetting
    get() = find(SettingId.AUTO_SLEEP) as? AutoSleepTimerSetting

@get:VisibleForTesting
val List<DeviceSetting>.vibrationSetting
    get() = find(SettingId.VIBRATION) as? VibrationSetting

@get:VisibleForTesting
val List<DeviceSetting>.ancSetting
    get() = find(SettingId.ANC) as? AncSetting

@get:VisibleForTesting
val List<DeviceSetting>.inCallBusyLightSetting
    get() = find(SettingId.IN_CALL_BUSY_LIGHT) as? InCallBusyLightSetting

/**
 * Like the other lookups, this returns null if the setting found under the id is not of the
 * expected type.
 */
val List<DeviceSetting>.onHeadDetectionSetting
    get() = find(SettingId.ON_HEAD_DETECTION) as? OnHeadDetectionSetting

@get:VisibleForTesting
val List<DeviceSetting>.autoMuteCallSetting
    get() = find(SettingId.AUTO_MUTE_CALL) as? AutoMuteCallSetting

@get:VisibleForTesting
val List<DeviceSetting>.multiVibrationSetting
    get() = find(SettingId.MULTI_VIBRATION) as? MultiVibrationSetting

@get:VisibleForTesting
val List<DeviceSetting>.wakeWordSetting
    get() = find(SettingId.WAKE_WORD) as? WakeWordSetting

val List<DeviceSetting>.voiceControlForCallsSetting
    get() = find(SettingId.VOICE_CONTROL_FOR_CALLS) as? VoiceControlForCallsSetting

/**
 * The presence of this setting switches both mapping directions to the combined ANC/hear-through
 * handling.
 */
@get:VisibleForTesting
val List<DeviceSetting>.ancWithHearThrough
    get() = find(SettingId.ANC_WITH_HEARTHROUGH) as? AncWithHearThroughtSetting

/**
 * first throws NoSuchElementException when the list has no HearThrough entry, so callers must pass
 * a list that contains one. The cast after it cannot fail.
 */
val List<Feature>.hearthroughFeature
    get() = first { it is HearThrough } as HearThrough

/**
 * Same rule as the hear-through lookup: the list must contain an ActiveNoiseCancellation entry, or
 * first throws.
 */
val List<Feature>.ancFeature
    get() = first { it is ActiveNoiseCancellation } as ActiveNoiseCancellation
