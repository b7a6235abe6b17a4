/*
 * Route name for navigating to the single voice assistant screen.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

object NavigationDestinations {
    const val SINGLE_VOICE_ASSISTANT_ROUTE = "SINGLE_VOICE_ASSISTANT_ROUTE"
}
