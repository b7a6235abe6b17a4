package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.secondarystatus.VendorSecondaryStatusRepository
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeRepository
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import unnamed.fe4

class GaiaDeviceImpl : GaiaDevice {

    companion object

    private val connectionMutex = Mutex()
    /**
     * Each getter has its own lock. Calls to the same getter wait in turn, while different getters
     * may overlap.
     */
    private val autoAnswerCallStateMutex = Mutex()
    private val autoMuteMicStateMutex = Mutex()
    private val autoPauseMusicStateMutex = Mutex()
    /**
     * This is only set by connect. A read before any connect, or after one that found no
     * repository instance, throws.
     */
    private lateinit var currentConnectionState: ConnectionState

    override suspend fun connect(): Result<ConnectionState> {
        // Calls to connect run one at a time. The lock is taken before the try, so the finally
        // only unlocks a lock this call holds. Kotlin's Mutex is not reentrant, so calling connect
        // again from inside this block would hang.
        connectionMutex.lock()
        try {
            // The wait happens while the lock is held, so each queued connect adds at least 2 s.
            // Three overlapping calls take at least 6 s in total.
            delay(2000)
            val repository = ConnectionRepository.getInstance()
                ?: return Result.failure(Exception("Unable to connect headset with SDK"))

            val result = executeWithTimeOut("Unable to connect headset with SDK") {
                repository.connect(context)
            }
            // Any failure, including a timeout, marks the state as DISCONNECTED before the failure
            // is returned.
            result.exceptionOrNull()?.let {
                currentConnectionState = ConnectionState.DISCONNECTED
                return Result.failure(it)
            } ?: run {
                // This cannot throw, because the failure branch above has already returned.
                currentConnectionState = result.getOrThrow()
                return Result.success(currentConnectionState)
            }
        } finally {
            connectionMutex.unlock()
        }
    }

    override fun disconnect() {
        ConnectionRepository.getInstance()?.disconnect(context)
        // reset runs even when there is no connection repository instance.
        reset()
    }

    /**
     * With no repository instance the listener is dropped without any error, and the same holds
     * for the other add methods.
     */
    override fun addSecondaryStatusChangedListener(listener: fe4) {
        VendorSecondaryStatusRepository.getInstance()
            ?.addSecondaryStatusChangeListener(listener)
    }

    override fun addMyControlTableChangedListener(listener: fe4) {
        VendorMyControlsRepository.getInstance()
            ?.addMyControlTableChangedListeners(listener)
    }

    override fun addSideToneLevelChangeListener(listener: fe4) {
        VendorSideToneRepository.getInstance()
            ?.addSideToneLevelChangeListener(listener)
    }

    override fun addSideToneStateChangeListener(listener: fe4) {
        VendorSideToneRepository.getInstance()
            ?.addSideToneStateChangeListener(listener)
    }

    override suspend fun confirmFirmwareUpgrade(
        confirmation: UpgradeConfirmation,
        option: CommitAction
    ) {
        // With no repository instance the confirmation is skipped and no error is returned.
        UpgradeRepository.getInstance()?.confirmUpgrade(context, confirmation, option)
    }

    override fun addSoundModeChangeListener(listener: fe4) {
        VendorSoundModesRepository.getInstance()
            ?.addSoundModeChangeListener(listener)
    }

    override fun addSoundModeLoopChangeListener(listener: fe4) {
        VendorSoundModesRepository.getInstance()
            ?.addSoundModeLoopChangeListener(listener)
    }

    override fun addOnboardingStatusListener(listener: fe4) {
        VendorSoundModesRepository.getInstance()
            ?.addOnboardingChangeListener(listener)
    }

    override fun addMuteReminderStateChangeListener(listener: fe4) {
        VendorInEarDetectionRepository.getInstance()
            ?.addMuteReminderStateChangeListener(listener)
    }

    override fun addVoiceAssistantConnectionStatusListener(listener: fe4) {
        VendorVoiceAssistantRepository.getInstance()
            ?.addVoiceAssistantConnectionStatusListener(listener)
    }

    override fun addVoiceAssistantWakewordStatusListener(listener: fe4) {
        VendorVoiceAssistantRepository.getInstance()
            ?.addVoiceAssistantWakewordStatusListener(listener)
    }

    override suspend fun getAutoAnswerCallState(): Result<Boolean> {
        autoAnswerCallStateMutex.lock()
        try {
            val repository = VendorInEarDetectionRepository.getInstance()
                ?: return Result.failure(Exception("Unable to fetch auto answer call state"))

            return executeWithTimeOut("Unable to fetch auto answer call state") {
                repository.getAutoAnswerCallState(context)
            }
        } finally {
            autoAnswerCallStateMutex.unlock()
        }
    }

    override suspend fun getAutoMuteMicState(): Result<Boolean> {
        autoMuteMicStateMutex.lock()
        try {
            val repository = VendorInEarDetectionRepository.getInstance()
                ?: return Result.failure(Exception("Unable to fetch auto mute mic state"))

            return executeWithTimeOut("Unable to fetch auto mute mic state") {
                repository.getAutoMuteMicState(context)
            }
        } finally {
            autoMuteMicStateMutex.unlock()
        }
    }

    override suspend fun getAutoPauseMusicState(): Result<Boolean> {
        autoPauseMusicStateMutex.lock()
        try {
            val repository = VendorInEarDetectionRepository.getInstance()
                ?: return Result.failure(Exception("Unable to fetch auto resume audio state"))

            return executeWithTimeOut("Unable to fetch auto resume audio state") {
                repository.getAutoPauseMusicState(context)
            }
        } finally {
            autoPauseMusicStateMutex.unlock()
        }
    }
}
