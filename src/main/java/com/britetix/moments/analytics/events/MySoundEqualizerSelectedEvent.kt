/*
 * Records the preferred music equalizer picked in the sound flow, with product and firmware, under
 * MYSOUND_EQUALIZER_SELECTED.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.mysound.PreferredMusicEqualizer

class MySoundEqualizerSelectedEvent(
    val productName: String,
    val firmwareVersion: String,
    val preferredMusicEqualizer: PreferredMusicEqualizer
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.MYSOUND_EQUALIZER_SELECTED
}
