/*
 * Shows the register-device card when a connected headset is not yet registered and the card's
 * display timing allows it. It withdraws the card when the headset is registered or disconnects.
 */
package com.britetix.moments.ui.home.discoverpage.deviceregistration

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.productregistration.ProductRegistrationRepo
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener

class RegisterDeviceCardDataProvider(
    private val headsetRepo: HeadsetRepo,
    private val cardRepository: CardRepository,
    private val productRegistrationRepo: ProductRegistrationRepo,
) : CardPublisher(), HeadsetConnectionListener {

    /**
     * One card instance is created per provider and reused, so each remove targets the same object
     * that was added.
     */
    private val registerDeviceCard = RegisterDevice(headsetRepo)

    override fun headsetConnected(device: Device) {
        if (!productRegistrationRepo.getDeviceIsRegistered(headsetRepo.lastConnectedHeadsetId)) {
            // When the timing check fails, the card is neither added nor removed, so whatever is
            // already shown stays in place.
            if (isTimeToShowCard(cardRepository, registerDeviceCard, device)) {
                addRegisterDeviceCard()
            }
        } else {
            removeRegisterDeviceCard()
        }
    }

    override fun headsetDisconnected() {
        removeRegisterDeviceCard()
    }

    private fun addRegisterDeviceCard() {
        subscriber?.addDiscoverCard(registerDeviceCard)
    }

    private fun removeRegisterDeviceCard() {
        subscriber?.removeDiscoverCard(registerDeviceCard)
    }
}
