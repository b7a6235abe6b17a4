/*
 * Alert event named AlertEnteredForeground, carrying the given alert token.
 */
package com.britetix.moments.alexalib.network.request.alert_events

class AlertEnteredForegroundEvent(token: String) : AlertEvent(token) {
    override fun getEventName(): String {
        return N_ALERT_ENTERED_FOREGROUND
    }
}
