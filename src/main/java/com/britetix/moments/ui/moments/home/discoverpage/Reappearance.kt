/*
 * Base for rules that decide whether a dismissed card may show again, based on its dismiss count.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

abstract class Reappearance {
    abstract val numberOfTimesToReappear: Int
    abstract fun isTimeToShowCard(dismissCount: Int, cardRepository: CardRepository, swipeable: Swipeable, device: Device?): Boolean
}
