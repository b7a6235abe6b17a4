/*
 * Reports an earbud connection state together with the product name and firmware version, tagged
 * EARBUD_CONNECTION_STATUS.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState

class EarbudConnectionStatusEvent(
    val productName: String,
    val firmwareVersion: String,
    val earbudConnectionState: EarbudConnectionState,
) : AnalyticsEvent() {
    override val type: Type = Type.EARBUD_CONNECTION_STATUS
}
