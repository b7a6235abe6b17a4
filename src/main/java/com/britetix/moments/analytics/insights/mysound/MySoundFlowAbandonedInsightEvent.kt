/*
 * Describes one abandonment of the flow: the product, the firmware, the step where it stopped and
 * its trigger. It turns these into a four-entry string map for analytics. Both enums carry the
 * exact string that is sent, not the constant name.
 */
package com.britetix.moments.analytics.insights.mysound

import com.britetix.moments.analytics.insights.InsightEvent

class MySoundFlowAbandonedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val step: Step,
    private val triggeredBy: TriggeredBy,
) : InsightEvent {
    /**
     * The step key carries each step's value, so PICK_AGE is reported as "PickAge".
     */
    enum class Step(val value: String) {
        INITIATE("Initiate"),
        PICK_GENDER("PickGender"),
        PICK_AGE("PickAge"),
        GET_READY("GetReady"),
        RIGHT_EAR("RightEar"),
        LEFT_EAR("LeftEar")
    }

    enum class TriggeredBy(val value: String) {
        BACK_BUTTON_PRESSED("BackButtonPressed"),
        OTHER("Other")
    }

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val STEP_KEY = "step"
        private const val TRIGGERED_BY_KEY = "triggeredBy"
    }

    override var name: String = "mySoundFlowAbandoned"

    /**
     * The map is recomputed on each read. Renaming an enum constant leaves the sent string
     * unchanged, but editing its value changes what analytics receives.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            STEP_KEY to step.value,
            TRIGGERED_BY_KEY to triggeredBy.value,
        )
}
