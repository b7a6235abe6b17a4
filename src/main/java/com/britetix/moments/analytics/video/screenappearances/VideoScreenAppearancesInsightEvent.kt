/*
 * Records which video device screen appeared and for which product, reporting both as string
 * parameters under the name "videoScreenAppearances".
 */
package com.britetix.moments.analytics.video.screenappearances

import com.britetix.moments.analytics.insights.InsightEvent

class VideoScreenAppearancesInsightEvent(
    val screen: VideoDeviceScreen,
    val productName: String
) : InsightEvent {

    /**
     * Name of the insight event.
     */
    override var name: String = "videoScreenAppearances"

    /**
     * Built again on each read; for EDIT_PRESET with product name "Demo" it maps screen to "Edit
     * Preset Screen" and productName to "Demo".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            SCREEN_KEY to screen.nameOfScreen,
            PRODUCT_NAME_KEY to productName
        )

    enum class VideoDeviceScreen(val nameOfScreen: String) {
        VIDEO_LIST("Video List Screen"),
        VIDEO_CONTROL("Video Control Screen"),
        EDIT_PRESET("Edit Preset Screen"),
        VIDEO_SETTINGS("Video Settings Screen"),
        LED_INDICATIONS("LED indications Screen")
    }

    companion object {
        /**
         * Both keys are private, so code outside this class sees them only through eventParams.
         */
        private const val SCREEN_KEY = "screen"
        private const val PRODUCT_NAME_KEY = "productName"
    }
}
