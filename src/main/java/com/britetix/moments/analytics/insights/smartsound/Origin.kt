/*
 * Maps each way smart sound can be triggered to its analytics key string.
 */
package com.britetix.moments.analytics.insights.smartsound

enum class Origin(val key: String) {
    SMART_SOUND_BANNER("smartSoundBanner"),
    HEADSET_CONNECTION("headsetConnection")
}
