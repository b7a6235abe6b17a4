/*
 * Contract each connect-list entry implements to give a label, an image path and an arrow flag.
 */
package com.britetix.moments.ui.connectoverview.items

import androidx.annotation.StringRes

interface MenuItem {
    @StringRes
    fun textRes(): Int?
    fun imageRes(): String
    fun showArrow(): Boolean
}
