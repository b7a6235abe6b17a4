package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.classNameOrValue
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.merge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext

/**
 * Default implementation of the [FeatureHandler] for Britetix devices
 *
 * @property settingsHandler The settings handler to use
 * @property dispatcher The dispatcher to use for launching coroutines
 */
class BritetixDeviceFeatureHandler(
    private val settingsHandler: SettingsHandler,
    dispatcher: CoroutineContext = Dispatchers.Default
) : FeatureHandler {
    private var cachedFeatures: List<Feature>? = null
    private var cachedSettings: List<DeviceSetting>? = null
    /**
     * Each set holds a given listener once, so adding the same function instance twice yields a
     * single callback. Copy-on-write iteration works on a snapshot, so a listener may subscribe or
     * unsubscribe from inside a callback without disturbing the loop.
     */
    private val hearThroughSubscribers = CopyOnWriteArraySet<(HearThrough) -> Unit>()
    private val ancSubscribers = CopyOnWriteArraySet<(ActiveNoiseCancellation) -> Unit>()
    private val sideToneSubscribers = CopyOnWriteArraySet<(SideTone) -> Unit>()
    private val inCallEqualizerSubscribers = CopyOnWriteArraySet<(InCallEqualizer) -> Unit>()
    private val autoSleepTimerSubscribers = CopyOnWriteArraySet<(AutoSleepTimer) -> Unit>()
    private val incomingCallIdSubscribers = CopyOnWriteArraySet<(IncomingCallId) -> Unit>()
    private val autoPauseMusicSubscribers = CopyOnWriteArraySet<(AutoPauseMusic) -> Unit>()
    private val buttonSoundsSubscribers = CopyOnWriteArraySet<(ButtonSounds) -> Unit>()
    private val vibrationSubscribers = CopyOnWriteArraySet<(Vibration) -> Unit>()
    private val multiVibrationSubscribers = CopyOnWriteArraySet<(MultiVibration) -> Unit>()
    private val headsetPromptsSubscribers = CopyOnWriteArraySet<(HeadsetPrompts) -> Unit>()
    private val autoAnswerCallSubscribers = CopyOnWriteArraySet<(AutoAnswerCall) -> Unit>()
    private val autoAnswerCallBoomArmSubscribers = CopyOnWriteArraySet<(AutoAnswerCallBoomArm) -> Unit>()
    private val autoRejectCallSubscribers = CopyOnWriteArraySet<(AutoRejectCall) -> Unit>()
    private val voiceControlForCallsSubscribers = CopyOnWriteArraySet<(VoiceControlForCalls) -> Unit>()
    private val inCallBusyLightSubscribers = CopyOnWriteArraySet<(InCallBusyLight) -> Unit>()
    private val autoMuteCallSubscribers = CopyOnWriteArraySet<(AutoMuteCall) -> Unit>()
    private val autoMuteCallBoomArmSubscribers = CopyOnWriteArraySet<(AutoMuteCallBoomArm) -> Unit>()
    private val muteReminderToneSubscribers = CopyOnWriteArraySet<(MuteReminderTone) -> Unit>()
    private val optimizeCallQualitySubscribers = CopyOnWriteArraySet<(OptimizeCallQuality) -> Unit>()
    private val audioAnnouncementSubscribers = CopyOnWriteArraySet<(AudioAnnouncement) -> Unit>()
    private val audioAnnouncementBoomArmSubscribers = CopyOnWriteArraySet<(AudioAnnouncementBoomArm) -> Unit>()
    private val enableEarcupMicrophoneSubscribers = CopyOnWriteArraySet<(EnableEarcupMicrophone) -> Unit>()
    private val smartButtonSubscribers = CopyOnWriteArraySet<(SmartButton) -> Unit>()
    private val connectionModeSharedUseSubscribers = CopyOnWriteArraySet<(ConnectionMode) -> Unit>()
    private val pairingListSubscribers = CopyOnWriteArraySet<(DevicePairingList) -> Unit>()
    private val microphoneQualityIndicatorSubscribers = CopyOnWriteArraySet<(MicrophoneQualityIndicator) -> Unit>()
    private val hearThroughForMonoSubscribers = CopyOnWriteArraySet<(HearThroughForMono) -> Unit>()
    private val automaticVolumeAdjustmentSubscribers = CopyOnWriteArraySet<(AutomaticVolumeAdjustment) -> Unit>()
    private val windModeSubscribers = CopyOnWriteArraySet<(WindMode) -> Unit>()
    /**
     * These subscribers receive the whole mapped feature list, not individual features.
     */
    private val featureChangeSubscribers = CopyOnWriteArraySet<(List<Feature>) -> Unit>()

    init {
        /* Register for changes so we can cache them as well as publish them to any subscribers */
        CoroutineScope(dispatcher).launch {
            // This runs after the constructor returns. Until it completes, getters return the
            // disabled defaults and setters fail for lack of cached settings.
            setupSettingsChangedListenerAndPrefetchSettings()
        }
    }

    /**
     * Internal operation that handles updates of the device settings kept in the cache.
     *
     * The settings provided are merged with the previously cached settings. The changed features
     * are published to feature subscribers.
     */
    private fun onSettingsChanged(deviceSettings: List<DeviceSetting>) {
        // Incoming settings are folded into the cache only once the prefetch has filled it. While
        // cachedSettings is still null, this leaves it null and the update is not cached. The
        // merge is keyed by settingClassName. If merge yields null, the cache is cleared back to
        // null.
        cachedSettings = cachedSettings?.let {
            it.merge(deviceSettings) { setting -> settingClassName(setting) }?.toList()
        }

        // Features are remapped from the whole merged settings list, not just the changed part. A
        // single changed setting therefore republishes every feature.
        cachedSettings?.let {
            val mergedFeatures = HeadsetFeatureMapper().mapToMomentFeatures(it).toList()
            // Feature-list subscribers run before cachedFeatures is replaced. A getter called
            // inside one of these callbacks still returns the previous feature list, so read the
            // passed list instead.
            featureChangeSubscribers.forEach { subscriber ->
                subscriber(mergedFeatures)
            }

            // This must follow the mapping above. Every per-feature getter called below reads
            // cachedFeatures, so moving this assignment later would publish stale values to them.
            cachedFeatures = mergedFeatures
        }
        // Per-feature subscribers are called on every settings change, whether or not their own
        // feature changed. When nothing is cached they receive the disabled default objects from
        // the getters.
        hearThroughSubscribers.forEach { it(hearThrough) }
        ancSubscribers.forEach { it(activeNoiseCancellation) }
        sideToneSubscribers.forEach { it(sideTone) }
        inCallEqualizerSubscribers.forEach { it(inCallEqualizer) }
        incomingCallIdSubscribers.forEach { it(incomingCallId) }
        autoSleepTimerSubscribers.forEach { it(autoSleepTimer) }
        autoPauseMusicSubscribers.forEach { it(autoPauseMusic) }
        buttonSoundsSubscribers.forEach { it(buttonSounds) }
        pairingListSubscribers.forEach { it(pairingList) }
        vibrationSubscribers.forEach { it(vibration) }
        multiVibrationSubscribers.forEach { it(multiVibration) }
        headsetPromptsSubscribers.forEach { it(headsetPrompts) }
        autoAnswerCallSubscribers.forEach { it(autoAnswerCall) }
        autoAnswerCallBoomArmSubscribers.forEach { it(autoAnswerCallBoomArm) }
        autoRejectCallSubscribers.forEach { it(autoRejectCall) }
        voiceControlForCallsSubscribers.forEach { it(voiceControlForCalls) }
        inCallBusyLightSubscribers.forEach { it(inCallBusyLight) }
        autoMuteCallSubscribers.forEach { it(autoMuteCall) }
        autoMuteCallBoomArmSubscribers.forEach { it(autoMuteCallBoomArm) }
        muteReminderToneSubscribers.forEach { it(muteReminderTone) }
        optimizeCallQualitySubscribers.forEach { it(optimizeCallQuality) }
        audioAnnouncementSubscribers.forEach { it(audioAnnouncement) }
        audioAnnouncementBoomArmSubscribers.forEach { it(audioAnnouncementBoomArm) }
        enableEarcupMicrophoneSubscribers.forEach { it(enableEarcupMicrophone) }
        smartButtonSubscribers.forEach { it(smartButton) }
        connectionModeSharedUseSubscribers.forEach { it(connectionModeSharedUse) }
        microphoneQualityIndicatorSubscribers.forEach { it(microphoneQualityIndicator) }
        hearThroughForMonoSubscribers.forEach { it(hearThroughForMono) }
        automaticVolumeAdjustmentSubscribers.forEach { it(automaticVolumeAdjustment) }
        windModeSubscribers.forEach { it(windMode) }
    }

    /**
     * Internal operation to listen for changes to settings and to prefetch the current settings into cache
     */
    private suspend fun setupSettingsChangedListenerAndPrefetchSettings() {
        // The listener is registered before the prefetch runs. If registration fails, no prefetch
        // happens, the caches stay null, getters return defaults and every setter returns an
        // error.
        val deviceSettingsListener = { updatedSettings: List<DeviceSetting> -> onSettingsChanged(updatedSettings) }
        when (val deviceSettingsListenerResult = settingsHandler.addSettingsChangedListener(deviceSettingsListener)) {
            is Result.Success -> {
                // Prefetch settings
                settingsHandler
                    .getSettings()
                    .successOrNull()?.toList()
                    .also { cachedSettings = it }
                    ?.let {
                        // cachedFeatures is filled before onSettingsChanged so the getters it
                        // calls return device values rather than defaults.
                        cachedFeatures = HeadsetFeatureMapper().mapToMomentFeatures(it).toList()

                        // This merges the prefetched list with itself and notifies every
                        // subscriber. Subscribers that registered before the prefetch finished,
                        // and got defaults, then receive the real values.
                        onSettingsChanged(it)
                    }
            }
            is Result.Error -> {
                // Only the failure message is logged. The handler keeps running with empty caches
                // and there is no retry.
                log("Setting up setting changed listener failed with error ${deviceSettingsListenerResult.exception.message}")
            }
        }
    }

    /**
     * Get the cached state for Active Noise Cancellation
     * Returns a default disabled ANC if no state is cached
     */
    override val activeNoiseCancellation: ActiveNoiseCancellation get() =
        cachedFeatures?.getAncFeature() ?: ActiveNoiseCancellation(false, null)

    /**
     * Get the cached settings for hearing hearing through
     * Returns a default disabled hear through if no state is cached
     */
    override val hearThrough: HearThrough get() =
        cachedFeatures?.getHearThroughFeature() ?: HearThrough(
            false,
            false,
            null,
            null,
            null,
        )

    /**
     * Get the cached settings for in call sidetone.
     * returns a default disabled sidetone if no state is cached
     */
    override val sideTone: SideTone get() = cachedFeatures?.getSideToneFeature() ?: SideTone(
        false,
        null,
        null,
        null,
    )

    /**
     * Get the cached settings for in call equalizer feature.
     * returns a default disabled equalizer if no state is cached
     */
    override val inCallEqualizer: InCallEqualizer get() = cachedFeatures?.getInCallEqualizer() ?: InCallEqualizer(
        false,
        null,
    )

    /**
     * Get the cached settings for auto sleep timer.
     * returns a default disabled timer if no state is cached
     */
    override val autoSleepTimer: AutoSleepTimer get() = cachedFeatures?.getAutoSleepTimer() ?: AutoSleepTimer(
        false,
        mutableListOf(),
        null,
    )

    /**
     * Get the cached settings for auto pause music feature.
     * returns a default and disabled if no state is cached
     */
    override val autoPauseMusic: AutoPauseMusic get() = cachedFeatures?.getAutoPauseMusic() ?: AutoPauseMusic(
        false,
        false,
    )

    /**
     * Get the cached settings for incoming call id feature.
     * returns a default disabled if no state is cached
     */
    override val incomingCallId: IncomingCallId get() = cachedFeatures?.getIncomingCallId() ?: IncomingCallId(
        false,
        false,
    )

    /**
     * Get the cached settings for the button sounds feature.
     * returns a default and disabled if no state is cached
     */
    override val buttonSounds: ButtonSounds get() = cachedFeatures?.getButtonSounds() ?: ButtonSounds(
        false,
        false,
    )

    /**
     * Get the cached settings for the device pairing list
     *
     * returns an empty non enabled disabled device pairing list if no state is cached
     */
    override val pairingList: DevicePairingList get() = cachedFeatures?.getPairingList() ?: DevicePairingList()

    /**
     * Get the cached settings for vibration feature
     *
     * returns a default disabled vibration feature if no state is cached
     */
    override val vibration: Vibration get() = cachedFeatures?.getVibration() ?: Vibration(false, null)

    /**
     * Get the cached settings for multi vibration feature
     *
     * returns a default disabled multi vibration feature if no state is cached
     */
    override val multiVibration: MultiVibration get() = cachedFeatures?.getMultiVibration() ?: MultiVibration(
        false,
        null,
    )

    /**
     * Get the cached settings for headset prompt feature
     *
     * returns a default disabled headset prompt feature if no state is cached
     */
    override val headsetPrompts: HeadsetPrompts get() = cachedFeatures?.getHeadsetPrompts() ?: HeadsetPrompts(
        false,
        null,
    )

    /**
     * Get the cached settings for auto answer call feature
     *
     * returns a default disabled auto answer call feature if no state is cached
     */
    override val autoAnswerCall: AutoAnswerCall get() = cachedFeatures?.getAutoAnswerCall() ?: AutoAnswerCall(
        false,
        null,
    )

    /**
     * Get the cached settings for auto reject call feature
     *
     * returns a default disabled auto reject call feature if no state is cached
     */
    override val autoRejectCall: AutoRejectCall get() = cachedFeatures?.getAutoRejectCall() ?: AutoRejectCall(
        false,
        null,
    )

    /**
     * Get the cached settings for voice control for calls feature
     *
     * returns a default disabled voice control for calls feature if no state is cached
     */
    override val voiceControlForCalls: VoiceControlForCalls get() = cachedFeatures?.getVoiceControlForCalls() ?: VoiceControlForCalls(
        false,
        null,
    )

    /**
     * Get the cached settings for in call busy light feature
     *
     * returns a default disabled in call busy light feature if no state is cached
     */
    override val inCallBusyLight: InCallBusyLight get() = cachedFeatures?.getInCallBusyLight() ?: InCallBusyLight(
        false,
        null,
    )

    /**
     * Get the cached settings for auto mute feature
     *
     * returns a default disabled auto mute feature if no state is cached
     */
    override val autoMuteCall: AutoMuteCall get() = cachedFeatures?.getAutoMuteCall() ?: AutoMuteCall(
        false,
        null,
    )

    /**
     * Get the cached settings for mute reminder tone feature
     *
     * returns a default disabled mute reminder tone feature if no state is cached
     */
    override val muteReminderTone: MuteReminderTone get() = cachedFeatures?.getMuteReminderTone() ?: MuteReminderTone(
        false,
        null,
    )

    /**
     * Get the cached settings for optimize call quality feature
     *
     * returns a default disabled optimize call quality feature if no state is cached
     */
    override val optimizeCallQuality: OptimizeCallQuality get() = cachedFeatures?.getOptimizeCallQuality() ?: OptimizeCallQuality(
        false,
        null,
    )

    /**
     * Get the cached settings for audio announcement feature
     *
     * returns a default disabled audio announcement feature if no state is cached
     */
    override val audioAnnouncement: AudioAnnouncement get() = cachedFeatures?.getAudioAnnouncement() ?: AudioAnnouncement(
        false,
    )

    /**
     * Get the cached settings for enable earcup microphone feature
     *
     * returns a default disabled enable earcup microphone feature if no state is cached
     */
    override val enableEarcupMicrophone: EnableEarcupMicrophone get() = cachedFeatures?.getEnableEarcupMicrophone() ?: EnableEarcupMicrophone(
        false,
        null,
    )

    /**
     * Get the cached settings for smart button feature
     *
     * returns a default disabled smart button feature if no state is cached
     */
    override val smartButton: SmartButton get() = cachedFeatures?.getSmartButton() ?: SmartButton(
        false,
        null,
    )

    /**
     * Get the cached settings for connection mode shared use feature
     *
     * returns a default disabled connection mode shared use feature if no state is cached
     */
    override val connectionModeSharedUse: ConnectionMode get() = cachedFeatures?.getConnectionModeSharedUse() ?: ConnectionMode(
        false,
        null,
    )

    /**
     * Get the cached settings for microphone quality indicator feature
     *
     * returns a default disabled microphone quality indicator feature if no state is cached
     */
    override val microphoneQualityIndicator: MicrophoneQualityIndicator get() = cachedFeatures?.getMicrophoneQualityIndicator() ?: MicrophoneQualityIndicator(
        false,
        null,
    )

    /**
     * Get the cached settings for audio announcement boom arm feature
     *
     * returns a default disabled audio announcement boom arm feature if no state is cached
     */
    override val audioAnnouncementBoomArm: AudioAnnouncementBoomArm get() = cachedFeatures?.getAudioAnnouncementBoomArm() ?: AudioAnnouncementBoomArm(
        false,
    )

    /**
     * Get the cached settings for auto answer call boom arm feature
     *
     * returns a default disabled auto answer call boom arm feature if no state is cached
     */
    override val autoAnswerCallBoomArm: AutoAnswerCallBoomArm get() = cachedFeatures?.getAutoAnswerCallBoomArm() ?: AutoAnswerCallBoomArm(
        false,
        null,
    )

    /**
     * Get the cached settings for auto mute call boom arm feature
     *
     * returns a default disabled auto mute call boom arm feature if no state is cached
     */
    override val autoMuteCallBoomArm: AutoMuteCallBoomArm get() = cachedFeatures?.getAutoMuteCallBoomArm() ?: AutoMuteCallBoomArm(
        false,
        null,
    )

    /**
     * Get the cached settings for hear through for mono feature
     *
     * returns a default disabled hear through for mono feature if no state is cached
     */
    override val hearThroughForMono: HearThroughForMono get() = cachedFeatures?.getHearThroughForMono() ?: HearThroughForMono(
        false,
        null,
    )

    /**
     * Get the cached settings for automatic volume adjustment feature
     *
     * returns a default disabled automatic volume adjustment feature if no state is cached
     */
    override val automaticVolumeAdjustment: AutomaticVolumeAdjustment get() = cachedFeatures?.getAutomaticVolumeAdjustment() ?: AutomaticVolumeAdjustment(
        false,
        null,
    )

    /**
     * Get the cached settings for wind mode feature
     *
     * returns a default disabled wind mode feature if no state is cached
     */
    override val windMode: WindMode get() = cachedFeatures?.getWindMode() ?: WindMode(
        false,
        null,
    )

    /**
     * Set the ANC setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setActiveNoiseCancellation(activeNoiseCancellation: ActiveNoiseCancellation): Result<Unit> {
        // ANC and hear-through are pushed together so they are not left enabled at the same time
        // by this call.
        val hearThrough = cachedFeatures?.getHearThroughFeature()

        // enabled is compared with true, so a null enabled counts as not enabling ANC. In that
        // case the cached hear-through is pushed with its state unchanged.
        if (activeNoiseCancellation.enabled == true && hearThrough != null) {
            // For example, if ANC is requested with enabled=true while hear-through is cached as
            // enabled, the push contains ANC(enabled) and HearThrough(enabled=false).
            hearThrough.enabled = false
        }
        // The requested feature goes first, so its setting is mapped and pushed before the
        // companion feature.
        val features = mutableListOf<Feature>(activeNoiseCancellation)
        if (hearThrough != null) {
            features.add(hearThrough)
        }
        return updateFeatures(features)
    }

    /**
     * Set the hear through setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setHearThrough(hearThrough: HearThrough): Result<Unit> {
        // This mirrors setActiveNoiseCancellation. Enabling hear-through switches the cached ANC
        // off in the same push.
        val ancFeature = cachedFeatures?.getAncFeature()

        // A null enabled does not count as enabling hear-through, so the cached ANC is then pushed
        // with its state unchanged.
        if (hearThrough.enabled == true && ancFeature != null) {
            ancFeature.enabled = false
        }
        // If no ANC feature is cached, only hear-through is pushed.
        val features = mutableListOf<Feature>(hearThrough)
        if (ancFeature != null) {
            features.add(ancFeature)
        }
        return updateFeatures(features)
    }

    /**
     * Set the auto sleep setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutoSleepTimer(autoSleepTimer: AutoSleepTimer): Result<Unit> = updateFeatures(mutableListOf(autoSleepTimer))

    /**
     * Set the incoming call id setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setIncomingCallId(incomingCallId: IncomingCallId): Result<Unit> = updateFeatures(mutableListOf(incomingCallId))

    /**
     * Set the auto pause music setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutoPauseMusic(autoPauseMusic: AutoPauseMusic): Result<Unit> = updateFeatures(mutableListOf(autoPauseMusic))

    /**
     * Set the button sounds setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setButtonSounds(buttonSounds: ButtonSounds): Result<Unit> = updateFeatures(mutableListOf(buttonSounds))

    /**
     * Set the pairing list setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setPairingList(devicePairingList: DevicePairingList): Result<Unit> = updateFeatures(mutableListOf(devicePairingList))

    /**
     * Set the in call  equalizer setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setInCallEqualizer(inCallEqualizer: InCallEqualizer): Result<Unit> = updateFeatures(mutableListOf(inCallEqualizer))

    /**
     * Set the sidetone data
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setSideTone(sideTone: SideTone): Result<Unit> = updateFeatures(mutableListOf(sideTone))

    /**
     * Set the vibration setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setVibration(vibration: Vibration): Result<Unit> = updateFeatures(mutableListOf(vibration))

    /**
     * Set the multi vibration setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setMultiVibration(multiVibration: MultiVibration): Result<Unit> = updateFeatures(mutableListOf(multiVibration))

    /**
     * Set the headset prompts setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setHeadsetPrompts(headsetPrompts: HeadsetPrompts): Result<Unit> = updateFeatures(mutableListOf(headsetPrompts))

    /**
     * Set the auto answer call setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutoAnswerCall(autoAnswerCall: AutoAnswerCall): Result<Unit> = updateFeatures(mutableListOf(autoAnswerCall))

    /**
     * Set the auto reject call setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutoRejectCall(autoRejectCall: AutoRejectCall): Result<Unit> = updateFeatures(mutableListOf(autoRejectCall))

    /**
     * Set the voice control for calls setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setVoiceControlForCalls(voiceControlForCalls: VoiceControlForCalls): Result<Unit> = updateFeatures(mutableListOf(voiceControlForCalls))

    /**
     * Set the in call busy light setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setInCallBusyLight(inCallBusyLight: InCallBusyLight): Result<Unit> = updateFeatures(mutableListOf(inCallBusyLight))

    /**
     * Set the auto mute call setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutoMuteCall(autoMuteCall: AutoMuteCall): Result<Unit> = updateFeatures(mutableListOf(autoMuteCall))

    /**
     * Set the mute reminder tone setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setMuteReminderTone(muteReminderTone: MuteReminderTone): Result<Unit> = updateFeatures(mutableListOf(muteReminderTone))

    /**
     * Set the optimize call quality setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setOptimizeCallQuality(optimizeCallQuality: OptimizeCallQuality): Result<Unit> = updateFeatures(mutableListOf(optimizeCallQuality))

    /**
     * Set the audio announcement setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAudioAnnoucement(audioAnnouncement: AudioAnnouncement): Result<Unit> = updateFeatures(mutableListOf(audioAnnouncement))

    /**
     * Set the enable earcup microphone setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setEnableEarcupMicrophone(enableEarcupMicrophone: EnableEarcupMicrophone): Result<Unit> = updateFeatures(mutableListOf(enableEarcupMicrophone))

    /**
     * Set the smart button setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setSmartButton(smartButton: SmartButton): Result<Unit> = updateFeatures(mutableListOf(smartButton))

    /**
     * Set the connection mode setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setConnectionMode(connectionMode: ConnectionMode): Result<Unit> = updateFeatures(mutableListOf(connectionMode))

    /**
     * Set the microphone quality indicator setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setMicrophoneQualityIndicator(microphoneQualityIndicator: MicrophoneQualityIndicator): Result<Unit> = updateFeatures(mutableListOf(microphoneQualityIndicator))

    /**
     * Set the audio announcement boom arm setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAudioAnnouncementBoomArm(audioAnnouncementBoomArm: AudioAnnouncementBoomArm): Result<Unit> = updateFeatures(mutableListOf(audioAnnouncementBoomArm))

    /**
     * Set the auto answer call boom arm setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutoAnswerCallBoomArm(autoAnswerCallBoomArm: AutoAnswerCallBoomArm): Result<Unit> = updateFeatures(mutableListOf(autoAnswerCallBoomArm))

    /**
     * Set the auto mute call boom arm setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutoMuteCallBoomArm(autoMuteCallBoomArm: AutoMuteCallBoomArm): Result<Unit> = updateFeatures(mutableListOf(autoMuteCallBoomArm))

    /**
     * Set the hear through for mono setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setHearThroughForMono(hearThroughForMono: HearThroughForMono): Result<Unit> = updateFeatures(mutableListOf(hearThroughForMono))

    /**
     * Set the automatic volume adjustment setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setAutomaticVolumeAdjustment(automaticVolumeAdjustment: AutomaticVolumeAdjustment): Result<Unit> = updateFeatures(mutableListOf(automaticVolumeAdjustment))

    /**
     * Set the wind mode setting
     *
     * @return Successful result when push has succeeded or an error when the update failed
     */
    override suspend fun setWindMode(windMode: WindMode): Result<Unit> = updateFeatures(mutableListOf(windMode))

    /**
     * Subscribe to ANC setting changes
     *
     * @param onAncChanged method that will receive the updated ANC
     */
    override fun subscribeToActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit) {
        // The listener is added before the immediate call. A change arriving in between can
        // therefore reach it twice, once from onSettingsChanged and once from this line.
        ancSubscribers.add(onAncChanged)
        // When nothing is cached yet, this first value is the disabled default. The real value
        // follows once the prefetch completes.
        onAncChanged(activeNoiseCancellation) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to hear through setting changes
     *
     * @param onHearThroughChanged method that will receive the updated hear through
     */
    override fun subscribeToHearThrough(onHearThroughChanged: (HearThrough) -> Unit) {
        hearThroughSubscribers.add(onHearThroughChanged)
        onHearThroughChanged(hearThrough) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to in call microphone sidetone changes
     *
     * @param onSideToneChanged method that will receive the updated sidetone data object.
     */
    override fun subscribeToSideTone(onSideToneChanged: (SideTone) -> Unit) {
        sideToneSubscribers.add(onSideToneChanged)
        onSideToneChanged(sideTone) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to in call equalizer setting changes
     *
     * @param onInCallEqualizerChanged method that will receive the updated in call equalizer
     */
    override fun subscribeToInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit) {
        inCallEqualizerSubscribers.add(onInCallEqualizerChanged)
        onInCallEqualizerChanged(inCallEqualizer) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to auto sleep setting changes
     *
     * @param onAutoSleepTimerChanged method that will receive the updated auto sleep setting
     */
    override fun subscribeToAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit) {
        autoSleepTimerSubscribers.add(onAutoSleepTimerChanged)
        onAutoSleepTimerChanged(autoSleepTimer) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to incoming call id setting changes
     *
     * @param onIncomingCallIdChanged method that will receive update to the incoming call setting
     */
    override fun subscribeToIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit) {
        incomingCallIdSubscribers.add(onIncomingCallIdChanged)
        onIncomingCallIdChanged(incomingCallId) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to auto pause music setting changes
     *
     * @param onAutoPauseMusicChanged method that will receive changes to the auto pause setting
     */
    override fun subscribeToAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit) {
        autoPauseMusicSubscribers.add(onAutoPauseMusicChanged)
        onAutoPauseMusicChanged(autoPauseMusic) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to button sounds setting changes
     *
     * @param onButtonSoundsChanged method that will receive updates to the button sounds setting
     */
    override fun subscribeToButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit) {
        buttonSoundsSubscribers.add(onButtonSoundsChanged)
        onButtonSoundsChanged(buttonSounds) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to pairing list setting changes
     *
     * @param onPairingListChanged method that will receive updates to the pairing list
     */
    override fun subscribeToPairingList(onPairingListChanged: (DevicePairingList) -> Unit) {
        // Pairing list subscribers get their value here at subscribe time.
        pairingListSubscribers.add(onPairingListChanged)
        onPairingListChanged(pairingList) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to vibration setting changes
     *
     * @param onVibrationChanged method that will receive updates to the vibration setting
     */
    override fun subscribeToVibration(onVibrationChanged: (Vibration) -> Unit) {
        vibrationSubscribers.add(onVibrationChanged)
        onVibrationChanged(vibration) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to multi vibration setting changes
     *
     * @param onMultiVibrationChanged method that will receive updates to the multi vibration setting
     */
    override fun subscribeToMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit) {
        multiVibrationSubscribers.add(onMultiVibrationChanged)
        onMultiVibrationChanged(multiVibration) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to headset prompts setting changes
     *
     * @param onHeadsetPromptsChanged method that will receive updates to the headset prompts setting
     */
    override fun subscribeToHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit) {
        headsetPromptsSubscribers.add(onHeadsetPromptsChanged)
        onHeadsetPromptsChanged(headsetPrompts) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to auto answer call setting changes
     *
     * @param onAutoAnswerCallChanged method that will receive updates to the auto answer call setting
     */
    override fun subscribeToAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit) {
        autoAnswerCallSubscribers.add(onAutoAnswerCallChanged)
        onAutoAnswerCallChanged(autoAnswerCall) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to auto reject call setting changes
     *
     * @param onAutoRejectCallChanged method that will receive updates to the auto reject call setting
     */
    override fun subscribeToAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit) {
        autoRejectCallSubscribers.add(onAutoRejectCallChanged)
        onAutoRejectCallChanged(autoRejectCall) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to voice control for calls setting changes
     *
     * @param onVoiceControlForCallsChanged method that will receive updates to the voice control for calls setting
     */
    override fun subscribeToVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit) {
        voiceControlForCallsSubscribers.add(onVoiceControlForCallsChanged)
        onVoiceControlForCallsChanged(voiceControlForCalls) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to in call busy light setting changes
     *
     * @param onInCallBusyLightChanged method that will receive updates to the in call busy light setting
     */
    override fun subscribeToInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit) {
        inCallBusyLightSubscribers.add(onInCallBusyLightChanged)
        onInCallBusyLightChanged(inCallBusyLight) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to auto mute call setting changes
     *
     * @param onAutoMuteCallChanged method that will receive updates to the auto mute call setting
     */
    override fun subscribeToAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit) {
        autoMuteCallSubscribers.add(onAutoMuteCallChanged)
        onAutoMuteCallChanged(autoMuteCall) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to mute reminder tone setting changes
     *
     * @param onMuteReminderToneChanged method that will receive updates to the mute reminder tone setting
     */
    override fun subscribeToMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit) {
        muteReminderToneSubscribers.add(onMuteReminderToneChanged)
        onMuteReminderToneChanged(muteReminderTone) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to optimize call quality setting changes
     *
     * @param onOptimizeCallQualityChanged method that will receive updates to the optimize call quality setting
     */
    override fun subscribeToOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit) {
        optimizeCallQualitySubscribers.add(onOptimizeCallQualityChanged)
        onOptimizeCallQualityChanged(optimizeCallQuality) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to audio announcement setting changes
     *
     * @param onAudioAnnouncementChanged method that will receive updates to the audio announcement setting
     */
    override fun subscribeToAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit) {
        audioAnnouncementSubscribers.add(onAudioAnnouncementChanged)
        onAudioAnnouncementChanged(audioAnnouncement) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to enable earcup microphone setting changes
     *
     * @param onEnableEarcupMicrophoneChanged method that will receive updates to the enable earcup microphone setting
     */
    override fun subscribeToEnableEarcupMicrophone(onEnableEarcupMicrophoneChanged: (EnableEarcupMicrophone) -> Unit) {
        enableEarcupMicrophoneSubscribers.add(onEnableEarcupMicrophoneChanged)
        onEnableEarcupMicrophoneChanged(enableEarcupMicrophone) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to smart button setting changes
     *
     * @param onSmartButtonChanged method that will receive updates to the smart button setting
     */
    override fun subscribeToSmartButton(onSmartButtonChanged: (SmartButton) -> Unit) {
        smartButtonSubscribers.add(onSmartButtonChanged)
        onSmartButtonChanged(smartButton) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to connection mode setting changes
     *
     * @param onConnectionModeSharedUseChanged method that will receive updates to the connection mode setting
     */
    override fun subscribeToConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit) {
        connectionModeSharedUseSubscribers.add(onConnectionModeSharedUseChanged)
        onConnectionModeSharedUseChanged(connectionModeSharedUse) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to microphone quality indicator setting changes
     *
     * @param onMicrophoneQualityIndicatorChanged method that will receive updates to the microphone quality indicator setting
     */
    override fun subscribeToMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit) {
        microphoneQualityIndicatorSubscribers.add(onMicrophoneQualityIndicatorChanged)
        onMicrophoneQualityIndicatorChanged(microphoneQualityIndicator) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to audio announcement boom arm setting changes
     *
     * @param onAudioAnnouncementBoomArmChanged method that will receive updates to the Audio Announcement boom arm setting
     */
    override fun subscribeToAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit) {
        audioAnnouncementBoomArmSubscribers.add(onAudioAnnouncementBoomArmChanged)
        onAudioAnnouncementBoomArmChanged(audioAnnouncementBoomArm) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to Auto Answer Call boom arm setting changes
     *
     * @param onAutoAnswerCallBoomArmChanged method that will receive updates to the Auto Answer Call boom arm setting
     */
    override fun subscribeToAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit) {
        autoAnswerCallBoomArmSubscribers.add(onAutoAnswerCallBoomArmChanged)
        onAutoAnswerCallBoomArmChanged(autoAnswerCallBoomArm) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to Auto Mute Call boom arm setting changes
     *
     * @param onAutoMuteCallBoomArmChanged method that will receive updates to the Auto Mute Call boom arm setting
     */
    override fun subscribeToAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit) {
        autoMuteCallBoomArmSubscribers.add(onAutoMuteCallBoomArmChanged)
        onAutoMuteCallBoomArmChanged(autoMuteCallBoomArm) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to hear through for mono setting changes
     *
     * @param onHearThroughForMonoChanged method that will receive updates to the hear through for mono setting
     */
    override fun subscribeToHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit) {
        hearThroughForMonoSubscribers.add(onHearThroughForMonoChanged)
        onHearThroughForMonoChanged(hearThroughForMono) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to automatic volume adjustment setting changes
     *
     * @param onAutomaticVolumeAdjustmentChanged method that will receive updates to the automatic volume adjustment setting
     */
    override fun subscribeToAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit) {
        automaticVolumeAdjustmentSubscribers.add(onAutomaticVolumeAdjustmentChanged)
        onAutomaticVolumeAdjustmentChanged(automaticVolumeAdjustment) // provide the updated value directly after subscribing
    }

    /**
     * Subscribe to wind mode setting changes
     *
     * @param onWindModeChanged method that will receive updates to the wind mode setting
     */
    override fun subscribeToWindMode(onWindModeChanged: (WindMode) -> Unit) {
        windModeSubscribers.add(onWindModeChanged)
        onWindModeChanged(windMode) // provide the updated value directly after subscribing
    }

    /**
     * Unsubscribe earcup microphone setting changes
     *
     * @param onEnableEarcupMicrophoneChanged already subscribed listener
     */
    override fun unsubscribeEnableEarcupMicrophone(onEnableEarcupMicrophoneChanged: (EnableEarcupMicrophone) -> Unit) {
        // Unknown listeners are ignored, and removing one twice has no effect.
        enableEarcupMicrophoneSubscribers.remove(onEnableEarcupMicrophoneChanged)
    }

    /**
     * Unsubscribe from ANC setting updates changes using the listener subscribed with
     *
     * @param onAncChanged already subscribed listener
     */
    override fun unsubscribeFromActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit) {
        // Removal matches by equality, so the same function instance passed to subscribe must be
        // passed here. A new lambda with the same body is not removed.
        ancSubscribers.remove(onAncChanged)
    }

    /**
     * Unsubscribe from hear through setting updates changes using the listener subscribed with
     *
     * @param onHearThroughChanged already subscribed listener
     */
    override fun unsubscribeFromHearThrough(onHearThroughChanged: (HearThrough) -> Unit) {
        hearThroughSubscribers.remove(onHearThroughChanged)
    }

    /**
     * Unsubscribe from in call microphone side tone setting updates changes using the listener subscribed with
     *
     * @param onSideToneChanged already subscribed listener
     */
    override fun unsubscribeFromSideTone(onSideToneChanged: (SideTone) -> Unit) {
        sideToneSubscribers.remove(onSideToneChanged)
    }

    /**
     * Unsubscribe from in call equalizer setting updates changes using the listener subscribed with
     *
     * @param onInCallEqualizerChanged already subscribed listener
     */
    override fun unsubscribeFromInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit) {
        inCallEqualizerSubscribers.remove(onInCallEqualizerChanged)
    }

    /**
     * Unsubscribe from auto sleep setting updates changes using the listener subscribed with
     *
     * @param onAutoSleepTimerChanged already subscribed listener
     */
    override fun unsubscribeFromAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit) {
        autoSleepTimerSubscribers.remove(onAutoSleepTimerChanged)
    }

    /**
     * Unsubscribe from incoming call setting updates changes using the listener subscribed with
     *
     * @param onIncomingCallIdChanged already subscribed listener
     */
    override fun unsubscribeFromIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit) {
        incomingCallIdSubscribers.remove(onIncomingCallIdChanged)
    }

    /**
     * Unsubscribe from auto pause music setting updates changes using the listener subscribed with
     *
     * @param onAutoPauseMusicChanged already subscribed listener
     */
    override fun unsubscribeFromAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit) {
        autoPauseMusicSubscribers.remove(onAutoPauseMusicChanged)
    }

    /**
     * Unsubscribe from button sounds setting updates changes using the listener subscribed with
     *
     * @param onButtonSoundsChanged already subscribed listener
     */
    override fun unsubscribeFromButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit) {
        buttonSoundsSubscribers.remove(onButtonSoundsChanged)
    }

    /**
     * Unsubscribe from pairing list setting updates changes using the listener subscribed with
     *
     * @param onPairingListChanged already subscribed listener
     */
    override fun unsubscribeFromPairingList(onPairingListChanged: (DevicePairingList) -> Unit) {
        pairingListSubscribers.remove(onPairingListChanged)
    }

    /**
     * Unsubscribe from vibration setting updates changes using the listener subscribed with
     *
     * @param onVibrationChanged already subscribed listener
     */
    override fun unsubscribeFromVibration(onVibrationChanged: (Vibration) -> Unit) {
        vibrationSubscribers.remove(onVibrationChanged)
    }

    /**
     * Unsubscribe from multi vibration setting updates changes using the listener subscribed with
     *
     * @param onMultiVibrationChanged already subscribed listener
     */
    override fun unsubscribeFromMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit) {
        multiVibrationSubscribers.remove(onMultiVibrationChanged)
    }

    /**
     * Unsubscribe from headset prompts setting updates changes using the listener subscribed with
     *
     * @param onHeadsetPromptsChanged already subscribed listener
     */
    override fun unsubscribeFromHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit) {
        headsetPromptsSubscribers.remove(onHeadsetPromptsChanged)
    }

    /**
     * Unsubscribe from auto answer call setting updates changes using the listener subscribed with
     *
     * @param onAutoAnswerCallChanged already subscribed listener
     */
    override fun unsubscribeFromAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit) {
        autoAnswerCallSubscribers.remove(onAutoAnswerCallChanged)
    }

    /**
     * Unsubscribe from auto reject call setting updates changes using the listener subscribed with
     *
     * @param onAutoRejectCallChanged already subscribed listener
     */
    override fun unsubscribeFromAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit) {
        autoRejectCallSubscribers.remove(onAutoRejectCallChanged)
    }

    /**
     * Unsubscribe from voice control for calls setting updates changes using the listener subscribed with
     *
     * @param onVoiceControlForCallsChanged already subscribed listener
     */
    override fun unsubscribeFromVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit) {
        voiceControlForCallsSubscribers.remove(onVoiceControlForCallsChanged)
    }

    /**
     * Unsubscribe from in call busy light setting updates changes using the listener subscribed with
     *
     * @param onInCallBusyLightChanged already subscribed listener
     */
    override fun unsubscribeFromInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit) {
        inCallBusyLightSubscribers.remove(onInCallBusyLightChanged)
    }

    /**
     * Unsubscribe from auto mute call setting updates changes using the listener subscribed with
     *
     * @param onAutoMuteCallChanged already subscribed listener
     */
    override fun unsubscribeFromAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit) {
        autoMuteCallSubscribers.remove(onAutoMuteCallChanged)
    }

    /**
     * Unsubscribe from mute reminder tone setting updates changes using the listener subscribed with
     *
     * @param onMuteReminderToneChanged already subscribed listener
     */
    override fun unsubscribeFromMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit) {
        muteReminderToneSubscribers.remove(onMuteReminderToneChanged)
    }

    /**
     * Unsubscribe from optimize call quality setting updates changes using the listener subscribed with
     *
     * @param onOptimizeCallQualityChanged already subscribed listener
     */
    override fun unsubscribeFromOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit) {
        optimizeCallQualitySubscribers.remove(onOptimizeCallQualityChanged)
    }

    /**
     * Unsubscribe from audio announcement setting updates changes using the listener subscribed with
     *
     * @param onAudioAnnouncementChanged already subscribed listener
     */
    override fun unsubscribeFromAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit) {
        audioAnnouncementSubscribers.remove(onAudioAnnouncementChanged)
    }

    /**
     * Unsubscribe from smart button setting updates changes using the listener subscribed with
     *
     * @param onSmartButtonChanged already subscribed listener
     */
    override fun unsubscribeFromSmartButton(onSmartButtonChanged: (SmartButton) -> Unit) {
        smartButtonSubscribers.remove(onSmartButtonChanged)
    }

    /**
     * Unsubscribe from connection mode setting updates changes using the listener subscribed with
     *
     * @param onConnectionModeSharedUseChanged already subscribed listener
     */
    override fun unsubscribeFromConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit) {
        connectionModeSharedUseSubscribers.remove(onConnectionModeSharedUseChanged)
    }

    /**
     * Unsubscribe from microphone quality indicator setting updates changes using the listener subscribed with
     *
     * @param onMicrophoneQualityIndicatorChanged already subscribed listener
     */
    override fun unsubscribeFromMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit) {
        microphoneQualityIndicatorSubscribers.remove(onMicrophoneQualityIndicatorChanged)
    }

    /**
     * Unsubscribe from Audio Announcement boom arm setting updates changes using the listener subscribed with
     *
     * @param onAudioAnnouncementBoomArmChanged already subscribed listener
     */
    override fun unsubscribeFromAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit) {
        audioAnnouncementBoomArmSubscribers.remove(onAudioAnnouncementBoomArmChanged)
    }

    /**
     * Unsubscribe from Auto Answer Call boom arm setting updates changes using the listener subscribed with
     *
     * @param onAutoAnswerCallBoomArmChanged already subscribed listener
     */
    override fun unsubscribeFromAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit) {
        autoAnswerCallBoomArmSubscribers.remove(onAutoAnswerCallBoomArmChanged)
    }

    /**
     * Unsubscribe from Auto Mute Call boom arm setting updates changes using the listener subscribed with
     *
     * @param onAutoMuteCallBoomArmChanged already subscribed listener
     */
    override fun unsubscribeFromAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit) {
        autoMuteCallBoomArmSubscribers.remove(onAutoMuteCallBoomArmChanged)
    }

    /**
     * Unsubscribe from hear through for mono setting updates changes using the listener subscribed with
     *
     * @param onHearThroughForMonoChanged already subscribed listener
     */
    override fun unsubscribeFromHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit) {
        hearThroughForMonoSubscribers.remove(onHearThroughForMonoChanged)
    }

    /**
     * Unsubscribe from automatic volume adjustment setting updates changes using the listener subscribed with
     *
     * @param onAutomaticVolumeAdjustmentChanged already subscribed listener
     */
    override fun unsubscribeFromAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit) {
        automaticVolumeAdjustmentSubscribers.remove(onAutomaticVolumeAdjustmentChanged)
    }

    /**
     * Unsubscribe from wind mode setting updates changes using the listener subscribed with
     *
     * @param onWindModeChanged already subscribed listener
     */
    override fun unsubscribeFromWindMode(onWindModeChanged: (WindMode) -> Unit) {
        windModeSubscribers.remove(onWindModeChanged)
    }

    /**
     * Internal operation that subscribes to feature to be notified if any features changes
     *
     * Will recive all updates to features
     *
     * @param onFeatureChanged Handler to be notified about changes
     */
    override fun subscribeToFeatureChange(onFeatureChanged: (List<Feature>) -> Unit) {
        // The same listener instance added twice is kept once.
        featureChangeSubscribers.add(onFeatureChanged)

        // Unlike the per-feature subscriptions, nothing is delivered immediately while no features
        // are cached. The first list arrives with the first settings change.
        cachedFeatures?.also { onFeatureChanged(it) }
    }

    /**
     * Internal operation to remove a previously established subscription for any feature changed
     *
     * @param onFeatureChanged the handler that should be removed from subscribers
     */
    override fun unsubscribeFromFeatureChange(onFeatureChanged: (List<Feature>) -> Unit) {
        featureChangeSubscribers.remove(onFeatureChanged)
    }

    /**
     * Internal operation to push setting changes according to feature data
     *
     * Will fail if no cache exists and otherwise use the mapper to update the setting with the change in feature.
     * All of the setting updates are pushed, also after one of them has failed
     *
     * @param features to push update for
     * @return success if no error is encountered during settings update, otherwise the first error
     */
    override suspend fun updateFeatures(features: List<Feature>): Result<Unit> {
        // Pushing depends on the prefetched settings. Until the prefetch has succeeded, every
        // setter fails here without contacting the device.
        val currentSettings = cachedSettings ?: return Result.Error("No settings available")
        // A new mapper is created per call. Only the settings it returns are pushed, and they are
        // compared against the cache snapshot taken above.
        val updatedSettings = HeadsetFeatureMapper().updateSettingsWithHeadsetFeatures(currentSettings, features)
        // An empty mapper result is treated as success. Nothing is pushed and the cache and
        // subscribers are left untouched.
        if (updatedSettings.isEmpty()) return Result.Success(Unit) // No settings to push
        val settingUpdateResults =
            updatedSettings.map {
                // Each setting is logged before its push, including ones whose push later fails.
                log("Pushing setting: $it")
                settingsHandler.pushSetting(it)
            }

        // On any failure the cache is not merged with the pushed settings. Settings that did reach
        // the device appear in the cache only when the settings listener reports them.
        if (!settingUpdateResults.all { it is Result.Success }) {
            val updateResult =
                settingUpdateResults.firstOrNull {
                    // The first non-success result in push order is returned. Later errors are
                    // dropped.
                    it !is Result.Success
                } ?: Result.Success(Unit) // Use first error return and otherwise success if no error
            // Only an Error is logged. Any other non-success result is returned without a log
            // line.
            if (updateResult is Result.Error) log("Settings push failed")
            return updateResult
        }
        if (settingUpdateResults.isNotEmpty()) {
            log("All settings pushed successfully")

            // Update cached features & settings with the pushed settings
            onSettingsChanged(currentSettings.merge(updatedSettings) { setting -> setting.guid })
        } else {
            // The features are logged by class name, or by value where no class name is available.
            log("No settings to push (${features.joinToString(",") { feature -> featureClassName(feature) }})")
        }
        return Result.Success(Unit)
    }
}

/**
 * Helper method to get the class name of the setting or its value if it was unable to be mapped
 */
private fun settingClassName(setting: DeviceSetting) = setting.classNameOrValue()

/**
 * Helper method to get the class name of the feature or its value if it was unable to be mapped
 *
 * Useful for logging purposes
 */
private fun featureClassName(feature: Feature) = feature.classNameOrValue()
