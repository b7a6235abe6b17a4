/*
 * Callbacks from the confirmation view model to the screen that hosts it.
 */
package com.britetix.moments.ui.devicedetails.base

import com.britetix.moments.jabralib.devices.Device

interface Listener {
    fun closeScreen(reportError: Boolean)
    fun openUrl(url: String)
    fun downloadUpdate(device: Device)
}
