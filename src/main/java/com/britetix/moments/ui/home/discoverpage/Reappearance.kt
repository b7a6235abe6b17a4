/*
 * Defines a reappearance rule: how many times a dismissed card may come back, and whether it is
 * due now.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

abstract class Reappearance {
    abstract val numberOfTimesToReappear: Int
    abstract fun isTimeToShowCard(
        sessionsSinceLastDismissal: Int,
        cardRepository: CardRepository,
        swipeable: Swipeable,
        selectedDevice: Device?
    ): Boolean
}
