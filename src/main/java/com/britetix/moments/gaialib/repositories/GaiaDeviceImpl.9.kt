package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository
import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository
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
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CopyOnWriteArraySet

@Suppress(
    "LargeClass", "DataClassContainsFunctions", "Indentation", "WildcardImport",
    "ComplexMethod", "ArgumentListWrapping",
    "SwallowedException", "NestedBlockDepth", "LoopWithTooManyJumpStatements",
)
/**
 * This implementation holds only the feature cache, the connection listeners and two locks; other
 * calls go to repository singletons fetched on each call.
 */
class GaiaDeviceImpl :
    GaiaDevice {

    // Supported features from the last successful fetch; null until fetched.
    private var cachedSupportedFeatures: List<Feature>? = null

    /**
     * The set ignores a listener added twice, and iteration works on a snapshot, so listeners can
     * be added or removed while others are being notified.
     */
    private val listeners: CopyOnWriteArraySet<GaiaDeviceConnectionStateChangedListener> =
        CopyOnWriteArraySet()

    /**
     * Each setter has its own lock, so concurrent calls to one setter run one at a time, but an
     * auto-answer write can overlap an auto-mute write.
     */
    private val autoAnswerCallStateMutex = Mutex()
    private val autoMuteMicStateMutex = Mutex()

    companion object

    override suspend fun isFeatureSupported(feature: Feature): Result<Boolean> {
        // With a cached list, a feature missing from it is reported as a failure
        cachedSupportedFeatures?.let { cached ->
            return if (cached.contains(feature)) {
                Result.success(true)
            } else {
                Result.failure(Exception("Unable to fetch supported features"))
            }
        }
        // If no repository instance exists, the call fails and nothing is cached, so a later call
        // can still fetch.
        val repo = FeaturesRepository.getInstance()
            ?: return Result.failure(Exception("Unable to fetch supported features"))
        val result = executeWithTimeOut("Unable to fetch supported features") {
            repo.retrieveSupportedFeatures()
        }
        // A failed fetch returns before caching, so the cache stays null and the next call fetches
        // again.
        val features = result.getOrElse { return Result.failure(it) }
        // The cache is never cleared here, so later calls answer from this list without asking the
        // device again.
        cachedSupportedFeatures = features
        return Result.success(features.contains(feature))
    }

    /**
     * Each removal goes to the repository's current singleton; when getInstance() returns null,
     * the removal does nothing and reports no error.
     */
    override fun removeAncValuesChangeListener(listener: AncLevelChangeListener) {
        VendorSoundModesRepository.getInstance()?.removeAncLevelChangeListener(listener)
    }

    override fun removeAutoAnswerCallStateChangeListener() {
        VendorInEarDetectionRepository.getInstance()?.removeAutoAnswerCallStateChangeListener()
    }

    override fun removeAutoMuteMicStateChangeListener() {
        VendorInEarDetectionRepository.getInstance()?.removeAutoMuteMicStateChangeListener()
    }

    override fun removeAutoPauseMusicStateChangeListener() {
        VendorInEarDetectionRepository.getInstance()?.removeAutoPauseMusicStateChangeListener()
    }

    override fun removeBatteryStatusChangeListener() {
        VendorBatteryStatusRepository.getInstance()?.removeBatteryStatusChangeListener()
    }

    override fun removeEarbudFitTestListener() {
        FitTestRepository.getInstance()?.removeEarbudFitTestListener()
    }

    override fun removeEarbudInEarStatusChangeListener() {
        VendorInEarDetectionRepository.getInstance()?.removeEarbudInEarStatusChangeListener()
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    override fun removeGaiaDeviceConnectionStateChangedListener(listener: GaiaDeviceConnectionStateChangedListener) {
        listeners.remove(listener)
    }

    override fun removeGainsChangeListener(listener: VendorEqualizerGainListener) {
        MusicProcessingRepository.getInstance()?.removeGainsChangeListener(listener)
    }

    override fun removeHearThroughLevelChangeListener(listener: HearThroughLevelChangeListener) {
        VendorHearThroughRepository.getInstance()?.removeHearThroughLevelChangeListener(listener)
    }

    override fun removeHearThroughMixModeChangeListener() {
        VendorHearThroughRepository.getInstance()?.removeHearThroughMixModeChangeListener()
    }

    override fun removeHearThroughStateChangeListener() {
        VendorHearThroughRepository.getInstance()?.removeHearThroughStateChangeListener()
    }

    override fun removeInEarDetectionStateChangeListener() {
        VendorInEarDetectionRepository.getInstance()?.removeInEarDetectionStateChangeListener()
    }

    override fun removeLeveledANCChangeListener(listener: LeveledANCChangeListener) {
        VendorLeveledANCRepository.getInstance()?.removeLeveledANCChangeListener(listener)
    }

    override fun removeMuteReminderStateChangeListener() {
        VendorInEarDetectionRepository.getInstance()?.removeMuteReminderStateChangeListener()
    }

    override fun removeMyControlChangedListener(listener: MyControlTableChangedListener) {
        VendorMyControlsRepository.getInstance()?.removeMyControlTableChangedListeners(listener)
    }

    override fun removeOnboardingStatusListener(listener: VendorOnboardingChangeListener) {
        VendorSoundModesRepository.getInstance()?.removeOnboardingChangeListener(listener)
    }

    override fun removeSecondaryStatusChangeListener() {
        VendorSecondaryStatusRepository.getInstance()?.removeSecondaryStatusChangeListener()
    }

    override fun removeSideToneLevelChangeListener(listener: SideToneLevelChangeListener) {
        VendorSideToneRepository.getInstance()?.removeSideToneLevelChangeListener(listener)
    }

    override fun removeSideToneStateChangeListener(listener: SideToneStateChangeListener) {
        VendorSideToneRepository.getInstance()?.removeSideToneStateChangeListener(listener)
    }

    override fun removeSoundModeChangeListener(listener: VendorSoundModeChangeListener) {
        VendorSoundModesRepository.getInstance()?.removeSoundModeChangeListener(listener)
    }

    override fun removeSoundModeLoopChangeListener(listener: VendorSoundModeLoopChangeListener) {
        VendorSoundModesRepository.getInstance()?.removeSoundModeLoopChangeListener(listener)
    }

    override fun removeVoiceAssistantConnectionStatusListener(listener: VoiceAssistantConnectionStatusListener) {
        VendorVoiceAssistantRepository.getInstance()?.removeVoiceAssistantConnectionStatusListener(listener)
    }

    override fun removeVoiceAssistantWakewordStatusListener(listener: VendorWakeWordStatusListener) {
        VendorVoiceAssistantRepository.getInstance()?.removeVoiceAssistantWakewordStatusListener(listener)
    }

    override suspend fun setAutoAnswerCallState(state: AutoAnswerCallState): Result<Unit> =
        autoAnswerCallStateMutex.withLock {
            // Without a repository instance the device is never contacted and the caller gets a
            // failure, not a silent success.
            VendorInEarDetectionRepository.getInstance()?.let { repository ->
                executeWithTimeOut("Unable to set auto answer call state") {
                    repository.setAutoAnswerCallState(state)
                }
            } ?: Result.failure(Exception("Unable to set auto answer call state"))
        }

    /**
     * Uses the same pattern as the auto-answer setter, with its own lock and error message.
     */
    override suspend fun setAutoMuteMicState(state: AutoMuteMicState): Result<Unit> =
        autoMuteMicStateMutex.withLock {
            VendorInEarDetectionRepository.getInstance()?.let { repository ->
                executeWithTimeOut("Unable to set auto mute mic state") {
                    repository.setAutoMuteMicState(state)
                }
            } ?: Result.failure(Exception("Unable to set auto mute mic state"))
        }
}
