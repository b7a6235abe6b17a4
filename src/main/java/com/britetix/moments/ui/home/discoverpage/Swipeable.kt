/*
 * Contract for a dismissible card: optional dismiss limit, key, reappearance rule and
 * DeviceSpecific value.
 */
package com.britetix.moments.ui.home.discoverpage

interface Swipeable {
    var maxDismissValue: Int?
    val persistanceKey: String
    fun reappearance(): Reappearance?

    fun deviceSpecific(): DeviceSpecific
}
