/*
 * Alert event named SetAlertSucceeded, carrying the given alert token.
 */
package com.britetix.moments.alexalib.network.request.alert_events

class SetAlertSucceededEvent(token: String) : AlertEvent(token) {
    override fun getEventName(): String {
        return N_SET_ALERT_SUCCEEDED
    }
}
