/*
 * Publishes two discover cards. Onboarding is added once at subscribe time if it has never been
 * dismissed, and the quick start guide is added on each headset connection when the repository
 * says it is due for that device. A disconnect withdraws only the quick start guide, while
 * Onboarding stays until unsubscribe.
 */
package com.britetix.moments.ui.moments.home.discoverpage.quickstartguide

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverItemSubscriber
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.moments.home.discoverpage.Onboarding

class QuickStartGuideCardDataProvider(private val cardRepository: CardRepository) :
    CardPublisher(), HeadsetConnectionListener {

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        // Passing null means no device is given. A dismissal count of 0 adds Onboarding, and 1 or
        // more skips it.
        if (cardRepository.getNumberOfTimesDismissed(Onboarding, null) < 1) {
            subscriber.addDiscoverCard(Onboarding)
        }
    }

    override fun unsubscribe() {
        subscriber?.removeDiscoverCard(Onboarding)
        super.unsubscribe()
    }

    override fun headsetConnected(device: Device) {
        if (isTimeToShowCard(cardRepository, QuickStartGuide, device)) {
            subscriber?.addDiscoverCard(QuickStartGuide)
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(QuickStartGuide)
    }
}
