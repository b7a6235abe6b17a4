/*
 * Holds the route name used to navigate to the microphone quality indicator screen.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

object NavigationDestinations {
    const val MICROPHONE_QUALITY_INDICATOR_SCREEN = "MICROPHONE_QUALITY_INDICATOR_SCREEN"
}
