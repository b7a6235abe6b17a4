/*
 * Flattens a spatial-sound toggle into string parameters under a name that subclasses may
 * override. Enum-like values go through private extension properties, so the boolean becomes
 * "true" or "false", context and provider become lowercase keys, and origin uses its own key.
 */
package com.britetix.moments.analytics.insights.spatialsound

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider

open class SpatialSoundToggledInsightEvent(
    private val productName: String,
    private val toggleValue: Boolean,
    private val context: SpatialSoundHandler.Context,
    private val provider: SpatialSoundProvider?,
    private val origin: SpatialSoundOrigin
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val TOGGLE_VALUE_KEY = "toggleValue"
        private const val CONTEXT_KEY = "context"
        private const val PROVIDER_KEY = "provider"
        private const val ORIGIN_KEY = "origin"
    }

    override var name: String = "spatialSoundToggled"

    /**
     * The when has no else branch, so it must cover every context, and a new context will not
     * compile here until it is given a key.
     */
    private val SpatialSoundHandler.Context.eventKey
        get() = when (this) {
            SpatialSoundHandler.Context.Media -> "media"
            SpatialSoundHandler.Context.Communication -> "communication"
        }

    // Unknown or missing providers are reported as an empty string
    private val SpatialSoundProvider?.eventKey
        get() = when (this) {
            SpatialSoundProvider.GN -> "gn"
            SpatialSoundProvider.Dolby -> "dolby"
            else -> ""
        }

    /**
     * For example, toggling on for media from the home widget with no provider gives toggleValue
     * "true", context "media", provider "" and origin "home_widget".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            TOGGLE_VALUE_KEY to toggleValue.toString(),
            CONTEXT_KEY to context.eventKey,
            PROVIDER_KEY to provider.eventKey,
            ORIGIN_KEY to origin.key
        )
}
