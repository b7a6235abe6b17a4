package com.britetix.moments.jabralib.headset.features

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
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.OptimizeCallQualitySetting
import com.britetix.moments.jabralib.headset.settings.PairingListSetting
import com.britetix.moments.jabralib.headset.settings.SideToneLevelSetting
import com.britetix.moments.jabralib.headset.settings.SideToneSetting
import com.britetix.moments.jabralib.headset.settings.SmartButtonSetting
import com.britetix.moments.jabralib.headset.settings.VibrationSetting
import com.britetix.moments.jabralib.headset.settings.VoiceControlForCallsSetting
import com.britetix.moments.jabralib.headset.settings.WakeWordSetting
import com.britetix.moments.jabralib.headset.settings.WindModeSetting
import com.britetix.moments.jabralib.headset.settings.constants.SettingId
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting

/**
 * Returns the first setting, in list order, whose guid is among settingId.guids(). One SettingId
 * can carry several guids, and a match on any of them counts. An empty list or no match gives
 * null. Example: for [a with guid 1, b with guid 2] and an id whose guids are 2 and 3, b is
 * returned. If both a and b matched, a would win.
 */
fun List<DeviceSetting>.find(settingId: SettingId): DeviceSetting? {
    // The trailing lambda resolves to the standard library Iterable.find(predicate), not to this
    // SettingId overload, so the call does not recurse.
    return find { it.guid in settingId.guids() }
}

/**
 * A null result has two causes that callers cannot tell apart: no setting matched the id, or the
 * matched setting is not an OnHeadDetectionSetting. Only the first match is cast, so a later
 * element of the right type is never returned. Every getter in this file follows the same rule.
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
 * This getter uses an expression body. Its inferred return type is HearThroughForMonoSetting?, the
 * same nullable type the other getters declare explicitly.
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

fun List<DeviceSetting>.getHearThroughModeSetting(): HearThroughModeSetting? {
    return find(SettingId.HEAR_THROUGH_MODE) as? HearThroughModeSetting
}

fun List<DeviceSetting>.getHearThroughLevelSetting(): HearThroughLevelSetting? {
    return find(SettingId.HEAR_THROUGH_LEVEL) as? HearThroughLevelSetting
}
