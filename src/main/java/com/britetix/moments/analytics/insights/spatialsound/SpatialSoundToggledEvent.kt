/*
 * Carries a spatial-sound on/off toggle as a raw analytics event. SpatialSoundToggledInsight reads
 * these five fields back after checking the type tag below.
 */
package com.britetix.moments.analytics.insights.spatialsound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider

class SpatialSoundToggledEvent(
    val productName: String,
    val toggleValue: Boolean,
    val context: SpatialSoundHandler.Context,
    val provider: SpatialSoundProvider?,
    val origin: SpatialSoundOrigin
) : AnalyticsEvent() {
    override val type: AnalyticsEvent.Companion.Type = AnalyticsEvent.Companion.Type.SPATIAL_SOUND_TOGGLED
}
