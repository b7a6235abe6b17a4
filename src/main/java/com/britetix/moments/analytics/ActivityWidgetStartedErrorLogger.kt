/*
 * Passes each message string unchanged to Analytics.log.
 */
package com.britetix.moments.analytics

import com.britetix.moments.ui.util.log

internal object ActivityWidgetStartedErrorLogger : (String) -> Unit {
    override fun invoke(message: String) = Analytics.log(message)
}
