/*
 * Wraps a GAIA device library for the SDK, covering discovery of one device, connecting, reading
 * its product id, disconnecting and watching its connection. Library ConnectionState values are
 * translated into SdkConnectionState. Callers first obtain a GaiaDevice from getGaiaSdkDevice and
 * then pass it to the other methods.
 */
package com.britetix.moments.jabralib.datasource

import android.content.Context
import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.repositories.GaiaDeviceImpl
import com.britetix.moments.gaialib.repositories.discovery.DiscoverAndFilterGAIADevicesHandler
import com.britetix.moments.jabralib.usecases.SdkConnectionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState.CONNECTED
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState.CONNECTING
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState.DISCONNECTED
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState.DISCONNECTING

internal class GaiaConnectionDataSource(
    private val context: Context,
) {
    /**
     * CONNECTING is reported as Connected here, but the connection-state flow below ignores it.
     */
    internal suspend fun connectGaiaSdkDevice(device: GaiaDevice): SdkConnectionState {
        device.connect().onSuccess { connectionState ->
            return when (connectionState) {
                CONNECTING, CONNECTED -> SdkConnectionState.Connected
                DISCONNECTING, DISCONNECTED -> SdkConnectionState.Disconnected
            }
        }

        // Reached only when connect() fails; the failure cause is discarded, not passed into
        // Error.
        return SdkConnectionState.Error()
    }

    internal suspend fun getGaiaSdkDevice(): Result<GaiaDevice> {
        // A new discovery handler is created on every call, so no discovery state carries between
        // calls.
        val discoverAndFilterGAIADevicesHandler =
            DiscoverAndFilterGAIADevicesHandler()

        // Only the discovered device's Bluetooth address is kept; a new GaiaDeviceImpl is built
        // from it, and a discovery failure is returned unchanged.
        return discoverAndFilterGAIADevicesHandler.getGaiaDevice(context).fold(
            onSuccess = { Result.success(GaiaDeviceImpl(context, it.bluetoothAddress)) },
            onFailure = { Result.failure(it) },
        )
    }

    internal suspend fun getProductId(device: GaiaDevice): Result<Int> = device.getProductId()

    internal fun disconnect(device: GaiaDevice) {
        device.disconnect()
    }

    /**
     * Each collector registers its own listener, which is removed when collection is cancelled or
     * the flow closes.
     */
    internal fun getConnectionState(device: GaiaDevice): Flow<SdkConnectionState> =
        callbackFlow {
            // Only settled states are emitted; CONNECTING and DISCONNECTING are dropped.
            val listener: (ConnectionState) -> Unit = {
                when (it) {
                    // trySend does not suspend; if the channel is full or closed the state is
                    // dropped, not delivered later.
                    DISCONNECTED -> trySend(SdkConnectionState.Disconnected)
                    CONNECTED -> trySend(SdkConnectionState.Connected)
                    else -> Unit
                }
            }
            device.addGaiaDeviceConnectionStateChangedListener(listener)

            awaitClose {
                device.removeGaiaDeviceConnectionStateChangedListener(listener)
            }
        }
}
