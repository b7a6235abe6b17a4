/*
 * Carries a head-tracking toggle as a raw analytics event whose type tag lets insights pick it
 * out. Its fields match SpatialSoundToggledEvent one for one, and provider may be null.
 */
package com.britetix.moments.analytics.insights.spatialsound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider

class SpatialSoundHeadTrackingToggledEvent(
    val productName: String,
    val toggleValue: Boolean,
    val context: SpatialSoundHandler.Context,
    val provider: SpatialSoundProvider?,
    val origin: SpatialSoundOrigin
) : AnalyticsEvent() {
    override val type: AnalyticsEvent.Companion.Type =
        AnalyticsEvent.Companion.Type.SPATIAL_SOUND_HEAD_TRACKING_TOGGLED
}
