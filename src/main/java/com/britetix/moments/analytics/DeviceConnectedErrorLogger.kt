/*
 * Passes each error message unchanged to Analytics.log, matching the onError callback shape.
 */
package com.britetix.moments.analytics

import com.britetix.moments.ui.util.log

internal object DeviceConnectedErrorLogger : (String) -> Unit {
    override fun invoke(message: String) {
        Analytics.log(message)
    }
}
