package com.britetix.moments.ui.home.discoverpage.alexawakeword

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isAmaAlexaWakewordSupported
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener

/**
 * Shows the Alexa wake word card when the connected device supports it and it is time to show it
 */
class AlexaWakewordCardDataProvider(
    private var cardRepository: CardRepository,
    var headsetRepo: HeadsetRepo
) : CardPublisher(), HeadsetConnectionListener {

    /**
     * Adds the card only when the device supports the Alexa wake word and the card is due.
     * Otherwise it removes the card, so one left by an earlier device does not linger.
     */
    override fun headsetConnected(device: Device) {
        if (device.definition.isAmaAlexaWakewordSupported() &&
            isTimeToShowCard(cardRepository, AlexaWakewordCard, device)
        ) {
            // Gaia devices get no card when the app is set up for China
            if (device is GaiaAbstractDevice && PreferencesApplicationRepo(
                    MomentsApp.context, SharedPrefsAppRepo()
                ).fromChina()
            ) return
            subscriber?.addDiscoverCard(AlexaWakewordCard)
        } else {
            subscriber?.removeDiscoverCard(AlexaWakewordCard)
        }
    }

    /**
     * With no headset connected, the card is always withdrawn.
     */
    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(AlexaWakewordCard)
    }
}
