/*
 * Route names for the two destinations of the smart button navigation graph.
 */
package com.britetix.moments.ui.composev2.smartbutton

object NavigationDestinations {
    const val SMART_BUTTON_ROUTE = "SMART_BUTTON_ROUTE"
    const val SPEED_DIAL_ROUTE = "SPEED_DIAL_ROUTE"
}
