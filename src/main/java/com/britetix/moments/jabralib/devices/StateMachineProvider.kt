/*
 * Exposes the device state machine, typed by device state, event and internal value.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.statemachine.StateMachine

interface StateMachineProvider {
    val stateMachine: StateMachine<Device.State, Device.Event, Device.InternalValue>
}
