/*
 * Turns a callback-based max-gains subscriber into suspend calls. getMaxGains and setMaxGains each
 * park their continuation in a field and send a request through RequestManager, and the subscriber
 * later resumes the parked continuation when a value or an error is published. The value that was
 * read is cached in maxGains, so a later get returns at once without a request until reset clears
 * the cache. prepare builds the single shared instance and subscribes its listener; release
 * unsubscribes it and stops the vendor.
 */
package com.britetix.moments.gaialib.repositories.equalizer

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetMaxGainsRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetMaxGainsRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.MaxGainsSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.PublicationManager
import unnamed.RequestManager

class VendorMaxGainsRepository private constructor(private val vendor: BritetixV3Vendor) {
    /**
     * Only one pending get and one pending set are held at a time, and a new call replaces
     * whatever continuation the field held before.
     */
    private var onGetMaxGains: CancellableContinuation<Result<MaxGains>>? = null
    private var onSetMaxGains: CancellableContinuation<Result<Unit>>? = null
    private var maxGains: MaxGains? = null

    private val maxGainsSubscriber = object : MaxGainsSubscriber {
        override fun onMaxGains(maxGains: MaxGains?) {
            // Any max-gains publication, whether it answers a get or a set, refreshes the cache
            // and completes a pending set as success; it then hands the new value to a pending
            // get, but only when that value is non-null.
            this@VendorMaxGainsRepository.maxGains = maxGains
            onSetMaxGains?.resume(Result.success(Unit))
            onSetMaxGains = null
            checkInfoAndResume()
        }

        override fun onMaxGainsError(reason: Reason?) {
            // A null reason changes nothing, so both pending calls keep waiting; any other reason
            // fails both of them with the reason's text.
            reason?.let {
                onGetMaxGains?.resume(Result.failure(Exception(reason.toString())))
                onGetMaxGains = null
                onSetMaxGains?.resume(Result.failure(Exception(reason.toString())))
                onSetMaxGains = null
            }
        }
    }

    /**
     * Returns true only when a cached value exists, and offers that value to any pending get;
     * getMaxGains treats false as the signal to ask the device.
     */
    private fun checkInfoAndResume(): Boolean =
        maxGains?.let { info ->
            onGetMaxGains?.resume(Result.success(info))
            onGetMaxGains = null
            true
        } ?: false

    suspend fun getMaxGains(context: Context): Result<MaxGains> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            onGetMaxGains = cancellableContinuation
            if (!checkInfoAndResume()) {
                RequestManager.instance().send(context, GetMaxGainsRequest(vendor))
            }
        }
    }

    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    fun reset() {
        // Clearing the cache sends the next get to the device again, and a pending set is left in
        // place.
        maxGains = null
        onGetMaxGains = null
    }

    suspend fun setMaxGains(context: Context, maxGains: MaxGains): Result<Unit> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            onSetMaxGains = cancellableContinuation
            RequestManager.instance().send(context, SetMaxGainsRequest(vendor, maxGains))
        }
    }

    companion object {
        var instance: VendorMaxGainsRepository? = null
            private set

        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            // Later calls keep the first repository, and the vendor they pass in is ignored.
            if (instance == null) {
                val repository = VendorMaxGainsRepository(vendor)
                publicationManager.subscribe(repository.maxGainsSubscriber)
                instance = repository
            }
        }

        fun release(publicationManager: PublicationManager) {
            instance?.run {
                publicationManager.unsubscribe(maxGainsSubscriber)
                releaseVendor()
                instance = null
            }
        }
    }
}
