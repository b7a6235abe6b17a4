/*
 * Base for objects that push discover cards to a single DiscoverItemSubscriber and use a
 * CardRepository to decide whether a Swipeable card should show. isTimeToShowCard hides cards
 * marked dismissed forever and shows cards that were never dismissed. Otherwise it passes the
 * current dismiss count to the card's Reappearance, and a dismissed card with no Reappearance
 * stays hidden. Calling subscribe replaces any earlier subscriber.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.jabralib.devices.Device

abstract class CardPublisher {
    var subscriber: DiscoverItemSubscriber? = null

    open fun subscribe(subscriber: DiscoverItemSubscriber) {
        this.subscriber = subscriber
    }

    open fun unsubscribe() {
        subscriber = null
    }

    fun daysPassedSinceInstall(daysPassed: Int, appRepo: AppRepo): Boolean {
        val timeSinceInstall = appRepo.timeSinceInstall()
        // One day in milliseconds, as a Long so that longer periods do not overflow
        return timeSinceInstall >= daysPassed * 86400000L
    }

    fun dismissCount(repository: CardRepository, card: Swipeable, device: Device? = null): Int {
        return repository.getNumberOfTimesDismissed(card, device)
    }

    fun isDismissedForever(repository: CardRepository, card: Swipeable, device: Device? = null): Boolean {
        val dismissCount = dismissCount(repository, card, device)
        val numberOfTimesToReappear = card.reappearance()?.numberOfTimesToReappear
        // True only when the dismiss count is exactly one more than the allowed reappearances. For
        // example, with 2 reappearances this is true after the 3rd dismissal and false for any
        // higher count.
        return numberOfTimesToReappear != null && dismissCount == numberOfTimesToReappear + 1
    }

    fun isTimeToShowCard(repository: CardRepository, card: Swipeable, device: Device? = null): Boolean {
        if (repository.wasCardDismissedForever(card, device)) return false
        val dismissCount = dismissCount(repository, card, device)
        if (dismissCount == 0) return true
        val reappearance = card.reappearance() ?: return false
        return reappearance.isTimeToShowCard(
            dismissCount,
            repository,
            card,
            device
        )
    }
}
