/*
 * Decides on the rate-app card only when a subscriber attaches. It has no listener, so later
 * changes take effect on the next subscribe.
 */
package com.britetix.moments.ui.moments.home.discoverpage.rateapp

import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverItemSubscriber
import com.britetix.moments.ui.moments.models.AppRepo

class RateAppCardDataProvider(
    private val cardRepository: CardRepository,
    private val appRepo: AppRepo
) : CardPublisher() {

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        // Being rated removes the card outright. Otherwise && skips isTimeToShowCard until
        // daysPassedSinceInstall(3, appRepo) holds, and if neither holds nothing is added or
        // removed.
        if (appRepo.appRated) {
            subscriber.removeDiscoverCard(RateApp)
        } else if (daysPassedSinceInstall(3, appRepo) &&
            isTimeToShowCard(cardRepository, RateApp)
        ) {
            subscriber.addDiscoverCard(RateApp)
        }
    }
}
