/*
 * Reuses the spatial-sound toggle parameters unchanged and only swaps the event name, so both
 * toggles report the same five keys and differ only by name.
 */
package com.britetix.moments.analytics.insights.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider

class SpatialSoundHeadTrackingToggledInsightEvent(
    productName: String,
    toggleValue: Boolean,
    context: SpatialSoundHandler.Context,
    provider: SpatialSoundProvider?,
    origin: SpatialSoundOrigin
) : SpatialSoundToggledInsightEvent(productName, toggleValue, context, provider, origin) {
    override var name: String = "spatialSoundHeadTrackingToggled"
}
