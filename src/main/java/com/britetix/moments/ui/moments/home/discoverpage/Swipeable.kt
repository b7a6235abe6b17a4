/*
 * Gives a card's storage key, its reappearance rule and its device scope for dismissals.
 */
package com.britetix.moments.ui.moments.home.discoverpage

interface Swipeable {
    val persistanceKey: String
    fun reappearance(): Reappearance?
    fun deviceSpecific(): DeviceSpecific
}
