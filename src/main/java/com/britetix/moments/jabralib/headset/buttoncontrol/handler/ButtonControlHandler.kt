/*
 * Shared contract for both device handlers: suspending read and write of the button control mode,
 * reporting failure through Result.
 */
package com.britetix.moments.jabralib.headset.buttoncontrol.handler

import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.util.Result

interface ButtonControlHandler {
    suspend fun getButtonControlState(): Result<ButtonControl>
    suspend fun setButtonControlState(buttonControl: ButtonControl): Result<Unit>
}
