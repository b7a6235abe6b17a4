/*
 * Base for sources of discover cards: it holds a single subscriber between subscribe and
 * unsubscribe. It also decides whether a swipeable card is due by combining the dismissal history
 * in CardRepository with the card's Reappearance rule. Subclasses that override subscribe or
 * unsubscribe must call super so the field stays in sync.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import androidx.annotation.CallSuper
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.models.AppRepo

abstract class CardPublisher {

    protected var subscriber: DiscoverItemSubscriber? = null

    @CallSuper
    open fun subscribe(subscriber: DiscoverItemSubscriber) {
        this.subscriber = subscriber
    }

    @CallSuper
    open fun unsubscribe() {
        subscriber = null
    }

    fun isTimeToShowCard(
        cardRepository: CardRepository,
        swipeable: Swipeable,
        device: Device? = null
    ): Boolean {
        if (swipeable.reappearance() is ConnectionBasedReappearance && device != null) {
            // cards dismissed forever for this device never reappear
            if (cardRepository.wasCardDismissedForever(swipeable, device)) return false
        }

        // A card never dismissed always shows; otherwise its Reappearance decides, and a card with
        // no Reappearance stays hidden.
        val dismissCount = cardRepository.getNumberOfTimesDismissed(swipeable, device)
        return when {
            dismissCount == 0 -> true
            else -> {
                swipeable.reappearance()?.isTimeToShowCard(
                    dismissCount,
                    cardRepository,
                    swipeable,
                    device
                ) ?: false
            }
        }
    }

    protected fun daysPassedSinceInstall(numberOfDays: Int, appRepo: AppRepo): Boolean {
        // Days converted to milliseconds in Long arithmetic; for example, 3 gives 259,200,000, and
        // the 24L keeps large counts from overflowing Int.
        val days = numberOfDays * 24L * 60 * 60 * 1000
        return appRepo.timeSinceInstall() >= days
    }
}
