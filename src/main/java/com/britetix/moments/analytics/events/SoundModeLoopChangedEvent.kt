/*
 * Analytics event tagged SOUND_MODE_LOOP_CHANGED that carries the product name, firmware version
 * and the Loop that was chosen.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class SoundModeLoopChangedEvent(
    val productName: String,
    val firmwareVersion: String,
    val loop: Loop,
) : AnalyticsEvent() {
    override val type: Type = Type.SOUND_MODE_LOOP_CHANGED

    /**
     * Each constant holds a lowercase, hyphen-joined string in value; for example, OFF_HT_ANC
     * holds off-ht-anc.
     */
    enum class Loop(val value: String) {
        HT_ANC("ht-anc"),
        OFF_HT("off-ht"),
        OFF_HT_ANC("off-ht-anc"),
    }
}
