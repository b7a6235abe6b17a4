/*
 * Exposes reading and writing of the button control state as suspend functions over
 * callback-driven vendor requests. Each call parks its continuation in its own slot and sends a
 * request through RequestManager. The subscriber's state callback caches the reported state and,
 * through checkInfoAndResume, completes whichever get and set calls are pending. Errors reach
 * pending calls through the subscriber or, for writes only, through the listener attached to the
 * set request. A single instance held by the companion is created and registered by prepare and
 * unregistered and torn down by release.
 */
package com.britetix.moments.gaialib.repositories.buttoncontrol

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetButtonControlStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetButtonControlStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.ButtonControlSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import unnamed.RequestListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.RequestManager

/**
 * Handles Gaia specific data requests for the ButtonControl feature
 *
 * @param vendor Access to vendor requests
 */
class VendorButtonControlRepository private constructor(private val vendor: BritetixV3Vendor) {
    /**
     * Get and set each have one slot; a new call of the same kind replaces the older continuation.
     */
    private var onGetButtonControlState: (Continuation<Result<ButtonControlState>>)? = null
    private var onSetButtonControlState: (Continuation<Result<Unit>>)? = null
    private var buttonControlState: ButtonControlState? = null

    private val buttonControlSubscriber =
        object : ButtonControlSubscriber {
            override fun onButtonControlState(state: ButtonControlState?) {
                this@VendorButtonControlRepository.buttonControlState = state
                checkInfoAndResume()
            }

            // A reported error fails a pending read and a pending write alike, with the same
            // message; a null reason is ignored.
            override fun onButtonControlError(reason: Reason?) {
                if (reason != null) {
                    onGetButtonControlState?.resume(Result.failure(Exception(reason.toString())))
                    onGetButtonControlState = null
                    onSetButtonControlState?.resume(Result.failure(Exception(reason.toString())))
                    onSetButtonControlState = null
                }
            }
        }

    /**
     * Attached only to set requests: it can fail a pending write but never completes one, because
     * onComplete does nothing and success comes only from a reported state.
     */
    private val requestListener: RequestListener<Void?, Void?, Reason?> =
        object : RequestListener<Void?, Void?, Reason?> {
            override fun onError(reason: Reason?) {
                if (reason != null) {
                    onSetButtonControlState?.resume(Result.failure(Exception(reason.toString())))
                    onSetButtonControlState = null
                }
            }

            override fun onProgress(progress: Void?) {
            }

            override fun onComplete(result: Void?) {
            }
        }

    /**
     * One cached state answers both kinds of call: a pending get receives the state and a pending
     * set receives Unit. With nothing cached it returns false and both slots keep waiting.
     */
    fun checkInfoAndResume(): Boolean {
        return buttonControlState?.let {
            onGetButtonControlState?.resume(Result.success(it))
            onGetButtonControlState = null

            onSetButtonControlState?.resume(Result.success(Unit))
            onSetButtonControlState = null

            return true
        } ?: return false
    }

    /**
     * ButtonControl
     */
    suspend fun getButtonControlState(context: Context): Result<ButtonControlState> {
        return suspendCancellableCoroutine<Result<ButtonControlState>> { continuation ->
            onGetButtonControlState = continuation
            // A cached state answers at once with no request. For example, after a first read has
            // cached a state, a second read resumes inside this block, the call returns true, and
            // nothing is sent.
            if (!checkInfoAndResume()) {
                RequestManager.getRequestManager().execute(context, GetButtonControlStateRequest(vendor))
            }
        }
    }

    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    /**
     * Clears the cache so the next read goes to the device, and forgets both pending
     * continuations.
     */
    fun reset() {
        buttonControlState = null
        onGetButtonControlState = null
        onSetButtonControlState = null
    }

    /**
     * Completes with success only when the device next reports a state through
     * onButtonControlState, not when the request itself finishes.
     */
    suspend fun setButtonControlState(context: Context, state: ButtonControlState): Result<Unit> {
        return suspendCancellableCoroutine<Result<Unit>> { continuation ->
            onSetButtonControlState = continuation
            RequestManager.getRequestManager().execute(
                context,
                SetButtonControlStateRequest(
                    vendor,
                    state,
                    requestListener
                )
            )
        }
    }

    companion object {
        var instance: VendorButtonControlRepository? = null
            private set

        /**
         * Repeated calls keep the first instance and vendor.
         */
        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            if (instance == null) {
                val repository = VendorButtonControlRepository(vendor)
                publicationManager.register(repository.buttonControlSubscriber)
                instance = repository
            }
        }

        /**
         * Returns at once if nothing was prepared. Otherwise it unregisters the subscriber before
         * stopping the vendor, then clears the instance so prepare can build a new one.
         */
        fun release(publicationManager: PublicationManager) {
            val repository = instance ?: return
            publicationManager.unregister(repository.buttonControlSubscriber)
            repository.releaseVendor()
            instance = null
        }
    }
}
