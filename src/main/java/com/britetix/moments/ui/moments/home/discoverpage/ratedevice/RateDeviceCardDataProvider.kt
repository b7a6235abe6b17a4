/*
 * Adds or removes the rate-device card as headsets connect or disconnect, reporting to the
 * subscriber held by CardPublisher. Disconnecting always removes the card.
 */
package com.britetix.moments.ui.moments.home.discoverpage.ratedevice

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.devicepage.HeadsetNPSRatingManager
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.moments.models.AppRepo

class RateDeviceCardDataProvider(
    private val cardRepository: CardRepository,
    private val appRepo: AppRepo
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        // The rating check comes first, so a product that was already rated never gets the card,
        // whatever the timing.
        if (HeadsetNPSRatingManager.headsetHasBeenRated(device.productId.asString())) {
            subscriber?.removeDiscoverCard(RateDevice)
        } else if (daysPassedSinceInstall(2, appRepo) &&
            isTimeToShowCard(cardRepository, RateDevice, device)
        ) {
            subscriber?.addDiscoverCard(RateDevice)
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(RateDevice)
    }
}
