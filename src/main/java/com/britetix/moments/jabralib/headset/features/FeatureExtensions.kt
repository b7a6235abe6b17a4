/*
 * Looks up one headset feature by its concrete type in a list of Feature objects. Every function
 * runs the same two steps: filterIsInstance keeps all elements that pass an is-check for the
 * wanted type, then firstOrNull takes the earliest of them. The result is null when the list is
 * empty or holds no match, so callers must treat each feature as optional. When the list holds
 * several matches, list order decides and later ones are ignored. Each call walks the whole list
 * and builds a fresh filtered list, so nothing is cached between calls.
 */
package com.britetix.moments.jabralib.headset.features

/**
 * For a list such as [SideTone, DevicePairingList], the filter yields one element and that element
 * is returned; for an empty list the result is null.
 */
fun List<Feature>.getPairingList(): DevicePairingList? {
    return filterIsInstance<DevicePairingList>().firstOrNull()
}

fun List<Feature>.getAutoPauseMusic(): AutoPauseMusic? {
    return filterIsInstance<AutoPauseMusic>().firstOrNull()
}

fun List<Feature>.getAutoAnswerCall(): AutoAnswerCall? {
    return filterIsInstance<AutoAnswerCall>().firstOrNull()
}

fun List<Feature>.getAutoRejectCall(): AutoRejectCall? {
    return filterIsInstance<AutoRejectCall>().firstOrNull()
}

fun List<Feature>.getSideToneFeature(): SideTone? {
    return filterIsInstance<SideTone>().firstOrNull()
}

fun List<Feature>.getMuteReminderTone(): MuteReminderTone? {
    return filterIsInstance<MuteReminderTone>().firstOrNull()
}

/**
 * The returned value is whichever ConnectionMode comes first; nothing here narrows it to any
 * particular mode.
 */
fun List<Feature>.getConnectionModeSharedUse(): ConnectionMode? {
    return filterIsInstance<ConnectionMode>().firstOrNull()
}

fun List<Feature>.getIncomingCallId(): IncomingCallId? {
    return filterIsInstance<IncomingCallId>().firstOrNull()
}

fun List<Feature>.getInCallBusyLight(): InCallBusyLight? {
    return filterIsInstance<InCallBusyLight>().firstOrNull()
}

fun List<Feature>.getVoiceControlForCalls(): VoiceControlForCalls? {
    return filterIsInstance<VoiceControlForCalls>().firstOrNull()
}

fun List<Feature>.getAutoMuteCall(): AutoMuteCall? {
    return filterIsInstance<AutoMuteCall>().firstOrNull()
}

fun List<Feature>.getSmartButton(): SmartButton? {
    return filterIsInstance<SmartButton>().firstOrNull()
}

/**
 * Because the match is an is-check, an instance of a subtype of ActiveNoiseCancellation would also
 * be returned.
 */
fun List<Feature>.getAncFeature(): ActiveNoiseCancellation? {
    return filterIsInstance<ActiveNoiseCancellation>().firstOrNull()
}

fun List<Feature>.getHearThroughFeature(): HearThrough? {
    return filterIsInstance<HearThrough>().firstOrNull()
}

fun List<Feature>.getOptimizeCallQuality(): OptimizeCallQuality? {
    return filterIsInstance<OptimizeCallQuality>().firstOrNull()
}

fun List<Feature>.getMicrophoneQualityIndicator(): MicrophoneQualityIndicator? {
    return filterIsInstance<MicrophoneQualityIndicator>().firstOrNull()
}

fun List<Feature>.getAudioAnnouncement(): AudioAnnouncement? {
    return filterIsInstance<AudioAnnouncement>().firstOrNull()
}

fun List<Feature>.getAudioAnnouncementBoomArm(): AudioAnnouncementBoomArm? {
    return filterIsInstance<AudioAnnouncementBoomArm>().firstOrNull()
}

fun List<Feature>.getHeadsetPrompts(): HeadsetPrompts? {
    return filterIsInstance<HeadsetPrompts>().firstOrNull()
}

fun List<Feature>.getAutomaticVolumeAdjustment(): AutomaticVolumeAdjustment? {
    return filterIsInstance<AutomaticVolumeAdjustment>().firstOrNull()
}

fun List<Feature>.getWindMode(): WindMode? {
    return filterIsInstance<WindMode>().firstOrNull()
}

fun List<Feature>.getEnableEarcupMicrophone(): EnableEarcupMicrophone? {
    return filterIsInstance<EnableEarcupMicrophone>().firstOrNull()
}

fun List<Feature>.getMultiVibration(): MultiVibration? {
    return filterIsInstance<MultiVibration>().firstOrNull()
}

/**
 * Vibration and MultiVibration are looked up by separate calls; this one returns only an element
 * that passes an is-check for Vibration.
 */
fun List<Feature>.getVibration(): Vibration? {
    return filterIsInstance<Vibration>().firstOrNull()
}

fun List<Feature>.getAutoSleepTimer(): AutoSleepTimer? {
    return filterIsInstance<AutoSleepTimer>().firstOrNull()
}

fun List<Feature>.getMusicEqualizer(): MusicEqualizer? {
    return filterIsInstance<MusicEqualizer>().firstOrNull()
}

fun List<Feature>.getAutoMuteCallBoomArm(): AutoMuteCallBoomArm? {
    return filterIsInstance<AutoMuteCallBoomArm>().firstOrNull()
}

fun List<Feature>.getAutoAnswerCallBoomArm(): AutoAnswerCallBoomArm? {
    return filterIsInstance<AutoAnswerCallBoomArm>().firstOrNull()
}

fun List<Feature>.getInCallEqualizer(): InCallEqualizer? {
    return filterIsInstance<InCallEqualizer>().firstOrNull()
}

fun List<Feature>.getButtonSounds(): ButtonSounds? {
    return filterIsInstance<ButtonSounds>().firstOrNull()
}

/**
 * A list without a HearThroughForMono gives null rather than an exception, as with every other
 * lookup here.
 */
fun List<Feature>.getHearThroughForMono(): HearThroughForMono? {
    return filterIsInstance<HearThroughForMono>().firstOrNull()
}
