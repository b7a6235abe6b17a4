/*
 * Lets a dismissed card return up to numberOfTimesToReappear times, but only for a known device
 * and only if the repository reports no dismissal for that device's connection.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

class ConnectionBasedReappearance(numberOfTimeToReapper: Int) : Reappearance() {
    override val numberOfTimesToReappear = numberOfTimeToReapper

    override fun isTimeToShowCard(
        dismissCount: Int,
        cardRepository: CardRepository,
        swipeable: Swipeable,
        device: Device?
    ): Boolean = when {
        device == null -> false
        // For example, with 2 reappearances a card dismissed once can show again, while one
        // dismissed twice stays hidden.
        numberOfTimesToReappear > dismissCount -> {
            !cardRepository.getWasCardDismissedForConnection(
                swipeable,
                device
            )
        }
        else -> false
    }
}
