/*
 * Converts between the headset's raw device settings and the app's Feature objects, in both
 * directions. Reading starts at mapToMomentFeatures: it finds each setting in the list by GUID
 * through the extension getters at the bottom, then builds one feature object per kind, marking it
 * supported only when its setting exists. Writing starts at updateSettingsWithHeadsetFeatures: it
 * passes each feature's values to the matching setting's update method and collects only the
 * settings whose update returned true. When the headset has the combined ANC/hear-through setting,
 * that setting takes over from the separate ANC and hear-through toggles in both directions. The
 * equalizer and ambience mode have their own public mappers.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeAndLevel
import com.britetix.moments.jabralib.headset.equalizer.EqualizerState
import com.britetix.moments.jabralib.headset.settings.AncSetting
import com.britetix.moments.jabralib.headset.settings.AncWithHearThroughtSetting
import com.britetix.moments.jabralib.headset.settings.AudioAnnouncementBoomArmSetting
import com.britetix.moments.jabralib.headset.settings.AudioAnnouncementSetting
import com.britetix.moments.jabralib.headset.settings.AutoAnswerCallBoomArmSetting
import com.britetix.moments.jabralib.headset.settings.AutoAnswerCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoMuteCallBoomArmSetting
import com.britetix.moments.jabralib.headset.settings.AutoMuteCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoPauseMusicMotionSensorSetting
import com.britetix.moments.jabralib.headset.settings.AutoPauseMusicOnEarDetectionSetting
import com.britetix.moments.jabralib.headset.settings.AutoPauseMusicTrueWirelessSetting
import com.britetix.moments.jabralib.headset.settings.AutoRejectCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoSleepTimerSetting
import com.britetix.moments.jabralib.headset.settings.AutomaticVolumeAdjustmentSetting
import com.britetix.moments.jabralib.headset.settings.ButtonSoundsSetting
import com.britetix.moments.jabralib.headset.settings.CallerIdSetting
import com.britetix.moments.jabralib.headset.settings.ConnectionModeSetting
import com.britetix.moments.jabralib.headset.settings.EnableEarcupMicrophoneSetting
import com.britetix.moments.jabralib.headset.settings.GeneralReadoutSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughForMonoSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughLevelSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughModeSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughSetting
import com.britetix.moments.jabralib.headset.settings.InCallAudioSetting
import com.britetix.moments.jabralib.headset.settings.InCallBusyLightSetting
import com.britetix.moments.jabralib.headset.settings.MicrophoneQualityIndicatorSetting
import com.britetix.moments.jabralib.headset.settings.MultiVibrationSetting
import com.britetix.moments.jabralib.headset.settings.MuteReminderToneSetting
import com.britetix.moments.jabralib.headset.settings.OptimizeCallQualitySetting
import com.britetix.moments.jabralib.headset.settings.PairingListSetting
import com.britetix.moments.jabralib.headset.settings.SideToneLevelSetting
import com.britetix.moments.jabralib.headset.settings.SideToneSetting
import com.britetix.moments.jabralib.headset.settings.SmartButtonSetting
import com.britetix.moments.jabralib.headset.settings.VibrationSetting
import com.britetix.moments.jabralib.headset.settings.VoiceControlForCallsSetting
import com.britetix.moments.jabralib.headset.settings.WindModeSetting
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.meta.FeatureToggles
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.moments.jabralib.util.safeLet
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.WakeWordSetting
import com.britetix.moments.jabralib.headset.settings.constants.SettingId

/**
 * The class has no fields, so one instance can serve any number of calls. Each result depends only
 * on the arguments and on the global FeatureToggles values read at call time.
 */
class HeadsetFeatureMapper {

    /**
     * Returns null unless both numbers are present, so a missing selection leaves the feature's
     * percentage unset rather than zero. Callers pass allOptions.size - 1 as maxIndex. For
     * example, five options with the third selected gives (2, 4). The conversion itself is done by
     * RangeUtils.indexOfRangeToPercentage.
     */
    private fun mapIndexToPercentage(index: Int?, maxIndex: Int?): Int? {
        return if (index != null && maxIndex != null) {
            RangeUtils.indexOfRangeToPercentage(index, maxIndex)
        } else {
            null
        }
    }

    /**
     * The combined ANC/hear-through setting wins. When it exists, the early return skips
     * mapFromAncSetting, so a plain ANC setting on the same headset is ignored. With neither
     * setting, the returned feature keeps its constructor defaults.
     */
    private fun mapToAncFeature(
        ancSetting: AncSetting?,
        ancWithHearthroughSetting: AncWithHearThroughtSetting?
    ): ActiveNoiseCancellation {
        val feature = ActiveNoiseCancellation()
        ancWithHearthroughSetting?.let {
            mapFromAncWithHearThroughSetting(feature, it)
            return feature
        }
        mapFromAncSetting(feature, ancSetting)
        return feature
    }

    /**
     * supported becomes true only for a non-null setting. State is "on" only for
     * AncSetting.State.On and "off" for every other state, so any unrecognised state reads as off
     * rather than leaving state unset.
     */
    private fun mapFromAncSetting(
        feature: ActiveNoiseCancellation,
        ancSetting: AncSetting?
    ) {
        if (ancSetting != null) feature.supported = true
        ancSetting?.let {
            feature.state = when (it.state) {
                AncSetting.State.On -> "on"
                else -> "off"
            }
        }
    }

    /**
     * supported is set unconditionally because the only caller reaches this point with a non-null
     * setting. Only selectedOption 1 maps to "on". Every other option, including the hear-through
     * ones, reports ANC as "off", so this one setting never shows ANC and hear-through active
     * together.
     */
    private fun mapFromAncWithHearThroughSetting(
        feature: ActiveNoiseCancellation,
        ancWithHearthroughSetting: AncWithHearThroughtSetting
    ) {
        feature.supported = true
        feature.state = when (ancWithHearthroughSetting.selectedOption) {
            1 -> {
                "on"
            }
            else -> {
                "off"
            }
        }
    }

    /**
     * An unrecognised mode yields null, and the state?.let leaves feature.state at its default
     * instead of overwriting it. supported is still true in that case. So a present setting with
     * an unknown mode produces a supported feature with no chosen state, and
     * updateWithAudioAnnouncementBoomArm then skips it.
     */
    private fun mapToAudioAnnouncementBoomArmFeature(
        audioAnnouncementBoomArmSetting: AudioAnnouncementBoomArmSetting?
    ): AudioAnnouncementBoomArm {
        val feature = AudioAnnouncementBoomArm()

        if (audioAnnouncementBoomArmSetting != null) feature.supported = true
        audioAnnouncementBoomArmSetting?.let {
            val state = when (it.mode) {
                AudioAnnouncementBoomArmSetting.Mode.TONES -> "tones"
                AudioAnnouncementBoomArmSetting.Mode.VOICE -> "voice"
                AudioAnnouncementBoomArmSetting.Mode.OFF -> "off"
                else -> null
            }

            state?.let { st ->
                feature.state = st
            }
        }

        return feature
    }

    /**
     * Uses the same three-way mode-to-string mapping as the boom-arm mapper, applied to the main
     * announcement setting. The string stored here is what updateWithAudioAnnouncement later hands
     * back to the setting's update when the features are written.
     */
    private fun mapToAudioAnnouncementFeature(
        audioAnnouncementSetting: AudioAnnouncementSetting?
    ): AudioAnnouncement {
        val feature = AudioAnnouncement()

        if (audioAnnouncementSetting != null) feature.supported = true
        audioAnnouncementSetting?.let {
            val state = when (it.mode) {
                AudioAnnouncementSetting.Mode.TONES -> "tones"
                AudioAnnouncementSetting.Mode.VOICE -> "voice"
                AudioAnnouncementSetting.Mode.OFF -> "off"
                else -> null
            }

            state?.let { st ->
                feature.state = st
            }
        }

        return feature
    }

    /**
     * Shows the pattern shared by the plain on/off mappers: supported marks whether the headset
     * exposes the setting, and enabled copies its value. A null setting leaves a default object,
     * and updateWithOnOffFeature later skips it because there is no setting to update.
     */
    private fun mapToAutoAnswerCallBoomArmFeature(autoAnswerCallBoomArmSetting: AutoAnswerCallBoomArmSetting?): AutoAnswerCallBoomArm {
        val feature = AutoAnswerCallBoomArm()
        if (autoAnswerCallBoomArmSetting != null) feature.supported = true
        autoAnswerCallBoomArmSetting?.let {
            feature.enabled = it.enabled
        }
        return feature
    }

    private fun mapToAutoAnswerCallFeature(autoAnswerCallSetting: AutoAnswerCallSetting?): AutoAnswerCall {
        val feature = AutoAnswerCall()
        if (autoAnswerCallSetting != null) feature.supported = true
        autoAnswerCallSetting?.let {
            feature.enabled = it.enabled
        }
        return feature
    }

    private fun mapToAutoMuteCallBoomArmFeature(autoMuteCallBoomArmSetting: AutoMuteCallBoomArmSetting?): AutoMuteCallBoomArm {
        val feature = AutoMuteCallBoomArm()

        if (autoMuteCallBoomArmSetting != null) feature.supported = true
        autoMuteCallBoomArmSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    private fun mapToAutoMuteCallFeature(autoMuteCallSetting: AutoMuteCallSetting?): AutoMuteCall {
        val feature = AutoMuteCall()

        if (autoMuteCallSetting != null) feature.supported = true
        autoMuteCallSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    /**
     * The three setting kinds are applied in a fixed order, and each present one overwrites the
     * type and enabled value of the one before. If more than one exists, the last non-null one in
     * the order true wireless, motion sensor, on-ear decides the result. With none, supported
     * stays at its default.
     */
    private fun mapToAutoPauseMusicFeature(
        autoPauseMusicTrueWirelessSetting: AutoPauseMusicTrueWirelessSetting?,
        autoPauseMusicMotionSensorSensorSetting: AutoPauseMusicMotionSensorSetting?,
        autoPauseMusicOnEarDetectionSetting: AutoPauseMusicOnEarDetectionSetting?
    ): AutoPauseMusic {
        val feature = AutoPauseMusic()

        autoPauseMusicTrueWirelessSetting?.let {
            feature.supported = true
            feature.type = AutoPauseMusic.Type.TRUE_WIRELESS
            feature.enabled = it.enabled
        }

        autoPauseMusicMotionSensorSensorSetting?.let {
            feature.supported = true
            feature.type = AutoPauseMusic.Type.MOTION_SENSOR
            feature.enabled = it.enabled
        }

        autoPauseMusicOnEarDetectionSetting?.let {
            feature.supported = true
            feature.type = AutoPauseMusic.Type.ON_EAR
            feature.enabled = it.enabled
        }

        return feature
    }

    private fun mapToAutoRejectCallFeature(autoRejectCallSetting: AutoRejectCallSetting?): AutoRejectCall {
        val feature = AutoRejectCall()
        if (autoRejectCallSetting != null) feature.supported = true
        autoRejectCallSetting?.let {
            feature.enabled = it.enabled
        }
        return feature
    }

    /**
     * The sleep timer value comes from getSleepTimerInMinutes. The options are copied with
     * toMutableList, which always creates a new list, so edits to the feature's options never
     * reach the setting's own collection.
     */
    private fun mapToAutoSleepTimerFeature(autoSleepTimerSetting: AutoSleepTimerSetting?): AutoSleepTimer {
        val feature = AutoSleepTimer()

        if (autoSleepTimerSetting != null) feature.supported = true
        autoSleepTimerSetting?.let {
            feature.sleepTimer = it.getSleepTimerInMinutes()
            feature.sleepTimerOptions = it.availableMinutes().toMutableList()
        }
        return feature
    }

    /**
     * Builds the object through named constructor arguments instead of mutating a default one. The
     * outcome matches the other on/off mappers: supported and enabled are filled only when the
     * setting exists, and otherwise everything keeps its defaults.
     */
    private fun mapToAutomaticVolumeAdjustmentFeature(
        automaticVolumeAdjustmentSettings: AutomaticVolumeAdjustmentSetting?
    ): AutomaticVolumeAdjustment {
        return if (automaticVolumeAdjustmentSettings != null) {
            AutomaticVolumeAdjustment(
                supported = true,
                enabled = automaticVolumeAdjustmentSettings.enabled
            )
        } else {
            AutomaticVolumeAdjustment()
        }
    }

    private fun mapToButtonSoundsFeature(buttonSoundsSetting: ButtonSoundsSetting?): ButtonSounds {
        val feature = ButtonSounds()

        if (buttonSoundsSetting != null) feature.supported = true
        buttonSoundsSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    private fun mapToConnectionModeFeature(connectionModeSetting: ConnectionModeSetting?): ConnectionMode {
        val feature = ConnectionMode()
        if (connectionModeSetting != null) feature.supported = true
        connectionModeSetting?.let {
            feature.enabled = it.enabled
        }
        return feature
    }

    private fun mapToEnableEarcupMicrophone(enableEarcupMicrophoneSetting: EnableEarcupMicrophoneSetting?): EnableEarcupMicrophone {
        val feature = EnableEarcupMicrophone()

        if (enableEarcupMicrophoneSetting != null) feature.supported = true
        enableEarcupMicrophoneSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    /**
     * Expresses a band's gain as a whole-number percentage of its maximum, keeping the sign. For
     * example, currentGain -3.5 with maxGain 6.0 gives 3.5 * 100 / 6 = 58.33, truncated to 58 and
     * returned as -58. The magnitude is divided by maxGain as given, so a positive maxGain is
     * assumed.
     */
    private fun mapToGainPercentage(currentGain: Float, maxGain: Float): Int {
        val gainPercentage = (kotlin.math.abs(currentGain) * 100.0f / maxGain).toInt()
        // The sign is restored after truncating the absolute value, so the result moves toward
        // zero for both signs: -58.33 becomes -58, not -59.
        return if (currentGain < 0) return -gainPercentage else gainPercentage
    }

    private fun mapToHeadsetPromptsFeature(headsetPromptsSetting: GeneralReadoutSetting?): HeadsetPrompts {
        val feature = HeadsetPrompts()

        if (headsetPromptsSetting != null) feature.supported = true
        headsetPromptsSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    /**
     * Builds the hear-through feature from up to four settings. The supported flag and the values
     * are decided separately: supported looks at all four, while the values come from the combined
     * setting when it exists and from the three separate settings otherwise.
     */
    private fun mapToHearThroughFeature(
        hearThroughSetting: HearThroughSetting?,
        hearThroughModeSetting: HearThroughModeSetting?,
        hearThroughLevelSetting: HearThroughLevelSetting?,
        ancWithHearthroughSetting: AncWithHearThroughtSetting?
    ): HearThrough {
        val feature = HearThrough()

        // Elvis binds tighter than ||, so each contains check falls back to false on its own. The
        // flag is true only when the combined setting exists, has an allOptions list, and offers
        // at least one of the two hear-through option keys.
        val supportsAncWithHearthrough = ancWithHearthroughSetting?.allOptions?.contains(
            AncWithHearThroughtSetting.Mode.HT_SURROUNDINGS_ONLY.sdkKey
        ) ?: false ||
            ancWithHearthroughSetting?.allOptions?.contains(
                AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS.sdkKey
            ) ?: false

        // A combined setting that offers no hear-through option does not make the feature
        // supported by itself. The next branch still maps enabled, mode and level from it.
        if (hearThroughSetting != null ||
            hearThroughModeSetting != null ||
            hearThroughLevelSetting != null ||
            supportsAncWithHearthrough
        ) {
            feature.supported = true
        }

        // The branch is chosen by whether the combined setting exists, not by
        // supportsAncWithHearthrough. Any combined setting therefore suppresses the separate
        // toggle and mode settings here.
        if (ancWithHearthroughSetting != null) {
            mapFromAncWithHearThroughSetting(feature, ancWithHearthroughSetting, hearThroughLevelSetting)
        } else {
            mapFromHearThroughSetting(feature, hearThroughSetting, hearThroughModeSetting, hearThroughLevelSetting)
        }

        return feature
    }

    /**
     * Each of the three settings is applied independently, so any subset may be present. Mode
     * option 0 becomes "musicAndSurroundings" and option 1 becomes "surroundingsOnly". Any other
     * option leaves mode unset. For the level, six options with index 3 selected gives
     * mapIndexToPercentage(3, 5) and levelSteps 5.
     */
    private fun mapFromHearThroughSetting(
        feature: HearThrough,
        hearThroughSetting: HearThroughSetting?,
        hearThroughModeSetting: HearThroughModeSetting?,
        hearThroughLevelSetting: HearThroughLevelSetting?
    ) {
        hearThroughSetting?.let {
            feature.enabled = it.enabled
        }

        hearThroughModeSetting?.let {
            when (it.selectedOption) {
                0 -> feature.mode = "musicAndSurroundings"
                1 -> feature.mode = "surroundingsOnly"
            }
        }

        hearThroughLevelSetting?.let {
            val indexOfSelectedOption = it.indexOfSelectedOption
            val indexOfLastOption = it.allOptions.size - 1

            feature.levelPercentage = mapIndexToPercentage(indexOfSelectedOption, indexOfLastOption)
            feature.levelSteps = indexOfLastOption
        }
    }

    /**
     * enabled is true exactly when the combined setting's mode is one of its two hear-through
     * modes. Every other mode, including ANC, reads as hear-through off. The level still comes
     * from the separate level setting, if there is one.
     */
    private fun mapFromAncWithHearThroughSetting(
        feature: HearThrough,
        ancWithHearthroughSetting: AncWithHearThroughtSetting,
        hearThroughLevelSetting: HearThroughLevelSetting?
    ) {
        feature.enabled = ancWithHearthroughSetting.mode == AncWithHearThroughtSetting.Mode.HT_SURROUNDINGS_ONLY ||
            ancWithHearthroughSetting.mode == AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS
        // When the global toggle disables hear-through modes, feature.mode is left unset. The
        // write path in updateWithAncWithHearthrough matches this: under the same toggle it
        // ignores mode and always writes music-and-surroundings.
        if (!FeatureToggles.LiveView.isHearThroughModeDisabled) {
            // Only option 2 gives "surroundingsOnly". Every other option, including 1, which the
            // ANC mapper reports as "on", gives "musicAndSurroundings". Mode is therefore filled
            // even while hear-through is off, so consumers must check enabled before acting on
            // mode.
            feature.mode = when (ancWithHearthroughSetting.selectedOption) {
                2 -> "surroundingsOnly"
                else -> "musicAndSurroundings"
            }
        }
        // The level comes from the separate level setting even when the combined setting exists.
        // This matches updateWithHearthrough, which writes the level on both paths.
        mapLevel(feature, hearThroughLevelSetting)
    }

    /**
     * Repeats the level conversion used for the separate settings. For example, four options with
     * index 1 selected gives mapIndexToPercentage(1, 3) and levelSteps 3. Without a level setting,
     * both fields keep their defaults.
     */
    private fun mapLevel(
        feature: HearThrough,
        hearThroughLevelSetting: HearThroughLevelSetting?
    ) {
        hearThroughLevelSetting?.let {
            feature.levelPercentage = mapIndexToPercentage(
                it.indexOfSelectedOption,
                it.allOptions.size - 1
            )
            feature.levelSteps = it.allOptions.size - 1
        }
    }

    /**
     * Same on/off outcome as the other mappers, built through the constructor: supported and
     * enabled come from the setting, or defaults remain when it is absent.
     */
    private fun mapToHearThroughForMonoFeature(hearThroughForMonoSettings: HearThroughForMonoSetting?): HearThroughForMono {
        return if (hearThroughForMonoSettings != null) {
            HearThroughForMono(
                supported = true,
                enabled = hearThroughForMonoSettings.enabled
            )
        } else {
            HearThroughForMono()
        }
    }

    private fun mapToInCallBusyLightFeature(inCallBusyLightSetting: InCallBusyLightSetting?): InCallBusyLight {
        val feature = InCallBusyLight()

        if (inCallBusyLightSetting != null) feature.supported = true
        inCallBusyLightSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    /**
     * Only options 0, 1 and 2 have names. Any other option leaves feature.setting unset while
     * supported is still true, and updateWithInCallEqualizer then writes nothing because it only
     * acts on a non-null setting string.
     */
    private fun mapToInCallEqualizerFeature(
        inCallAudioSetting: InCallAudioSetting?
    ): InCallEqualizer {
        val feature = InCallEqualizer()

        if (inCallAudioSetting != null) feature.supported = true
        inCallAudioSetting?.let {
            val equalizer = when (it.selectedOption) {
                0 -> "defaultBritetix"
                1 -> "enhanceBass"
                2 -> "enhanceTreble"
                else -> null
            }

            equalizer?.let { eq -> feature.setting = eq }
        }

        return feature
    }

    private fun mapToIncomingCallIdFeature(incomingCallIdSetting: CallerIdSetting?): IncomingCallId {
        val feature = IncomingCallId()

        if (incomingCallIdSetting != null) feature.supported = true
        incomingCallIdSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    private fun mapToMicrophoneQualityIndicatorFeature(microphoneQualityIndicatorSetting: MicrophoneQualityIndicatorSetting?): MicrophoneQualityIndicator {
        val feature = MicrophoneQualityIndicator()

        if (microphoneQualityIndicatorSetting != null) feature.supported = true
        microphoneQualityIndicatorSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    /**
     * The three known modes become "on", "off" and "incomingCalls". An unknown mode leaves state
     * unset while supported remains true, so updateWithMultiVibrationSetting skips the feature on
     * the way back.
     */
    private fun mapToMultiVibrationFeature(
        multiVibrationSetting: MultiVibrationSetting?
    ): MultiVibration {
        val feature = MultiVibration()

        if (multiVibrationSetting != null) feature.supported = true
        multiVibrationSetting?.let {
            val state = when (it.mode) {
                MultiVibrationSetting.Mode.ON -> "on"
                MultiVibrationSetting.Mode.OFF -> "off"
                MultiVibrationSetting.Mode.INCOMING_CALLS -> "incomingCalls"
                else -> null
            }

            state?.let { s -> feature.state = s }
        }

        return feature
    }

    private fun mapToMuteReminderToneFeature(muteReminderToneSetting: MuteReminderToneSetting?): MuteReminderTone {
        val feature = MuteReminderTone()

        if (muteReminderToneSetting != null) feature.supported = true
        muteReminderToneSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    private fun mapToOptimiseCallQualityFeature(optimizeCallQualitySetting: OptimizeCallQualitySetting?): OptimizeCallQuality {
        val feature = OptimizeCallQuality()

        if (optimizeCallQualitySetting != null) feature.supported = true
        optimizeCallQualitySetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    /**
     * currentSelectedIndex and devicePairingList are always assigned. Without a setting they
     * become null and an empty list. devicePairingList is therefore never null in the output, and
     * a feature built without a setting is never written back, because updateWithPairingList needs
     * a non-null index.
     */
    private fun mapToPairingListFeature(pairingListSetting: PairingListSetting?): DevicePairingList {
        val feature = DevicePairingList()

        if (pairingListSetting != null) feature.supported = true
        feature.currentSelectedIndex =
            pairingListSetting?.currentSelectedIndex
        feature.devicePairingList =
            pairingListSetting?.deviceList ?: listOf()

        return feature
    }

    /**
     * Either the toggle or the level setting alone makes side tone supported. Each then fills only
     * its own fields: enabled from the toggle; levelPercentage and levelSteps from the level,
     * computed as in the hear-through level mapping.
     */
    private fun mapToSideToneFeature(
        sideToneSetting: SideToneSetting?,
        sideToneLevelSetting: SideToneLevelSetting?
    ): SideTone {
        val feature = SideTone()

        val isSupported = sideToneSetting != null || sideToneLevelSetting != null
        if (isSupported) feature.supported = true

        sideToneSetting?.let {
            feature.enabled = it.enabled
        }

        sideToneLevelSetting?.let {
            feature.levelPercentage =
                mapIndexToPercentage(
                    it.indexOfSelectedOption,
                    it.allOptions.size - 1
                )

            feature.levelSteps = it.allOptions.size - 1
        }

        return feature
    }

    /**
     * Only four option numbers have names here. The when has no else branch, so any other option
     * leaves feature.setting at its default while supported is true. updateWithSmartButton then
     * skips the write, because it only acts on a non-null setting.
     */
    private fun mapToSmartButtonFeature(smartButtonSetting: SmartButtonSetting?): SmartButton {
        val feature = SmartButton()

        if (smartButtonSetting != null) feature.supported = true
        smartButtonSetting?.let {
            when (it.selectedOption) {
                0 -> feature.setting = "noFunction"
                19 -> {
                    feature.setting = "voiceAssistant"
                }
                12 -> feature.setting = "speedDial"
                20 -> feature.setting = "playPause"
            }
        }

        return feature
    }

    private fun mapToVibrationFeature(vibrationSetting: VibrationSetting?): Vibration {
        val feature = Vibration()

        if (vibrationSetting != null) feature.supported = true
        vibrationSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    private fun mapToVoiceControlForCallsFeature(voiceControlForCallsSetting: VoiceControlForCallsSetting?): VoiceControlForCalls {
        val feature = VoiceControlForCalls()

        if (voiceControlForCallsSetting != null) feature.supported = true
        voiceControlForCallsSetting?.let {
            feature.enabled = it.enabled
        }

        return feature
    }

    private fun mapToWindModeFeature(windModeSetting: WindModeSetting?): WindMode {
        return if (windModeSetting != null) {
            WindMode(
                supported = true,
                enabled = windModeSetting.enabled
            )
        } else {
            WindMode()
        }
    }

    /**
     * Called only when there is no combined setting. The separate toggle is added to the result
     * only when it exists and its update reports a change.
     */
    private fun updateHearthrough(
        feature: HearThrough,
        headsetSettings: List<DeviceSetting>,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val hearThroughSetting = headsetSettings.getHearThroughSetting()
        if (hearThroughSetting != null && hearThroughSetting.update(feature)) {
            updatedSettings.add(hearThroughSetting)
        }
    }

    /**
     * The parameter order differs from its two siblings: the settings list comes first. This
     * helper runs for every hear-through feature, with or without the combined setting.
     */
    private fun updateHearthroughLevel(
        headsetSettings: List<DeviceSetting>,
        feature: HearThrough,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val hearThroughLevelSetting = headsetSettings.getHearThroughLevelSetting()
        if (hearThroughLevelSetting != null && hearThroughLevelSetting.update(feature)) {
            updatedSettings.add(hearThroughLevelSetting)
        }
    }

    /**
     * A null mode does nothing. Only the two known mode strings are translated, into
     * HearThroughModeSetting.Mode values rather than the option numbers used when reading. Any
     * other string, or a missing mode setting, leaves the setting unchanged and unlisted.
     */
    private fun updateHearthroughMode(
        feature: HearThrough,
        headsetSettings: List<DeviceSetting>,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.mode?.also {
            val hearThroughModeSetting = headsetSettings.getHearThroughModeSetting()
            hearThroughModeSetting?.let { modeSetting ->
                if (it == "musicAndSurroundings") {
                    if (modeSetting.update(HearThroughModeSetting.Mode.MUSIC_AND_SURROUNDINGS)) {
                        updatedSettings.add(modeSetting)
                    }
                } else if (it == "surroundingsOnly") {
                    if (modeSetting.update(HearThroughModeSetting.Mode.SURROUNDINGS_ONLY)) {
                        updatedSettings.add(modeSetting)
                    }
                }
            }
        }
    }

    /**
     * Writes only when the feature has a state and the headset has the setting. The raw state
     * string goes to the setting's update, whose returned flag decides whether the setting joins
     * the result.
     */
    private fun updateWithAudioAnnouncement(
        feature: AudioAnnouncement,
        audioAnnouncementSetting: AudioAnnouncementSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.state?.also { state ->
            audioAnnouncementSetting?.let {
                if (it.update(state)) {
                    updatedSettings.add(it)
                }
            }
        }
    }

    /**
     * Same as the main announcement path, but for the boom-arm setting.
     */
    private fun updateWithAudioAnnouncementBoomArm(
        feature: AudioAnnouncementBoomArm,
        audioAnnouncementBoomArmSetting: AudioAnnouncementBoomArmSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.state?.also { state ->
            audioAnnouncementBoomArmSetting?.let {
                if (it.update(state)) {
                    updatedSettings.add(it)
                }
            }
        }
    }

    /**
     * The parameter is typed as OnOffFeature, so only the on/off part of the AutoPauseMusic
     * feature reaches the setting. The feature's type field plays no part in choosing which
     * setting is written.
     */
    private fun updateWithAutoPauseMusic(
        feature: OnOffFeature,
        autoPauseMusicTrueWirelessSetting: AutoPauseMusicTrueWirelessSetting?,
        autoPauseMusicMotionSensorSetting: AutoPauseMusicMotionSensorSetting?,
        autoPauseMusicOnEarDetectionSetting: AutoPauseMusicOnEarDetectionSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val autoPauseMusicSettings = listOf(
            autoPauseMusicTrueWirelessSetting,
            autoPauseMusicMotionSensorSetting,
            autoPauseMusicOnEarDetectionSetting
        )
        // Several settings present together only produces a log line. Processing continues with
        // one of them.
        val nonNullCount = autoPauseMusicSettings.count { it != null }

        if (nonNullCount > 1) {
            loge("More than one auto pause music setting exists on headset")
        }

        // The first existing setting in the order true wireless, motion sensor, on-ear is used
        val autoPauseMusicSetting: OnOffSetting? = autoPauseMusicSettings.firstOrNull { it != null }

        autoPauseMusicSetting?.let {
            if (it.update(feature)) {
                updatedSettings.add(it)
            }
        }
    }

    /**
     * Unlike most update helpers, there is no guard on the feature's fields. The whole feature is
     * given to the setting's update, which decides whether anything changed.
     */
    private fun updateWithAutoSleepTimerFeature(
        feature: AutoSleepTimer,
        autoSleepTimerSetting: AutoSleepTimerSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        autoSleepTimerSetting?.let {
            if (it.update(feature)) {
                updatedSettings.add(it)
            }
        }
    }

    /**
     * Unlike updateWithOnOffFeature, a null enabled value skips the update completely. The setting
     * is offered the whole feature only when enabled is known.
     */
    private fun updateWithVoiceControlForCallsFeature(
        feature: VoiceControlForCalls,
        voiceControlForCallsSetting: VoiceControlForCallsSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.enabled?.let {
            voiceControlForCallsSetting?.let { voiceControlForCallsSetting ->
                if (voiceControlForCallsSetting.update(feature)) {
                    updatedSettings.add(voiceControlForCallsSetting)
                }
            }
        }
    }

    /**
     * Reverses mapToGainPercentage, with the sign carried by the percentage. For example,
     * maximumDb 6.0 and -58 gives 6.0 * -0.58 = -3.48. A gain of -3.5 read and written back
     * unchanged therefore returns as -3.48, because the percentage was truncated.
     */
    fun mapGainPercentageToDbValue(maximumDb: Float, gainPercentage: Int): Float {
        return maximumDb * (gainPercentage / 100.0f)
    }

    /**
     * An empty list means unsupported, with modes set to null rather than an empty list. Otherwise
     * there is one Modes entry per input, in input order, built from the supported mode's
     * ambienceMode, the current level, the enabled flag and the supported level.
     */
    fun mapToAmbienceModeFeature(ambienceMode: List<AmbienceModeAndLevel>): AmbienceMode {
        return if (ambienceMode.isEmpty()) {
            AmbienceMode(
                supported = false,
                modes = null
            )
        } else {
            AmbienceMode(
                supported = true,
                modes = ambienceMode.map {
                    Modes(
                        it.supportedMode.ambienceMode,
                        it.currentLevel,
                        it.isEnabled,
                        it.supportedLevel
                    )
                }
            )
        }
    }

    /**
     * Converts each gain percentage back to decibels using the band at the same index in
     * state.bands. gainPercentages must not be longer than state.bands, or the bands lookup
     * throws. A null equalizer or a null gainPercentages list yields an empty list.
     */
    fun mapToEqualizerDbValues(
        state: EqualizerState,
        musicEqualizer: MusicEqualizer?
    ): List<Float> {
        // Logging happens only when the FeatureToggles flag is on. It has no effect on the result.
        if (FeatureToggles.Logging.logFeatureMapper) log("## mapToHeadsetEqualizerFractions - state: $state, musicEqualizer: $musicEqualizer")
        val dbValues = musicEqualizer?.gainPercentages?.let { percentages ->
            percentages.mapIndexed { idx, gainPercentage ->
                val maximumDb = state.bands[idx].maxGain
                val dbValue = mapGainPercentageToDbValue(maximumDb, gainPercentage)
                if (FeatureToggles.Logging.logFeatureMapper) {
                    log("## mapToHeadsetEqualizerFractions - maximumDb: $maximumDb, gainPercentage: $gainPercentage == dbValue: $dbValue")
                }
                dbValue
            }
        } ?: listOf()
        if (FeatureToggles.Logging.logFeatureMapper) log("## mapToHeadsetEqualizerFractions - dbValues: $dbValues")
        return dbValues
    }

    /**
     * bandFrequencies and gainPercentages are built from the same bands list in the same order, so
     * index i in both refers to one band. mapToEqualizerDbValues relies on that alignment when
     * converting back.
     */
    fun mapToEqualizerFeature(equalizerState: EqualizerState): MusicEqualizer {
        return MusicEqualizer(
            supported = equalizerState.supported,
            customEqualizerSupported = equalizerState.customEqualizerSupported,
            bandFrequencies = equalizerState.bands.map { it.frequency },
            gainPercentages = equalizerState.bands.map { mapToGainPercentage(it.currentGain, it.maxGain) }.toMutableList()
        )
    }

    /**
     * Builds a feature object for every kind, whether or not its setting exists. Absent settings
     * just leave that object at its defaults. The combined ANC/hear-through setting is looked up
     * twice, once for hear-through and once for ANC, so both features reflect the same setting.
     */
    fun mapToMomentFeatures(headsetSettings: List<DeviceSetting>): List<Feature> {
        val hearThroughFeature = mapToHearThroughFeature(
            hearThroughSetting = headsetSettings.getHearThroughSetting(),
            hearThroughModeSetting = headsetSettings.getHearThroughModeSetting(),
            hearThroughLevelSetting = headsetSettings.getHearThroughLevelSetting(),
            ancWithHearthroughSetting = headsetSettings.getAncWithHearThrough()
        )
        val sideToneFeature = mapToSideToneFeature(
            sideToneSetting = headsetSettings.getSideToneSetting(),
            sideToneLevelSetting = headsetSettings.getSideToneLevelSetting()
        )
        val inCallAudioFeature = mapToInCallEqualizerFeature(
            inCallAudioSetting = headsetSettings.getInCallEqualizerSetting()
        )
        val autoPauseMusic = mapToAutoPauseMusicFeature(
            autoPauseMusicTrueWirelessSetting = headsetSettings.getAutoPauseMusicTrueWirelessSetting(),
            autoPauseMusicMotionSensorSensorSetting = headsetSettings.getAutoPauseMusicMotionSensorSensorSetting(),
            autoPauseMusicOnEarDetectionSetting = headsetSettings.getAutoPauseMusicOnEarDetectionSetting()
        )
        val autoAnswerCall =
            mapToAutoAnswerCallFeature(headsetSettings.getAutoAnswerCallSetting())

        val autoAnswerCallBoomArm = mapToAutoAnswerCallBoomArmFeature(
            headsetSettings.getAutoAnswerCallBoomArmSetting()
        )

        val autoRejectCall =
            mapToAutoRejectCallFeature(headsetSettings.getAutoRejectCallSetting())

        val autoSleepTimer = mapToAutoSleepTimerFeature(
            headsetSettings.getAutoSleepTimerSetting()
        )

        val autoMuteCall = mapToAutoMuteCallFeature(
            headsetSettings.getAutoMuteCallSetting()
        )

        val autoMuteCallBoomArm = mapToAutoMuteCallBoomArmFeature(
            autoMuteCallBoomArmSetting = headsetSettings.getAutoMuteCallBoomArmSetting()
        )

        val voiceControlForCalls = mapToVoiceControlForCallsFeature(
            headsetSettings.getVoiceControlForCallsSetting()
        )

        val buttonSounds = mapToButtonSoundsFeature(
            headsetSettings.getButtonSoundsSetting()
        )

        val muteReminderTone = mapToMuteReminderToneFeature(
            headsetSettings.getMuteReminderToneSetting()
        )

        val optimizeCallQuality = mapToOptimiseCallQualityFeature(
            headsetSettings.getOptimizeCallQualitySetting()
        )

        val headsetPrompts =
            mapToHeadsetPromptsFeature(headsetSettings.getHeadsetPromptsSetting())
        val incomingCallId =
            mapToIncomingCallIdFeature(headsetSettings.getIncomingCallIdSetting())

        val vibration =
            mapToVibrationFeature(headsetSettings.getVibrationSetting())

        val activeNoiseCancellation = mapToAncFeature(
            headsetSettings.getAncSetting(),
            headsetSettings.getAncWithHearThrough()
        )

        val inCallBusyLight = mapToInCallBusyLightFeature(
            headsetSettings.getInCallBusyLightSetting()
        )

        val multiVibration = mapToMultiVibrationFeature(
            headsetSettings.getMultiVibrationSetting()
        )

        val audioAnnouncement = mapToAudioAnnouncementFeature(
            headsetSettings.getAudioAnnouncementSetting()
        )

        val audioAnnouncementBoomArm = mapToAudioAnnouncementBoomArmFeature(
            headsetSettings.getAudioAnnouncementBoomArmSetting()
        )

        val enableEarcupMicrophone = mapToEnableEarcupMicrophone(
            headsetSettings.getEnableEarcupMicrophone()
        )

        val smartButton = mapToSmartButtonFeature(
            headsetSettings.getSmartButtonSetting()
        )

        val connectionMode = mapToConnectionModeFeature(
            headsetSettings.getConnectionModeSharedUseSetting()
        )

        val devicePairingList = mapToPairingListFeature(
            headsetSettings.getPairingListSetting()
        )

        val microphoneQualityIndicator = mapToMicrophoneQualityIndicatorFeature(
            headsetSettings.getMicrophoneQualityIndicatorSetting()
        )

        val hearThroughForMono = mapToHearThroughForMonoFeature(
            headsetSettings.getHearThroughForMonoSetting()
        )

        val automaticVolumeAdjustment = mapToAutomaticVolumeAdjustmentFeature(
            headsetSettings.getAutomaticVolumeAdjustmentSetting()
        )

        val windMode = mapToWindModeFeature(headsetSettings.getWindModeSetting())

        // The list always holds these 30 features in this fixed order. Ambience mode, the music
        // equalizer and the step counter are not included; the update loop treats those as not
        // backed by device settings.
        return listOf(
            hearThroughFeature,
            sideToneFeature,
            inCallAudioFeature,
            autoPauseMusic,
            autoAnswerCall,
            autoAnswerCallBoomArm,
            autoRejectCall,
            autoSleepTimer,
            autoMuteCall,
            autoMuteCallBoomArm,
            voiceControlForCalls,
            buttonSounds,
            muteReminderTone,
            optimizeCallQuality,
            headsetPrompts,
            incomingCallId,
            vibration,
            activeNoiseCancellation,
            inCallBusyLight,
            multiVibration,
            audioAnnouncement,
            audioAnnouncementBoomArm,
            enableEarcupMicrophone,
            smartButton,
            devicePairingList,
            connectionMode,
            microphoneQualityIndicator,
            hearThroughForMono,
            automaticVolumeAdjustment,
            windMode
        )
    }

    /**
     * Update headset settings based on the given features.
     * @param headsetSettings List<DeviceSettings>  all headset settings
     * @param features List<Feature> all features
     */
    fun updateSettingsWithHeadsetFeatures(
        headsetSettings: List<DeviceSetting>,
        features: List<Feature>
    ): List<DeviceSetting> {
        // Collects the settings whose update reported a change. The combined ANC/hear-through
        // setting comes first if it changed, followed by others in the order of the features list.
        val updatedSettings = mutableListOf<DeviceSetting>()
        // The block receives the combined setting and both features as non-null values, as
        // updateWithAncWithHearthrough requires. This is the only place the combined setting is
        // written; the ANC and hear-through branches of the loop avoid it whenever it exists.
        safeLet(
            headsetSettings.getAncWithHearThrough(),
            features.getHearThroughFeature(),
            features.getAncFeature()
        ) { ancWithHearthroughSetting, hearThroughFeature, ancFeature ->
            updateWithAncWithHearthrough(hearThroughFeature, ancFeature, ancWithHearthroughSetting, updatedSettings)
        }
        // Each feature is dispatched by its runtime type to the setting it reads from. The list
        // gains an entry each time an update returns true, so two features of the same type in the
        // input could add the same setting twice.
        features.forEach { feature ->
            when (feature) {
                is HearThrough -> updateWithHearthrough(feature, headsetSettings, updatedSettings)
                is SideTone -> updateWithSideTone(feature, headsetSettings, updatedSettings)
                is ActiveNoiseCancellation -> updateWithActiveNoiseCancellation(feature, headsetSettings, updatedSettings)
                is InCallEqualizer -> updateWithInCallEqualizer(
                    feature,
                    headsetSettings.getInCallEqualizerSetting(),
                    updatedSettings
                )
                is AutoPauseMusic -> updateWithAutoPauseMusic(
                    feature,
                    headsetSettings.getAutoPauseMusicTrueWirelessSetting(),
                    headsetSettings.getAutoPauseMusicMotionSensorSensorSetting(),
                    headsetSettings.getAutoPauseMusicOnEarDetectionSetting(),
                    updatedSettings
                )
                is AutoAnswerCall -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getAutoAnswerCallSetting(),
                    updatedSettings
                )
                is AutoAnswerCallBoomArm -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getAutoAnswerCallBoomArmSetting(),
                    updatedSettings
                )
                is AutoRejectCall -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getAutoRejectCallSetting(),
                    updatedSettings
                )
                is ButtonSounds -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getButtonSoundsSetting(),
                    updatedSettings
                )
                is MuteReminderTone -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getMuteReminderToneSetting(),
                    updatedSettings
                )
                is OptimizeCallQuality -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getOptimizeCallQualitySetting(),
                    updatedSettings
                )
                is HeadsetPrompts -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getHeadsetPromptsSetting(),
                    updatedSettings
                )
                is IncomingCallId -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getIncomingCallIdSetting(),
                    updatedSettings
                )
                is AutoSleepTimer -> updateWithAutoSleepTimerFeature(
                    feature,
                    headsetSettings.getAutoSleepTimerSetting(),
                    updatedSettings
                )
                is Vibration -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getVibrationSetting(),
                    updatedSettings
                )
                is InCallBusyLight -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getInCallBusyLightSetting(),
                    updatedSettings
                )
                is AutoMuteCall -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getAutoMuteCallSetting(),
                    updatedSettings
                )
                is AutoMuteCallBoomArm -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getAutoMuteCallBoomArmSetting(),
                    updatedSettings
                )
                is MultiVibration -> updateWithMultiVibrationSetting(
                    feature,
                    headsetSettings.getMultiVibrationSetting(),
                    updatedSettings
                )
                is VoiceControlForCalls -> updateWithVoiceControlForCallsFeature(
                    feature,
                    headsetSettings.getVoiceControlForCallsSetting(),
                    updatedSettings
                )
                is AudioAnnouncement -> updateWithAudioAnnouncement(
                    feature,
                    headsetSettings.getAudioAnnouncementSetting(),
                    updatedSettings
                )
                is AudioAnnouncementBoomArm -> updateWithAudioAnnouncementBoomArm(
                    feature,
                    headsetSettings.getAudioAnnouncementBoomArmSetting(),
                    updatedSettings
                )
                is EnableEarcupMicrophone -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getEnableEarcupMicrophone(),
                    updatedSettings
                )
                is AmbienceMode,
                is MusicEqualizer,
                is StepCounter,
                -> Unit // These features are not updated via device settings
                is SmartButton -> updateWithSmartButton(
                    feature,
                    headsetSettings.getSmartButtonSetting(),
                    updatedSettings
                )
                is ConnectionMode -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getConnectionModeSharedUseSetting(),
                    updatedSettings
                )
                is DevicePairingList -> updateWithPairingList(
                    feature,
                    headsetSettings.getPairingListSetting(),
                    updatedSettings
                )
                is MicrophoneQualityIndicator -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getMicrophoneQualityIndicatorSetting(),
                    updatedSettings
                )
                is HearThroughForMono -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getHearThroughForMonoSetting(),
                    updatedSettings
                )
                is AutomaticVolumeAdjustment -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getAutomaticVolumeAdjustmentSetting(),
                    updatedSettings
                )
                is WindMode -> updateWithOnOffFeature(
                    feature,
                    headsetSettings.getWindModeSetting(),
                    updatedSettings
                )
            }
        }

        // The returned entries are the same objects found in headsetSettings, not copies. The list
        // is empty when no update reported a change.
        return updatedSettings
    }

    /**
     * Writes the plain ANC setting only when the headset has no combined setting. If the combined
     * setting exists, the ANC state is handled in updateWithAncWithHearthrough instead, so the two
     * paths never both write ANC.
     */
    fun updateWithActiveNoiseCancellation(
        feature: ActiveNoiseCancellation,
        headsetSettings: List<DeviceSetting>,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val ancSetting = headsetSettings.getAncSetting()
        val ancWithHearThroughSetting = headsetSettings.getAncWithHearThrough()

        if (ancSetting != null && ancWithHearThroughSetting == null) {
            if (ancSetting.update(feature)) {
                updatedSettings.add(ancSetting)
            }
        }
    }

    /**
     * ANC takes priority: if ANC is enabled, the combined setting is set to ANC whatever the
     * hear-through feature says. Otherwise hear-through decides. For example, ANC off with
     * hear-through enabled and mode "surroundingsOnly" selects HT_SURROUNDINGS_ONLY, while ANC off
     * with hear-through off selects OFF.
     */
    fun updateWithAncWithHearthrough(
        htFeature: HearThrough,
        ancFeature: ActiveNoiseCancellation,
        ancWithHearthroughSetting: AncWithHearThroughtSetting,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val hasChanges: Boolean
        if (ancFeature.enabled) {
            hasChanges = ancWithHearthroughSetting.update(AncWithHearThroughtSetting.Mode.ANC)
        } else {
            // enabled is nullable here, so a null value falls through to the OFF branch just like
            // false.
            if (htFeature.enabled == true) {
                // Under the global toggle, hear-through always means music-and-surroundings,
                // mirroring the read path that leaves mode unset.
                hasChanges = if (FeatureToggles.LiveView.isHearThroughModeDisabled) {
                    ancWithHearthroughSetting.update(AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS)
                } else {
                    when (htFeature.mode) {
                        "musicAndSurroundings" -> {
                            ancWithHearthroughSetting.update(AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS)
                        }
                        "surroundingsOnly" -> {
                            ancWithHearthroughSetting.update(AncWithHearThroughtSetting.Mode.HT_SURROUNDINGS_ONLY)
                        }
                        else -> {
                            // A null or unrecognised mode writes nothing. The combined setting
                            // keeps its current mode even though ANC was requested off.
                            false
                        }
                    }
                }
            } else {
                hasChanges = ancWithHearthroughSetting.update(AncWithHearThroughtSetting.Mode.OFF)
            }
        }

        // Only a reported change adds the combined setting. It is never added by
        // updateWithActiveNoiseCancellation or updateWithHearthrough while it exists.
        if (hasChanges) {
            updatedSettings.add(ancWithHearthroughSetting)
        }
    }

    /**
     * With a combined setting present, the separate toggle and mode are left alone because the
     * combined setting already carries them. The separate level setting is still written either
     * way.
     */
    fun updateWithHearthrough(
        feature: HearThrough,
        headsetSettings: List<DeviceSetting>,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val ancWithHearThrough = headsetSettings.getAncWithHearThrough()
        if (ancWithHearThrough == null) {
            updateHearthrough(feature, headsetSettings, updatedSettings)
            updateHearthroughMode(feature, headsetSettings, updatedSettings)
        }
        updateHearthroughLevel(headsetSettings, feature, updatedSettings)
    }

    fun updateWithInCallBusyLight(
        feature: InCallBusyLight,
        headsetSettings: List<DeviceSetting>,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val inCallBusyLightSetting = headsetSettings.getInCallBusyLightSetting()
        if (feature.enabled != null && inCallBusyLightSetting != null) {
            if (inCallBusyLightSetting.update(feature)) {
                updatedSettings.add(inCallBusyLightSetting)
            }
        }
    }

    /**
     * Acts only when the feature has a setting name and the headset has the in-call audio setting.
     * The name string is passed unchanged to that setting's update.
     */
    fun updateWithInCallEqualizer(
        feature: InCallEqualizer,
        inCallAudioSetting: InCallAudioSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.setting?.let { setting ->
            inCallAudioSetting?.let {
                if (inCallAudioSetting.update(setting)) {
                    updatedSettings.add(inCallAudioSetting)
                }
            }
        }
    }

    /**
     * Acts only when both the state string and the setting exist. The setting's update reports
     * whether the state actually differed.
     */
    fun updateWithMultiVibrationSetting(
        feature: MultiVibration,
        multiVibrationSetting: MultiVibrationSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.state?.let { state ->
            multiVibrationSetting?.let {
                if (it.update(state)) {
                    updatedSettings.add(it)
                }
            }
        }
    }

    /**
     * Does not read feature.enabled itself; the setting's update receives the whole feature and
     * decides. Most on/off kinds in the update loop go through this helper.
     */
    fun updateWithOnOffFeature(
        feature: OnOffFeature,
        setting: OnOffSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        if (setting != null && setting.update(feature)) {
            updatedSettings.add(setting)
        }
    }

    /**
     * Writes only the selected index back; the device list is not sent to the setting. A null
     * index, which is what the reader produces when the setting is absent, skips the write.
     */
    fun updateWithPairingList(
        feature: DevicePairingList,
        pairingListSetting: PairingListSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.currentSelectedIndex?.let { index ->
            pairingListSetting?.let {
                if (it.update(index)) {
                    updatedSettings.add(it)
                }
            }
        }
    }

    /**
     * The toggle is written only when enabled is known, while the level setting is offered the
     * feature whenever it exists. One call can therefore add zero, one or two settings.
     */
    fun updateWithSideTone(
        feature: SideTone,
        headsetSettings: List<DeviceSetting>,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        val sideToneSetting = headsetSettings.getSideToneSetting()
        if (feature.enabled != null && sideToneSetting != null) {
            if (sideToneSetting.update(feature)) {
                updatedSettings.add(sideToneSetting)
            }
        }
        val sideToneLevelSetting = headsetSettings.getSideToneLevelSetting()
        if (sideToneLevelSetting != null) {
            if (sideToneLevelSetting.update(feature)) {
                updatedSettings.add(sideToneLevelSetting)
            }
        }
    }

    /**
     * Acts only when the feature has a setting name and the headset has the smart button setting.
     * The name string goes straight to the setting's update.
     */
    fun updateWithSmartButton(
        feature: SmartButton,
        smartButtonSetting: SmartButtonSetting?,
        updatedSettings: MutableList<DeviceSetting>
    ) {
        feature.setting?.let { setting ->
            smartButtonSetting?.let {
                if (it.update(setting)) {
                    updatedSettings.add(it)
                }
            }
        }
    }
}

/**
 * Returns the first setting whose guid is among the id's GUIDs, or null if none match. If several
 * settings match, later ones are never seen. The inner call takes a lambda, so it resolves to the
 * standard library's find, not back to this function.
 */
fun List<DeviceSetting>.find(settingId: SettingId): DeviceSetting? {
    return find { it.guid in settingId.guids() }
}

/**
 * Each getter casts with as?, so a setting whose GUID matches but whose class differs comes back
 * as null, just like a missing one. Callers therefore treat wrong-typed and absent settings alike.
 */
fun List<DeviceSetting>.getOnHeadDetectionSetting(): OnHeadDetectionSetting? {
    return find(SettingId.ON_HEAD_DETECTION) as? OnHeadDetectionSetting
}
fun List<DeviceSetting>.getInCallEqualizerSetting(): InCallAudioSetting? {
    return find(SettingId.IN_CALL_AUDIO) as? InCallAudioSetting
}
fun List<DeviceSetting>.getAutomaticVolumeAdjustmentSetting(): AutomaticVolumeAdjustmentSetting? {
    return find(SettingId.AUTO_VOLUME_CONTROL) as? AutomaticVolumeAdjustmentSetting
}

fun List<DeviceSetting>.getEnableEarcupMicrophone(): EnableEarcupMicrophoneSetting? {
    return find(SettingId.ENABLE_EARCUP_MICROPHONE) as? EnableEarcupMicrophoneSetting
}

fun List<DeviceSetting>.getInCallBusyLightSetting(): InCallBusyLightSetting? {
    return find(SettingId.IN_CALL_BUSY_LIGHT) as? InCallBusyLightSetting
}

fun List<DeviceSetting>.getVibrationSetting(): VibrationSetting? {
    return find(SettingId.VIBRATION) as? VibrationSetting
}

fun List<DeviceSetting>.getAutoSleepTimerSetting(): AutoSleepTimerSetting? {
    return find(SettingId.AUTO_SLEEP) as? AutoSleepTimerSetting
}

fun List<DeviceSetting>.getMuteReminderToneSetting(): MuteReminderToneSetting? {
    return find(SettingId.MUTE_REMINDER_TONE) as? MuteReminderToneSetting
}

fun List<DeviceSetting>.getAncSetting(): AncSetting? {
    return find(SettingId.ANC) as? AncSetting
}

fun List<DeviceSetting>.getHearThroughSetting(): HearThroughSetting? {
    return find(SettingId.HEAR_THROUGH) as? HearThroughSetting
}

/**
 * Both directions depend on this lookup: a non-null result switches ANC and hear-through reading
 * and writing over to the combined setting.
 */
fun List<DeviceSetting>.getAncWithHearThrough(): AncWithHearThroughtSetting? {
    return find(SettingId.ANC_WITH_HEARTHROUGH) as? AncWithHearThroughtSetting
}

fun List<DeviceSetting>.getIncomingCallIdSetting(): CallerIdSetting? {
    return find(SettingId.READOUT_CALLER_ID) as? CallerIdSetting
}

fun List<DeviceSetting>.getButtonSoundsSetting(): ButtonSoundsSetting? {
    return find(SettingId.BUTTON_SOUNDS) as? ButtonSoundsSetting
}

fun List<DeviceSetting>.getHeadsetPromptsSetting(): GeneralReadoutSetting? {
    return find(SettingId.READOUT_GENERAL) as? GeneralReadoutSetting
}

fun List<DeviceSetting>.getAudioAnnouncementSetting(): AudioAnnouncementSetting? {
    return find(SettingId.AUDIO_ANNOUNCEMENT) as? AudioAnnouncementSetting
}

fun List<DeviceSetting>.getVoiceControlForCallsSetting(): VoiceControlForCallsSetting? {
    return find(SettingId.VOICE_CONTROL_FOR_CALLS) as? VoiceControlForCallsSetting
}

fun List<DeviceSetting>.getPairingListSetting(): PairingListSetting? {
    return find(SettingId.PAIRING_LIST) as? PairingListSetting
}

fun List<DeviceSetting>.getConnectionModeSharedUseSetting(): ConnectionModeSetting? {
    return find(SettingId.CONNECTION_MODE_SHARED_USE) as? ConnectionModeSetting
}

fun List<DeviceSetting>.getOptimizeCallQualitySetting(): OptimizeCallQualitySetting? {
    return find(SettingId.OPTIMISE_CALL_QUALITY) as? OptimizeCallQualitySetting
}

fun List<DeviceSetting>.getWindModeSetting(): WindModeSetting? {
    return find(SettingId.WIND_MODE) as? WindModeSetting
}

fun List<DeviceSetting>.getSideToneSetting(): SideToneSetting? {
    return find(SettingId.SIDE_TONE) as? SideToneSetting
}

fun List<DeviceSetting>.getSideToneLevelSetting(): SideToneLevelSetting? {
    return find(SettingId.SIDE_TONE_LEVEL) as? SideToneLevelSetting
}

fun List<DeviceSetting>.getSmartButtonSetting(): SmartButtonSetting? {
    return find(SettingId.SMART_BUTTON) as? SmartButtonSetting
}

fun List<DeviceSetting>.getWakeWordSetting(): WakeWordSetting? {
    return find(SettingId.WAKE_WORD) as? WakeWordSetting
}

fun List<DeviceSetting>.getMultiVibrationSetting(): MultiVibrationSetting? {
    return find(SettingId.MULTI_VIBRATION) as? MultiVibrationSetting
}

fun List<DeviceSetting>.getMicrophoneQualityIndicatorSetting(): MicrophoneQualityIndicatorSetting? {
    return find(SettingId.MICROPHONE_QUALITY_INDICATOR) as? MicrophoneQualityIndicatorSetting
}

/**
 * The expression body gives an inferred return type of HearThroughForMonoSetting? from the as?
 * cast, the same as the explicitly typed getters.
 */
fun List<DeviceSetting>.getHearThroughForMonoSetting() =
    find(SettingId.HEARTHROUGH_FOR_MONO) as? HearThroughForMonoSetting

fun List<DeviceSetting>.getAudioAnnouncementBoomArmSetting(): AudioAnnouncementBoomArmSetting? {
    return find(SettingId.AUDIO_ANNOUNCEMENT_BOOM_ARM) as? AudioAnnouncementBoomArmSetting
}

fun List<DeviceSetting>.getAutoAnswerCallBoomArmSetting(): AutoAnswerCallBoomArmSetting? {
    return find(SettingId.AUTO_ANSWER_CALL_BOOM_ARM) as? AutoAnswerCallBoomArmSetting
}

fun List<DeviceSetting>.getAutoMuteCallBoomArmSetting(): AutoMuteCallBoomArmSetting? {
    return find(SettingId.AUTO_MUTE_CALL_BOOM_ARM) as? AutoMuteCallBoomArmSetting
}

fun List<DeviceSetting>.getAutoMuteCallSetting(): AutoMuteCallSetting? {
    return find(SettingId.AUTO_MUTE_CALL) as? AutoMuteCallSetting
}

fun List<DeviceSetting>.getAutoAnswerCallSetting(): AutoAnswerCallSetting? {
    return find(SettingId.AUTO_ANSWER_CALL) as? AutoAnswerCallSetting
}

fun List<DeviceSetting>.getAutoRejectCallSetting(): AutoRejectCallSetting? {
    return find(SettingId.AUTO_REJECT_CALL) as? AutoRejectCallSetting
}

/**
 * The three auto-pause getters are read together on both paths. The order of the arguments, not
 * these lookups, decides which one wins when several exist.
 */
fun List<DeviceSetting>.getAutoPauseMusicOnEarDetectionSetting(): AutoPauseMusicOnEarDetectionSetting? {
    return find(SettingId.AUTO_PAUSE_MUSIC_ON_EAR_DETECTION) as? AutoPauseMusicOnEarDetectionSetting
}

fun List<DeviceSetting>.getAutoPauseMusicTrueWirelessSetting(): AutoPauseMusicTrueWirelessSetting? {
    return find(SettingId.AUTO_PAUSE_MUSIC_TRUE_WIRELESS) as? AutoPauseMusicTrueWirelessSetting
}

fun List<DeviceSetting>.getAutoPauseMusicMotionSensorSensorSetting(): AutoPauseMusicMotionSensorSetting? {
    return find(SettingId.AUTO_PAUSE_MUSIC_MOTION_SENSOR) as? AutoPauseMusicMotionSensorSetting
}

// Used on when expressions to force them to be exhaustive
val Any?.enforceExhaustive: Unit
    get() = Unit

/**
 * Used both for reading the mode and for writing it in updateHearthroughMode. Neither path uses it
 * when the combined setting exists.
 */
fun List<DeviceSetting>.getHearThroughModeSetting(): HearThroughModeSetting? {
    return find(SettingId.HEAR_THROUGH_MODE) as? HearThroughModeSetting
}

/**
 * The level setting is used in every hear-through path, including alongside the combined setting,
 * for reading through mapLevel and for writing through updateHearthroughLevel.
 */
fun List<DeviceSetting>.getHearThroughLevelSetting(): HearThroughLevelSetting? {
    return find(SettingId.HEAR_THROUGH_LEVEL) as? HearThroughLevelSetting
}
