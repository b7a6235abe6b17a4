package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.deviceinfo.DeviceInformation
import com.britetix.moments.gaialib.repositories.equalizer.VendorGraphicsEqualizerRepository
import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GaiaDeviceImpl : GaiaDevice {
    companion object

    /**
     * One lock per feature, so calls for the same feature run one at a time while different
     * features can run concurrently. Mutex is not reentrant, so a guarded block must not call
     * another method that takes the same lock.
     */
    private val soundModesMutex = Mutex()
    private val graphicsEqualizerMutex = Mutex()
    private val fitTestMutex = Mutex()
    private val earbudInEarStatusMutex = Mutex()
    private val myControlsMutex = Mutex()

    override suspend fun getDefaultMyControlTable(controlType: ControlType): Result<Any?> = myControlsMutex.withLock {
        val myControlsRepository = VendorMyControlsRepository.getInstance()
        // The fallback failure is returned when getInstance() yields no repository.
        myControlsRepository?.let { repository ->
            executeWithTimeOut("Unable to get default controls settings") {
                // getOrThrow turns a repository failure into an exception thrown inside the
                // executeWithTimeOut block.
                repository.getDefaultMyControlTable(controlType).getOrThrow()
            }
        } ?: run {
            Result.failure(Exception("Unable to get default controls settings"))
        }
    }

    override suspend fun getEarbudInEarStatus(): Result<Any?> = earbudInEarStatusMutex.withLock {
        val earbudInEarRepository = VendorInEarDetectionRepository.getInstance()
        earbudInEarRepository?.let { repository ->
            executeWithTimeOut("Unable to fetch earbud in ear status") {
                repository.getInEarDetection().getOrThrow().isInEar
            }
        } ?: run {
            Result.failure(Exception("Unable to fetch earbud in ear status"))
        }
    }

    override suspend fun getFFAncOnboardingStatus(): Result<Any?> = soundModesMutex.withLock {
        val soundModesRepository = VendorSoundModesRepository.getInstance()
        soundModesRepository?.let { repository ->
            executeWithTimeOut("Unable to fetch anc onboarding status") {
                // Both the repository data and its isFFanc field are Results, so either one
                // failing aborts the block.
                repository.getRepositoryData().getOrThrow().isFFanc.getOrThrow()
            }
        } ?: run {
            Result.failure(Exception("Unable to fetch anc onboarding status"))
        }
    }

    /**
     * No lock is taken here. A successful lookup with a null firmwareVersion still becomes a
     * failure.
     */
    override suspend fun getFirmwareVersion(): Result<String> = getDeviceInformation().fold(
        onSuccess = { deviceInformation: DeviceInformation ->
            deviceInformation.firmwareVersion?.let { Result.success(it) }
                ?: Result.failure(Exception("Unable to fetch firmware version"))
        },
        onFailure = { Result.failure(it) }
    )

    override suspend fun getFitTestState(): Result<Any?> = fitTestMutex.withLock {
        val fitTestRepository = FitTestRepository.getInstance()
        fitTestRepository?.let { repository ->
            executeWithTimeOut("Unable to fetch fit test state") {
                repository.getFitTestState().getOrThrow()
            }
        } ?: run {
            Result.failure(Exception("Unable to fetch fit test state"))
        }
    }

    override suspend fun getGraphicEqualizerSupport(): Result<Any?> = graphicsEqualizerMutex.withLock {
        val equalizerRepository = VendorGraphicsEqualizerRepository.getInstance()
        equalizerRepository?.let { repository ->
            executeWithTimeOut("Unable to get graphics equalizer support") {
                // fromCache = true asks the repository for its cached feature support.
                repository.getFeatureSupport(fromCache = true).getOrThrow()
            }
        } ?: run {
            Result.failure(Exception("Unable to get graphics equalizer support"))
        }
    }
}
