/*
 * Named checks on a device's FullState built from its compareTo, startsWith and contains over
 * Device.State values. Callers can test idle, disconnected and firmware-update phases without
 * repeating the state sequences.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.statemachine.FullState

fun FullState<Device.State>.isInIdleState() = compareTo(
    Device.State.CONNECTED,
    Device.State.IDLE
)
fun FullState<Device.State>.isDisconnected() = compareTo(Device.State.DISCONNECTED)
/**
 * True when the state is DOING_FWU followed by UPLOADING_FWU or UPDATE_READY, or when it begins
 * with DOING_FWU then IN_PROGRESS.
 */
fun FullState<Device.State>.isFwuInProgress() =
    compareTo(
        Device.State.DOING_FWU,
        Device.State.UPLOADING_FWU
    ) ||
        this.startsWith(
            Device.State.DOING_FWU,
            Device.State.IN_PROGRESS
        ) ||
        compareTo(
            Device.State.DOING_FWU,
            Device.State.UPLOADING_FWU
        ) ||
        this.startsWith(
            Device.State.DOING_FWU,
            Device.State.IN_PROGRESS
        ) ||
        compareTo(
            Device.State.DOING_FWU,
            Device.State.UPDATE_READY
        )

/**
 * Matches FIRMWARE_UPDATE_AVAILABLE anywhere in the state, not only under CONNECTED.
 */
fun FullState<Device.State>.isFwuAvailable() =
    contains(Device.State.FIRMWARE_UPDATE_AVAILABLE)
/**
 * Covers a connected device with an update pending, or one whose update is ready after DOING_FWU.
 */
fun FullState<Device.State>.isFwuAvailableOrInProgress() =
    compareTo(
        Device.State.CONNECTED,
        Device.State.FIRMWARE_UPDATE_AVAILABLE
    ) ||
        compareTo(
            Device.State.DOING_FWU,
            Device.State.UPDATE_READY
        )
