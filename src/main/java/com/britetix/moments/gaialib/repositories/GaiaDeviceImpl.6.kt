package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.equalizer.VendorMaxGainsRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class GaiaDeviceImpl : GaiaDevice {

    companion object

    /**
     * There is one mutex per feature. Calls for the same feature run one at a time, while
     * different features may overlap. Kotlin's Mutex is not reentrant, so a locked block must not
     * call another query that uses the same mutex.
     */
    private val equalizerMutex = Mutex()
    private val soundModesMutex = Mutex()
    private val muteReminderStateMutex = Mutex()
    private val leveledANCMutex = Mutex()
    private val myControlsMutex = Mutex()

    // Each query runs under its repository's mutex and fails when the vendor repository is unavailable.
    override suspend fun getMuteReminderState() = muteReminderStateMutex.withLock {
        val instance = VendorInEarDetectionRepository.getInstance()
        if (instance != null) {
            executeWithTimeOut("Unable to fetch mute reminder state") {
                executeSyncBlock { instance.muteReminderState }
            }
        } else {
            Result.failure(Exception("Unable to fetch mute reminder state"))
        }
    }

    override suspend fun getMaxGains() = equalizerMutex.withLock {
        val instance = VendorMaxGainsRepository.getInstance()
        if (instance != null) {
            executeWithTimeOut("Unable to fetch equalizer max gains") {
                executeSyncBlock { instance.maxGains }
            }
        } else {
            Result.failure(Exception("Unable to fetch equalizer max gains"))
        }
    }

    /**
     * ANC max values are guarded by the sound-modes mutex, not the leveled-ANC one, so they do not
     * wait on getLeveledANCMaxLevel.
     */
    override suspend fun getMaxAncValues() = soundModesMutex.withLock {
        val instance = VendorSoundModesRepository.getInstance()
        if (instance != null) {
            executeWithTimeOut("Unable to fetch anc max values") {
                executeSyncBlock { instance.maxAncValues }
            }
        } else {
            Result.failure(Exception("Unable to fetch anc max values"))
        }
    }

    override suspend fun getLeveledANCMaxLevel() = leveledANCMutex.withLock {
        val instance = VendorLeveledANCRepository.getInstance()
        if (instance != null) {
            executeWithTimeOut("Unable to get leveled ANC max level") {
                executeSyncBlock { instance.leveledANCMaxLevel() }
            }
        } else {
            Result.failure(Exception("Unable to get leveled ANC max level"))
        }
    }

    override suspend fun getMyControlsSupportedActionsList(controlType: ControlType) = myControlsMutex.withLock {
        val instance = VendorMyControlsRepository.getInstance()
        if (instance != null) {
            executeWithTimeOut("Unable to get supported action list") {
                executeSyncBlock { instance.myControlsSupportedActionsList(controlType) }
            }
        } else {
            Result.failure(Exception("Unable to get supported action list"))
        }
    }

    /**
     * This is the only query here that takes no mutex of its own.
     */
    override suspend fun getPrimarySerialNumber(): Result<String> {
        // A failure from getDeviceInformation is returned as-is via the early return, so its
        // original exception reaches the caller. A missing serial number gives a separate failure.
        return getDeviceInformation().getOrElse { return Result.failure(it) }.primarySerialNumber?.let {
            Result.success(it)
        } ?: Result.failure(Exception("Unable to fetch primary serial number"))
    }

}
