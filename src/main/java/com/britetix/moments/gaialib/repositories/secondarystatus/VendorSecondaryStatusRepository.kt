/*
 * Caches a secondary status obtained from a vendor and hands it to suspended callers. The
 * companion's prepare builds one shared instance and subscribes its subscriber with a publication
 * manager, and release undoes that. getSecondaryStatus queues the caller's continuation. When
 * nothing is cached, it executes a request whose reply arrives through the subscriber, which
 * caches the reply and resumes the queue. Notifications update the cache and call the single
 * change listener only when the status differs.
 */
package com.britetix.moments.gaialib.repositories.secondarystatus

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetSecondaryStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.SecondaryStatusSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.britetix.moments.gaialib.repositories.utils.resumeAll
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import unnamed.RequestManager

class VendorSecondaryStatusRepository private constructor(
    private val vendor: BritetixV3Vendor,
) {
    /**
     * Cached value. A null reply to a request also clears it, and then the queued callers stay
     * waiting.
     */
    private var secondaryStatus: SecondaryStatus? = null
    /**
     * Holds every pending caller, so callers asking before the answer all get it.
     */
    private val onGetSecondaryStatus = mutableListOf<Continuation<Result<SecondaryStatus>>>()
    /**
     * Only one listener is held. addSecondaryStatusChangeListener ignores a new listener until
     * removeSecondaryStatusChangeListener or reset clears this one.
     */
    private var secondaryStatusChangeListener: ((SecondaryStatus) -> Unit)? = null

    private val secondaryStatusSubscriber = object : SecondaryStatusSubscriber {
        override fun onSecondaryStatus(secondaryStatus: SecondaryStatus?) {
            this@VendorSecondaryStatusRepository.secondaryStatus = secondaryStatus
            checkInfoAndResume()
        }

        override fun onSecondaryStatusError(error: Reason?) {
            // A null error leaves the pending callers waiting.
            error?.let {
                onGetSecondaryStatus.resumeAll(Result.failure(Exception(it.toString())))
            }
        }

        override fun onSecondaryStatusNotification(secondaryStatus: SecondaryStatus?) {
            // A notification with a null status, or with one equal to the cached value, changes
            // nothing and reaches no listener.
            secondaryStatus?.let { status ->
                if (secondaryStatus != this@VendorSecondaryStatusRepository.secondaryStatus) {
                    this@VendorSecondaryStatusRepository.secondaryStatus = status
                    secondaryStatusChangeListener?.invoke(status)
                }
            }
        }
    }

    // Resumes the pending requests with the cached status, if one is available.
    private fun checkInfoAndResume(): Boolean {
        val secondaryStatus = secondaryStatus
        if (secondaryStatus != null) {
            onGetSecondaryStatus.resumeAll(Result.success(secondaryStatus))
            return true
        }
        return false
    }

    fun addSecondaryStatusChangeListener(listener: (SecondaryStatus) -> Unit) {
        if (secondaryStatusChangeListener == null) {
            secondaryStatusChangeListener = listener
        }
    }

    suspend fun getSecondaryStatus(context: Context): Result<SecondaryStatus> = suspendCancellableCoroutine { continuation ->
        onGetSecondaryStatus.add(continuation)
        // When a status is already cached, every queued caller is resumed at once and no request
        // is sent. Otherwise the reply resumes them through onSecondaryStatus.
        if (!checkInfoAndResume()) {
            RequestManager.getRequestManager().execute(
                context,
                GetSecondaryStatusRequest(vendor),
            )
        }
    }

    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    fun removeSecondaryStatusChangeListener() {
        secondaryStatusChangeListener = null
    }

    /**
     * Clears the cache, the queue and the listener but keeps the subscription and the shared
     * instance. Queued continuations are dropped without being resumed.
     */
    fun reset() {
        secondaryStatus = null
        onGetSecondaryStatus.clear()
        secondaryStatusChangeListener = null
    }

    companion object {
        var instance: VendorSecondaryStatusRepository? = null
            private set

        fun prepare(
            vendor: BritetixV3Vendor,
            publicationManager: PublicationManager,
        ) {
            // A later prepare call keeps the existing instance, so the vendor and publication
            // manager it passes are ignored.
            if (instance == null) {
                instance = VendorSecondaryStatusRepository(vendor).also {
                    publicationManager.subscribe(it.secondaryStatusSubscriber)
                }
            }
        }

        fun release(publicationManager: PublicationManager) {
            // Does nothing when no instance exists. Afterwards, prepare can build a fresh
            // instance.
            instance?.run {
                publicationManager.unsubscribe(secondaryStatusSubscriber)
                releaseVendor()
                instance = null
            }
        }
    }
}
