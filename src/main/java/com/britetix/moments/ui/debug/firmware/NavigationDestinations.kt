/*
 * Route string constant naming the firmware version change screen's navigation destination.
 */
package com.britetix.moments.ui.debug.firmware

object NavigationDestinations {
    const val FWU_CHANGE_VERSION_ROUTE: String = "FWU_CHANGE_VERSION_ROUTE"
}
