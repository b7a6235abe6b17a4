/*
 * Records smart sound activation for a product and firmware version, with the Origin type from the
 * smartsound insights package.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.smartsound.Origin

class SmartSoundActivatedEvent(
    val productName: String,
    val firmwareVersion: String,
    val origin: Origin
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.SMART_SOUND_ACTIVATED
}
