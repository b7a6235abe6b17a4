/*
 * Declares the storage for per-card dismissal state: dismiss counts and times, forever-dismissal,
 * dismissal per connection, undo state and resets. Most operations have overloads keyed either by
 * a Device or by a device id string. CardPublisher and ConnectionBasedReappearance read this state
 * to decide whether a card is shown.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

import java.time.LocalDateTime

interface CardRepository {
    fun getNumberOfTimesDismissed(card: Swipeable, device: Device? = null): Int
    fun getNumberOfTimesDismissed(card: Swipeable, deviceId: String?): Int
    fun setCardDismissed(card: DiscoverCard, device: Device?)
    fun getWasCardDismissedForConnection(card: Swipeable, device: Device?): Boolean
    fun getCardDismissedTime(card: Swipeable, device: Device? = null): LocalDateTime?
    fun getCardDismissedTime(card: Swipeable, deviceId: String?): LocalDateTime?
    fun setCardDismissedForever(card: Swipeable, device: Device? = null)
    fun setCardDismissedForever(card: Swipeable, deviceId: String?)
    fun wasCardDismissedForever(card: Swipeable, device: Device? = null): Boolean
    fun wasCardDismissedForever(card: Swipeable, deviceId: String?): Boolean
    fun resetCardAppearance(card: Swipeable, device: Device? = null)
    fun resetCardAppearance(card: Swipeable, deviceId: String?)
    fun getIsUndoState(card: Swipeable, device: Device? = null): Boolean
    fun setUndoStateForDiscoverCard(card: Swipeable, device: Device?, isUndoState: Boolean)
    /**
     * Takes an explicit time and dismiss count instead of deriving them, and needs a non-null
     * device id, unlike the other id-based overloads.
     */
    fun setCardDismissedTimeForTimeBasedCards(
        card: Swipeable,
        deviceId: String,
        time: LocalDateTime,
        dismissCount: Int
    )

    var shouldReappearInSeconds: Boolean
    var shouldReappearOnce: Boolean
}
