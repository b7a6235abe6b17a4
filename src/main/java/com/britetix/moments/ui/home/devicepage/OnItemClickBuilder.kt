/*
 * Builds an OnItemClick from a configurable action. If throttled is set, the action is first
 * wrapped by TimeToken. If internetRequired was called, it is then wrapped in a network check. The
 * network check is the outer layer, so the throttle only sees clicks made while connected, and
 * noInternetAction runs unthrottled.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.util.InternetChecker
import com.britetix.moments.ui.util.TimeToken

@DevicePageItemDsl
class OnItemClickBuilder(
    private val internetChecker: InternetChecker,
    private val timeToken: TimeToken
) {

    var action: () -> Unit = {}
    var throttled = true

    private var internetRequiredAction: InternetRequired? = null

    fun internetRequired(block: InternetRequiredBuilder.() -> Unit) {
        internetRequiredAction = InternetRequiredBuilder().apply(block).build()
    }

    fun build(): OnItemClick {
        val throttledAction = if (throttled) {
            timeToken.throttledAction(action)
        } else action
        val clickAction = internetRequiredAction?.let {
            internetRequiredAction(throttledAction, it.noInternetAction)
        } ?: throttledAction
        return OnItemClick(clickAction)
    }

    /**
     * Returns a lambda rather than a result, so the connection is checked on every click, not once
     * when build runs.
     */
    private fun internetRequiredAction(action: () -> Unit, noInternet: () -> Unit) = {
        when (internetChecker.isNetworkConnected()) {
            true -> action()
            else -> noInternet()
        }
    }
}
