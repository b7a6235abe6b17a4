/*
 * Packages a sound mode loop change as a three-entry string map for analytics, logged under one
 * fixed name.
 */
package com.britetix.moments.analytics.insights.soundmodeloop

import com.britetix.moments.analytics.insights.InsightEvent

class SoundModeLoopChangedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val loop: String
) : InsightEvent {
    override var name = "soundModeLoopChanged"

    override val eventParams: Map<String, String>
        get() {
            return mapOf(
                PRODUCT_NAME_KEY to productName,
                FIRMWARE_VERSION_KEY to firmwareVersion,
                LOOP_KEY to loop
            )
        }

    /**
     * Unlike the smart sound event keys, these are private, so code outside this class cannot
     * refer to them.
     */
    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val LOOP_KEY = "loop"
    }
}
