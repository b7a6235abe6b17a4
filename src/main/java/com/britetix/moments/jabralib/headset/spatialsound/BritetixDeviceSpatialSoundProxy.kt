/*
 * Adapts the device SDK's callback-based spatial sound calls to suspend functions and a plain
 * Kotlin callback, wrapping each SDK configuration in SpatialSoundConfiguration. Get and set each
 * suspend in suspendCancellableCoroutine until the SDK calls back, then resume with Result.Success
 * or with Result.Error holding a BritetixSdkException. Adding and removing the change listener
 * both go through setSpatialSoundChangeListener on the device, and removal passes null.
 */
package com.britetix.moments.jabralib.headset.spatialsound

import android.os.Bundle
import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.headset.spatialsound.model.toSDKProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.impl.SpatialSoundDolbySetting
import com.britetix.sdk.impl.SpatialSoundInfo
import com.britetix.sdk.impl.SpatialSoundConfiguration as IncompleteSpatialSoundConfiguration
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class BritetixDeviceSpatialSoundProxy (
    private val britetixDevice: BritetixDevice,
) : SpatialSoundProxy {

    /**
     * Failures on the subscription are only logged and never reach the subscriber, so the
     * subscriber is called for provided configurations only.
     */
    override fun addSpatialSoundChangeListener(subscriber: (spatialSoundConfiguration: SpatialSoundConfiguration) -> Unit) {
        britetixDevice.setSpatialSoundChangeListener(
            object : Listener<IncompleteSpatialSoundConfiguration> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    // The SDK can report NO_ERROR through onError, and that case is not treated as
                    // a failure, so nothing is logged.
                    if (britetixError != BritetixError.NO_ERROR) {
                        log("Spatial Sound Config subscription failed")
                    }
                }

                override fun onProvided(spatialSoundConfiguration: IncompleteSpatialSoundConfiguration) {
                    subscriber(SpatialSoundConfiguration(spatialSoundConfiguration))
                }
            },
        )
    }

    /**
     * Any onError, even one carrying NO_ERROR, resumes with Result.Error here, unlike the setter
     * below.
     */
    override suspend fun getSpatialSoundConfiguration(): com.britetix.moments.jabralib.util.Result<SpatialSoundConfiguration> =

        suspendCancellableCoroutine { continuation ->
            britetixDevice.getSpatialSoundConfiguration(
                object : com.britetix.sdk.api.Callback<IncompleteSpatialSoundConfiguration> {
                    override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                        continuation.resume(com.britetix.moments.jabralib.util.Result.Error(BritetixSdkException(britetixError)))
                    }

                    override fun onProvided(spatialSoundConfiguration: IncompleteSpatialSoundConfiguration) {
                        continuation.resume(
                            com.britetix.moments.jabralib.util.Result.Success(
                                SpatialSoundConfiguration(spatialSoundConfiguration)
                            )
                        )
                    }
                },
            )
        }

    override fun removeSpatialSoundChangeListener() {
        britetixDevice.setSpatialSoundChangeListener(null)
    }

    /**
     * A null configuration, or any null part of it, is sent as disabled flags and a null provider.
     * For example, passing null sends communication and media with spatial sound and head tracking
     * off, and the head related transfer function off.
     */
    override suspend fun setSpatialSoundConfiguration(configuration: SpatialSoundConfiguration?): com.britetix.moments.jabralib.util.Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val communication = SpatialSoundInfo(
                configuration?.communicationInfo?.isSpatialSoundEnabled ?: false,
                configuration?.communicationInfo?.isHeadTrackingEnabled ?: false,
                configuration?.communicationInfo?.provider?.toSDKProvider()
            )
            val media = SpatialSoundInfo(
                configuration?.mediaInfo?.isSpatialSoundEnabled ?: false,
                configuration?.mediaInfo?.isHeadTrackingEnabled ?: false,
                configuration?.mediaInfo?.provider?.toSDKProvider()
            )
            val settings = SpatialSoundDolbySetting(
                configuration?.setting?.isHeadRelatedTransferFunctionEnabled ?: false
            )
            // The SDK object is built from all three parts together, so any part left out of the
            // argument still gets sent with its defaults.
            val sdkSsc = IncompleteSpatialSoundConfiguration(
                communication,
                media,
                settings
            )
            britetixDevice.setSpatialSoundConfiguration(sdkSsc, object: Callback<Void> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    // NO_ERROR arriving through onError counts as success, the same as onProvided,
                    // so the caller gets Result.Success(Unit) either way.
                    if (BritetixError.NO_ERROR == britetixError) {
                        continuation.resume(com.britetix.moments.jabralib.util.Result.Success(Unit))
                    } else {
                        continuation.resume(com.britetix.moments.jabralib.util.Result.Error(BritetixSdkException(britetixError)))
                    }
                }

                // The Void payload is ignored, because a completed set only needs to report
                // success.
                override fun onProvided(result: Void?) {
                    continuation.resume(com.britetix.moments.jabralib.util.Result.Success(Unit))
                }

            })
        }
}
