/*
 * Collects firmware version, product id and both serial numbers from a device, and hands them to
 * one suspended caller. prepare creates the single instance and subscribes its two subscribers.
 * getDeviceInfo then parks a continuation and sends four requests. Each answer written by a
 * subscriber calls checkInfoAndResume, which resumes the caller once all four fields are set.
 * Values stay cached until reset replaces them.
 */
package com.britetix.moments.gaialib.repositories.deviceinfo

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.DeviceInfo
import unnamed.DeviceInfoSubscriber
import unnamed.EarbudInfo
import unnamed.EarbudInfoSubscriber
import unnamed.GetDeviceInfoRequest
import unnamed.GetEarbudInfoRequest
import unnamed.PublicationManager
import unnamed.RequestManager

class DeviceInformationRepository private constructor() {

    /**
     * Filled in piece by piece by the subscribers. It is not cleared after a successful resume, so
     * a later getDeviceInfo returns the cached values at once.
     */
    private var deviceInformation = DeviceInformation()
    /**
     * The single waiting caller. A second getDeviceInfo overwrites it, and it is set to null after
     * each resume.
     */
    private var onGetDeviceInfo: CancellableContinuation<Result<DeviceInformation>>? = null

    /**
     * Returns true only when all four fields are set, resuming and clearing any pending caller.
     * With no caller waiting it still returns true.
     */
    fun checkInfoAndResume(): Boolean {
        if (deviceInformation.isValid()) {
            // A continuation that already completed must not be resumed again
            onGetDeviceInfo?.takeUnless { it.isCompleted }?.resume(Result.success(deviceInformation))
            onGetDeviceInfo = null
            return true
        }
        return false
    }

    private val deviceInformationSubscriber = object : DeviceInfoSubscriber {
        override fun onInfo(
            info: DeviceInfo,
            data: Any,
        ) {
            when (info) {
                DeviceInfo.APPLICATION_VERSION -> {
                    deviceInformation.firmwareVersion = data as String
                    checkInfoAndResume()
                }
                DeviceInfo.SERIAL_NUMBER -> {
                    deviceInformation.primarySerialNumber = data as String
                    checkInfoAndResume()
                }
                DeviceInfo.VARIANT_NAME -> {
                    // The variant name is read as hexadecimal, so "1A" becomes 26. A non-hex
                    // string makes toLong throw NumberFormatException.
                    deviceInformation.productId = (data as String).toLong(16).toInt()
                    checkInfoAndResume()
                }
                else -> return
            }
        }

        override fun onError(
            key: DeviceInfo,
            error: Reason,
        ) {
            // A single failing key ends the whole request with a failure. Fields already received
            // stay cached.
            onGetDeviceInfo?.resume(Result.failure(Exception("Error getting $key from device: $error")))
            onGetDeviceInfo = null
        }
    }

    private val earbudSubscriber = object : EarbudInfoSubscriber {
        override fun onInfo(
            info: EarbudInfo?,
            data: Any?,
            mustRefreshData: Boolean,
        ) {
            when (info) {
                // Only the secondary serial number is taken from earbud info; every other key is
                // ignored.
                EarbudInfo.SECONDARY_SERIAL_NUMBER -> {
                    deviceInformation.secondarySerialNumber = data as String
                    checkInfoAndResume()
                }
                else -> return
            }
        }

        override fun onError(
            key: EarbudInfo?,
            error: Reason?,
        ) {
            onGetDeviceInfo?.resume(Result.failure(Exception("Error getting $key from device: $error")))
            onGetDeviceInfo = null
        }
    }

    suspend fun getDeviceInfo(context: Context): Result<DeviceInformation> {
        return suspendCancellableCoroutine { cont ->
            onGetDeviceInfo = cont
            // If the cached info is already complete, the continuation is resumed here and no
            // requests are sent. Otherwise the four answers arrive through the subscribers.
            if (!checkInfoAndResume()) {
                RequestManager.getRequestManager().execute(context, GetDeviceInfoRequest(DeviceInfo.APPLICATION_VERSION))
                RequestManager.getRequestManager().execute(context, GetDeviceInfoRequest(DeviceInfo.VARIANT_NAME))
                RequestManager.getRequestManager().execute(context, GetDeviceInfoRequest(DeviceInfo.SERIAL_NUMBER))
                RequestManager.getRequestManager().execute(context, GetEarbudInfoRequest(EarbudInfo.SECONDARY_SERIAL_NUMBER))
            }
        }
    }

    /**
     * Drops the waiting caller without resuming it and replaces the cached record with an empty
     * one.
     */
    fun reset() {
        onGetDeviceInfo = null
        deviceInformation = DeviceInformation()
    }

    companion object {
        val instance: DeviceInformationRepository?
            get() = repositoryInstance

        private var repositoryInstance: DeviceInformationRepository? = null

        /**
         * Creates and subscribes an instance only when none exists, so instance stays null until
         * this runs.
         */
        fun prepare(publicationManager: PublicationManager) {
            if (DeviceInformationRepository.instance == null) {
                val repository = DeviceInformationRepository()
                publicationManager.subscribe(repository.deviceInformationSubscriber)
                publicationManager.subscribe(repository.earbudSubscriber)
                repositoryInstance = repository
            }
        }

        /**
         * Unsubscribes both subscribers and clears the singleton, so a later prepare builds a
         * repository with empty info.
         */
        fun release(publicationManager: PublicationManager) {
            instance?.let { repository ->
                publicationManager.unsubscribe(repository.deviceInformationSubscriber)
                publicationManager.unsubscribe(repository.earbudSubscriber)
                repositoryInstance = null
            }
        }
    }
}
