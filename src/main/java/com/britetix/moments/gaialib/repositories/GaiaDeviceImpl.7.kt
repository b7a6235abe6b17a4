package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.secondarystatus.VendorSecondaryStatusRepository
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of GaiaDevice interface.
 */
class GaiaDeviceImpl : GaiaDevice {
    /**
     * Serializes the three side tone queries, so only one request runs against the side tone
     * repository at a time.
     */
    private val sideToneMutex = Mutex()
    /**
     * A separate lock, so a secondary status query never waits behind a side tone query.
     */
    private val secondaryStatusMutex = Mutex()

    companion object

    override suspend fun getProductId(): Result<Int> {
        val deviceInfoResult = getDeviceInformation()
        // A missing product id becomes a failure, and a failure from getDeviceInformation is
        // passed on unchanged.
        return deviceInfoResult.fold(
            onSuccess = { info ->
                info.productId?.toInt()?.let { productId ->
                    Result.success(productId)
                } ?: Result.failure(Exception("Unable to fetch product id"))
            },
            onFailure = { Result.failure(it) },
        )
    }

    override suspend fun getSecondarySerialNumber(): Result<String> {
        val deviceInfoResult = getDeviceInformation()
        // A null secondary serial number becomes a failure instead of an empty success.
        return deviceInfoResult.fold(
            onSuccess = { info ->
                info.secondarySerialNumber?.let { serialNumber ->
                    Result.success(serialNumber)
                } ?: Result.failure(Exception("Unable to fetch secondary serial number"))
            },
            onFailure = { Result.failure(it) },
        )
    }

    override suspend fun getSecondaryStatus(): Result<Any?> =
        secondaryStatusMutex.withLock {
            val device = VendorSecondaryStatusRepository.getInstance()
            // A null repository instance gives a failure carrying the same message that is passed
            // to executeWithTimeOut.
            device?.let {
                executeWithTimeOut("Unable to fetch secondary earbud status") {
                    it.getSecondaryStatus(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch secondary earbud status"))
        }

    override suspend fun getSelectedVoiceAssistant(): Result<Any?> {
        val voiceAssistantResult = getVoiceAssistantInformation()
        // A null selected assistant becomes a failure, so a success always holds a non-null value.
        return voiceAssistantResult.fold(
            onSuccess = { info ->
                info.selectedAssistant?.let { assistant ->
                    Result.success(assistant)
                } ?: Result.failure(Exception("Unable to fetch selected voice assistant"))
            },
            onFailure = { Result.failure(it) },
        )
    }

    override suspend fun getSideToneLevel(): Result<Any?> =
        sideToneMutex.withLock {
            val device = VendorSideToneRepository.getInstance()
            device?.let {
                executeWithTimeOut("Unable to fetch side tone level") {
                    it.getSideToneLevel(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch side tone level"))
        }

    override suspend fun getSideToneMaxLevel(): Result<Any?> =
        sideToneMutex.withLock {
            val device = VendorSideToneRepository.getInstance()
            device?.let {
                executeWithTimeOut("Unable to fetch max side tone level") {
                    it.getSideToneMaxLevel(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch max side tone level"))
        }

    override suspend fun getSideToneState(): Result<Any?> =
        sideToneMutex.withLock {
            val device = VendorSideToneRepository.getInstance()
            device?.let {
                executeWithTimeOut("Unable to fetch side tone state") {
                    it.getSideToneState(this@GaiaDeviceImpl)
                }
            } ?: Result.failure(Exception("Unable to fetch side tone state"))
        }
}
