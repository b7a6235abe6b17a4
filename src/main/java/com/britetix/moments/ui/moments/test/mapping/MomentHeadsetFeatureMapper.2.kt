package com.britetix.moments.ui.moments.test.mapping

import androidx.annotation.VisibleForTesting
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
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.OptimizeCallQualitySetting
import com.britetix.moments.jabralib.headset.settings.SideToneLevelSetting
import com.britetix.moments.jabralib.headset.settings.SideToneSetting
import com.britetix.moments.jabralib.headset.settings.VibrationSetting
import com.britetix.moments.jabralib.headset.settings.VoiceControlForCallsSetting
import com.britetix.moments.jabralib.headset.settings.WakeWordSetting
import com.britetix.moments.jabralib.headset.settings.constants.SettingId
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.Feature
import com.britetix.moments.ui.moments.test.models.features.HearThrough

/**
 * Returning Unit from any value lets a `when` be written as an expression, for example `when (x) {
 * ... }.enforceExhaustive`, so the compiler rejects it if a sealed or enum case is left out.
 */
val Any?.enforceExhaustive get() = Unit

/**
 * One SettingId may map to several GUIDs. A setting matches if its guid equals any of them, and
 * the first match in list order wins. Returns null for an empty list or when nothing matches. This
 * overload takes a SettingId, so the inner call with a lambda still resolves to the standard
 * library find.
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
 * Like every lookup below, `as?` yields null both when the setting is absent and when the matched
 * setting has another type, so callers never get a cast exception.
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

@get:VisibleForTesting
val List<DeviceSetting>.ancWithHearThrough
    get() = find(SettingId.ANC_WITH_HEARTHROUGH) as? AncWithHearThroughtSetting

/**
 * Precondition: the list must hold a HearThrough, or first throws NoSuchElementException. The cast
 * cannot fail, because the predicate has already checked the type.
 */
val List<Feature>.hearthroughFeature
    get() = first { it is HearThrough } as HearThrough

/**
 * Precondition: the list must hold an ActiveNoiseCancellation, or first throws
 * NoSuchElementException. Only the first such feature is returned.
 */
val List<Feature>.ancFeature
    get() = first { it is ActiveNoiseCancellation } as ActiveNoiseCancellation
