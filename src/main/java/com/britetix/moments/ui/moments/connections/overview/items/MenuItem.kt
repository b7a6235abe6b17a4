/*
 * Supplies the integer resource ids and the arrow flag that a device row displays.
 */
package com.britetix.moments.ui.moments.connections.overview.items

interface MenuItem {
    fun textRes(): Int

    fun imageRes(): Int

    fun showArrow(): Boolean
}
