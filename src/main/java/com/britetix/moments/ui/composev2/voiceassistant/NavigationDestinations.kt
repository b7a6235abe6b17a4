/*
 * Holds the route string used to navigate to the voice assistant destination.
 */
package com.britetix.moments.ui.composev2.voiceassistant

object NavigationDestinations {
    const val VOICE_ASSISTANT_ROUTE = "VOICE_ASSISTANT_ROUTE"
}
