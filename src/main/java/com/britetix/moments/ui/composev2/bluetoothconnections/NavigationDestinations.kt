/*
 * Holds the route string used to navigate to the Bluetooth connections screen.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

object NavigationDestinations {
    const val BLUETOOTH_CONNECTIONS_SCREEN_ROUTE = "BLUETOOTH_CONNECTIONS_SCREEN_ROUTE"
}
