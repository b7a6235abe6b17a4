package com.britetix.moments.gaialib.repositories

import kotlin.Result
import android.content.Context
import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository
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
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Represents one device by its Bluetooth address. All feature work goes through repository
 * singletons reached via `instance`, and any of them may be null.
 */
class GaiaDeviceImpl(
    val context: Context,
    internal val bluetoothAddress: String,
) : GaiaDevice {
    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners while being
     * notified without breaking the loop. Adding the same lambda instance twice keeps a single
     * entry.
     */
    private val listeners = CopyOnWriteArraySet<(ConnectionState) -> Unit>()
    private var cachedSupportedFeatures: List<Feature>? = null

    /**
     * There is one lock per feature area, so requests of the same kind run one at a time while
     * different areas can overlap. Mutex is not reentrant, so taking the same lock again inside
     * its own withLock would suspend forever.
     */
    private val connectionMutex: Mutex = Mutex()
    private val deviceInfoMutex: Mutex = Mutex()
    private val voiceAssistantMutex: Mutex = Mutex()
    private val buttonControlMutex: Mutex = Mutex()
    private val sideToneMutex: Mutex = Mutex()
    private val hearthroughMutex: Mutex = Mutex()
    private val batteryStatusMutex: Mutex = Mutex()
    private val secondaryStatusMutex: Mutex = Mutex()
    private val equalizerMutex: Mutex = Mutex()
    private val soundModesMutex: Mutex = Mutex()
    private val graphicsEqualizerMutex: Mutex = Mutex()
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
     * The state is set to DISCONNECTED before notifying, so listeners that read
     * currentConnectionState see the new value. Listeners run synchronously on the caller's
     * thread.
     */
    var disconnectListener: () -> Unit =
        {
            // Drop the connection if still up and tell all listeners the device is gone
            if (isDeviceConnected) {
                disconnect()
            }
            currentConnectionState = ConnectionState.DISCONNECTED
            listeners.forEach { it.invoke(currentConnectionState) }
        }

    /**
     * Starts as DISCONNECTED, so a listener registered before any connection first receives
     * DISCONNECTED.
     */
    override var currentConnectionState: ConnectionState = ConnectionState.DISCONNECTED

    override fun abortFirmwareUpgrade() {
        UpgradeRepository.instance?.abortUpgrade(context)
    }

    /**
     * When the repository instance is null, the listener is dropped without error and will never
     * fire. The same applies to every add*Listener that delegates to a repository.
     */
    override fun addAncValuesChangeListener(listener: (Int) -> Unit) {
        VendorSoundModesRepository.instance?.addAncLevelChangeListener(listener)
    }

    override fun addAutoAnswerCallStateChangeListener(listener: (Boolean) -> Unit) {
        VendorInEarDetectionRepository.instance?.addAutoAnswerCallStateChangeListener(listener)
    }

    override fun addAutoMuteMicStateChangeListener(listener: (Boolean) -> Unit) {
        VendorInEarDetectionRepository.instance?.addAutoMuteMicStateChangeListener(listener)
    }

    override fun addAutoPauseMusicStateChangeListener(listener: (Boolean) -> Unit) {
        VendorInEarDetectionRepository.instance?.addAutoPauseMusicChangeListener(listener)
    }

    override fun addBatteryStatusChangedListener(listener: (BatteryStatus) -> Unit) {
        VendorBatteryStatusRepository.instance?.addBatteryStatusChangeListener(listener)
    }

    override fun addEarbudFitTestListener(listener: (FitTestResult) -> Unit) {
        FitTestRepository.instance?.addEarbudFitTestListener(listener)
    }

    override fun addEarbudInEarStatusChangeListener(listener: (EarbudInEarStatus) -> Unit) {
        VendorInEarDetectionRepository.instance?.addEarbudInEarStatusChangeListener(listener)
    }

    /**
     * The listener is called at once on the caller's thread. Registering the same lambda again
     * adds no entry but still triggers another immediate call.
     */
    override fun addGaiaDeviceConnectionStateChangedListener(listener: (ConnectionState) -> Unit) {
        listeners.add(listener)
        // initial notification of current state
        listener.invoke(currentConnectionState)
    }

    override fun addGainsChangeListener(listener: () -> Unit) {
        MusicProcessingRepository.instance?.addGainsChangeListener(listener)
    }

    override fun addHearThroughLevelChangeListener(listener: (Int) -> Unit) {
        VendorHearThroughRepository.instance?.addHearThroughLevelChangeListener(listener)
    }

    override fun addHearThroughMixModeChangeListener(listener: (Boolean) -> Unit) {
        VendorHearThroughRepository.instance?.addHearThroughMixModeChangeListener(listener)
    }

    override fun addHearThroughStateChangeListener(listener: (Boolean) -> Unit) {
        VendorHearThroughRepository.instance?.addHearThroughStateChangeListener(listener)
    }

    override fun addInEarDetectionStateChangeListener(listener: (Boolean) -> Unit) {
        VendorInEarDetectionRepository.instance?.addInEarDetectionStateChangeListener(listener)
    }

    override fun addLeveledANCChangeListener(listener: (Int) -> Unit) {
        VendorLeveledANCRepository.instance?.addLeveledANCChangeListener(listener)
    }

    /**
     * Result<T> is never null, so a null from withTimeoutOrNull can only mean the time ran out.
     * For example, a block still running after TIME_OUT (2,000 ms) is cancelled at its next
     * suspension point and returns "Request timed out: <errorMessage>".
     */
    private suspend fun <T> executeWithTimeOut(
        errorMessage: String,
        block: suspend CoroutineScope.() -> Result<T>,
    ): Result<T> =
        withTimeoutOrNull(TIME_OUT) {
            block()
        } ?: Result.failure(Exception("Request timed out: $errorMessage"))

    private suspend fun getDeviceInformation(): Result<DeviceInformation> =
        deviceInfoMutex.withLock {
            DeviceInformationRepository.instance?.let { repository ->
                executeWithTimeOut(
                    errorMessage = "Unable to fetch device information",
                ) {
                    repository.getDeviceInformation(context)
                }
            } ?: Result.failure(
                Exception("Unable to fetch device information"),
            )
        }

    private suspend fun getVoiceAssistantInformation(): Result<List<VoiceAssistant>> =
        voiceAssistantMutex.withLock {
            VoiceAssistantRepository.instance?.let { repository ->
                executeWithTimeOut(
                    errorMessage = "Unable to fetch voice assistant information",
                ) {
                    repository.getVoiceAssistantInformation(context)
                }
            } ?: Result.failure(
                Exception("Unable to fetch voice assistant information"),
            )
        }

    /**
     * Clears cached state in every listed repository and then aborts any firmware upgrade in
     * progress. Null instances are skipped.
     */
    private fun reset() {
        DeviceInformationRepository.instance?.reset()
        FeaturesRepository.instance?.reset()
        MusicProcessingRepository.instance?.reset()
        VoiceAssistantRepository.instance?.reset()
        VendorButtonControlRepository.instance?.reset()
        VendorHearThroughRepository.instance?.reset()
        VendorSideToneRepository.instance?.reset()
        VendorBatteryStatusRepository.instance?.reset()
        VendorSecondaryStatusRepository.instance?.reset()
        VendorSoundModesRepository.instance?.reset()
        VendorGraphicsEqualizerRepository.instance?.reset()
        VendorInEarDetectionRepository.instance?.reset()
        VendorLeveledANCRepository.instance?.reset()
        VendorMyControlsRepository.instance?.reset()
        VendorVoiceLanguageRepository.instance?.reset()
        VendorMaxGainsRepository.instance?.reset()
        UpgradeRepository.instance?.abortUpgrade(context)
    }

    companion object {
        /**
         * Value is in milliseconds, 2,000 ms.
         */
        const val CONNECTION_DELAY = 2_000L

        // Allowed time period (millis) for the gaia device to execute the requested operation, exceeding which results in time out exception.
        const val TIME_OUT = 2_000L
    }
}
