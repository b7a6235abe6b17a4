/*
 * Holds the navigation route string for the spatial sound screen.
 */
package com.britetix.moments.ui.spatialsound

object NavigationDestinations {

    const val SPATIAL_SOUND_ROUTE = "SPATIAL_SOUND_ROUTE"
}
