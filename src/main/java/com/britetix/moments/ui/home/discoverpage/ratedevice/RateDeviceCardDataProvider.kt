/*
 * Shows the device rating card while an unrated headset is connected and removes it on every
 * disconnect.
 */
package com.britetix.moments.ui.home.discoverpage.ratedevice

import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.devicepage.IHeadsetNPSRatingManager
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener

class RateDeviceCardDataProvider(
    private val cardRepository: CardRepository,
    private val appRepo: AppRepo,
    private val headsetNPSRatingManager: IHeadsetNPSRatingManager,
    headsetRepo: HeadsetRepo
) : CardPublisher(), HeadsetConnectionListener {

    /**
     * Built once, so add and remove calls operate on the same object.
     */
    private val rateDeviceCard: RateDevice =
        RateDevice(headsetRepo)

    override fun headsetConnected(device: Device) {
        // A headset whose product id has been rated removes the card. Otherwise the card is added
        // only when the install-age check with 2 and isTimeToShowCard for this device both pass.
        // If either check fails, any card already shown stays in place.
        if (headsetNPSRatingManager.headsetHasBeenRated(device.productId.asString())) {
            subscriber?.removeDiscoverCard(rateDeviceCard)
        } else {
            if (daysPassedSinceInstall(2, appRepo) &&
                isTimeToShowCard(cardRepository, rateDeviceCard, device)
            ) {
                subscriber?.addDiscoverCard(rateDeviceCard)
            }
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(rateDeviceCard)
    }
}
