/*
 * Copies a menu item's icon, name and arrow flag once at construction and runs the given callback
 * on click.
 */
package com.britetix.moments.ui.moments.connections.overview.items

import android.view.View

class ConnectDeviceItemViewModel(menuItem: MenuItem, private val onItemClicked: () -> Unit) {

    val guideIcon = menuItem.imageRes()
    val headsetName = menuItem.textRes()
    val showArrow = menuItem.showArrow()

    fun onConnectClicked(view: View?) {
        onItemClicked()
    }
}
