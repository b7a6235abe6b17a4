/*
 * Holds two route strings, each equal to its own constant name.
 */
package com.britetix.moments.ui.composev2.usermanual

object NavigationDestinations {
    const val USER_MANUAL_ROUTE = "USER_MANUAL_ROUTE"
    const val USER_MANUAL_SELECT_LANGUAGE_ROUTE =
        "USER_MANUAL_SELECT_LANGUAGE_ROUTE"
}
