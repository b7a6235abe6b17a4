/*
 * Bridges the SDK's BritetixDevice to the app: it starts a connection with state callbacks, reads
 * the product id as a suspending Result, detaches the earbud status listener and converts the
 * device to an app Device. SDK callbacks become sealed state or Result objects that carry this
 * device, so callers never handle SDK listeners directly. The integer from getProductId is the
 * devicePid that toDevice expects; toDevice points firmware updates at a staging root when in
 * staging, then delegates to TypeMapper.
 */
package com.britetix.moments.jabralib.connections.extensions

import android.os.Bundle
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.BritetixDeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.TypeMapper
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Initiates connection and registers for connection status updates
 */
fun BritetixDevice.connectAndRegisterForConnectionUpdates(callback: (BritetixDeviceConnectionState) -> Unit) {
    this.log("Calling connect", LogTag.DEVICE_CONNECTION)

    // Every boolean the listener receives is mapped, true to Connected and false to Disconnected,
    // both wrapping this device.
    this.connect(object : Listener<Boolean> {
        override fun onProvided(connected: Boolean) {
            if (connected) {
                callback(BritetixDeviceConnectionState.Connected(this@connectAndRegisterForConnectionUpdates))
            } else {
                callback(BritetixDeviceConnectionState.Disconnected(this@connectAndRegisterForConnectionUpdates))
            }
        }

        override fun onError(britetixError: BritetixError, bundle: Bundle?) {
            // SDK errors go through DeviceConnectionError.from, so callers see the app's error
            // type rather than BritetixError.
            callback(BritetixDeviceConnectionState.Error(this@connectAndRegisterForConnectionUpdates, DeviceConnectionError.from(britetixError)))
        }
    })
}

/**
 * Queries current device product id, using Britetix SDK discrete call
 */
suspend fun BritetixDevice.getProductId(): Result<Int> {
    // Turns the callback-based getPid into a suspend call; each callback branch resumes the
    // continuation once, with Success or Error.
    return suspendCoroutine { cont ->
        this.getPid(object : Callback<String> {
            override fun onProvided(pid: String) {
                // The pid arrives as text and must parse as a decimal integer: "1234" gives 1234,
                // while "12a" throws, is logged and becomes null.
                val tryParsedPidInt = try {
                    pid.toInt()
                } catch (e: Exception) {
                    pid.loge("Incorrect pid received from device (pid = \"$pid\")", LogTag.DEVICE_CONNECTION)
                    null
                }
                if (tryParsedPidInt != null) {
                    cont.resume(Result.Success(tryParsedPidInt))
                } else {
                    cont.resume(Result.Error(Exception("Invalid Pid received from device")))
                }
            }

            override fun onError(error: BritetixError?, bundle: Bundle?) {
                // A null SDK error still yields an Error result, with the message "Unknown error".
                val message = error?.name() ?: "Unknown error"
                cont.resume(Result.Error(Exception(message)))
            }
        })
    }
}

/**
 * Unregisters from earbud status update
 */
fun BritetixDevice.unregisterFromEarbudStatusUpdates() {
    // Passing null instead of a listener is how this detaches from earbud status updates.
    this.getEarbudConnectionStatus(null)
}

/**
 * Converts [BritetixDevice] to the application wide [Device] class
 */
fun BritetixDevice.toDevice(devicePid: Int, typeMapper: TypeMapper, newConnection: Boolean = false): Result<Device> {
    // The override must happen before mapping so the Device built from this SDK object uses the
    // staging firmware root.
    if (AppInfo.isStagingEnviroment()) {
        this.setStagingFirmwareUrl(devicePid)
    }
    return typeMapper.mapBritetixDevice(devicePid, this, newConnection)
}

/**
 * Updates default FW url to Staging value
 */
fun BritetixDevice.setStagingFirmwareUrl(devicePid: Int) {
    // The pid is appended as lowercase hex with no padding, so pid 1234 adds "4d2" to the staging
    // root.
    this.setCustomFwuRootUrl(
        "https://fw-staging.example/intfw/" +
                Integer.toHexString(devicePid)
    )
}
