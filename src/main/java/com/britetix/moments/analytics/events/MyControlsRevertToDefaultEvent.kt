/*
 * Records a reset of the controls to defaults for a product, firmware version and
 * MyControlsHandler context.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler

class MyControlsRevertToDefaultEvent(
    val productName: String,
    val firmwareVersion: String,
    val context: MyControlsHandler.Context,
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.MYCONTROL_REVERT_TO_DEFAULT
}
