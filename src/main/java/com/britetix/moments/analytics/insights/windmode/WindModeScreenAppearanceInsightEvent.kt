/*
 * Reports the wind mode screen appearance under a fixed name, with the entry point turned into the
 * text sent as origin. The map is rebuilt from the stored fields on each read of eventParams.
 */
package com.britetix.moments.analytics.insights.windmode

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.ui.composev2.windmode.WindModeActivity.Companion.WindModeUiEntryPoint

open class WindModeScreenAppearanceInsightEvent(
    private val productName: String,
    private val origin: WindModeUiEntryPoint,
) : InsightEvent {

    override var name = "windNoiseReductionScreenAppearance"

    /**
     * SETTINGS is sent as "menu" and DISCOVER as "discoverCard". The when has no else branch, so a
     * new entry point will not compile until it is mapped here.
     */
    private fun WindModeUiEntryPoint.toEventKey(): String =
        when (this) {
            WindModeUiEntryPoint.SETTINGS -> "menu"
            WindModeUiEntryPoint.DISCOVER -> "discoverCard"
        }

    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            ORIGIN_KEY to origin.toEventKey(),
        )

    companion object {
        private const val PRODUCT_NAME_KEY: String = "productName"
        private const val ORIGIN_KEY: String = "origin"
    }
}
