/*
 * Shows or hides the notification-permission card once each time a subscriber registers, based on
 * whether notifications are enabled at that moment.
 */
package com.britetix.moments.ui.home.discoverpage.pushnotification

import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.DiscoverItemSubscriber
import com.britetix.moments.ui.util.NotificationSettingsChecker

class AllowPushCardDataProvider(
    private val cardRepository: CardRepository,
    private val notificationSettingsChecker: NotificationSettingsChecker
) :
    CardPublisher() {
    private fun updateDiscoverCard() {
        val notificationEnabled = notificationSettingsChecker.isNotificationEnabled()
        // While notifications are off the card is only ever added, and only when isTimeToShowCard
        // allows; otherwise no call is sent at all.
        if (!notificationEnabled) {
            if (isTimeToShowCard(cardRepository, AllowPush)) {
                subscriber?.addDiscoverCard(AllowPush)
            }
        } else {
            // With notifications on, a card dismissed for good has its stored appearance reset by
            // the repository before it is removed.
            if (isDismissedForever(cardRepository, AllowPush)) {
                cardRepository.resetCardAppearance(AllowPush)
            }
            subscriber?.removeDiscoverCard(AllowPush)
        }
    }

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        // Registers first so the update below reaches this subscriber.
        super.subscribe(subscriber)
        updateDiscoverCard()
    }
}
