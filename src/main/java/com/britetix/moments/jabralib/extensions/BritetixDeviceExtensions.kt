/*
 * Turns callback-based BritetixDevice calls into app-level types. Connection results become
 * BritetixDeviceConnectionState values, and the product id callback becomes a suspending Result.
 * toDevice maps a device through TypeMapper, first pointing firmware updates at a staging root on
 * staging or EAP builds. Product id parsing is split out, so a bad string is logged and reported
 * as an error instead of throwing.
 */
package com.britetix.moments.jabralib.extensions

import android.os.Bundle
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.BritetixDeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.TypeMapper
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.va.IVoiceAssistantControlInternal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.britetix.sdk.impl.VoiceAssistantProvider
import com.britetix.sdk.extension.IBritetixDeviceExtensible

fun BritetixDevice.connectAndRegisterForConnectionUpdates(
    callback: (state: BritetixDeviceConnectionState) -> Unit,
) {
    log("Calling connect", additionalTag = LogTag.DEVICE_CONNECTION)
    // Every listener outcome goes to callback: true gives Connected, false gives Disconnected, and
    // an SDK error is converted with DeviceConnectionError.from.
    connect(
        object : Listener<Boolean> {
            override fun onProvided(connected: Boolean) {
                if (connected) {
                    val connectedState = BritetixDeviceConnectionState.Connected(this@connectAndRegisterForConnectionUpdates)
                    callback(connectedState)
                } else {
                    callback(BritetixDeviceConnectionState.Disconnected(this@connectAndRegisterForConnectionUpdates))
                }
            }

            override fun onError(error: BritetixError, data: Bundle?) {
                callback(
                    BritetixDeviceConnectionState.Error(
                        this@connectAndRegisterForConnectionUpdates,
                        DeviceConnectionError.from(
                            error,
                        ),
                    ),
                )
            }
        },
    )
}

/**
 * Suspends until getPid answers. A numeric string such as "8193" gives Success(8193). A
 * non-numeric string or an SDK error gives Result.Error, using the error name, or "Unknown error"
 * when the error is null.
 */
suspend fun BritetixDevice.getProductId(): Result<Int> =
    suspendCoroutine { continuation ->
        getPid(object : Callback<String> {
            override fun onProvided(pidString: String) {
                val pid = parseProductId(pidString)
                if (pid != null) {
                    continuation.resume(Result.Success(pid))
                } else {
                    continuation.resume(Result.Error(Exception("Invalid Pid received from device")))
                }
            }

            override fun onError(error: BritetixError?, data: Bundle?) {
                continuation.resume(Result.Error(Exception(error?.name ?: "Unknown error")))
            }
        })
    }

private fun parseProductId(pidString: String): Int? {
    // toInt takes only decimal digits with an optional sign, so "20A" or a value beyond Int range
    // fails here and gives null.
    return try {
        pidString.toInt()
    } catch (e: Exception) {
        pidString.loge(
            "Incorrect pid received from device (pid = \"$pidString\")",
            additionalTag = LogTag.DEVICE_CONNECTION,
        )
        null
    }
}

/**
 * Both casts are unchecked, so a device that is not IBritetixDeviceExtensible throws
 * ClassCastException.
 */
val BritetixDevice.voiceAssistantControl: IVoiceAssistantControlInternal get() {
    return VoiceAssistantProvider()
        .getVoiceAssistanceControl(this as IBritetixDeviceExtensible) as IVoiceAssistantControlInternal
}

internal fun BritetixDevice.setStagingFirmwareUrl(devicePid: Int) {
    // Lowercase hex with no padding, so pid 8193 gives "2001", which becomes the last path
    // segment.
    val productIdHexString = Integer.toHexString(devicePid)
    setCustomFwuRootUrl(
        "https://fw-staging.example/intfw/$productIdHexString",
    )
}

fun BritetixDevice.toDevice(devicePid: Int, typeMapper: TypeMapper): Result<Device> {
    // Only staging or EAP builds redirect firmware updates; the mapping runs in either case, and
    // its Result is returned unchanged.
    if (AppInfo.isStagingEnviroment() || AppInfo.isEapBuild()) {
        setStagingFirmwareUrl(devicePid)
    }

    return typeMapper.mapBritetixDevice(devicePid, this)
}

/**
 * Calls getEarbudConnectionStatus with a null listener and returns whatever that call returns.
 */
fun BritetixDevice.unregisterFromEarbudStatusUpdates() = this.getEarbudConnectionStatus(null)
