/*
 * Analytics event tagged SMART_SOUND_DEACTIVATED that carries the product name, firmware version
 * and the Origin of the change.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.insights.smartsound.Origin

class SmartSoundDeactivatedEvent(
    val productName: String,
    val firmwareVersion: String,
    val origin: Origin,
) : AnalyticsEvent() {
    override val type: Type = Type.SMART_SOUND_DEACTIVATED
}
