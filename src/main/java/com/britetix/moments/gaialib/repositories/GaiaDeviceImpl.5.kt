package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The private constructor means instances can be created only inside this class or its companion.
 */
class GaiaDeviceImpl private constructor() : GaiaDevice {

    /**
     * One lock shared by every hear-through getter, so only one hear-through request reaches the
     * vendor repository at a time. The Mutex is not reentrant: calling another hear-through getter
     * while holding it would suspend forever.
     */
    private val hearthroughMutex = Mutex()

    /**
     * When no repository instance exists, the failure carries the same message as a failed
     * request, so callers cannot tell the two apart by message.
     */
    override suspend fun getHearThroughLevel(): Result<Int> = hearthroughMutex.withLock {
        VendorHearThroughRepository.getInstance()?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch hearthrough level"
            ) { repository.getLevel() }
        } ?: Result.failure(Exception("Unable to fetch hearthrough level"))
    }

    override suspend fun getHearThroughMaxLevel(): Result<Int> = hearthroughMutex.withLock {
        VendorHearThroughRepository.getInstance()?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch max hearthrough level"
            ) { repository.getMaxLevel() }
        } ?: Result.failure(Exception("Unable to fetch max hearthrough level"))
    }

    override suspend fun getHearThroughMixMode(): Result<Int> = hearthroughMutex.withLock {
        VendorHearThroughRepository.getInstance()?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch hearthrough mix mode"
            ) { repository.getMixMode() }
        } ?: Result.failure(Exception("Unable to fetch hearthrough mix mode"))
    }

    override suspend fun getHearThroughState(): Result<Boolean> = hearthroughMutex.withLock {
        VendorHearThroughRepository.getInstance()?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch hearthrough state"
            ) { repository.isEnabled() }
        } ?: Result.failure(Exception("Unable to fetch hearthrough state"))
    }

    /**
     * Each feature has its own lock, so in-ear and ANC requests are not held up by hear-through
     * ones.
     */
    private val inEarDetectionMutex = Mutex()

    override suspend fun getInEarDetectionState(): Result<Boolean> = inEarDetectionMutex.withLock {
        VendorInEarDetectionRepository.getInstance()?.let { repository ->
            executeWithTimeOut(
                "Unable to fetch device in ear detection state"
            ) { repository.isInEar() }
        } ?: Result.failure(Exception("Unable to fetch device in ear detection state"))
    }

    private val leveledANCMutex = Mutex()

    override suspend fun getLeveledANCCurrentLevel(): Result<UInt> = leveledANCMutex.withLock {
        VendorLeveledANCRepository.getInstance()?.let { repository ->
            executeWithTimeOut(
                "Unable to get leveled ANC current level"
            ) { repository.getCurrentLevel() }
        } ?: Result.failure(Exception("Unable to get leveled ANC current level"))
    }

    companion object
}
