package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

/**
 * Each setting has its own mutex, so calls for different settings may run concurrently, while
 * repeated calls for the same setting run one at a time.
 */
internal class GaiaDeviceImpl : GaiaDevice {
    private val voiceAssistantMutex: Mutex = Mutex()
    private val sideToneMutex: Mutex = Mutex()

    private val inEarDetectionMutex: Mutex = Mutex()
    private val muteReminderStateMutex: Mutex = Mutex()
    private val leveledANCMutex: Mutex = Mutex()

    override suspend fun setInEarDetectionState(state: InEarDetectionState): Result<Unit> =
        inEarDetectionMutex.withLock {
            val repo = VendorInEarDetectionRepository.getInstance()
            // With no repository instance available, nothing is attempted and a failure is
            // returned.
            if (repo != null) {
                executeWithTimeOut("Unable to set device in ear detection state") {
                    // Holding the lock across the comparison and the write keeps two calls for the
                    // same setting from both seeing the old value and both writing.
                    if (state != repo.inEarDetectionState) {
                        repo.setInEarDetectionState(state)
                    } else {
                        // A value equal to the current one counts as success and is not sent to
                        // the repository.
                        Result.success(Unit)
                    }
                }
            } else {
                Result.failure(Exception("Unable to set device in ear detection state"))
            }
        }

    override suspend fun setLeveledANCCurrentLevel(level: Int): Result<Unit> =
        leveledANCMutex.withLock {
            val repo = VendorLeveledANCRepository.getInstance()
            if (repo != null) {
                executeWithTimeOut("Unable to set leveled ANC level") {
                    // As with the other setters, the device is written only when the requested
                    // level differs from the stored one.
                    if (level != repo.currentLeveledANC) {
                        repo.setCurrentLeveledANC(level)
                    } else {
                        Result.success(Unit)
                    }
                }
            } else {
                Result.failure(Exception("Unable to set leveled ANC level"))
            }
        }

    override suspend fun setMuteReminderState(state: MuteReminderState): Result<Unit> =
        muteReminderStateMutex.withLock {
            val repo = VendorInEarDetectionRepository.getInstance()
            if (repo != null) {
                executeWithTimeOut("Unable to set mute reminder state") {
                    if (state != repo.muteReminderState) {
                        repo.setMuteReminderState(state)
                    } else {
                        Result.success(Unit)
                    }
                }
            } else {
                Result.failure(Exception("Unable to set mute reminder state"))
            }
        }

    override suspend fun setSelectedVoiceAssistant(voiceAssistant: VoiceAssistant): Result<Unit> =
        voiceAssistantMutex.withLock {
            val repo: VoiceAssistantRepository? = VoiceAssistantRepository.getInstance()
            if (repo != null) {
                executeWithTimeOut("Unable to set selected voice assistant") {
                    // The comparison uses the current value of the selection holder, so
                    // re-selecting the active assistant sends no update.
                    if (voiceAssistant != repo.getSelectedVoiceAssistant().value) {
                        repo.updateSelectedVoiceAssistant(voiceAssistant)
                    } else {
                        Result.success(Unit)
                    }
                }
            } else {
                Result.failure(Exception("Unable to set selected voice assistant"))
            }
        }

    override suspend fun setSideToneLevel(level: Int): Result<Unit> =
        sideToneMutex.withLock {
            val repo = VendorSideToneRepository.getInstance()
            if (repo != null) {
                executeWithTimeOut("Unable to set side tone level") {
                    if (level != repo.currentSideToneLevel) {
                        repo.setSideToneLevel(level)
                    } else {
                        Result.success(Unit)
                    }
                }
            } else {
                Result.failure(Exception("Unable to set side tone level"))
            }
        }

    companion object
}
