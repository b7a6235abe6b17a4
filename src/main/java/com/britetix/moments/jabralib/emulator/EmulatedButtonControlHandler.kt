/*
 * Emulates the button control setting with one in-memory value that starts as SPOTIFY_ONE_TOUCH.
 * setButtonControlState overwrites it and always returns success, and getButtonControlState
 * returns the latest value written to this instance.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.buttoncontrol.handler.ButtonControlHandler
import com.britetix.moments.jabralib.util.Result

class EmulatedButtonControlHandler : ButtonControlHandler {
    private var currentButtonControl: ButtonControl = ButtonControl.SPOTIFY_ONE_TOUCH

    override suspend fun getButtonControlState(): Result<ButtonControl> {
        return Result.Success(currentButtonControl)
    }

    override suspend fun setButtonControlState(buttonControl: ButtonControl): Result<Unit> {
        currentButtonControl = buttonControl
        return Result.Success(Unit)
    }
}
