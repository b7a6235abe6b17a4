package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.buttoncontrol.VendorButtonControlRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Writes are grouped by repository: each mutex lets only one write to its repository run at a
 * time, while writes to different repositories may run in parallel. The mutexes belong to this
 * instance, so two instances do not block each other.
 */
class GaiaDeviceImpl : GaiaDevice {

    private val buttonControlMutex = Mutex()
    /**
     * Shared by setCurrentAncValues and setFFAncOnboardingStatus, so those two writes wait for
     * each other.
     */
    private val soundModesMutex = Mutex()
    private val autoPauseMusicStateMutex = Mutex()
    private val myControlsMutex = Mutex()

    // Each setter holds its mutex while the repository is looked up and the call runs;
    // a missing repository yields a failed result with the same message.
    override suspend fun setAutoPauseMusicState(state: AutoPauseMusicState): Result<Unit> =
        autoPauseMusicStateMutex.withLock {
            // The repository is looked up on every call rather than kept, so one that becomes
            // available later is used on the next call.
            val service = VendorInEarDetectionRepository.getInstance()
            if (service != null) {
                executeWithTimeOut("Unable to set auto resume audio state") {
                    service.setAutoPauseMusicState(state)
                }
            } else {
                Result.failure(Exception("Unable to set auto resume audio state"))
            }
        }

    override suspend fun setButtonControlState(state: ButtonControlState): Result<Unit> =
        buttonControlMutex.withLock {
            val service = VendorButtonControlRepository.getInstance()
            if (service != null) {
                executeWithTimeOut("Unable to set button control state") {
                    service.setButtonControlState(state)
                }
            } else {
                Result.failure(Exception("Unable to set button control state"))
            }
        }

    override suspend fun setCurrentAncValues(ancValues: AncValues): Result<Unit> =
        soundModesMutex.withLock {
            val service = VendorSoundModesRepository.getInstance()
            if (service != null) {
                executeWithTimeOut("Unable to set anc max values") {
                    service.setCurrentAncValues(ancValues)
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
                    service.setCurrentMyControlTable(myControlTable)
                }
            } else {
                Result.failure(Exception("Unable to set current my control table"))
            }
        }

    /**
     * Kotlin's Mutex is not reentrant, so calling another soundModesMutex setter from inside this
     * block would suspend forever.
     */
    override suspend fun setFFAncOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus): Result<Unit> =
        soundModesMutex.withLock {
            val service = VendorSoundModesRepository.getInstance()
            if (service != null) {
                executeWithTimeOut("Unable to set anc onboarding status") {
                    service.setFFAncOnboardingStatus(ancOnboardingStatus)
                }
            } else {
                Result.failure(Exception("Unable to set anc onboarding status"))
            }
        }

    override suspend fun setFirmwareUpgradeListeners(
        progressListener: (Double) -> Unit,
        failListener: (Double) -> Unit
    ) {
        // No lock and no result here. When no UpgradeRepository instance exists, the listeners are
        // dropped without any signal to the caller.
        UpgradeRepository.getInstance()?.addProgressListeners(progressListener, failListener)
    }

    companion object
}
