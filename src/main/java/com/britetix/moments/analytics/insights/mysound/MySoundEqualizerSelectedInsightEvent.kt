/*
 * Holds the three values copied from an equalizer-selected event and exposes them as a string map
 * under fixed keys. The event name is always mySoundEqualizerSelected.
 */
package com.britetix.moments.analytics.insights.mysound

import com.britetix.moments.analytics.insights.InsightEvent

class MySoundEqualizerSelectedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val preferredMusicEqualizer: PreferredMusicEqualizer,
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val PREFERRED_MUSIC_EQUALIZER_KEY = "preferredMusicEqualizer"
    }

    override var name: String = "mySoundEqualizerSelected"

    /**
     * The map is rebuilt on each read. The equalizer is sent as its value string, so MY_SOUND goes
     * out as "MySound".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            PREFERRED_MUSIC_EQUALIZER_KEY to preferredMusicEqualizer.value,
        )
}
