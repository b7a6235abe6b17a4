/*
 * Bridges callback-based battery status reporting to a coroutine call and a change listener.
 * getBatteryStatus parks its continuation in onGetBatteryStatus and sends GetBatteryStatusRequest.
 * The registered subscriber later either caches the reported status and resumes that continuation
 * with success, or resumes it with a failure built from the Reason. Notifications update the same
 * cached status and reach at most one listener. The companion keeps one instance, which prepare
 * creates and registers and release unregisters and tears down.
 */
package com.britetix.moments.gaialib.repositories.batterystatus

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.BatteryStatus
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetBatteryStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BatteryStatusSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.RequestManager

/**
 * Handles Gaia specific data requests for the BatteryStatus feature
 *
 */
class VendorBatteryStatusRepository private constructor(private val vendor: BritetixV3Vendor) {
    /**
     * Single pending-call slot: a second getBatteryStatus made before the first is answered
     * replaces the earlier continuation.
     */
    private var onGetBatteryStatus: (Continuation<Result<BatteryStatus>>)? = null
    private var batteryStatus: BatteryStatus? = null
    private var batteryStatusChangeListener: ((BatteryStatus?) -> Unit)? =
        null

    /**
     * Registered by prepare and unregistered by release; its callbacks read and write the
     * repository's own fields.
     */
    private val batteryStatusSubscriber =
        object : BatteryStatusSubscriber {
            override fun onBatteryStatusState(state: BatteryStatus?) {
                this@VendorBatteryStatusRepository.batteryStatus = state
                checkInfoAndResume()
            }

            override fun onBatteryStatusError(reason: Reason?) {
                // A null reason is ignored and leaves any pending call waiting.
                if (reason != null) {
                    onGetBatteryStatus?.resume(Result.failure(Exception(reason.toString())))
                    onGetBatteryStatus = null
                }
            }

            override fun onBatteryStatusNotification(state: BatteryStatus?) {
                // Nulls are skipped; a changed state is stored before the listener hears it.
                if (state != null && state != this@VendorBatteryStatusRepository.batteryStatus) {
                    this@VendorBatteryStatusRepository.batteryStatus = state
                    batteryStatusChangeListener?.invoke(state)
                }
            }
        }

    /**
     * Returns false and leaves the pending call alone while no status is cached; otherwise it
     * resumes the call and clears the slot, so no continuation is resumed twice.
     */
    private fun checkInfoAndResume(): Boolean {
        batteryStatus?.let {
            onGetBatteryStatus?.resume(Result.success(it))
            onGetBatteryStatus = null
            return true
        } ?: return false
    }

    /**
     * Only the first listener is kept; later ones are ignored until
     * removeBatteryStatusChangeListener or reset clears the slot.
     */
    fun addBatteryStatusChangeListener(listener: ((BatteryStatus?) -> Unit)) {
        if (batteryStatusChangeListener == null) {
            batteryStatusChangeListener = listener
        }
    }

    /**
     * Always sends a fresh request, even when a status is already cached.
     */
    suspend fun getBatteryStatus(context: Context): Result<BatteryStatus> {
        return suspendCancellableCoroutine<Result<BatteryStatus>> { continuation ->
            onGetBatteryStatus = continuation
            RequestManager.getRequestManager().execute(context, GetBatteryStatusRequest(vendor))
        }
    }

    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    fun removeBatteryStatusChangeListener() {
        batteryStatusChangeListener = null
    }

    /**
     * Clears the cached status, pending slot and listener, but the subscriber stays registered and
     * the instance stays in place.
     */
    fun reset() {
        batteryStatus = null
        onGetBatteryStatus = null
        batteryStatusChangeListener = null
    }

    companion object {
        var instance: VendorBatteryStatusRepository? = null
            private set

        /**
         * Does nothing if an instance already exists, so repeated calls keep the first vendor.
         */
        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            if (instance == null) {
                val repository = VendorBatteryStatusRepository(vendor)
                publicationManager.register(repository.batteryStatusSubscriber)
                instance = repository
            }
        }

        fun release(publicationManager: PublicationManager) {
            val repository = instance ?: return
            publicationManager.unregister(repository.batteryStatusSubscriber)
            repository.releaseVendor()
            // Clearing the instance lets a later prepare build a fresh repository.
            instance = null
        }
    }
}
