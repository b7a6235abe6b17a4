/*
 * Storage contract for discover card dismissals: when a card was dismissed and how often, either
 * per device or shared when device is null. It also holds permanent per-device dismissals and
 * dismissals scoped to a connection, which ConnectionBasedReappearance reads.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.jabralib.devices.Device
import org.threeten.bp.LocalDateTime

interface CardRepository {
    fun setCardDismissed(
        discoverCard: DiscoverCard,
        device: Device?,
        time: LocalDateTime
    )

    fun setCardDismissedForever(
        swipeable: Swipeable,
        device: Device
    )
    fun wasCardDismissedForever(
        swipeable: Swipeable,
        device: Device
    ): Boolean

    fun getCardDismissedTime(
        swipeable: Swipeable,
        device: Device? = null
    ): LocalDateTime?

    fun getNumberOfTimesDismissed(
        swipeable: Swipeable,
        device: Device? = null
    ): Int

    /**
     * Consulted by ConnectionBasedReappearance to keep a dismissed card hidden for that device.
     */
    fun getWasCardDismissedForConnection(
        swipeable: Swipeable,
        device: Device
    ): Boolean
}
