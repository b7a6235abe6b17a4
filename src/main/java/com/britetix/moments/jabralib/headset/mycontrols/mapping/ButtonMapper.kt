/*
 * Maps the SDK's left and right buttons one to one onto the model's Button; the when has no else
 * branch, so it must cover every MyControlsButton value.
 */
package com.britetix.moments.jabralib.headset.mycontrols.mapping

import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.sdk.api.mycontrols.IMyControls

internal object ButtonMapper {
    fun toButton(button: IMyControls.MyControlsButton): Button {
        return when (button) {
            IMyControls.MyControlsButton.LEFT -> Button.LEFT
            IMyControls.MyControlsButton.RIGHT -> Button.RIGHT
        }
    }
}
