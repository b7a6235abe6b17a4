/*
 * Turns a connected headset's state-machine changes into firmware-update cards and the discover
 * glow. headsetConnected stores the device and attaches the observer. Each state change then takes
 * at most one card action and sets the glow on its own. headsetDisconnected clears both cards and
 * detaches the observer from the stored device. Card calls go through the nullable subscriber, so
 * they are skipped while nothing is subscribed.
 */
package com.britetix.moments.ui.moments.home.discoverpage.firmware

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.statemachine.FullState
import com.britetix.moments.jabralib.headset.statemachine.StateObserver
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.moments.home.discoverpage.isFwuAvailable
import com.britetix.moments.ui.moments.home.discoverpage.isFwuInProgress
import com.britetix.moments.ui.moments.home.discoverpage.isInIdleState

class FwuCardDataProvider : CardPublisher(), HeadsetConnectionListener {

    private var device: Device? = null
    private val stateObserver = object : StateObserver<Device.State, Device.Event> {
        override fun onStateChanged(
            oldState: FullState<Device.State>,
            newState: FullState<Device.State>,
            event: Device.Event
        ) {
            // The checks run in order, so a state that is both available and in progress counts as
            // available. A state matching none of the three leaves the shown cards unchanged.
            if (newState.isFwuAvailable()) {
                subscriber?.addDiscoverCard(Firmware.UpdateAvailable)
            } else if (newState.isFwuInProgress()) {
                // Removing UpdateAvailable before adding UpdateInProgress leaves just one firmware
                // card during the update.
                subscriber?.removeDiscoverCard(Firmware.UpdateAvailable)
                subscriber?.addDiscoverCard(Firmware.UpdateInProgress)
            } else if (newState.isInIdleState()) {
                removeActiveCards()
            }

            if (newState.isFwuAvailable() || newState.isFwuInProgress()) {
                DiscoverGlowManager.registerDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.FIRMWARE_UPDATE)
            } else {
                DiscoverGlowManager.unregisterDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.FIRMWARE_UPDATE)
            }
        }
    }

    override fun headsetConnected(device: Device) {
        this.device = device
        device.stateMachine?.addObserver(stateObserver, true)
    }

    override fun headsetDisconnected() {
        removeActiveCards()
        device?.stateMachine?.removeObserver(stateObserver)
    }

    private fun removeActiveCards() {
        subscriber?.removeDiscoverCard(Firmware.UpdateAvailable)
        subscriber?.removeDiscoverCard(Firmware.UpdateInProgress)
    }
}
