/*
 * Reports a wind mode toggle under a fixed name, turning the Boolean and the entry point into text
 * parameters. It uses the same entry point mapping as the screen-appearance insight event.
 */
package com.britetix.moments.analytics.insights.windmode

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.ui.composev2.windmode.WindModeActivity.Companion.WindModeUiEntryPoint

open class WindModeToggledInsightEvent(
    private val productName: String,
    private val toggleValue: Boolean,
    private val origin: WindModeUiEntryPoint,
) : InsightEvent {

    override var name = "windNoiseReductionToggled"

    /**
     * Kept in step with the screen-appearance event's mapping: SETTINGS gives "menu" and DISCOVER
     * gives "discoverCard".
     */
    private fun WindModeUiEntryPoint.toEventKey(): String =
        when (this) {
            WindModeUiEntryPoint.SETTINGS -> "menu"
            WindModeUiEntryPoint.DISCOVER -> "discoverCard"
        }

    /**
     * Rebuilt on each read: toggling off from SETTINGS gives toggleValue "false" and origin
     * "menu", together with the product name.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            TOGGLE_VALUE_KEY to toggleValue.toString(),
            ORIGIN_KEY to origin.toEventKey(),
        )

    companion object {
        private const val PRODUCT_NAME_KEY: String = "productName"
        private const val TOGGLE_VALUE_KEY: String = "toggleValue"
        private const val ORIGIN_KEY: String = "origin"
    }
}
