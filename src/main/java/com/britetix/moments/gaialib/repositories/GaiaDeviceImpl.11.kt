package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository
import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository
import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.FitTestState

class GaiaDeviceImpl : GaiaDevice {

    /**
     * One lock per feature, so calls within a feature run one at a time, while hear-through,
     * equalizer and fit-test calls may overlap each other. Mutex is not reentrant, so a setter
     * must not call another setter that uses the same lock.
     */
    private val hearthroughMutex = Mutex()
    private val equalizerMutex = Mutex()
    private val fitTestMutex = Mutex()

    override suspend fun setHearThroughLevel(level: Int): Result<Unit> {
        hearthroughMutex.withLock {
            // The return leaves withLock, which still releases the lock. A null repository
            // instance gives a failure result without contacting the device. That failure carries
            // the same text passed to executeWithTimeOut.
            return VendorHearThroughRepository.getInstance()?.let {
                executeWithTimeOut("Unable to set hearthrough level") {
                    it.setHearThroughLevel(this@GaiaDeviceImpl, level)
                }
            } ?: Result.failure(Exception("Unable to set hearthrough level"))
        }
    }

    override suspend fun setHearThroughState(state: HearThroughState): Result<Unit> {
        hearthroughMutex.withLock {
            return VendorHearThroughRepository.getInstance()?.let {
                executeWithTimeOut("Unable to set hearthrough state") {
                    it.setHearThroughState(this@GaiaDeviceImpl, state)
                }
            } ?: Result.failure(Exception("Unable to set hearthrough state"))
        }
    }

    override suspend fun setHearThroughMixMode(mode: HearThroughMixMode): Result<Unit> {
        hearthroughMutex.withLock {
            return VendorHearThroughRepository.getInstance()?.let {
                executeWithTimeOut("Unable to set hearthrough mix mode") {
                    it.setHearThroughMixMode(this@GaiaDeviceImpl, mode)
                }
            } ?: Result.failure(Exception("Unable to set hearthrough mix mode"))
        }
    }

    /**
     * startBand, endBand and gains are passed through unchecked.
     */
    override suspend fun setGains(startBand: Int, endBand: Int, gains: List<Double>): Result<Unit> {
        equalizerMutex.withLock {
            return MusicProcessingRepository.getInstance()?.let {
                executeWithTimeOut("Unable to set equalizer gains") {
                    it.setGains(this@GaiaDeviceImpl, startBand, endBand, gains)
                }
            } ?: Result.failure(Exception("Unable to set equalizer gains"))
        }
    }

    override suspend fun setFitTestState(state: FitTestState): Result<Unit> {
        fitTestMutex.withLock {
            return FitTestRepository.getInstance()?.let {
                executeWithTimeOut("Unable to set fit test state") {
                    it.setFitTestState(this@GaiaDeviceImpl, state)
                }
            } ?: Result.failure(Exception("Unable to set fit test state"))
        }
    }

    companion object
}
