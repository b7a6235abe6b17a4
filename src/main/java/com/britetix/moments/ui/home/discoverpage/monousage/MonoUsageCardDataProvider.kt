/*
 * Adds or removes the mono usage card on the CardPublisher subscriber as headsets connect and
 * disconnect. The connect check runs synchronously on the caller's thread.
 */
package com.britetix.moments.ui.home.discoverpage.monousage

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isMonoEarbudSupported
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener

class MonoUsageCardDataProvider(
    private var cardRepository: CardRepository
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        val card = MonoUsage
        val numberOfTimesDismissed = cardRepository.getNumberOfTimesDismissed(card, device)

        // The card is added only when the model supports a single earbud and the dismiss count is
        // 0. A count of 1 or more, or an unsupported model, removes it.
        if (device.definition.isMonoEarbudSupported() &&
            numberOfTimesDismissed < 1
        ) {
            subscriber?.addDiscoverCard(card)
        } else {
            subscriber?.removeDiscoverCard(card)
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(MonoUsage)
    }
}
