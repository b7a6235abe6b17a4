/*
 * Tracks which headset is being identified and which one is identified, driven by
 * BritetixDeviceConnectionState events. A Connected event launches a coroutine on the dispatcher
 * that reads the product id and maps it through the TypeMapper into a Device. The outcome goes to
 * one of three replaceable listener properties: Configuring, the unsupported pid, or an unknown
 * error. Disconnected and Error events stop earbud status updates and clear the identified pair
 * when they concern that headset. Disconnected events also cancel a pending read for that headset.
 * The coroutine and the event handler both write the shared fields, with no locking.
 */
package com.britetix.moments.jabralib.connections

import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.connections.state.BritetixDeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.TypeMapper
import com.britetix.moments.jabralib.extensions.getProductId
import com.britetix.moments.jabralib.extensions.toDevice
import com.britetix.moments.jabralib.extensions.unregisterFromEarbudStatusUpdates
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.BritetixDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class BritetixDeviceIdentifier(
    private val typeMapper: TypeMapper,
    private val deviceConnectionLogger: DeviceConnectionLogger,
    private val dispatcher: CoroutineContext = Dispatchers.Main,
) {

    /**
     * Mapped Device of the identified headset. It is null until mapping succeeds and is set back
     * to null for an unsupported pid. It is kept after a disconnect or error, which report it.
     */
    var connectedDevice: Device? = null
    /**
     * Product id paired with the headset once the id has been read. It is set even when mapping
     * fails, so an unsupported headset still counts as connected for duplicate checks and
     * disconnects.
     */
    private var connectedBritetixDevice: Pair<Int, BritetixDevice>? = null

    /**
     * Headset whose product id read is in flight. It is cleared when the read finishes, whether it
     * succeeds or fails, or when that headset disconnects.
     */
    private var connectingBritetixDevice: BritetixDevice? = null

    fun onBritetixDeviceConnectionStateChanged(britetixDeviceConnectionState: BritetixDeviceConnectionState) {
        log("on Britetix Device Connection Changed: $britetixDeviceConnectionState", LogTag.DEVICE_CONNECTION)

        val britetixDevice = britetixDeviceConnectionState.britetixDevice
        when (britetixDeviceConnectionState) {
            is BritetixDeviceConnectionState.Connected ->
                // Reads the product id asynchronously and maps the headset to a supported device
                CoroutineScope(dispatcher).launch {
                    // Stops earbud status updates from the previously identified headset when a
                    // different id connects. The old pair stays until the new read succeeds or
                    // that headset disconnects.
                    disconnectFromCurrentDeviceIfNotTheSame(britetixDevice.id)
                    // A Connected event for an id that is already being read or already identified
                    // is ignored. A null id never counts as a duplicate.
                    if ((britetixDevice.id != null && connectingBritetixDevice?.id == britetixDevice.id) ||
                        (britetixDevice.id != null && connectedBritetixDevice?.second?.id == britetixDevice.id)
                    ) {
                        this@BritetixDeviceIdentifier.log(
                            "==> Ignoring Connection Change: $britetixDeviceConnectionState (already connecting or connected)",
                            LogTag.DEVICE_CONNECTION,
                        )
                        return@launch
                    }

                    connectingBritetixDevice = britetixDevice
                    // Keeps this coroutine's Job so a Disconnected event for the same headset can
                    // cancel the read.
                    identifyDeviceJob = coroutineContext[Job]

                    deviceConnectionLogger.logEvent(
                        DeviceConnectionLogger.Event.ReadingDeviceProductId(Objects.requireNonNull(britetixDevice.id)),
                    )
                    this@BritetixDeviceIdentifier.log("Reading Pid...", LogTag.DEVICE_CONNECTION)
                    val projectIdentifier = britetixDevice.getProductId()
                    when (projectIdentifier) {
                        is Result.Success -> {
                            deviceConnectionLogger.logEvent(
                                DeviceConnectionLogger.Event.DeviceProductIdRead(Objects.requireNonNull(britetixDevice.id)),
                            )
                            this@BritetixDeviceIdentifier.log(
                                "Read Pid from device: ${projectIdentifier.value}",
                                LogTag.DEVICE_CONNECTION,
                            )
                            // Clears the in-flight marker before recording the pair, so repeated
                            // Connected events now hit the "already connected" branch of the
                            // guard.
                            connectingBritetixDevice = null

                            connectedBritetixDevice = Pair(projectIdentifier.value, britetixDevice)

                            // An Error from toDevice means the pid does not map to a supported
                            // type. The pair stays recorded anyway.
                            when (
                                val device =
                                    britetixDevice.toDevice(
                                        typeMapper = typeMapper,
                                        devicePid = projectIdentifier.value,
                                    )
                            ) {
                                is Result.Success -> {
                                    connectedDevice = device.value
                                    // Identification ends with Configuring rather than a connected
                                    // state, leaving further setup to the listener.
                                    deviceConnectionStateChangedListener(DeviceConnectionState.Configuring(device.value))
                                }
                                is Result.Error -> {
                                    this@BritetixDeviceIdentifier.log("==> Unsupported device", LogTag.DEVICE_CONNECTION)
                                    connectedDevice = null
                                    onUnsupportedDeviceConnectedListener(projectIdentifier.value)
                                }
                            }
                        }
                        is Result.Error -> {
                            this@BritetixDeviceIdentifier.log(
                                "Failed to read Pid from device: ${britetixDevice.id}",
                                LogTag.DEVICE_CONNECTION,
                            )
                            // Nothing is recorded as connected on a failed read, so a later
                            // Connected event for the same headset tries again.
                            connectingBritetixDevice = null

                            onUnknownDeviceConnectionError(DeviceConnectionError.UnknownError())
                        }
                    }
                }
            is BritetixDeviceConnectionState.Disconnected -> {
                deviceConnectionLogger.logEvent(
                    DeviceConnectionLogger.Event.HeadsetDisconnected(
                        Objects.requireNonNull(
                            britetixDevice.id,
                        ),
                    ),
                )

                // Cancels the read only when the disconnecting headset is the one being
                // identified. A read for another headset keeps running.
                if (connectingBritetixDevice?.id == britetixDevice.id) {
                    identifyDeviceJob?.cancel()
                    identifyDeviceJob = null
                    connectingBritetixDevice = null
                }
                // Updates are unregistered for every disconnecting headset, whether or not it was
                // identified.
                britetixDevice.unregisterFromEarbudStatusUpdates()

                // Only the identified headset produces a Disconnected report.
                asCurrentlyConnectedDevice(britetixDevice) { pid, device ->
                    handleDeviceDisconnected(pid, device)
                }
            }
            is BritetixDeviceConnectionState.Error -> {
                britetixDevice.unregisterFromEarbudStatusUpdates()

                // An error for the identified headset clears the pair and reports Error with the
                // last Device. An error for any other headset, including one still being read,
                // goes to the unknown-error listener, and its read is not cancelled.
                if (isCurrentlyConnectedDevice(britetixDevice)) {
                    connectedBritetixDevice?.first!!
                    connectedBritetixDevice = null

                    connectedDevice?.let {
                        deviceConnectionStateChangedListener(
                            DeviceConnectionState.Error(it, britetixDeviceConnectionState.error),
                        )
                    }
                } else {
                    onUnknownDeviceConnectionError(DeviceConnectionError.UnknownError())
                }
            }
        }
    }

    /**
     * Clearing the pair lets the same id be identified again on its next Connected event.
     * connectedDevice is kept so the listener receives it.
     */
    private fun handleDeviceDisconnected(
        pid: Int,
        britetixDevice: BritetixDevice,
    ) {
        connectedBritetixDevice = null
        connectedDevice?.let {
            deviceConnectionStateChangedListener(DeviceConnectionState.Disconnected(
                it
            ))
        }
    }

    private fun disconnectFromCurrentDeviceIfNotTheSame(newDeviceId: String) {
        connectedBritetixDevice?.let { (_, device) ->
            if (device.id != newDeviceId) {
                device.unregisterFromEarbudStatusUpdates()
            }
        }
    }

    /**
     * Returns false when nothing is identified. A null id never matches.
     */
    private fun isCurrentlyConnectedDevice(britetixDevice: BritetixDevice): Boolean =
        connectedBritetixDevice?.let { (_, device) ->
            britetixDevice.id != null && device.id == britetixDevice.id
        } ?: false

    /**
     * Runs block only while a pair is held and the ids match, passing the stored pid.
     */
    private fun asCurrentlyConnectedDevice(
        britetixDevice: BritetixDevice,
        block: (pid: Int, britetixDevice: BritetixDevice) -> Unit,
    ) {
        val pid = connectedBritetixDevice?.first ?: return
        if (isCurrentlyConnectedDevice(britetixDevice)) {
            block(pid, britetixDevice)
        }
    }

    /**
     * The three outcome listeners default to private handlers with empty bodies, so nothing is
     * reported until callers assign them.
     */
    var deviceConnectionStateChangedListener: (deviceConnectionState: DeviceConnectionState) -> Unit =
        ::handleConnectionStateChange
    var onUnsupportedDeviceConnectedListener: (pid: Int) -> Unit = ::handleUnsupportedDevice
    var onUnknownDeviceConnectionError: (error: DeviceConnectionError) -> Unit = ::handleConnectionError

    /**
     * Job of the current identification coroutine. It is cleared only on cancel, so after a
     * finished read it points to a completed job.
     */
    private var identifyDeviceJob: Job? = null

    private fun handleConnectionStateChange(deviceConnectionState: DeviceConnectionState) { }

    private fun handleUnsupportedDevice(pid: Int) { }

    private fun handleConnectionError(error: DeviceConnectionError) {
    }
}
