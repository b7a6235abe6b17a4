/*
 * Decides on each headset connection whether the register-device card is shown. If the device is
 * already registered, the card is removed. Otherwise the card is added only when isTimeToShowCard
 * allows it for this repository and device. Disconnection always removes the card. Both paths
 * reach the subscriber only if one is set.
 */
package com.britetix.moments.ui.moments.home.discoverpage.deviceregistration

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.productregistration.PreferenceProductRegistrationRepo

class RegisterDeviceCardDataProvider(private var cardRepository: CardRepository) : CardPublisher(), HeadsetConnectionListener {
    override fun headsetConnected(device: Device) {
        val productRegistrationRepo = PreferenceProductRegistrationRepo()
        val hasDeviceRegistered = productRegistrationRepo.hasDeviceBeenRegistered(device.id)
        if (hasDeviceRegistered)
            removeRegisterDeviceCard()
        else {
            // When it is not yet time, the card is left as it was, neither added nor removed.
            if (isTimeToShowCard(cardRepository, RegisterDevice, device))
                addRegisterDeviceCard()
        }
    }

    override fun headsetDisconnected() {
        removeRegisterDeviceCard()
    }

    private fun addRegisterDeviceCard() {
        getSubscriber()?.addDiscoverCard(RegisterDevice)
    }

    private fun removeRegisterDeviceCard() {
        getSubscriber()?.removeDiscoverCard(RegisterDevice)
    }
}
