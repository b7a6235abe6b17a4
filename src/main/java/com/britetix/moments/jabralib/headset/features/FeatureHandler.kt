/*
 * Declares, with no logic of its own, how callers read, change and watch a headset's settings,
 * with one typed value object per setting. Each setting has a suspend setter that reports back
 * through the library Result, subscribe and unsubscribe methods for callbacks that take that
 * setting's type, and a non-null property for the value at hand. Apart from the per-setting calls,
 * updateFeatures and the feature-change callbacks handle a whole List<Feature> at once. The
 * boom-arm group and the settings after it declare the same members in a different order.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.jabralib.util.Result

/**
 * Contract for a headset's configurable features. Each feature has a suspend setter, a
 * subscribe/unsubscribe pair for change callbacks, and a read-only current value. Result here is
 * the library's com.britetix.moments.jabralib.util.Result, not kotlin.Result.
 */
interface FeatureHandler {

    /**
     * Takes several Feature values in one suspend call and yields Result<Unit>, so success carries
     * nothing beyond the outcome itself; the per-setting setters below each take one typed value
     * instead.
     */
    suspend fun updateFeatures(features: List<Feature>): Result<Unit>
    /**
     * The callback gets a List<Feature>, the same type updateFeatures takes, so a received list
     * can be passed to updateFeatures as it is.
     */
    fun subscribeToFeatureChange(onFeatureChanged: (List<Feature>) -> Unit)
    /**
     * Kotlin lambdas are objects compared by reference, so a caller keeps the exact function it
     * subscribed with and passes that one here; a new lambda literal with the same body is a
     * different object. The same holds for every unsubscribe method in this interface.
     */
    fun unsubscribeFromFeatureChange(onFeatureChanged: (List<Feature>) -> Unit)

    /**
     * The per-setting groups begin here: the subscribe, unsubscribe and set methods for one
     * setting share one value type, and the matching property further down has that type too.
     */
    fun subscribeToActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit)
    fun unsubscribeFromActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit)
    /**
     * Being suspend, each setter must be called from a coroutine or another suspend function, and
     * the caller reads the returned library Result to learn the outcome.
     */
    suspend fun setActiveNoiseCancellation(activeNoiseCancellation: ActiveNoiseCancellation): Result<Unit>
    fun subscribeToHearThrough(onHearThroughChanged: (HearThrough) -> Unit)
    fun unsubscribeFromHearThrough(onHearThroughChanged: (HearThrough) -> Unit)
    suspend fun setHearThrough(hearThrough: HearThrough): Result<Unit>
    fun subscribeToHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit)
    fun unsubscribeFromHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit)
    suspend fun setHearThroughForMono(hearThroughForMono: HearThroughForMono): Result<Unit>
    fun subscribeToWindMode(onWindModeChanged: (WindMode) -> Unit)
    fun unsubscribeFromWindMode(onWindModeChanged: (WindMode) -> Unit)
    suspend fun setWindMode(windMode: WindMode): Result<Unit>
    fun subscribeToAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit)
    fun unsubscribeFromAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit)
    suspend fun setAudioAnnoucement(audioAnnouncement: AudioAnnouncement): Result<Unit>
    fun subscribeToOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit)
    fun unsubscribeFromOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit)
    suspend fun setOptimizeCallQuality(optimizeCallQuality: OptimizeCallQuality): Result<Unit>
    fun subscribeToMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit)
    fun unsubscribeFromMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit)
    suspend fun setMicrophoneQualityIndicator(microphoneQualityIndicator: MicrophoneQualityIndicator): Result<Unit>
    fun subscribeToAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit)
    fun unsubscribeFromAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit)
    suspend fun setAutoSleepTimer(autoSleepTimer: AutoSleepTimer): Result<Unit>
    fun subscribeToAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit)
    fun unsubscribeFromAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit)
    suspend fun setAutoPauseMusic(autoPauseMusic: AutoPauseMusic): Result<Unit>
    fun subscribeToButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit)
    fun unsubscribeFromButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit)
    suspend fun setButtonSounds(buttonSounds: ButtonSounds): Result<Unit>
    fun subscribeToHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit)
    fun unsubscribeFromHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit)
    suspend fun setHeadsetPrompts(headsetPrompts: HeadsetPrompts): Result<Unit>
    fun subscribeToAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit)
    fun unsubscribeFromAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit)
    suspend fun setAutoAnswerCall(autoAnswerCall: AutoAnswerCall): Result<Unit>
    fun subscribeToAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit)
    fun unsubscribeFromAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit)
    suspend fun setAutoMuteCall(autoMuteCall: AutoMuteCall): Result<Unit>
    fun subscribeToAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit)
    fun unsubscribeFromAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit)
    suspend fun setAutoRejectCall(autoRejectCall: AutoRejectCall): Result<Unit>
    fun subscribeToAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit)
    fun unsubscribeFromAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit)
    suspend fun setAutomaticVolumeAdjustment(automaticVolumeAdjustment: AutomaticVolumeAdjustment): Result<Unit>
    fun subscribeToSideTone(onSideToneChanged: (SideTone) -> Unit)
    fun unsubscribeFromSideTone(onSideToneChanged: (SideTone) -> Unit)
    suspend fun setSideTone(sideTone: SideTone): Result<Unit>
    fun subscribeToVibration(onVibrationChanged: (Vibration) -> Unit)
    fun unsubscribeFromVibration(onVibrationChanged: (Vibration) -> Unit)
    suspend fun setVibration(vibration: Vibration): Result<Unit>
    fun subscribeToSmartButton(onSmartButtonChanged: (SmartButton) -> Unit)
    fun unsubscribeFromSmartButton(onSmartButtonChanged: (SmartButton) -> Unit)
    suspend fun setSmartButton(smartButton: SmartButton): Result<Unit>
    fun subscribeToInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit)
    fun unsubscribeFromInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit)
    suspend fun setInCallEqualizer(inCallEqualizer: InCallEqualizer): Result<Unit>
    fun subscribeToMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit)
    fun unsubscribeFromMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit)
    suspend fun setMultiVibration(multiVibration: MultiVibration): Result<Unit>
    /**
     * The member names say PairingList while the value type is DevicePairingList; setPairingList,
     * both callback methods and the pairingList property all use that one type.
     */
    fun subscribeToPairingList(onPairingListChanged: (DevicePairingList) -> Unit)
    fun unsubscribeFromPairingList(onPairingListChanged: (DevicePairingList) -> Unit)
    suspend fun setPairingList(devicePairingList: DevicePairingList): Result<Unit>
    fun subscribeToEnableEarcupMicrophone(onEnableEarcupMicrophoneChanged: (EnableEarcupMicrophone) -> Unit)
    fun unsubscribeEnableEarcupMicrophone(onEnableEarcupMicrophoneChanged: (EnableEarcupMicrophone) -> Unit)
    suspend fun setEnableEarcupMicrophone(enableEarcupMicrophone: EnableEarcupMicrophone): Result<Unit>
    /**
     * This subscribe and unsubscribe pair and the connectionModeSharedUse property go with
     * setConnectionMode; all of them use the ConnectionMode type, so searching for one name will
     * not find the others.
     */
    fun subscribeToConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit)
    fun unsubscribeFromConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit)
    suspend fun setConnectionMode(connectionMode: ConnectionMode): Result<Unit>

    /**
     * Each property has a non-null type, so reading it gives a value object of that setting's type
     * and never null; the interface does not say whether the value is stored or fetched on each
     * read.
     */
    val activeNoiseCancellation: ActiveNoiseCancellation
    val hearThrough: HearThrough
    val hearThroughForMono: HearThroughForMono
    val windMode: WindMode
    val audioAnnouncement: AudioAnnouncement
    val optimizeCallQuality: OptimizeCallQuality
    val microphoneQualityIndicator: MicrophoneQualityIndicator
    val autoSleepTimer: AutoSleepTimer
    val autoPauseMusic: AutoPauseMusic
    val buttonSounds: ButtonSounds
    val headsetPrompts: HeadsetPrompts
    val autoAnswerCall: AutoAnswerCall
    val autoMuteCall: AutoMuteCall
    val autoRejectCall: AutoRejectCall
    val automaticVolumeAdjustment: AutomaticVolumeAdjustment
    val sideTone: SideTone
    val vibration: Vibration
    val smartButton: SmartButton
    val inCallEqualizer: InCallEqualizer
    val multiVibration: MultiVibration
    val pairingList: DevicePairingList
    val enableEarcupMicrophone: EnableEarcupMicrophone
    /**
     * Matches the callback type of subscribeToConnectionModeSharedUse and the parameter type of
     * setConnectionMode.
     */
    val connectionModeSharedUse: ConnectionMode

    // Boom Arm

    suspend fun setAudioAnnouncementBoomArm(audioAnnouncementBoomArm: AudioAnnouncementBoomArm): Result<Unit>
    /**
     * From here each setting lists its setter, then unsubscribe, then subscribe, then the
     * property; the members are the same kinds as above, and only their order in the interface
     * differs.
     */
    fun unsubscribeFromAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit)
    fun subscribeToAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit)
    /**
     * AudioAnnouncementBoomArm is a type separate from AudioAnnouncement, with its own setter,
     * callbacks and property, and the same pattern holds for the other BoomArm settings.
     */
    val audioAnnouncementBoomArm: AudioAnnouncementBoomArm
    suspend fun setAutoAnswerCallBoomArm(autoAnswerCallBoomArm: AutoAnswerCallBoomArm): Result<Unit>
    fun unsubscribeFromAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit)
    fun subscribeToAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit)
    val autoAnswerCallBoomArm: AutoAnswerCallBoomArm
    suspend fun setAutoMuteCallBoomArm(autoMuteCallBoomArm: AutoMuteCallBoomArm): Result<Unit>
    fun unsubscribeFromAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit)
    fun subscribeToAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit)
    val autoMuteCallBoomArm: AutoMuteCallBoomArm
    /**
     * VoiceControlForCalls sits under the boom-arm heading but has no BoomArm suffix in its type
     * or member names.
     */
    suspend fun setVoiceControlForCalls(voiceControlForCalls: VoiceControlForCalls): Result<Unit>
    fun unsubscribeFromVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit)
    fun subscribeToVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit)
    val voiceControlForCalls: VoiceControlForCalls

    /**
     * Mute reminder tone, incoming call id and in-call busy light follow the same order as the
     * boom-arm group: setter, unsubscribe, subscribe, property.
     */
    suspend fun setMuteReminderTone(muteReminderTone: MuteReminderTone): Result<Unit>
    fun unsubscribeFromMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit)
    fun subscribeToMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit)
    val muteReminderTone: MuteReminderTone
    suspend fun setIncomingCallId(incomingCallId: IncomingCallId): Result<Unit>
    fun unsubscribeFromIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit)
    fun subscribeToIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit)
    val incomingCallId: IncomingCallId
    suspend fun setInCallBusyLight(inCallBusyLight: InCallBusyLight): Result<Unit>
    fun unsubscribeFromInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit)
    fun subscribeToInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit)
    val inCallBusyLight: InCallBusyLight
}
