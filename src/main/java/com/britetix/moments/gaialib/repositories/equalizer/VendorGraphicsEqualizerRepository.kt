/*
 * Asks the device, through a BritetixV3Vendor, whether it supports a graphics equalizer, and turns
 * the subscriber callback into a suspending Result. getGraphicsEqualizerSupport stores its
 * continuation and sends the request; the subscriber resumes it once with success or failure and
 * then clears it. prepare creates one instance and subscribes it; release unsubscribes it, stops
 * and removes the vendor, then clears the instance.
 */
package com.britetix.moments.gaialib.repositories.equalizer

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetGraphicsEqualizerSupportRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.GraphicsEqualizerSubcriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.PublicationManager
import unnamed.RequestManager

internal class VendorGraphicsEqualizerRepository private constructor(
    private val vendor: BritetixV3Vendor,
) {
    private var onGraphicsEqualizerSupport: Continuation<Result<Boolean>>? = null

    private val graphicsEqualizerSubcriber = object : GraphicsEqualizerSubcriber {
        override fun onGraphicsEqualizerSupported(isGraphicsEqualizerSupported: Boolean) {
            onGraphicsEqualizerSupport?.resume(Result.success(isGraphicsEqualizerSupported))
            onGraphicsEqualizerSupport = null
        }

        override fun onGraphicsEqualizerError(britetixError: Reason?) {
            // A null reason still fails the call, with the message "null".
            onGraphicsEqualizerSupport?.resume(Result.failure(Exception(britetixError.toString())))
            onGraphicsEqualizerSupport = null
        }
    }

    suspend fun getGraphicsEqualizerSupport(context: Context): Result<Boolean> =
        suspendCancellableCoroutine { continuation ->
            onGraphicsEqualizerSupport = continuation
            // The continuation is set before sending so a fast reply can resume it.
            RequestManager.instance().send(context, GetGraphicsEqualizerSupportRequest(vendor))
        }


    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    fun reset() {
        // Drops a waiting continuation without resuming it.
        onGraphicsEqualizerSupport = null
    }

    companion object {
        private var instance: VendorGraphicsEqualizerRepository? = null

        fun getInstance() = instance

        fun prepare(
            vendor: BritetixV3Vendor,
            publicationManager: PublicationManager
        ) {
            // Later calls keep the first instance, so a different vendor passed then is not used.
            if (getInstance() == null) {
                instance = VendorGraphicsEqualizerRepository(vendor)
                    .apply {
                        publicationManager.subscribe(graphicsEqualizerSubcriber)
                    }
            }
        }

        fun release(publicationManager: PublicationManager) {
            getInstance()?.apply {
                publicationManager.unsubscribe(graphicsEqualizerSubcriber)
                // The vendor is stopped only after the subscriber is removed.
                releaseVendor()
            }?.let { instance = null }
        }
    }
}
