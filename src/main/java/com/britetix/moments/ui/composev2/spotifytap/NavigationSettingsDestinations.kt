/*
 * Holds the route string for the My Controls settings graph.
 */
package com.britetix.moments.ui.composev2.spotifytap

object NavigationSettingsDestinations {

    const val MY_CONTROLS_SETTINGS_ROUTE = "MY_CONTROLS_SETTINGS_ROUTE"
}
