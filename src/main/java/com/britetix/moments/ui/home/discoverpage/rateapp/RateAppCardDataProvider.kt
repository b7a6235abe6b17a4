/*
 * Decides, each time a subscriber attaches, whether the rate app card is shown.
 */
package com.britetix.moments.ui.home.discoverpage.rateapp

import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.DiscoverItemSubscriber

class RateAppCardDataProvider(private var cardRepository: CardRepository, private var appRepo: AppRepo) :
    CardPublisher() {

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        // This runs first so the base class holds the subscriber before the card is changed.
        super.subscribe(subscriber)
        val appRated = appRepo.appRated
        val noAppId = appRepo.rateAppUrl.isNullOrEmpty()
        // If the app is already rated or has no rate URL, the card is removed. Otherwise it is
        // added only when both show checks pass, and it is left untouched if either fails.
        if (appRated || noAppId) {
            subscriber.removeDiscoverCard(RateApp)
        } else {
            if (daysPassedSinceInstall(3, appRepo) && isTimeToShowCard(cardRepository, RateApp)) {
                subscriber.addDiscoverCard(RateApp)
            }
        }
    }
}
