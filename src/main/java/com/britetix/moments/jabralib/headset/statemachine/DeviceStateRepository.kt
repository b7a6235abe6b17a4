/*
 * Contract for remembering one state-machine state per Device, with null allowed on both read and
 * write.
 */
package com.britetix.moments.jabralib.headset.statemachine

import com.britetix.moments.jabralib.devices.Device

interface DeviceStateRepository {
    fun getPreviousHeadsetState(device: Device): StateMachineState<*, *, *>?

    fun setPreviousHeadsetState(device: Device, state: StateMachineState<*, *, *>?)
}
