/*
 * Holds an in-memory copy of every headset feature value for the emulator and lets listeners
 * follow changes, without any device behind it. Each feature uses the same pattern. A property's
 * setter stores the new value and then synchronously calls each callback in that feature's private
 * subscriber set. Subscribing adds the callback and replays the current value at once, and
 * unsubscribing removes it. The suspend setter for each feature assigns the property, which
 * triggers the notification, and returns success. Connection mode and the pairing list sit in
 * private vars behind read-only overrides. Whole-feature-list subscriptions and updates do nothing
 * beyond reporting success.
 */
package com.britetix.moments.jabralib.emulator.settings

import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.AudioAnnouncement
import com.britetix.moments.jabralib.headset.features.AudioAnnouncementBoomArm
import com.britetix.moments.jabralib.headset.features.AutoAnswerCall
import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm
import com.britetix.moments.jabralib.headset.features.AutoMuteCall
import com.britetix.moments.jabralib.headset.features.AutoMuteCallBoomArm
import com.britetix.moments.jabralib.headset.features.AutoPauseMusic
import com.britetix.moments.jabralib.headset.features.AutoRejectCall
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer
import com.britetix.moments.jabralib.headset.features.AutomaticVolumeAdjustment
import com.britetix.moments.jabralib.headset.features.ButtonSounds
import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.headset.features.EnableEarcupMicrophone
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.features.FeatureHandler
import com.britetix.moments.jabralib.headset.features.HeadsetPrompts
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.HearThroughForMono
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.headset.features.IncomingCallId
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.headset.features.MultiVibration
import com.britetix.moments.jabralib.headset.features.MuteReminderTone
import com.britetix.moments.jabralib.headset.features.OptimizeCallQuality
import com.britetix.moments.jabralib.headset.features.SideTone
import com.britetix.moments.jabralib.headset.features.SmartButton
import com.britetix.moments.jabralib.headset.features.Vibration
import com.britetix.moments.jabralib.headset.features.VoiceControlForCalls
import com.britetix.moments.jabralib.headset.features.WindMode
import com.britetix.moments.jabralib.util.Result

/**
 * Every default value below passes true as its first constructor argument; for HearThrough that
 * argument is named supported. All state lives in this instance, so two handlers never share
 * values or subscribers.
 */
class EmulatedFeatureHandler : FeatureHandler {
    /**
     * This setter is the single place where hear-through listeners are notified. Every write,
     * including the one made by setHearThrough, goes through it. There is no equality check, so
     * assigning an equal value notifies all subscribers again.
     */
    override var hearThrough = HearThrough(
        supported = true,
        enabled = true,
        mode = "surroundingsOnly",
        levelPercentage = 100,
        levelSteps = 10,
    )
        set(value) {
            // The field is stored before listeners run, so a callback that reads hearThrough sees
            // the value it was handed rather than the old one.
            field = value
            // Callbacks run one after another on the caller's thread before the assignment
            // returns, so a slow callback delays the writer.
            hearThroughSubscribers.forEach { it(value) }
        }

    /**
     * mutableSetOf keeps insertion order, so listeners are notified in the order they subscribed.
     * The same function instance added twice is kept and called only once.
     */
    private val hearThroughSubscribers: MutableSet<(HearThrough) -> Unit> =
        mutableSetOf()

    /**
     * The listener is added first and then called with the current value, so it starts in sync
     * without reading the property separately.
     */
    override fun subscribeToHearThrough(onHearThroughChanged: (HearThrough) -> Unit) {
        hearThroughSubscribers.add(onHearThroughChanged)
        onHearThroughChanged(hearThrough)
    }

    /**
     * Removal matches by equality with the stored function, so the caller must pass the same
     * instance it subscribed with. Removing one that was never added changes nothing.
     */
    override fun unsubscribeFromHearThrough(onHearThroughChanged: (HearThrough) -> Unit) {
        hearThroughSubscribers.remove(onHearThroughChanged)
    }

    /**
     * Nothing is validated here. Any HearThrough value, whatever its level or mode, is stored and
     * broadcast, and the result is always Success.
     */
    override suspend fun setHearThrough(hearThrough: HearThrough): Result<Unit> {
        this.hearThrough = hearThrough
        return Result.Success(Unit)
    }

    /**
     * Same store-then-notify pattern as hearThrough; the default mode string is "on".
     */
    override var activeNoiseCancellation = ActiveNoiseCancellation(true, "on")
        set(value) {
            field = value
            activeNoiseCancellationSubscribers.forEach { it(value) }
        }

    private val activeNoiseCancellationSubscribers:
        MutableSet<(ActiveNoiseCancellation) -> Unit> =
        mutableSetOf()


    override fun subscribeToActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit) {
        activeNoiseCancellationSubscribers.add(onAncChanged)
        onAncChanged(activeNoiseCancellation)
    }

    override fun unsubscribeFromActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit) {
        activeNoiseCancellationSubscribers.remove(onAncChanged)
    }

    override suspend fun setActiveNoiseCancellation(activeNoiseCancellation: ActiveNoiseCancellation):
        Result<Unit> {
        this.activeNoiseCancellation = activeNoiseCancellation
        return Result.Success(Unit)
    }

    /**
     * The four arguments are positional. Only the first is known from this code to be a
     * supported-style flag, so change them with care and keep to the constructor's order.
     */
    override var sideTone = SideTone(true, true, 100, 10)
        set(value) {
            field = value
            sideToneSubscribers.forEach { it(value) }
        }

    private val sideToneSubscribers: MutableSet<(SideTone) -> Unit> =
        mutableSetOf()


    override fun subscribeToSideTone(onSideToneChanged: (SideTone) -> Unit) {
        sideToneSubscribers.add(onSideToneChanged)
        onSideToneChanged(sideTone)
    }

    override fun unsubscribeFromSideTone(onSideToneChanged: (SideTone) -> Unit) {
        sideToneSubscribers.remove(onSideToneChanged)
    }

    /**
     * Assigning this.sideTone, not the parameter, goes through the setter above, so listeners are
     * notified before Success is returned.
     */
    override suspend fun setSideTone(sideTone: SideTone): Result<Unit> {
        this.sideTone = sideTone
        return Result.Success(Unit)
    }

    /**
     * The type is written out here, while most other features leave it inferred; either way, the
     * setter below is the only path that notifies.
     */
    override var inCallEqualizer: InCallEqualizer = InCallEqualizer(true, "defaultBritetix")
        set(value) {
            field = value
            inCallEqualizerSubscribers.forEach { it(value) }
        }

    private val inCallEqualizerSubscribers: MutableSet<(InCallEqualizer) -> Unit> = mutableSetOf()


    override fun subscribeToInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit) {
        inCallEqualizerSubscribers.add(onInCallEqualizerChanged)
        onInCallEqualizerChanged(inCallEqualizer)
    }

    override fun unsubscribeFromInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit) {
        inCallEqualizerSubscribers.remove(onInCallEqualizerChanged)
    }

    override suspend fun setInCallEqualizer(inCallEqualizer: InCallEqualizer): Result<Unit> {
        this.inCallEqualizer = inCallEqualizer
        return Result.Success(Unit)
    }

    /**
     * The default selection, 30, is one of the five listed values 0, 30, 60, 90 and 120. A value
     * set later through setAutoSleepTimer is not checked against the list.
     */
    override var autoSleepTimer = AutoSleepTimer(true, mutableListOf(0, 30, 60, 90, 120), 30)
        set(value) {
            field = value
            autoSleepTimerSubscribers.forEach { it(value) }
        }
    private val autoSleepTimerSubscribers: MutableSet<(AutoSleepTimer) -> Unit> = mutableSetOf()

    override fun subscribeToAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit) {
        autoSleepTimerSubscribers.add(onAutoSleepTimerChanged)
        onAutoSleepTimerChanged(autoSleepTimer)
    }

    override fun unsubscribeFromAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit) {
        autoSleepTimerSubscribers.remove(onAutoSleepTimerChanged)
    }

    override suspend fun setAutoSleepTimer(autoSleepTimer: AutoSleepTimer): Result<Unit> {
        this.autoSleepTimer = autoSleepTimer
        return Result.Success(Unit)
    }

    /**
     * Two-boolean features from here on follow the same subscribe, replay, notify shape as
     * hearThrough.
     */
    override var autoPauseMusic = AutoPauseMusic(true, true)
        set(value) {
            field = value
            autoPauseMusicSubscribers.forEach { it(value) }
        }
    private val autoPauseMusicSubscribers: MutableSet<(AutoPauseMusic) -> Unit> = mutableSetOf()


    override fun subscribeToAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit) {
        autoPauseMusicSubscribers.add(onAutoPauseMusicChanged)
        onAutoPauseMusicChanged(autoPauseMusic)
    }

    override fun unsubscribeFromAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit) {
        autoPauseMusicSubscribers.remove(onAutoPauseMusicChanged)
    }

    override suspend fun setAutoPauseMusic(autoPauseMusic: AutoPauseMusic): Result<Unit> {
        this.autoPauseMusic = autoPauseMusic
        return Result.Success(Unit)
    }

    /**
     * Listeners for buttonSounds are kept apart from those of vibration and the other features, so
     * a change here reaches only this set.
     */
    override var buttonSounds = ButtonSounds(true, true)
        set(value) {
            field = value
            buttonSoundsSubscribers.forEach { it(value) }
        }

    private val buttonSoundsSubscribers: MutableSet<(ButtonSounds) -> Unit> = mutableSetOf()


    override fun subscribeToButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit) {
        buttonSoundsSubscribers.add(onButtonSoundsChanged)
        onButtonSoundsChanged(buttonSounds)
    }

    override fun unsubscribeFromButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit) {
        buttonSoundsSubscribers.remove(onButtonSoundsChanged)
    }

    override suspend fun setButtonSounds(buttonSounds: ButtonSounds): Result<Unit> {
        this.buttonSounds = buttonSounds
        return Result.Success(Unit)
    }

    override var vibration = Vibration(true, true)
        set(value) {
            field = value
            vibrationSubscribers.forEach { it(value) }
        }
    private val vibrationSubscribers: MutableSet<(Vibration) -> Unit> = mutableSetOf()


    override fun subscribeToVibration(onVibrationChanged: (Vibration) -> Unit) {
        vibrationSubscribers.add(onVibrationChanged)
        onVibrationChanged(vibration)
    }

    override fun unsubscribeFromVibration(onVibrationChanged: (Vibration) -> Unit) {
        vibrationSubscribers.remove(onVibrationChanged)
    }

    override suspend fun setVibration(vibration: Vibration): Result<Unit> {
        this.vibration = vibration
        return Result.Success(Unit)
    }

    /**
     * MultiVibration carries a mode string while Vibration above carries two booleans. They have
     * separate subscriber sets, so setting one never notifies the other's listeners.
     */
    override var multiVibration = MultiVibration(true, "on")
        set(value) {
            field = value
            multiVibrationSubscribers.forEach { it(value) }
        }
    private val multiVibrationSubscribers: MutableSet<(MultiVibration) -> Unit> =
        mutableSetOf()


    override fun subscribeToMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit) {
        multiVibrationSubscribers.add(onMultiVibrationChanged)
        onMultiVibrationChanged(multiVibration)
    }

    override fun unsubscribeFromMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit) {
        multiVibrationSubscribers.remove(onMultiVibrationChanged)
    }

    override suspend fun setMultiVibration(multiVibration: MultiVibration): Result<Unit> {
        this.multiVibration = multiVibration
        return Result.Success(Unit)
    }

    /**
     * Replay on subscribe means a listener added after earlier changes still receives the latest
     * incomingCallId value, though not the history.
     */
    override var incomingCallId = IncomingCallId(true, true)
        set(value) {
            field = value
            incomingCallIdSubscribers.forEach { it(value) }
        }
    private val incomingCallIdSubscribers: MutableSet<(IncomingCallId) -> Unit> =
        mutableSetOf()


    override fun subscribeToIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit) {
        incomingCallIdSubscribers.add(onIncomingCallIdChanged)
        onIncomingCallIdChanged(incomingCallId)
    }

    override fun unsubscribeFromIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit) {
        incomingCallIdSubscribers.remove(onIncomingCallIdChanged)
    }

    override suspend fun setIncomingCallId(incomingCallId: IncomingCallId): Result<Unit> {
        this.incomingCallId = incomingCallId
        return Result.Success(Unit)
    }

    override var headsetPrompts = HeadsetPrompts(true, true)
        set(value) {
            field = value
            headsetPromptsSubscribers.forEach { it(value) }
        }
    private val headsetPromptsSubscribers: MutableSet<(HeadsetPrompts) -> Unit> = mutableSetOf()


    override fun subscribeToHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit) {
        headsetPromptsSubscribers.add(onHeadsetPromptsChanged)
        onHeadsetPromptsChanged(headsetPrompts)
    }

    override fun unsubscribeFromHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit) {
        headsetPromptsSubscribers.remove(onHeadsetPromptsChanged)
    }

    override suspend fun setHeadsetPrompts(headsetPrompts: HeadsetPrompts): Result<Unit> {
        this.headsetPrompts = headsetPrompts
        return Result.Success(Unit)
    }

    /**
     * autoAnswerCall and autoAnswerCallBoomArm below are independent values. Setting one leaves
     * the other unchanged and silent.
     */
    override var autoAnswerCall = AutoAnswerCall(true, true)
        set(value) {
            field = value
            autoAnswerCallSubscribers.forEach { it(value) }
        }
    private val autoAnswerCallSubscribers: MutableSet<(AutoAnswerCall) -> Unit> = mutableSetOf()


    override fun subscribeToAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit) {
        autoAnswerCallSubscribers.add(onAutoAnswerCallChanged)
        onAutoAnswerCallChanged(autoAnswerCall)
    }

    override fun unsubscribeFromAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit) {
        autoAnswerCallSubscribers.remove(onAutoAnswerCallChanged)
    }

    override suspend fun setAutoAnswerCall(autoAnswerCall: AutoAnswerCall): Result<Unit> {
        this.autoAnswerCall = autoAnswerCall
        return Result.Success(Unit)
    }

    /**
     * Boom-arm variant with its own state and listeners. Consumers that care about both variants
     * must subscribe to each.
     */
    override var autoAnswerCallBoomArm = AutoAnswerCallBoomArm(true, true)
        set(value) {
            field = value
            autoAnswerCallBoomArmSubscribers.forEach { it(value) }
        }
    private val autoAnswerCallBoomArmSubscribers: MutableSet<(AutoAnswerCallBoomArm) -> Unit> =
        mutableSetOf()


    override fun subscribeToAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit) {
        autoAnswerCallBoomArmSubscribers.add(onAutoAnswerCallBoomArmChanged)
        onAutoAnswerCallBoomArmChanged(autoAnswerCallBoomArm)
    }

    override fun unsubscribeFromAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit) {
        autoAnswerCallBoomArmSubscribers.remove(onAutoAnswerCallBoomArmChanged)
    }

    override suspend fun setAutoAnswerCallBoomArm(autoAnswerCallBoomArm: AutoAnswerCallBoomArm):
        Result<Unit> {
        this.autoAnswerCallBoomArm = autoAnswerCallBoomArm
        return Result.Success(Unit)
    }

    /**
     * Each of these features defaults to two true arguments, so subscribers first see the same
     * pair for autoRejectCall, voiceControlForCalls and the rest.
     */
    override var autoRejectCall = AutoRejectCall(true, true)
        set(value) {
            field = value
            autoRejectCallSubscribers.forEach { it(value) }
        }
    private val autoRejectCallSubscribers: MutableSet<(AutoRejectCall) -> Unit> = mutableSetOf()


    override fun subscribeToAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit) {
        autoRejectCallSubscribers.add(onAutoRejectCallChanged)
        onAutoRejectCallChanged(autoRejectCall)
    }

    override fun unsubscribeFromAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit) {
        autoRejectCallSubscribers.remove(onAutoRejectCallChanged)
    }

    override suspend fun setAutoRejectCall(autoRejectCall: AutoRejectCall): Result<Unit> {
        this.autoRejectCall = autoRejectCall
        return Result.Success(Unit)
    }

    override var voiceControlForCalls = VoiceControlForCalls(true, true)
        set(value) {
            field = value
            voiceControlForCallsSubscribers.forEach { it(value) }
        }
    private val voiceControlForCallsSubscribers: MutableSet<(VoiceControlForCalls) -> Unit> =
        mutableSetOf()


    override fun subscribeToVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit) {
        voiceControlForCallsSubscribers.add(onVoiceControlForCallsChanged)
        onVoiceControlForCallsChanged(voiceControlForCalls)
    }

    override fun unsubscribeFromVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit) {
        voiceControlForCallsSubscribers.remove(onVoiceControlForCallsChanged)
    }

    override suspend fun setVoiceControlForCalls(voiceControlForCalls: VoiceControlForCalls): Result<Unit> {
        this.voiceControlForCalls = voiceControlForCalls
        return Result.Success(Unit)
    }

    /**
     * Stores the value and fans it out like the others. Nothing here ties busy-light state to any
     * call state.
     */
    override var inCallBusyLight = InCallBusyLight(true, true)
        set(value) {
            field = value
            inCallBusyLightSubscribers.forEach { it(value) }
        }
    private val inCallBusyLightSubscribers: MutableSet<(InCallBusyLight) -> Unit> = mutableSetOf()


    override fun subscribeToInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit) {
        inCallBusyLightSubscribers.add(onInCallBusyLightChanged)
        onInCallBusyLightChanged(inCallBusyLight)
    }

    override fun unsubscribeFromInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit) {
        inCallBusyLightSubscribers.remove(onInCallBusyLightChanged)
    }

    override suspend fun setInCallBusyLight(inCallBusyLight: InCallBusyLight): Result<Unit> {
        this.inCallBusyLight = inCallBusyLight
        return Result.Success(Unit)
    }

    override var autoMuteCall = AutoMuteCall(true, true)
        set(value) {
            field = value
            autoMuteCallSubscribers.forEach { it(value) }
        }
    private val autoMuteCallSubscribers: MutableSet<(AutoMuteCall) -> Unit> = mutableSetOf()


    override fun subscribeToAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit) {
        autoMuteCallSubscribers.add(onAutoMuteCallChanged)
        onAutoMuteCallChanged(autoMuteCall)
    }

    override fun unsubscribeFromAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit) {
        autoMuteCallSubscribers.remove(onAutoMuteCallChanged)
    }

    override suspend fun setAutoMuteCall(autoMuteCall: AutoMuteCall): Result<Unit> {
        this.autoMuteCall = autoMuteCall
        return Result.Success(Unit)
    }

    /**
     * Kept separate from autoMuteCall above, so the two can hold different values at the same
     * time.
     */
    override var autoMuteCallBoomArm = AutoMuteCallBoomArm(true, true)
        set(value) {
            field = value
            autoMuteCallBoomArmSubscribers.forEach { it(value) }
        }
    private val autoMuteCallBoomArmSubscribers: MutableSet<(AutoMuteCallBoomArm) -> Unit> =
        mutableSetOf()


    override fun subscribeToAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit) {
        autoMuteCallBoomArmSubscribers.add(onAutoMuteCallBoomArmChanged)
        onAutoMuteCallBoomArmChanged(autoMuteCallBoomArm)
    }

    override fun unsubscribeFromAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit) {
        autoMuteCallBoomArmSubscribers.remove(onAutoMuteCallBoomArmChanged)
    }

    override suspend fun setAutoMuteCallBoomArm(autoMuteCallBoomArm: AutoMuteCallBoomArm): Result<Unit> {
        this.autoMuteCallBoomArm = autoMuteCallBoomArm
        return Result.Success(Unit)
    }

    /**
     * Same pattern; setMuteReminderTone below is the public write path, and direct property
     * assignment notifies equally.
     */
    override var muteReminderTone = MuteReminderTone(true, true)
        set(value) {
            field = value
            muteReminderToneSubscribers.forEach { it(value) }
        }
    private val muteReminderToneSubscribers: MutableSet<(MuteReminderTone) -> Unit> = mutableSetOf()


    override fun subscribeToMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit) {
        muteReminderToneSubscribers.add(onMuteReminderToneChanged)
        onMuteReminderToneChanged(muteReminderTone)
    }

    override fun unsubscribeFromMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit) {
        muteReminderToneSubscribers.remove(onMuteReminderToneChanged)
    }

    override suspend fun setMuteReminderTone(muteReminderTone: MuteReminderTone): Result<Unit> {
        this.muteReminderTone = muteReminderTone
        return Result.Success(Unit)
    }

    override var optimizeCallQuality = OptimizeCallQuality(true, true)
        set(value) {
            field = value
            optimizeCallQualitySubscribers.forEach { it(value) }
        }
    private val optimizeCallQualitySubscribers: MutableSet<(OptimizeCallQuality) -> Unit> =
        mutableSetOf()


    override fun subscribeToOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit) {
        optimizeCallQualitySubscribers.add(onOptimizeCallQualityChanged)
        onOptimizeCallQualityChanged(optimizeCallQuality)
    }

    override fun unsubscribeFromOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit) {
        optimizeCallQualitySubscribers.remove(onOptimizeCallQualityChanged)
    }

    override suspend fun setOptimizeCallQuality(optimizeCallQuality: OptimizeCallQuality): Result<Unit> {
        this.optimizeCallQuality = optimizeCallQuality
        return Result.Success(Unit)
    }

    /**
     * Both announcement variants default to the mode "tones". Their properties are declared
     * together, but each setter notifies only its own subscriber set.
     */
    override var audioAnnouncement = AudioAnnouncement(true, "tones")
        set(value) {
            field = value
            audioAnnouncementSubscribers.forEach { it(value) }
        }
    override var audioAnnouncementBoomArm = AudioAnnouncementBoomArm(true, "tones")
        set(value) {
            field = value
            audioAnnouncementBoomArmSubscribers.forEach { it(value) }
        }
    /**
     * One listener set per announcement variant, so a listener registered for the plain variant is
     * never called for the boom-arm one.
     */
    private val audioAnnouncementSubscribers: MutableSet<(AudioAnnouncement) -> Unit> = mutableSetOf()
    private val audioAnnouncementBoomArmSubscribers: MutableSet<(AudioAnnouncementBoomArm) -> Unit> =
        mutableSetOf()


    override fun subscribeToAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit) {
        audioAnnouncementSubscribers.add(onAudioAnnouncementChanged)
        onAudioAnnouncementChanged(audioAnnouncement)
    }

    override fun unsubscribeFromAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit) {
        audioAnnouncementSubscribers.remove(onAudioAnnouncementChanged)
    }

    /**
     * Spelled as its overridden name requires. It writes only audioAnnouncement and leaves
     * audioAnnouncementBoomArm untouched.
     */
    override suspend fun setAudioAnnoucement(audioAnnouncement: AudioAnnouncement): Result<Unit> {
        this.audioAnnouncement = audioAnnouncement
        return Result.Success(Unit)
    }


    /**
     * Replays the boom-arm value, not the plain announcement value, to the new listener.
     */
    override fun subscribeToAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit) {
        audioAnnouncementBoomArmSubscribers.add(onAudioAnnouncementBoomArmChanged)
        onAudioAnnouncementBoomArmChanged(audioAnnouncementBoomArm)
    }

    override fun unsubscribeFromAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit) {
        audioAnnouncementBoomArmSubscribers.remove(onAudioAnnouncementBoomArmChanged)
    }

    override suspend fun setAudioAnnouncementBoomArm(audioAnnouncementBoomArm: AudioAnnouncementBoomArm): Result<Unit> {
        this.audioAnnouncementBoomArm = audioAnnouncementBoomArm
        return Result.Success(Unit)
    }

    /**
     * Default action string is "noFunction". Any string passed to setSmartButton is stored without
     * checks.
     */
    override var smartButton = SmartButton(true, "noFunction")
        set(value) {
            field = value
            smartButtonSubscribers.forEach { it(value) }
        }
    private val smartButtonSubscribers: MutableSet<(SmartButton) -> Unit> = mutableSetOf()


    override fun subscribeToSmartButton(onSmartButtonChanged: (SmartButton) -> Unit) {
        smartButtonSubscribers.add(onSmartButtonChanged)
        onSmartButtonChanged(smartButton)
    }

    override fun unsubscribeFromSmartButton(onSmartButtonChanged: (SmartButton) -> Unit) {
        smartButtonSubscribers.remove(onSmartButtonChanged)
    }

    override suspend fun setSmartButton(smartButton: SmartButton): Result<Unit> {
        this.smartButton = smartButton
        return Result.Success(Unit)
    }

    /**
     * Held privately, so outside code can change it only through setConnectionMode, which still
     * passes through this notifying setter.
     */
    private var connectionMode: ConnectionMode = ConnectionMode(true, false)
        set(value) {
            field = value
            connectionModeSharedUseSubscribers.forEach { it(value) }
        }
    /**
     * Named for shared use, but it receives the whole ConnectionMode object on every change.
     */
    private val connectionModeSharedUseSubscribers: MutableSet<(ConnectionMode) -> Unit> = mutableSetOf()

    /**
     * Read-only view that reads the backing field on every access, so it always reflects the most
     * recent setConnectionMode.
     */
    override val connectionModeSharedUse: ConnectionMode get() = connectionMode

    override fun subscribeToConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit) {
        connectionModeSharedUseSubscribers.add(onConnectionModeSharedUseChanged)
        // Replays from the private backing field; it holds the same value as
        // connectionModeSharedUse.
        onConnectionModeSharedUseChanged(connectionMode)
    }

    override fun unsubscribeFromConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit) {
        connectionModeSharedUseSubscribers.remove(onConnectionModeSharedUseChanged)
    }

    override suspend fun setConnectionMode(connectionMode: ConnectionMode): Result<Unit> {
        this.connectionMode = connectionMode
        return Result.Success(Unit)
    }

    // The second constructor argument keeps its default value.
    private var devicePairingList: DevicePairingList = DevicePairingList(true, devicePairingList = emptyList())
        set(value) {
            // Same store-then-notify order, so listeners reading pairingList during the callback
            // get the new list.
            field = value
            pairingListSubscribers.forEach { it(value) }
        }

    /**
     * Exposes the private list read-only; writes go only through setPairingList.
     */
    override val pairingList: DevicePairingList get() = devicePairingList

    private val pairingListSubscribers: MutableSet<(DevicePairingList) -> Unit> = mutableSetOf()
    /**
     * A new listener is first handed the current list, which is empty until setPairingList is
     * called.
     */
    override fun subscribeToPairingList(onPairingListChanged: (DevicePairingList) -> Unit) {
        pairingListSubscribers.add(onPairingListChanged)
        onPairingListChanged(devicePairingList)
    }

    override fun unsubscribeFromPairingList(onPairingListChanged: (DevicePairingList) -> Unit) {
        pairingListSubscribers.remove(onPairingListChanged)
    }

    /**
     * Replaces the whole DevicePairingList. Entries from the previous value are not merged or
     * kept.
     */
    override suspend fun setPairingList(devicePairingList: DevicePairingList): Result<Unit> {
        this.devicePairingList = devicePairingList
        return Result.Success(Unit)
    }

    /**
     * Unlike most features here, the second default argument is false. Listeners therefore first
     * receive false in that position.
     */
    override var microphoneQualityIndicator = MicrophoneQualityIndicator(true, false)
        set(value) {
            field = value
            microphoneQualityIndicatorSubscribers.forEach { it(value) }
        }
    private val microphoneQualityIndicatorSubscribers: MutableSet<(MicrophoneQualityIndicator) -> Unit> =
        mutableSetOf()


    override fun subscribeToMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit) {
        microphoneQualityIndicatorSubscribers.add(onMicrophoneQualityIndicatorChanged)
        onMicrophoneQualityIndicatorChanged(microphoneQualityIndicator)
    }

    override fun unsubscribeFromMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit) {
        microphoneQualityIndicatorSubscribers.remove(onMicrophoneQualityIndicatorChanged)
    }

    override suspend fun setMicrophoneQualityIndicator(microphoneQualityIndicator: MicrophoneQualityIndicator): Result<Unit> {
        this.microphoneQualityIndicator = microphoneQualityIndicator
        return Result.Success(Unit)
    }

    override var enableEarcupMicrophone = EnableEarcupMicrophone(true, true)
        set(value) {
            field = value
            enableEarcupMicrophoneSubscribers.forEach { it(value) }
        }
    private val enableEarcupMicrophoneSubscribers: MutableSet<(EnableEarcupMicrophone) -> Unit> =
        mutableSetOf()


    /**
     * Same add-then-replay order as the other subscribe methods.
     */
    override fun subscribeToEnableEarcupMicrophone(
        onEnableEarcupMicrophoneChanged:
            (EnableEarcupMicrophone) -> Unit,
    ) {
        enableEarcupMicrophoneSubscribers.add(onEnableEarcupMicrophoneChanged)
        onEnableEarcupMicrophoneChanged(enableEarcupMicrophone)
    }

    /**
     * Named without "From", unlike its siblings, as its override requires; it still removes by
     * equality with the subscribed instance.
     */
    override fun unsubscribeEnableEarcupMicrophone(
        onEnableEarcupMicrophoneChanged:
            (EnableEarcupMicrophone) -> Unit,
    ) {
        enableEarcupMicrophoneSubscribers.remove(onEnableEarcupMicrophoneChanged)
    }

    override suspend fun setEnableEarcupMicrophone(enableEarcupMicrophone: EnableEarcupMicrophone): Result<Unit> {
        this.enableEarcupMicrophone = enableEarcupMicrophone
        return Result.Success(Unit)
    }

    /**
     * Independent of hearThrough. Setting either one neither changes nor notifies the other.
     */
    override var hearThroughForMono = HearThroughForMono(true, true)
        set(value) {
            field = value
            hearThroughForMonoSubscribers.forEach { it(value) }
        }
    private val hearThroughForMonoSubscribers: MutableSet<(HearThroughForMono) -> Unit> = mutableSetOf()


    override fun subscribeToHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit) {
        hearThroughForMonoSubscribers.add(onHearThroughForMonoChanged)
        onHearThroughForMonoChanged(hearThroughForMono)
    }

    override fun unsubscribeFromHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit) {
        hearThroughForMonoSubscribers.remove(onHearThroughForMonoChanged)
    }

    override suspend fun setHearThroughForMono(hearThroughForMono: HearThroughForMono): Result<Unit> {
        this.hearThroughForMono = hearThroughForMono
        return Result.Success(Unit)
    }

    /**
     * Same pattern; the setter below always succeeds and notifies before returning.
     */
    override var automaticVolumeAdjustment = AutomaticVolumeAdjustment(true, true)
        set(value) {
            field = value
            automaticVolumeAdjustmentSubscribers.forEach { it(value) }
        }
    private val automaticVolumeAdjustmentSubscribers: MutableSet<(AutomaticVolumeAdjustment) -> Unit> =
        mutableSetOf()


    override fun subscribeToAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit) {
        automaticVolumeAdjustmentSubscribers.add(onAutomaticVolumeAdjustmentChanged)
        onAutomaticVolumeAdjustmentChanged(automaticVolumeAdjustment)
    }

    override fun unsubscribeFromAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit) {
        automaticVolumeAdjustmentSubscribers.remove(onAutomaticVolumeAdjustmentChanged)
    }

    override suspend fun setAutomaticVolumeAdjustment(automaticVolumeAdjustment: AutomaticVolumeAdjustment): Result<Unit> {
        this.automaticVolumeAdjustment = automaticVolumeAdjustment
        return Result.Success(Unit)
    }

    /**
     * The last per-feature block. Any new feature added here needs its own property setter,
     * subscriber set, subscribe, unsubscribe and suspend setter to match the others.
     */
    override var windMode = WindMode(true, true)
        set(value) {
            field = value
            windModeSubscribers.forEach { it(value) }
        }
    private val windModeSubscribers: MutableSet<(WindMode) -> Unit> = mutableSetOf()


    override fun subscribeToWindMode(onWindModeChanged: (WindMode) -> Unit) {
        windModeSubscribers.add(onWindModeChanged)
        onWindModeChanged(windMode)
    }

    override fun unsubscribeFromWindMode(onWindModeChanged: (WindMode) -> Unit) {
        windModeSubscribers.remove(onWindModeChanged)
    }

    override suspend fun setWindMode(windMode: WindMode): Result<Unit> {
        this.windMode = windMode
        return Result.Success(Unit)
    }

    /**
     * The callback is neither stored nor ever called, so a caller relying on this for a combined
     * feature list gets nothing, not even an initial value.
     */
    override fun subscribeToFeatureChange(onFeatureChanged: (List<Feature>) -> Unit) {
        // Not emulated.
    }

    /**
     * Since nothing was stored, there is nothing to remove.
     */
    override fun unsubscribeFromFeatureChange(onFeatureChanged: (List<Feature>) -> Unit) {
        // Not emulated.
    }

    /**
     * The list is ignored. No property changes and no per-feature listener fires, though the
     * caller still gets Success.
     */
    override suspend fun updateFeatures(features: List<Feature>): Result<Unit> {
        return Result.Success(Unit)
    }
}
