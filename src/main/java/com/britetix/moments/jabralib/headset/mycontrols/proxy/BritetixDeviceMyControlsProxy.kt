/*
 * Wraps a BritetixDevice so the my-controls layer can read and write the headset's button
 * behaviour and its per-context control configurations through MyControlsProxy. Button state is
 * carried by the SDK's Spotify-tap flag: true reads as SPOTIFY_ONE_TOUCH, and every other state is
 * written as false. Calls that take a MyControlsHandler.Context convert it through
 * toBritetixSdkContext, while the three isDefault queries each use one fixed SDK context. The
 * wrapped device is the only state, and the calls need no particular order.
 */
package com.britetix.moments.jabralib.headset.mycontrols.proxy

import android.os.Bundle
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.mycontrols.IMyControls
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Adapts the callback-based BritetixDevice calls into suspend functions. Each callback resumes the
 * continuation once, and SDK errors come back as Result.Error wrapping BritetixSdkException rather
 * than being thrown.
 */
internal class BritetixDeviceMyControlsProxy(
    private val britetixDevice: BritetixDevice
) : MyControlsProxy {

    /**
     * The SDK answers with a single Boolean, so this can only ever return SPOTIFY_ONE_TOUCH or
     * VOICE_ASSISTANT, never any other ButtonControlState.
     */
    override suspend fun getButtonControlState(): Result<ButtonControlState> =
        suspendCancellableCoroutine { continuation ->
            britetixDevice.isSpotifyTapEnabled(object : Callback<Boolean> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error(BritetixSdkException(britetixError)))
                }

                // The flag received here is the tap-enabled value requested above, whatever its
                // parameter name suggests.
                override fun onProvided(isSupported: Boolean) {
                    if (isSupported) {
                        // Spotify tap enabled -> one-touch Spotify
                        continuation.resume(Result.Success(ButtonControlState.SPOTIFY_ONE_TOUCH))
                    } else {
                        // Spotify tap disabled -> voice assistant
                        continuation.resume(Result.Success(ButtonControlState.VOICE_ASSISTANT))
                    }
                }
            })
        }

    /**
     * Only SPOTIFY_ONE_TOUCH sends true, and every other state sends false. For example, setting
     * VOICE_ASSISTANT sends false, so a later getButtonControlState returns VOICE_ASSISTANT. Any
     * further state passed in would also read back as VOICE_ASSISTANT.
     */
    override suspend fun setButtonControlState(state: ButtonControlState): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            britetixDevice.setSpotifyTapEnabled(state == ButtonControlState.SPOTIFY_ONE_TOUCH, object : Callback<Void> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    if (britetixError == BritetixError.NO_ERROR) {
                        // NO_ERROR delivered through onError counts as success.
                        continuation.resume(Result.Success(Unit))
                    } else {
                        continuation.resume(Result.Error(BritetixSdkException(britetixError)))
                    }
                }

                // The Void? payload carries nothing, so reaching this callback is enough to report
                // success.
                override fun onProvided(unused: Void?) {
                    continuation.resume(Result.Success(Unit))
                }
            })
        }

    /**
     * The requested context and the SDK's returned array both go into MyControlsConfiguration, so
     * the result records which context it describes. The array is passed on without any check
     * here.
     */
    override suspend fun getDefaultConfiguration(context: MyControlsHandler.Context): Result<MyControlsConfiguration> =
        suspendCancellableCoroutine { continuation ->
            britetixDevice.getMyControlsDefaultConfiguration(context.toBritetixSdkContext(), object : Callback<Array<com.britetix.sdk.impl.MyControlsConfiguration>> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error(BritetixSdkException(britetixError)))
                }

                override fun onProvided(response: Array<com.britetix.sdk.impl.MyControlsConfiguration>) {
                    continuation.resume(Result.Success(MyControlsConfiguration(context, response)))
                }
            })
        }

    /**
     * The three isDefault* queries differ only in their fixed SDK context. These contexts must
     * stay in line with toBritetixSdkContext (Media -> MUSIC).
     */
    override suspend fun isDefaultMediaConfiguration(): Result<Boolean> =
        suspendCancellableCoroutine { continuation ->
            britetixDevice.isMyControlsInDefault(IMyControls.MyControlsContext.MUSIC, object : Callback<Boolean> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error(BritetixSdkException(britetixError)))
                }

                override fun onProvided(response: Boolean) {
                    continuation.resume(Result.Success(response))
                }
            })
        }

    /**
     * Result.Success(false) means the device reported a non-default incoming-call setup. An SDK
     * failure comes back as Result.Error rather than false, so callers must handle the two cases
     * separately.
     */
    override suspend fun isDefaultIncomingCallConfiguration(): Result<Boolean> =
        suspendCancellableCoroutine { continuation ->
            britetixDevice.isMyControlsInDefault(IMyControls.MyControlsContext.CALL_INCOMING, object : Callback<Boolean> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error(BritetixSdkException(britetixError)))
                }

                override fun onProvided(response: Boolean) {
                    continuation.resume(Result.Success(response))
                }
            })
        }

    /**
     * Uses CALL_ONGOING, the same value toBritetixSdkContext gives for OngoingCalls, so this
     * answer concerns the same context that resetConfiguration(OngoingCalls) targets.
     */
    override suspend fun isDefaultOngoingCallConfiguration(): Result<Boolean> =
        suspendCancellableCoroutine { continuation ->
            britetixDevice.isMyControlsInDefault(IMyControls.MyControlsContext.CALL_ONGOING, object : Callback<Boolean> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error(BritetixSdkException(britetixError)))
                }

                override fun onProvided(response: Boolean) {
                    continuation.resume(Result.Success(response))
                }
            })
        }

    /**
     * Sends one mapped context to the SDK, so Media becomes MUSIC. As in setButtonControlState, a
     * NO_ERROR delivered to onError resolves as success.
     */
    override suspend fun resetConfiguration(context: MyControlsHandler.Context): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            britetixDevice.resetMyControls(context.toBritetixSdkContext(), object : Callback<Void> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    if (britetixError == BritetixError.NO_ERROR) {
                        // NO_ERROR delivered through onError counts as success.
                        continuation.resume(Result.Success(Unit))
                    } else {
                        continuation.resume(Result.Error(BritetixSdkException(britetixError)))
                    }
                }

                override fun onProvided(response: Void?) {
                    continuation.resume(Result.Success(Unit))
                }
            })
        }

    /**
     * This when is used as an expression, so it must cover every Context value, and adding a new
     * one stops compilation here until it gets a mapping. The isDefault queries skip this
     * function, so they must be updated by hand.
     */
    private fun MyControlsHandler.Context.toBritetixSdkContext(): IMyControls.MyControlsContext = when (this) {
        MyControlsHandler.Context.Media -> IMyControls.MyControlsContext.MUSIC
        MyControlsHandler.Context.IncomingCalls -> IMyControls.MyControlsContext.CALL_INCOMING
        MyControlsHandler.Context.OngoingCalls -> IMyControls.MyControlsContext.CALL_ONGOING
    }
}
