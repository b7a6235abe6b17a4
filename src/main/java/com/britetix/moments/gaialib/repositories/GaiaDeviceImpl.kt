/*
 * Implements GaiaDevice for one device by forwarding feature calls to repository objects, which
 * are looked up on every call through instance or getInstance(). Most suspend queries and setters
 * follow one path: lock the mutex for their feature group, look up the repository, run the call
 * through executeWithTimeOut, and return a Result that fails with a fixed message when the
 * repository is missing or the call times out. Listener add and remove calls go straight to the
 * repositories, except connection-state listeners, which this class keeps itself and notifies from
 * connect and disconnectListener. disconnect tells the connection repository to disconnect and
 * then resets the other repositories.
 */
package com.britetix.moments.gaialib.repositories

import kotlin.Result
import android.content.Context
import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository
import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository
import com.britetix.moments.gaialib.repositories.deviceinfo.DeviceInformation
import com.britetix.moments.gaialib.repositories.upgrade.ConfirmationType
import com.britetix.moments.gaialib.repositories.upgrade.GaiaUpdateOptions
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.BatteryStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.data.EarbudInEarStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.gaialib.vendor.jabracore.data.VoiceLanguageState
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.VoiceAssistantStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import kotlinx.coroutines.delay
import unnamed.CommitAction
import com.britetix.moments.ui.util.Effect
import unnamed.ErrorWrapper
import unnamed.FitTestState
import unnamed.GainValue
import com.britetix.moments.gaialib.repositories.buttoncontrol.VendorButtonControlRepository
import com.britetix.moments.gaialib.repositories.deviceinfo.DeviceInformationRepository
import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository
import com.britetix.moments.gaialib.repositories.equalizer.VendorGraphicsEqualizerRepository
import com.britetix.moments.gaialib.repositories.equalizer.VendorMaxGainsRepository
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.gaialib.repositories.features.FeaturesRepository
import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository
import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.secondarystatus.VendorSecondaryStatusRepository
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeRepository
import com.britetix.moments.gaialib.repositories.voicelanguage.VendorVoiceLanguageRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantInformation
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Beyond the repositories it calls, the only state kept here is the connection state, the
 * connection listeners and the feature cache. context is passed to the upgrade calls and to the
 * connection repository's disconnect.
 */
class GaiaDeviceImpl(
    override val context: Context,
    override val bluetoothAddress: String,
) : GaiaDevice {
    /**
     * A CopyOnWriteArraySet iterates over a snapshot, so a listener that adds or removes listeners
     * while being notified causes no ConcurrentModificationException, and its change takes effect
     * from the next notification. Adding the same lambda instance twice stores it once.
     */
    private val listeners = CopyOnWriteArraySet<(ConnectionState) -> Unit>()
    /**
     * Stays null until isFeatureSupported gets a successful fetch and is assigned only there. Once
     * it is set, later feature checks are answered from this list without calling the repository
     * or waiting on a timeout. A failed fetch leaves it null, so the next call tries again.
     */
    private var cachedSupportedFeatures: List<Feature>? = null

    /**
     * Held for the whole of connect, including its two-second delay, so concurrent connect calls
     * run one after another. If two calls start together, the second begins its own delay only
     * after the first has finished, which can be about four seconds later.
     */
    private val connectionMutex: Mutex = Mutex()
    /**
     * Each mutex serialises one group of related calls. A kotlinx Mutex is not reentrant, so code
     * that runs while holding one of these locks must not call another method of this class that
     * takes the same lock, or it suspends forever.
     */
    private val deviceInfoMutex: Mutex = Mutex()
    /**
     * Used both by the VoiceAssistantRepository calls (information and selection) and by the
     * VendorVoiceAssistantRepository calls (connection and wakeword status), so all of these run
     * one at a time.
     */
    private val voiceAssistantMutex: Mutex = Mutex()
    private val buttonControlMutex: Mutex = Mutex()
    private val sideToneMutex: Mutex = Mutex()
    /**
     * Shared by the getters and setters for hear-through level, max level, mix mode and state, so
     * a read never overlaps a write in this group.
     */
    private val hearthroughMutex: Mutex = Mutex()
    private val batteryStatusMutex: Mutex = Mutex()
    private val secondaryStatusMutex: Mutex = Mutex()
    /**
     * Shared by getBandsInfo and setGains, which use MusicProcessingRepository, and by
     * getMaxGains, which uses VendorMaxGainsRepository, so reading max gains waits behind any band
     * read or gain write.
     */
    private val equalizerMutex: Mutex = Mutex()
    /**
     * Covers sound mode, sound mode loop, current ANC values, max ANC values and onboarding
     * status, for both reads and writes, all of which go to VendorSoundModesRepository.
     */
    private val soundModesMutex: Mutex = Mutex()
    /**
     * Used only by getGraphicEqualizerSupport, so that query does not wait for band or gain calls
     * held under equalizerMutex.
     */
    private val graphicsEqualizerMutex: Mutex = Mutex()
    /**
     * This mutex and the five mutexes for auto answer, auto mute mic, auto pause music, mute
     * reminder and earbud in-ear status all guard calls to VendorInEarDetectionRepository. Calls
     * of different kinds can therefore reach that repository at the same time.
     */
    private val inEarDetectionMutex: Mutex = Mutex()
    private val autoAnswerCallStateMutex: Mutex = Mutex()
    private val autoMuteMicStateMutex: Mutex = Mutex()
    private val fitTestMutex: Mutex = Mutex()
    private val autoPauseMusicStateMutex: Mutex = Mutex()
    private val muteReminderStateMutex: Mutex = Mutex()
    private val earbudInEarStatusMutex: Mutex = Mutex()
    private val leveledANCMutex: Mutex = Mutex()
    private val myControlsMutex: Mutex = Mutex()
    private val voiceLanguageMutex: Mutex = Mutex()
    /**
     * A public var, so callers can swap in other behaviour. The default skips the repository
     * disconnect and reset when the state is already not CONNECTED, but it still sets DISCONNECTED
     * and notifies listeners. Calling it twice in a row therefore notifies twice, and only the
     * first call can tear anything down.
     */
    var disconnectListener: () -> Unit =
        {
            // Drop the connection if still up and tell all listeners the device is gone
            if (isDeviceConnected) {
                // Runs before the state is changed, so isDeviceConnected still reads true while
                // the repository disconnect and reset are in progress.
                disconnect()
            }
            currentConnectionState = ConnectionState.DISCONNECTED
            listeners.forEach { it.invoke(currentConnectionState) }
        }

    /**
     * Written only by connect and disconnectListener inside this class; disconnect() leaves it as
     * it is. Because this is a plain public var, assigning to it from outside changes the state
     * without notifying any listener.
     */
    var currentConnectionState: ConnectionState = ConnectionState.DISCONNECTED

    /**
     * True only for CONNECTED; any other ConnectionState value counts as not connected. Since
     * ConnectionState values are enum constants, comparing by identity gives the same answer as
     * equality.
     */
    override val isDeviceConnected: Boolean
        get() = currentConnectionState === ConnectionState.CONNECTED

    /**
     * No mutex, no timeout and no result. If UpgradeRepository has no instance, the call does
     * nothing.
     */
    override fun abortFirmwareUpgrade() {
        UpgradeRepository.instance?.abortUpgrade(context)
    }

    /**
     * Like the other add and remove methods that forward to a repository, this quietly does
     * nothing when the repository instance is null. A listener registered before that repository
     * exists is lost and no error is reported.
     */
    override fun addAncValuesChangeListener(listener: (AncValues) -> Unit) {
        VendorSoundModesRepository.instance?.addAncLevelChangeListener(listener)
    }

    override fun addAutoAnswerCallStateChangeListener(listener: (AutoAnswerCallState) -> Unit) {
        VendorInEarDetectionRepository.instance?.addAutoAnswerCallStateChangeListener(listener)
    }

    override fun addAutoMuteMicStateChangeListener(listener: (AutoMuteMicState) -> Unit) {
        VendorInEarDetectionRepository.instance?.addAutoMuteMicStateChangeListener(listener)
    }

    override fun addAutoPauseMusicStateChangeListener(listener: (AutoPauseMusicState) -> Unit) {
        VendorInEarDetectionRepository.instance?.addAutoPauseMusicChangeListener(listener)
    }

    override fun addBatteryStatusChangedListener(listener: (BatteryStatus?) -> Unit) {
        VendorBatteryStatusRepository.instance?.addBatteryStatusChangeListener(listener)
    }

    /**
     * The listener receives Any, so it has to check the type of each value itself.
     */
    override fun addEarbudFitTestListener(listener: (Any) -> Unit) {
        FitTestRepository.getInstance()?.addEarbudFitTestListener(listener)
    }

    override fun addEarbudInEarStatusChangeListener(listener: (EarbudInEarStatus) -> Unit) {
        VendorInEarDetectionRepository.instance?.addEarbudInEarStatusChangeListener(listener)
    }

    /**
     * Adding a lambda that is already registered leaves the set unchanged, but that lambda is
     * still invoked again at once with the current state.
     */
    override fun addGaiaDeviceConnectionStateChangedListener(listener: (ConnectionState) -> Unit) {
        listeners.add(listener)
        // initial notification of current state
        listener.invoke(currentConnectionState)
    }

    override fun addGainsChangeListener(listener: Effect) {
        MusicProcessingRepository.getInstance()?.addGainsChangeListener(listener)
    }

    override fun addHearThroughLevelChangeListener(listener: (Int) -> Unit) {
        VendorHearThroughRepository.instance?.addHearThroughLevelChangeListener(listener)
    }

    override fun addHearThroughMixModeChangeListener(listener: (HearThroughMixMode) -> Unit) {
        VendorHearThroughRepository.instance?.addHearThroughMixModeChangeListener(listener)
    }

    override fun addHearThroughStateChangeListener(listener: (HearThroughState) -> Unit) {
        VendorHearThroughRepository.instance?.addHearThroughStateChangeListener(listener)
    }

    override fun addInEarDetectionStateChangeListener(listener: (InEarDetectionState) -> Unit) {
        VendorInEarDetectionRepository.instance?.addInEarDetectionStateChangeListener(listener)
    }

    override fun addLeveledANCChangeListener(listener: (Int) -> Unit) {
        VendorLeveledANCRepository.getInstance()?.addLeveledANCChangeListener(listener)
    }

    /**
     * Wraps a repository call in withTimeoutOrNull(TIME_OUT). A timeout turns into a failure built
     * from errorMessage; for example, a battery read taking 2500 ms fails with "Request timed out:
     * Unable to fetch battery status". Callers take their mutex before calling this, so time spent
     * waiting for the lock does not count toward the 2000 ms. Exceptions thrown by block other
     * than the timeout are not caught here and reach the caller.
     */
    private suspend fun <T> executeWithTimeOut(
        errorMessage: String,
        block: suspend CoroutineScope.() -> Result<T>,
    ): Result<T> =
        withTimeoutOrNull(TIME_OUT) {
            // Cancellation on timeout is cooperative, so block only stops at a suspension point.
            // Work it does without suspending continues past the deadline.
            block()
        } ?: Result.failure(Exception("Request timed out: $errorMessage"))

    /**
     * Shared source for getFirmwareVersion, getPrimarySerialNumber, getProductId and
     * getSecondarySerialNumber. Each of those calls comes through here under deviceInfoMutex and
     * is subject to the timeout. A missing repository and a timed-out fetch both give failures,
     * but only the timeout adds the "Request timed out:" prefix.
     */
    private suspend fun getDeviceInformation(): Result<DeviceInformation> =
        deviceInfoMutex.withLock {
            DeviceInformationRepository.instance?.let { repository ->
                executeWithTimeOut(
                    errorMessage = "Unable to fetch device information",
                ) {
                    fetchDeviceInformation(repository)
                }
            } ?: Result.failure(
                Exception("Unable to fetch device information"),
            )
        }

    /**
     * Source for getSelectedVoiceAssistant and getSupportedVoiceAssistant. It takes
     * voiceAssistantMutex, so neither of them may already hold that lock when it calls this.
     */
    private suspend fun getVoiceAssistantInformation(): Result<VoiceAssistantInformation> =
        voiceAssistantMutex.withLock {
            VoiceAssistantRepository.getInstance()?.let { repository ->
                executeWithTimeOut(
                    errorMessage = "Unable to fetch voice assistant information",
                ) {
                    // this@GaiaDeviceImpl is written out because the block runs with a
                    // CoroutineScope receiver, so a plain this would refer to the scope rather
                    // than the device.
                    repository.voiceAssistantInformation(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(
                Exception("Unable to fetch voice assistant information"),
            )
        }

    /**
     * Called from disconnect. Each repository is reached with a safe call, so a missing one is
     * skipped and the rest are still reset. The last step aborts any firmware upgrade, so
     * disconnecting in the middle of an upgrade also calls abortUpgrade. The feature cache and the
     * connection listeners are left as they are.
     */
    private fun reset() {
        DeviceInformationRepository.instance?.reset()
        FeaturesRepository.instance?.reset()
        MusicProcessingRepository.getInstance()?.reset()
        VoiceAssistantRepository.getInstance()?.reset()
        VendorButtonControlRepository.instance?.reset()
        VendorHearThroughRepository.instance?.reset()
        VendorSideToneRepository.instance?.reset()
        VendorBatteryStatusRepository.instance?.reset()
        VendorSecondaryStatusRepository.instance?.reset()
        VendorSoundModesRepository.instance?.reset()
        VendorGraphicsEqualizerRepository.getInstance()?.reset()
        VendorInEarDetectionRepository.instance?.reset()
        VendorLeveledANCRepository.getInstance()?.reset()
        VendorMyControlsRepository.getInstance()?.reset()
        VendorVoiceLanguageRepository.instance?.reset()
        VendorMaxGainsRepository.instance?.reset()
        UpgradeRepository.instance?.abortUpgrade(context)
    }

    /**
     * Uses lock with try/finally rather than withLock so that the early returns below can exit
     * directly. The finally block releases the lock on every exit: success, failure, missing
     * repository, an exception, or the caller being cancelled. A successful path takes at least
     * CONNECTION_DELAY and at most about CONNECTION_DELAY plus TIME_OUT, not counting time spent
     * waiting for the lock.
     */
    override suspend fun connect(): Result<ConnectionState> {
        connectionMutex.lock()
        try {
            // The delay comes before the repository check, so even when ConnectionRepository has
            // no instance the failure arrives only after 2000 ms. Cancelling the caller during the
            // delay throws CancellationException, and finally still unlocks.
            delay(CONNECTION_DELAY)
            // This early failure changes neither currentConnectionState nor any listener, unlike a
            // failed connection attempt.
            val repository = ConnectionRepository.instance
                ?: return Result.failure(Exception("Unable to connect headset with SDK"))

            // This timeout is separate from the delay above: connectDevice gets its own 2000 ms
            // after the 2000 ms wait.
            val result = executeWithTimeOut("Unable to connect headset with SDK") {
                connectDevice(repository)
            }
            // The let block always ends in a return, so the run branch is reached only when
            // exceptionOrNull is null. On failure the state becomes DISCONNECTED, listeners are
            // told, and the original exception is passed on unchanged, such as "Request timed out:
            // Unable to connect headset with SDK".
            result.exceptionOrNull()?.let {
                currentConnectionState = ConnectionState.DISCONNECTED
                listeners.forEach { listener -> listener.invoke(currentConnectionState) }
                return Result.failure(it)
            } ?: run {
                // getOrThrow cannot throw here because the failure case has already returned. The
                // stored state is whatever connectDevice reported, which need not be CONNECTED,
                // and isDeviceConnected follows whatever was stored.
                currentConnectionState = result.getOrThrow()
                listeners.forEach { listener -> listener.invoke(currentConnectionState) }
                return Result.success(currentConnectionState)
            }
        } finally {
            connectionMutex.unlock()
        }
    }

    /**
     * Tells the connection repository to disconnect and then resets every repository, and it does
     * the reset even when ConnectionRepository has no instance. It neither changes
     * currentConnectionState nor notifies listeners; disconnectListener does both after calling
     * this.
     */
    override fun disconnect() {
        ConnectionRepository.instance?.disconnect(context)
        reset()
    }

    override fun addSecondaryStatusChangedListener(listener: (SecondaryStatus) -> Unit) {
        VendorSecondaryStatusRepository.instance
            ?.addSecondaryStatusChangeListener(listener)
    }

    override fun addMyControlTableChangedListener(listener: (MyControlTable) -> Unit) {
        VendorMyControlsRepository.getInstance()
            ?.addMyControlTableChangedListeners(listener)
    }

    override fun addSideToneLevelChangeListener(listener: (Int) -> Unit) {
        VendorSideToneRepository.instance
            ?.addSideToneLevelChangeListener(listener)
    }

    override fun addSideToneStateChangeListener(listener: (SideToneState) -> Unit) {
        VendorSideToneRepository.instance
            ?.addSideToneStateChangeListener(listener)
    }

    /**
     * Returns nothing and reports nothing when UpgradeRepository has no instance.
     */
    override suspend fun confirmFirmwareUpgrade(
        confirmation: ConfirmationType,
        option: CommitAction
    ) {
        UpgradeRepository.instance?.confirmUpgrade(context, confirmation, option)
    }

    override fun addSoundModeChangeListener(listener: (SoundMode) -> Unit) {
        VendorSoundModesRepository.instance
            ?.addSoundModeChangeListener(listener)
    }

    override fun addSoundModeLoopChangeListener(listener: (List<SoundMode>) -> Unit) {
        VendorSoundModesRepository.instance
            ?.addSoundModeLoopChangeListener(listener)
    }

    override fun addOnboardingStatusListener(listener: (AncOnboardingStatus) -> Unit) {
        VendorSoundModesRepository.instance
            ?.addOnboardingChangeListener(listener)
    }

    override fun addMuteReminderStateChangeListener(listener: (MuteReminderState) -> Unit) {
        VendorInEarDetectionRepository.instance
            ?.addMuteReminderStateChangeListener(listener)
    }

    override fun addVoiceAssistantConnectionStatusListener(listener: (VoiceAssistantStatus) -> Unit) {
        VendorVoiceAssistantRepository.instance
            ?.addVoiceAssistantConnectionStatusListener(listener)
    }

    override fun addVoiceAssistantWakewordStatusListener(listener: (WakewordStatus) -> Unit) {
        VendorVoiceAssistantRepository.instance
            ?.addVoiceAssistantWakewordStatusListener(listener)
    }

    /**
     * Same lock, try and finally pattern as connect: the early return for a missing repository
     * passes through finally, so the mutex is released. The auto mute mic and auto pause music
     * getters below are built the same way.
     */
    override suspend fun getAutoAnswerCallState(): Result<AutoAnswerCallState> {
        autoAnswerCallStateMutex.lock()
        try {
            val repository = VendorInEarDetectionRepository.instance
                ?: return Result.failure(Exception("Unable to fetch auto answer call state"))

            return executeWithTimeOut("Unable to fetch auto answer call state") {
                loadAutoAnswerCallState(repository)
            }
        } finally {
            autoAnswerCallStateMutex.unlock()
        }
    }

    override suspend fun getAutoMuteMicState(): Result<AutoMuteMicState> {
        autoMuteMicStateMutex.lock()
        try {
            val repository = VendorInEarDetectionRepository.instance
                ?: return Result.failure(Exception("Unable to fetch auto mute mic state"))

            return executeWithTimeOut("Unable to fetch auto mute mic state") {
                loadAutoMuteMicState(repository)
            }
        } finally {
            autoMuteMicStateMutex.unlock()
        }
    }

    override suspend fun getAutoPauseMusicState(): Result<AutoPauseMusicState> {
        autoPauseMusicStateMutex.lock()
        try {
            val repository = VendorInEarDetectionRepository.instance
                ?: return Result.failure(Exception("Unable to fetch auto resume audio state"))

            return executeWithTimeOut("Unable to fetch auto resume audio state") {
                loadAutoPauseMusicState(repository)
            }
        } finally {
            autoPauseMusicStateMutex.unlock()
        }
    }

    /**
     * The return inside withLock exits getBatteryStatus directly. withLock is inline and unlocks
     * in its own finally block, so the mutex is still released on this non-local return.
     */
    override suspend fun getBatteryStatus(): Result<BatteryStatus> {
        batteryStatusMutex.withLock {
            return VendorBatteryStatusRepository.instance?.let {
                executeWithTimeOut("Unable to fetch battery status") {
                    loadBatteryStatus(it)
                }
            } ?: Result.failure(Exception("Unable to fetch battery status"))
        }
    }

    // Sound modes
    override suspend fun getCurrentAncValues(): Result<AncValues> {
        soundModesMutex.withLock {
            return VendorSoundModesRepository.instance?.let {
                executeWithTimeOut("Unable to fetch current anc values") {
                    loadCurrentAncValues(it)
                }
            } ?: Result.failure(Exception("Unable to fetch current anc values"))
        }
    }

    // Equalizer
    override suspend fun getBandsInfo(
        startBand: Int,
        endBand: Int,
    ): Result<List<GainValue>> {
        // startBand and endBand are passed on unchanged and nothing here checks their range; any
        // checking is left to loadBandsInfo.
        equalizerMutex.withLock {
            return MusicProcessingRepository.getInstance()?.let {
                executeWithTimeOut("Unable to fetch equalizer bands info") {
                    loadBandsInfo(it, startBand, endBand)
                }
            } ?: Result.failure(Exception("Unable to fetch equalizer bands info"))
        }
    }

    // Button Control
    override suspend fun getButtonControlState(): Result<ButtonControlState> {
        buttonControlMutex.withLock {
            return VendorButtonControlRepository.instance?.let {
                executeWithTimeOut("Unable to fetch button control state") {
                    loadButtonControlState(it)
                }
            } ?: Result.failure(Exception("Unable to fetch button control state"))
        }
    }

    // My Controls
    override suspend fun getCurrentMyControlTable(controlType: ControlType): Result<MyControlTable> {
        // controlType is passed through, so tables for different control types are requested one
        // at a time under myControlsMutex.
        myControlsMutex.withLock {
            return VendorMyControlsRepository.getInstance()?.let {
                executeWithTimeOut("Unable to get current my control table") {
                    fetchCurrentMyControlTable(it, controlType)
                }
            } ?: Result.failure(Exception("Unable to get current my control table"))
        }
    }

    /**
     * In this expression-body form, withLock returns the value of the let or run branch. The run
     * branch is used only when getInstance() returns null, because the executeWithTimeOut result
     * is never null.
     */
    override suspend fun getDefaultMyControlTable(controlType: ControlType): Result<MyControlTable> = myControlsMutex.withLock {
        val myControlsRepository = VendorMyControlsRepository.getInstance()
        myControlsRepository?.let { repository ->
            executeWithTimeOut("Unable to get default controls settings") {
                fetchDefaultMyControlTable(repository, controlType)
            }
        } ?: run {
            Result.failure(Exception("Unable to get default controls settings"))
        }
    }

    override suspend fun getEarbudInEarStatus(): Result<EarbudInEarStatus> = earbudInEarStatusMutex.withLock {
        val earbudInEarRepository = VendorInEarDetectionRepository.instance
        earbudInEarRepository?.let { repository ->
            executeWithTimeOut("Unable to fetch earbud in ear status") {
                fetchEarbudInEarStatus(repository)
            }
        } ?: run {
            Result.failure(Exception("Unable to fetch earbud in ear status"))
        }
    }

    override suspend fun getFFAncOnboardingStatus(): Result<AncOnboardingStatus> = soundModesMutex.withLock {
        val soundModesRepository = VendorSoundModesRepository.instance
        soundModesRepository?.let { repository ->
            executeWithTimeOut("Unable to fetch anc onboarding status") {
                fetchFFAncOnboardingStatus(repository)
            }
        } ?: run {
            Result.failure(Exception("Unable to fetch anc onboarding status"))
        }
    }

    /**
     * fold keeps two failures apart. If the device-info fetch fails, its own exception is passed
     * through. If the fetch succeeds but firmwareVersion is null, the failure reads "Unable to
     * fetch firmware version".
     */
    override suspend fun getFirmwareVersion(): Result<String> = getDeviceInformation().fold(
        onSuccess = { deviceInformation: DeviceInformation ->
            deviceInformation.firmwareVersion?.let { Result.success(it) }
                ?: Result.failure(Exception("Unable to fetch firmware version"))
        },
        onFailure = { Result.failure(it) }
    )

    /**
     * Shares fitTestMutex with setFitTestState, so a state read never overlaps a state write.
     */
    override suspend fun getFitTestState(): Result<FitTestState> = fitTestMutex.withLock {
        val fitTestRepository = FitTestRepository.getInstance()
        fitTestRepository?.let { repository ->
            executeWithTimeOut("Unable to fetch fit test state") {
                fetchFitTestState(repository)
            }
        } ?: run {
            Result.failure(Exception("Unable to fetch fit test state"))
        }
    }

    override suspend fun getGraphicEqualizerSupport(): Result<Boolean> = graphicsEqualizerMutex.withLock {
        val equalizerRepository = VendorGraphicsEqualizerRepository.getInstance()
        equalizerRepository?.let { repository ->
            executeWithTimeOut("Unable to get graphics equalizer support") {
                fetchGraphicEqualizerSupport(repository)
            }
        } ?: run {
            Result.failure(Exception("Unable to get graphics equalizer support"))
        }
    }

    /**
     * The level, max level, mix mode and state reads all queue behind one another and behind the
     * hear-through setters, because they share hearthroughMutex.
     */
    override suspend fun getHearThroughLevel(): Result<Int> = hearthroughMutex.withLock {
        VendorHearThroughRepository.instance?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch hearthrough level"
            ) { fetchHearThroughLevel(repository) }
        } ?: Result.failure(Exception("Unable to fetch hearthrough level"))
    }

    override suspend fun getHearThroughMaxLevel(): Result<Int> = hearthroughMutex.withLock {
        VendorHearThroughRepository.instance?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch max hearthrough level"
            ) { fetchHearThroughMaxLevel(repository) }
        } ?: Result.failure(Exception("Unable to fetch max hearthrough level"))
    }

    override suspend fun getHearThroughMixMode(): Result<HearThroughMixMode> = hearthroughMutex.withLock {
        VendorHearThroughRepository.instance?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch hearthrough mix mode"
            ) { readHearThroughMixMode(repository) }
        } ?: Result.failure(Exception("Unable to fetch hearthrough mix mode"))
    }

    override suspend fun getHearThroughState(): Result<HearThroughState> = hearthroughMutex.withLock {
        VendorHearThroughRepository.instance?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch hearthrough state"
            ) { readHearThroughState(repository) }
        } ?: Result.failure(Exception("Unable to fetch hearthrough state"))
    }

    override suspend fun getInEarDetectionState(): Result<InEarDetectionState> = inEarDetectionMutex.withLock {
        VendorInEarDetectionRepository.instance?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch device in ear detection state"
            ) { readInEarDetectionState(repository) }
        } ?: Result.failure(Exception("Unable to fetch device in ear detection state"))
    }

    /**
     * Shares leveledANCMutex with getLeveledANCMaxLevel and setLeveledANCCurrentLevel.
     */
    override suspend fun getLeveledANCCurrentLevel(): Result<Int> = leveledANCMutex.withLock {
        VendorLeveledANCRepository.getInstance()?.let { repository ->
            executeWithTimeOut(
                "Unable to get leveled ANC current level"
            ) { readLeveledANCCurrentLevel(repository) }
        } ?: Result.failure(Exception("Unable to get leveled ANC current level"))
    }

    // Each query runs under its repository's mutex and fails when the vendor repository is unavailable.
    override suspend fun getMuteReminderState() = muteReminderStateMutex.withLock {
        val instance = VendorInEarDetectionRepository.instance
        if (instance != null) {
            executeWithTimeOut("Unable to fetch mute reminder state") {
                readMuteReminderState(instance)
            }
        } else {
            Result.failure(Exception("Unable to fetch mute reminder state"))
        }
    }

    /**
     * The return type is inferred from executeWithTimeOut. Note that the lock is equalizerMutex,
     * even though the repository is VendorMaxGainsRepository.
     */
    override suspend fun getMaxGains() = equalizerMutex.withLock {
        val instance = VendorMaxGainsRepository.instance
        if (instance != null) {
            executeWithTimeOut("Unable to fetch equalizer max gains") {
                readMaxGains(instance)
            }
        } else {
            Result.failure(Exception("Unable to fetch equalizer max gains"))
        }
    }

    /**
     * Runs under soundModesMutex, so it waits for any sound mode, loop, ANC value or onboarding
     * call already in progress.
     */
    override suspend fun getMaxAncValues() = soundModesMutex.withLock {
        val instance = VendorSoundModesRepository.instance
        if (instance != null) {
            executeWithTimeOut("Unable to fetch anc max values") {
                readMaxAncValues(instance)
            }
        } else {
            Result.failure(Exception("Unable to fetch anc max values"))
        }
    }

    override suspend fun getLeveledANCMaxLevel() = leveledANCMutex.withLock {
        val instance = VendorLeveledANCRepository.getInstance()
        if (instance != null) {
            executeWithTimeOut("Unable to get leveled ANC max level") {
                readLeveledANCMaxLevel(instance)
            }
        } else {
            Result.failure(Exception("Unable to get leveled ANC max level"))
        }
    }

    /**
     * controlType is passed to the repository unchanged, and this call shares myControlsMutex with
     * the current and default table calls.
     */
    override suspend fun getMyControlsSupportedActionsList(controlType: ControlType) = myControlsMutex.withLock {
        val instance = VendorMyControlsRepository.getInstance()
        if (instance != null) {
            executeWithTimeOut("Unable to get supported action list") {
                readMyControlsSupportedActionsList(instance, controlType)
            }
        } else {
            Result.failure(Exception("Unable to get supported action list"))
        }
    }

    /**
     * The return inside getOrElse is a non-local return: a device-info failure goes back to the
     * caller unchanged before primarySerialNumber is read. A null serial number gives its own
     * failure.
     */
    override suspend fun getPrimarySerialNumber(): Result<String> {
        return getDeviceInformation().getOrElse { return Result.failure(it) }.primarySerialNumber?.let {
            Result.success(it)
        } ?: Result.failure(Exception("Unable to fetch primary serial number"))
    }

    /**
     * A successful info whose productId is null becomes the failure "Unable to fetch product id".
     * Otherwise the value is converted with toInt() before it is wrapped.
     */
    override suspend fun getProductId(): Result<Int> {
        val deviceInfoResult = getDeviceInformation()
        return deviceInfoResult.fold(
            onSuccess = { info ->
                info.productId?.toInt()?.let { productId ->
                    Result.success(productId)
                } ?: Result.failure(Exception("Unable to fetch product id"))
            },
            onFailure = { Result.failure(it) },
        )
    }

    override suspend fun getSecondarySerialNumber(): Result<String> {
        val deviceInfoResult = getDeviceInformation()
        return deviceInfoResult.fold(
            onSuccess = { info ->
                info.secondarySerialNumber?.let { serialNumber ->
                    Result.success(serialNumber)
                } ?: Result.failure(Exception("Unable to fetch secondary serial number"))
            },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * Inside executeWithTimeOut, it still refers to the repository bound by let, because the
     * block's type takes a receiver and no parameter, so it does not shadow it.
     */
    override suspend fun getSecondaryStatus(): Result<SecondaryStatus> =
        secondaryStatusMutex.withLock {
            val device = VendorSecondaryStatusRepository.instance
            device?.let {
                executeWithTimeOut("Unable to fetch secondary earbud status") {
                    it.secondaryStatus(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch secondary earbud status"))
        }

    /**
     * Succeeds only when the information holds a non-null selectedAssistant. A null value becomes
     * "Unable to fetch selected voice assistant", and a fetch failure is passed through as it is.
     */
    override suspend fun getSelectedVoiceAssistant(): Result<VoiceAssistant> {
        val voiceAssistantResult = getVoiceAssistantInformation()
        return voiceAssistantResult.fold(
            onSuccess = { info ->
                info.selectedAssistant?.let { assistant ->
                    Result.success(assistant)
                } ?: Result.failure(Exception("Unable to fetch selected voice assistant"))
            },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * The level, max level and state reads share sideToneMutex with both side tone setters.
     */
    override suspend fun getSideToneLevel(): Result<Int> =
        sideToneMutex.withLock {
            val device = VendorSideToneRepository.instance
            device?.let {
                executeWithTimeOut("Unable to fetch side tone level") {
                    it.sideToneLevel(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch side tone level"))
        }

    override suspend fun getSideToneMaxLevel(): Result<Int> =
        sideToneMutex.withLock {
            val device = VendorSideToneRepository.instance
            device?.let {
                executeWithTimeOut("Unable to fetch max side tone level") {
                    it.sideToneMaxLevel(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch max side tone level"))
        }

    override suspend fun getSideToneState(): Result<SideToneState> =
        sideToneMutex.withLock {
            val device = VendorSideToneRepository.instance
            device?.let {
                executeWithTimeOut("Unable to fetch side tone state") {
                    it.sideToneState(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch side tone state"))
        }

    /**
     * The return inside let leaves getSoundMode with the timed result, so the elvis branch is used
     * only when the repository instance is null. withLock still unlocks on this return.
     */
    override suspend fun getSoundMode(): Result<SoundMode> = soundModesMutex.withLock {
        VendorSoundModesRepository.instance?.let {
            return executeWithTimeOut("Unable to get current sound mode") {
                it.soundMode(this@GaiaDeviceImpl)
            }
        } ?: Result.failure(Exception("Unable to get current sound mode"))
    }

    override suspend fun getSoundModeLoop(): Result<List<SoundMode>> = soundModesMutex.withLock {
        VendorSoundModesRepository.instance?.let {
            return executeWithTimeOut("Unable to get sound mode loop") {
                it.soundModeLoop(this@GaiaDeviceImpl)
            }
        } ?: Result.failure(Exception("Unable to get sound mode loop"))
    }

    /**
     * A null supportedAssistants gives a failure, but an empty list is a success holding an empty
     * list.
     */
    override suspend fun getSupportedVoiceAssistant(): Result<List<VoiceAssistant>> {
        return getVoiceAssistantInformation().fold(
            onSuccess = { info ->
                info.supportedAssistants?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("Unable to fetch supported voice assistants"))
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    /**
     * Takes voiceAssistantMutex, so it waits behind any information fetch, selection or wakeword
     * call.
     */
    override suspend fun getVoiceAssistantConnectionStatus(voiceAssistant: VoiceAssistant): Result<VoiceAssistantStatus> = voiceAssistantMutex.withLock {
        VendorVoiceAssistantRepository.instance?.let {
            return executeWithTimeOut("Unable to get active voice assistant connection status") {
                it.voiceAssistantConnectionStatus(this@GaiaDeviceImpl, voiceAssistant)
            }
        } ?: Result.failure(Exception("Unable to get active voice assistant connection status"))
    }

    override suspend fun getVoiceAssistantWakewordStatus(voiceAssistant: VoiceAssistant): Result<WakewordStatus> = voiceAssistantMutex.withLock {
        VendorVoiceAssistantRepository.instance?.let {
            return executeWithTimeOut("Unable to get active voice assistant connection status") {
                it.voiceAssistantWakewordStatus(this@GaiaDeviceImpl, voiceAssistant)
            }
        } ?: Result.failure(Exception("Unable to get active voice assistant connection status"))
    }

    override suspend fun getVoiceLanguageState(): Result<VoiceLanguageState> = voiceLanguageMutex.withLock {
        VendorVoiceLanguageRepository.instance?.let {
            return executeWithTimeOut("Unable to get voice language state") {
                fetchVoiceLanguageState(it)
            }
        } ?: Result.failure(Exception("Unable to get voice language state"))
    }

    /**
     * Returns either success(true) or a failure, never success(false). For example, with a cached
     * list of [A, B], asking for B succeeds at once, while asking for C fails with the same
     * message as a fetch error. No mutex is taken here, and the fetch is bounded only by TIME_OUT.
     */
    override suspend fun isFeatureSupported(feature: Feature): Result<Boolean> {
        // With a cached list, a feature missing from it is reported as a failure
        cachedSupportedFeatures?.let { cached ->
            return if (cached.contains(feature)) {
                Result.success(true)
            } else {
                Result.failure(Exception("Unable to fetch supported features"))
            }
        }
        val repo = FeaturesRepository.instance
            ?: return Result.failure(Exception("Unable to fetch supported features"))
        val result = executeWithTimeOut("Unable to fetch supported features") {
            fetchSupportedFeatures(repo)
        }
        // The non-local return in getOrElse passes a fetch failure or timeout straight back,
        // leaving the cache null.
        val features = result.getOrElse { return Result.failure(it) }
        // The list is cached before membership is checked, so a call that ends in failure because
        // the feature is absent still fills the cache.
        cachedSupportedFeatures = features
        return if (features.contains(feature)) {
            Result.success(true)
        } else {
            Result.failure(Exception("Unable to fetch supported features"))
        }
    }

    override fun removeAncValuesChangeListener(listener: (AncValues) -> Unit) {
        VendorSoundModesRepository.instance?.removeAncLevelChangeListener(listener)
    }

    /**
     * Unlike the matching add method, this takes no listener argument, so which registration is
     * dropped is up to the repository. The other removes without parameters behave the same way
     * here.
     */
    override fun removeAutoAnswerCallStateChangeListener() {
        VendorInEarDetectionRepository.instance?.removeAutoAnswerCallStateChangeListener()
    }

    override fun removeAutoMuteMicStateChangeListener() {
        VendorInEarDetectionRepository.instance?.removeAutoMuteMicStateChangeListener()
    }

    override fun removeAutoPauseMusicStateChangeListener() {
        VendorInEarDetectionRepository.instance?.removeAutoPauseMusicStateChangeListener()
    }

    override fun removeBatteryStatusChangeListener() {
        VendorBatteryStatusRepository.instance?.removeBatteryStatusChangeListener()
    }

    override fun removeEarbudFitTestListener() {
        FitTestRepository.getInstance()?.removeEarbudFitTestListener()
    }

    override fun removeEarbudInEarStatusChangeListener() {
        VendorInEarDetectionRepository.instance?.removeEarbudInEarStatusChangeListener()
    }

    /**
     * Lambdas are compared by identity, so the same instance that was passed to add must be passed
     * here. A new lambda with the same body will not match and leaves the old one registered.
     */
    override fun removeGaiaDeviceConnectionStateChangedListener(listener: (ConnectionState) -> Unit) {
        listeners.remove(listener)
    }

    override fun removeGainsChangeListener(listener: Effect) {
        MusicProcessingRepository.getInstance()?.removeGainsChangeListener(listener)
    }

    override fun removeHearThroughLevelChangeListener(listener: (Int) -> Unit) {
        VendorHearThroughRepository.instance?.removeHearThroughLevelChangeListener(listener)
    }

    override fun removeHearThroughMixModeChangeListener(listener: (HearThroughMixMode) -> Unit) {
        VendorHearThroughRepository.instance?.removeHearThroughMixModeChangeListener(listener)
    }

    override fun removeHearThroughStateChangeListener() {
        VendorHearThroughRepository.instance?.removeHearThroughStateChangeListener()
    }

    override fun removeInEarDetectionStateChangeListener() {
        VendorInEarDetectionRepository.instance?.removeInEarDetectionStateChangeListener()
    }

    override fun removeLeveledANCChangeListener(listener: (Int) -> Unit) {
        VendorLeveledANCRepository.getInstance()?.removeLeveledANCChangeListener(listener)
    }

    override fun removeMuteReminderStateChangeListener() {
        VendorInEarDetectionRepository.instance?.removeMuteReminderStateChangeListener()
    }

    override fun removeMyControlChangedListener(listener: (MyControlTable) -> Unit) {
        VendorMyControlsRepository.getInstance()?.removeMyControlTableChangedListeners(listener)
    }

    override fun removeOnboardingStatusListener(listener: (AncOnboardingStatus) -> Unit) {
        VendorSoundModesRepository.instance?.removeOnboardingChangeListener(listener)
    }

    override fun removeSecondaryStatusChangeListener() {
        VendorSecondaryStatusRepository.instance?.removeSecondaryStatusChangeListener()
    }

    override fun removeSideToneLevelChangeListener(listener: (Int) -> Unit) {
        VendorSideToneRepository.instance?.removeSideToneLevelChangeListener(listener)
    }

    override fun removeSideToneStateChangeListener(listener: (SideToneState) -> Unit) {
        VendorSideToneRepository.instance?.removeSideToneStateChangeListener(listener)
    }

    override fun removeSoundModeChangeListener(listener: (SoundMode) -> Unit) {
        VendorSoundModesRepository.instance?.removeSoundModeChangeListener(listener)
    }

    override fun removeSoundModeLoopChangeListener(listener: (List<SoundMode>) -> Unit) {
        VendorSoundModesRepository.instance?.removeSoundModeLoopChangeListener(listener)
    }

    override fun removeVoiceAssistantConnectionStatusListener(listener: (VoiceAssistantStatus) -> Unit) {
        VendorVoiceAssistantRepository.instance?.removeVoiceAssistantConnectionStatusListener(listener)
    }

    override fun removeVoiceAssistantWakewordStatusListener(listener: (WakewordStatus) -> Unit) {
        VendorVoiceAssistantRepository.instance?.removeVoiceAssistantWakewordStatusListener(listener)
    }

    /**
     * Shares autoAnswerCallStateMutex with getAutoAnswerCallState, so a write cannot overlap a
     * read of the same setting.
     */
    override suspend fun setAutoAnswerCallState(state: AutoAnswerCallState): Result<Unit> =
        autoAnswerCallStateMutex.withLock {
            VendorInEarDetectionRepository.instance?.let { repository ->
                executeWithTimeOut("Unable to set auto answer call state") {
                    sendAutoAnswerCallState(repository, state)
                }
            } ?: Result.failure(Exception("Unable to set auto answer call state"))
        }

    override suspend fun setAutoMuteMicState(state: AutoMuteMicState): Result<Unit> =
        autoMuteMicStateMutex.withLock {
            VendorInEarDetectionRepository.instance?.let { repository ->
                executeWithTimeOut("Unable to set auto mute mic state") {
                    sendAutoMuteMicState(repository, state)
                }
            } ?: Result.failure(Exception("Unable to set auto mute mic state"))
        }

    // Each setter holds its mutex while the repository is looked up and the call runs;
    // a missing repository yields a failed result with the same message.
    override suspend fun setAutoPauseMusicState(state: AutoPauseMusicState): Result<Unit> =
        autoPauseMusicStateMutex.withLock {
            val service = VendorInEarDetectionRepository.instance
            if (service != null) {
                executeWithTimeOut("Unable to set auto resume audio state") {
                    sendAutoPauseMusicState(service, state)
                }
            } else {
                Result.failure(Exception("Unable to set auto resume audio state"))
            }
        }

    override suspend fun setButtonControlState(state: ButtonControlState): Result<Unit> =
        buttonControlMutex.withLock {
            val service = VendorButtonControlRepository.instance
            if (service != null) {
                executeWithTimeOut("Unable to set button control state") {
                    sendButtonControlState(service, state)
                }
            } else {
                Result.failure(Exception("Unable to set button control state"))
            }
        }

    /**
     * map { } throws away the success value to give Result<Unit> while keeping any failure. The
     * next two setters use the same step.
     */
    override suspend fun setCurrentAncValues(ancValues: AncValues): Result<Unit> =
        soundModesMutex.withLock {
            val service = VendorSoundModesRepository.instance
            if (service != null) {
                executeWithTimeOut("Unable to set anc max values") {
                    sendCurrentAncValues(service, ancValues).map { }
                }
            } else {
                Result.failure(Exception("Unable to set anc max values"))
            }
        }

    override suspend fun setCurrentMyControlTable(myControlTable: MyControlTable): Result<Unit> =
        myControlsMutex.withLock {
            val service = VendorMyControlsRepository.getInstance()
            if (service != null) {
                executeWithTimeOut("Unable to set current my control table") {
                    sendCurrentMyControlTable(service, myControlTable).map { }
                }
            } else {
                Result.failure(Exception("Unable to set current my control table"))
            }
        }

    override suspend fun setFFAncOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus): Result<Unit> =
        soundModesMutex.withLock {
            val service = VendorSoundModesRepository.instance
            if (service != null) {
                executeWithTimeOut("Unable to set anc onboarding status") {
                    sendFFAncOnboardingStatus(service, ancOnboardingStatus).map { }
                }
            } else {
                Result.failure(Exception("Unable to set anc onboarding status"))
            }
        }

    /**
     * The wrappers cast each value the repository delivers, so a value of any other type throws
     * ClassCastException inside the callback. If UpgradeRepository has no instance, neither
     * listener is registered.
     */
    override suspend fun setFirmwareUpgradeListeners(
        progressListener: (UpgradeProgress) -> Unit,
        failListener: (ErrorWrapper) -> Unit
    ) {
        UpgradeRepository.instance?.addProgressListeners(
            { progressListener(it as UpgradeProgress) },
            { failListener(it as ErrorWrapper) }
        )
    }

    override suspend fun setHearThroughLevel(level: Int): Result<Unit> {
        hearthroughMutex.withLock {
            return VendorHearThroughRepository.instance?.let {
                executeWithTimeOut("Unable to set hearthrough level") {
                    // This call has two arguments, so it resolves to a different
                    // setHearThroughLevel than this one-argument member and does not recurse. The
                    // mix mode, state, gains, fit test, in-ear, side tone and sound mode setters
                    // below rely on the same difference in argument count.
                    setHearThroughLevel(it, level)
                }
            } ?: Result.failure(Exception("Unable to set hearthrough level"))
        }
    }

    override suspend fun setHearThroughState(state: HearThroughState): Result<Unit> {
        hearthroughMutex.withLock {
            return VendorHearThroughRepository.instance?.let {
                executeWithTimeOut("Unable to set hearthrough state") {
                    setHearThroughState(it, state)
                }
            } ?: Result.failure(Exception("Unable to set hearthrough state"))
        }
    }

    override suspend fun setHearThroughMixMode(mode: HearThroughMixMode): Result<Unit> {
        hearthroughMutex.withLock {
            return VendorHearThroughRepository.instance?.let {
                executeWithTimeOut("Unable to set hearthrough mix mode") {
                    setHearThroughMixMode(it, mode)
                }
            } ?: Result.failure(Exception("Unable to set hearthrough mix mode"))
        }
    }

    /**
     * startBand, endBand and gains are passed on unchecked, so any check that the list size
     * matches the band range is left to the repository call.
     */
    override suspend fun setGains(startBand: Int, endBand: Int, gains: List<Double>): Result<Unit> {
        equalizerMutex.withLock {
            return MusicProcessingRepository.getInstance()?.let {
                executeWithTimeOut("Unable to set equalizer gains") {
                    setGains(it, startBand, endBand, gains)
                }
            } ?: Result.failure(Exception("Unable to set equalizer gains"))
        }
    }

    override suspend fun setFitTestState(state: FitTestState): Result<Unit> {
        fitTestMutex.withLock {
            return FitTestRepository.getInstance()?.let {
                executeWithTimeOut("Unable to set fit test state") {
                    setFitTestState(it, state)
                }
            } ?: Result.failure(Exception("Unable to set fit test state"))
        }
    }

    override suspend fun setInEarDetectionState(state: InEarDetectionState): Result<Unit> =
        inEarDetectionMutex.withLock {
            val repo = VendorInEarDetectionRepository.instance
            if (repo != null) {
                executeWithTimeOut("Unable to set device in ear detection state") {
                    setInEarDetectionState(repo, state)
                }
            } else {
                Result.failure(Exception("Unable to set device in ear detection state"))
            }
        }

    /**
     * Unlike the other setters, this returns Result<Int>, which carries the value produced by the
     * repository call.
     */
    override suspend fun setLeveledANCCurrentLevel(level: Int): Result<Int> =
        leveledANCMutex.withLock {
            val repo = VendorLeveledANCRepository.getInstance()
            if (repo != null) {
                executeWithTimeOut("Unable to set leveled ANC level") {
                    setLeveledANCCurrentLevel(repo, level)
                }
            } else {
                Result.failure(Exception("Unable to set leveled ANC level"))
            }
        }

    override suspend fun setMuteReminderState(state: MuteReminderState): Result<Unit> =
        muteReminderStateMutex.withLock {
            val repo = VendorInEarDetectionRepository.instance
            if (repo != null) {
                executeWithTimeOut("Unable to set mute reminder state") {
                    setMuteReminderState(repo, state)
                }
            } else {
                Result.failure(Exception("Unable to set mute reminder state"))
            }
        }

    /**
     * Uses VoiceAssistantRepository, not the vendor voice assistant repository, but holds the same
     * voiceAssistantMutex.
     */
    override suspend fun setSelectedVoiceAssistant(voiceAssistant: VoiceAssistant): Result<Unit> =
        voiceAssistantMutex.withLock {
            val repo: VoiceAssistantRepository? = VoiceAssistantRepository.getInstance()
            if (repo != null) {
                executeWithTimeOut("Unable to set selected voice assistant") {
                    setSelectedVoiceAssistant(repo, voiceAssistant)
                }
            } else {
                Result.failure(Exception("Unable to set selected voice assistant"))
            }
        }

    override suspend fun setSideToneLevel(level: Int): Result<Unit> =
        sideToneMutex.withLock {
            val repo = VendorSideToneRepository.instance
            if (repo != null) {
                executeWithTimeOut("Unable to set side tone level") {
                    setSideToneLevel(repo, this@GaiaDeviceImpl, level)
                }
            } else {
                Result.failure(Exception("Unable to set side tone level"))
            }
        }

    /**
     * The return in the elvis branch leaves setSideToneState directly from inside withLock, and
     * the inline withLock still releases sideToneMutex in its finally block.
     */
    override suspend fun setSideToneState(state: SideToneState): Result<Unit> =
        sideToneMutex.withLock {
            val repository = VendorSideToneRepository.instance
                ?: return Result.failure(Exception("Unable to set side tone state"))

            executeWithTimeOut("Unable to set side tone state") {
                setSideToneState(repository, this@GaiaDeviceImpl, state)
            }
        }

    override suspend fun setSoundMode(soundMode: SoundMode): Result<Unit> =
        soundModesMutex.withLock {
            val repository = VendorSoundModesRepository.instance
                ?: return Result.failure(Exception("Unable to set sound mode"))

            executeWithTimeOut("Unable to set sound mode") {
                setSoundMode(repository, this@GaiaDeviceImpl, soundMode)
            }
        }

    override suspend fun setSoundModeLoop(soundModeLoop: List<SoundMode>): Result<Unit> =
        soundModesMutex.withLock {
            val repository = VendorSoundModesRepository.instance
                ?: return Result.failure(Exception("Unable to set sound mode loop"))

            executeWithTimeOut("Unable to set sound mode loop") {
                setSoundModeLoop(repository, this@GaiaDeviceImpl, soundModeLoop)
            }
        }

    /**
     * No VoiceAssistant is passed here, unlike the wakeword status getter, so which assistant is
     * affected is decided by the repository call.
     */
    override suspend fun setVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus): Result<Unit> =
        voiceAssistantMutex.withLock {
            val repository = VendorVoiceAssistantRepository.instance
                ?: return Result.failure(
                    Exception(
                        "Unable to get active voice assistant connection status"
                    )
                )

            executeWithTimeOut(
                "Unable to get active voice assistant connection status"
            ) {
                setVoiceAssistantWakewordStatus(repository, this@GaiaDeviceImpl, wakewordStatus)
            }
        }

    /**
     * No mutex, no timeout and no result. Nothing happens if UpgradeRepository has no instance.
     * The only feedback this class wires up for an upgrade is through setFirmwareUpgradeListeners.
     */
    override fun startFirmwareUpgrade(gaiaUpdateOptions: GaiaUpdateOptions) {
        UpgradeRepository.instance?.startUpgrade(context, gaiaUpdateOptions)
    }

    companion object {
        /**
         * The wait in milliseconds at the start of every connect call, taken while connectionMutex
         * is held and before the repository is even looked up.
         */
        const val CONNECTION_DELAY = 2_000L

        // Allowed time period (millis) for the gaia device to execute the requested operation, exceeding which results in time out exception.
        const val TIME_OUT = 2_000L
    }
}
