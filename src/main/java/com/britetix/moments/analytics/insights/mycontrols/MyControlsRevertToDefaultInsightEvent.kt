/*
 * Describes a MyControls revert to defaults as an event with product, firmware and context
 * parameters, built on each read of eventParams.
 */
package com.britetix.moments.analytics.insights.mycontrols

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler

class MyControlsRevertToDefaultInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val context: MyControlsHandler.Context,
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val CONTEXT_KEY = "context"
    }

    override var name = "myControlsRevertToDefaultConfig"
    override val eventParams
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            CONTEXT_KEY to from(context)
        )

    /**
     * Reads the keys of MyControlsContext but maps contexts itself rather than calling
     * MyControlsContext.from, so changing which context gets which key there does not change it
     * here.
     */
    fun from(context: MyControlsHandler.Context) =
        when (context) {
            MyControlsHandler.Context.Media -> MyControlsContext.MUSIC.key
            MyControlsHandler.Context.IncomingCalls -> MyControlsContext.INCOMING_CALL.key
            MyControlsHandler.Context.OngoingCalls -> MyControlsContext.ONGOING_CALL.key
        }
}
