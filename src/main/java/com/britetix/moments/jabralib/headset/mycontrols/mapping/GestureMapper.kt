/*
 * Maps SDK gestures onto the model's Gesture one to one, renaming TAP to SINGLE_TAP; the when has
 * no else branch, so each ButtonGesture value needs a case.
 */
package com.britetix.moments.jabralib.headset.mycontrols.mapping

import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.sdk.api.mycontrols.IMyControls

internal object GestureMapper {
    fun toGesture(button: IMyControls.ButtonGesture): Gesture {
        return when (button) {
            IMyControls.ButtonGesture.TAP -> Gesture.SINGLE_TAP
            IMyControls.ButtonGesture.DOUBLE_TAP -> Gesture.DOUBLE_TAP
            IMyControls.ButtonGesture.TRIPLE_TAP -> Gesture.TRIPLE_TAP
        }
    }
}
