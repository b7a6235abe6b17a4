/*
 * Records one remapped headset control, meaning which button and gesture now trigger which action,
 * with product name and firmware version.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture

/**
 * The context is the type nested in MyControlsHandler and is stored as given, alongside button,
 * gesture and action.
 */
class MyControlsButtonChangedEvent(
    val productName: String,
    val firmwareVersion: String,
    val context: MyControlsHandler.Context,
    val button: Button,
    val gesture: Gesture,
    val action: Action
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.MYCONTROL_BUTTON_CHANGED
}
