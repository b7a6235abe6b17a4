/*
 * Lets a dismissed card return only when a device is given and fewer dismissals than
 * numberOfTimesToReappear have happened. The card must also not have been dismissed for that
 * connection.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

class ConnectionBasedReappearance(override val numberOfTimesToReappear: Int) : Reappearance() {
    override fun isTimeToShowCard(
        dismissCount: Int,
        cardRepository: CardRepository,
        card: Swipeable,
        device: Device?
    ): Boolean {
        if (device == null) {
            return false
        }
        if (numberOfTimesToReappear > dismissCount) {
            return !cardRepository.getWasCardDismissedForConnection(card, device)
        }
        return false
    }
}
