package com.britetix.moments.gaialib.repositories

import android.content.Context
import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository
import com.britetix.moments.gaialib.repositories.buttoncontrol.VendorButtonControlRepository
import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Each reader holds its feature's mutex while the repository call runs under executeWithTimeOut.
class GaiaDeviceImpl(
    override val context: Context,
    override val bluetoothAddress: String,
) : GaiaDevice {
    /**
     * Each feature has its own mutex, so calls for the same feature run one at a time while
     * different features never wait on each other. Mutex is not reentrant, so calling a getter
     * again from inside its own block would suspend forever.
     */
    private val soundModesMutex = Mutex(locked = false)
    private val equalizerMutex = Mutex(locked = false)
    private val batteryStatusMutex = Mutex(locked = false)
    private val buttonControlMutex = Mutex(locked = false)
    private val myControlsMutex = Mutex(locked = false)

    companion object

    /**
     * A success result may still hold null, so callers must check the value as well as the
     * outcome.
     */
    override suspend fun getBatteryStatus(): Result<BatteryStatus?> {
        batteryStatusMutex.withLock {
            // A null repository instance gives a failure with the same message the timeout uses.
            // Returning from inside withLock still releases the lock.
            return VendorBatteryStatusRepository.getInstance()?.let {
                executeWithTimeOut("Unable to fetch battery status") {
                    it.getBatteryStatus(context)
                }
            } ?: Result.failure(Exception("Unable to fetch battery status"))
        }
    }

    // Sound modes
    override suspend fun getCurrentAncValues(): Result<AncValues?> {
        soundModesMutex.withLock {
            return VendorSoundModesRepository.getInstance()?.let {
                executeWithTimeOut("Unable to fetch current anc values") {
                    it.getCurrentAncValues(context)
                }
            } ?: Result.failure(Exception("Unable to fetch current anc values"))
        }
    }

    // Equalizer
    override suspend fun getBandsInfo(
        startBand: Int,
        endBand: Int,
    ): Result<MusicProcessingBandInfo?> {
        equalizerMutex.withLock {
            return MusicProcessingRepository.getInstance()?.let {
                executeWithTimeOut("Unable to fetch equalizer bands info") {
                    // The band range is passed on unchecked.
                    it.getBandsInfo(context, startBand, endBand)
                }
            } ?: Result.failure(Exception("Unable to fetch equalizer bands info"))
        }
    }

    // Button Control
    override suspend fun getButtonControlState(): Result<ButtonControlState?> {
        buttonControlMutex.withLock {
            return VendorButtonControlRepository.getInstance()?.let {
                executeWithTimeOut("Unable to fetch button control state") {
                    it.getButtonControllerState(context)
                }
            } ?: Result.failure(Exception("Unable to fetch button control state"))
        }
    }

    // My Controls
    override suspend fun getCurrentMyControlTable(controlType: ControlType): Result<MyControlsConfig?> {
        myControlsMutex.withLock {
            return VendorMyControlsRepository.getInstance()?.let {
                executeWithTimeOut("Unable to get current my control table") {
                    it.getCurrentMyControlTable(context, controlType)
                }
            } ?: Result.failure(Exception("Unable to get current my control table"))
        }
    }
}
