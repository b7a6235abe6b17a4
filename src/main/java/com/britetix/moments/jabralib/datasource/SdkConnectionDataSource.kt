/*
 * Wraps the SDK's callback-based connection manager and device calls in suspend functions and a
 * Flow. getSdkConnectionManager has to run first, because it stores the provided manager in the
 * manager field. getConnectedSdkDevice, getConnectionState, preloadResources and setupLogger all
 * read that field, and while it is null they return null, return an empty flow or do nothing.
 * connectDevice and getProductId act on a device passed in and don't use the field. Each suspend
 * function turns a single SDK reply, success or error, into its returned value.
 */
package com.britetix.moments.jabralib.datasource

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.meta.FeatureToggles
import com.britetix.moments.jabralib.usecases.SdkConnectionState
import com.britetix.moments.jabralib.util.AssetPreloader
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.callbacks.SimpleListener
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.BritetixHelper
import com.britetix.sdk.api.Listener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import java.io.File
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SdkConnectionDataSource(private val context: Context, private val handler: Handler) {
    /**
     * Set only when getSdkConnectionManager succeeds and stays null until then.
     */
    private var manager: BritetixConnectionManager? = null

    /**
     * Suspends until the SDK replies. An SDK error becomes a failed Result whose exception message
     * is the error's name.
     */
    internal suspend fun getSdkConnectionManager(): Result<BritetixConnectionManager> = suspendCoroutine { cont ->
        BritetixHelper.getBritetixConnectionManagerInstance(
            context,
            object : Listener<BritetixConnectionManager> {
                override fun onError(error: BritetixError, bundle: Bundle?) {
                    cont.resume(Result.failure(Exception(error.name)))
                }

                override fun onProvided(result: BritetixConnectionManager) {
                    manager = result
                    cont.resume(Result.success(result))
                }
            },
            handler,
        )
    }

    /**
     * Returns the first known device with either voice or media audio connected. For example,
     * given device A with neither and device B with media only, it returns B. Returns null when
     * the manager is unset or no device qualifies.
     */
    internal fun getConnectedSdkDevice(): BritetixDevice? {
        val manager = manager ?: return null

        // This block only logs. The device list is read again below.
        if (FeatureToggles.Logging.logKnownBTDevices) {
            manager.britetixDevices.map {
                "Id: ${it.id}, Voice connected = ${it.isVoiceAudioConnected}, Media connected = ${it.isMediaAudioConnected}"
            }.run {
                "KnownDevices".log("Known BT devices", LogTag.DEVICE_CONNECTION)
                forEach { "KnownDevices".log(it) }
            }
        }

        // orEmpty lets a null device list yield null rather than throw.
        return manager.britetixDevices.orEmpty()
            .firstOrNull { it.isVoiceAudioConnected || it.isMediaAudioConnected }
    }

    /**
     * The manager is captured when this is called, so a call made before it is set returns a flow
     * that completes at once with no values. Each collector registers its own listener.
     */
    internal fun getConnectionState(): Flow<SdkConnectionState> =
        manager?.let { connectionManager ->
            callbackFlow {
                val callback = object : Listener<Boolean> {
                    override fun onError(error: BritetixError, bundle: Bundle?) {
                        // trySend doesn't suspend, so a value is dropped if the channel is closed
                        // or its buffer is full.
                        trySend(SdkConnectionState.Error(error))
                    }

                    override fun onProvided(isConnected: Boolean) {
                        trySend(if (isConnected) SdkConnectionState.Connected else SdkConnectionState.Disconnected)
                    }
                }
                connectionManager.addConnectionStateListener(callback)
                // Keeps the flow open until collection is cancelled, then unregisters this
                // collector's listener.
                awaitClose { connectionManager.removeConnectionStateListener(callback) }
            }
        } ?: emptyFlow()

    internal suspend fun connectDevice(device: BritetixDevice) = suspendCoroutine<SdkConnectionState> { cont ->
        device.connect(object : Listener<Boolean> {
            override fun onProvided(isConnected: Boolean) {
                if (isConnected) {
                    cont.resume(SdkConnectionState.Connected)
                } else {
                    cont.resume(SdkConnectionState.Disconnected)
                }
            }

            override fun onError(errorCode: BritetixError, errorMessage: Bundle?) {
                cont.resume(SdkConnectionState.Error(errorCode))
            }
        })
    }

    /**
     * The product id arrives as a string and is parsed to Int. For example, "1234" gives
     * success(1234), while a non-numeric string gives a failure holding the NumberFormatException.
     */
    internal suspend fun getProductId(device: BritetixDevice) = suspendCoroutine<Result<Int>> { cont ->
        device.getPid(object : Callback<String> {
            override fun onProvided(pid: String) {
                cont.resume(kotlin.runCatching { pid.toInt() })
            }

            override fun onError(error: BritetixError, errorMessage: Bundle?) {
                cont.resume(Result.failure(Exception(error.name)))
            }
        })
    }

    internal fun preloadResources(assetsDir: File?, rawResource: InputStream) {
        manager ?: return
        // The supplier lambda returns the same stream on every call. The completion callback does
        // nothing.
        AssetPreloader(assetsDir) { rawResource }.preloadAssets(manager!!) {}
    }

    internal fun setupLogger() {
        // Only dev builds turn on SDK logging and forward its local log lines through the
        // manager's log extension.
        if (AppInfo.isDevBuild()) {
            manager?.let { connectionManager ->
                connectionManager.configureLogging(true, true)
                connectionManager.setLocalLoggingListener(handler, SimpleListener { connectionManager.log(it) })
            }
        }
    }
}
