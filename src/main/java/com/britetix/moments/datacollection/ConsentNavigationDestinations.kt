/*
 * Holds the route strings that ConsentNavHost uses to register the consent screens and to navigate
 * between them.
 */
package com.britetix.moments.datacollection

object ConsentNavigationDestinations {
    const val CONSENT_SCREEN = "consent_screen"
    const val CONSENT_STATISTICS_SCREEN = "consent_statistics_screen"
    const val CONSENT_NECESSARY_SCREEN = "consent_necessary_screen"
}
