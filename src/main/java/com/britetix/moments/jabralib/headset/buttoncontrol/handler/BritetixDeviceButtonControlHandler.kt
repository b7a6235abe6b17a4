/*
 * Adapts MyControlsProxy to ButtonControlHandler by translating between the proxy's
 * ButtonControlState and ButtonControl, constant by constant, in both directions. Reads translate
 * only the success value and carry any error's exception across unchanged, while writes translate
 * the argument and return the proxy's result untouched.
 */
package com.britetix.moments.jabralib.headset.buttoncontrol.handler

import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.mycontrols.proxy.MyControlsProxy
import com.britetix.moments.jabralib.util.Result

class BritetixDeviceButtonControlHandler(
    private val proxy: MyControlsProxy
) : ButtonControlHandler {
    override suspend fun getButtonControlState(): Result<ButtonControl> {
        // Only Result.Success is converted here; a Result.Error gets rebuilt around the same
        // exception the proxy produced.
        return when (val result = proxy.getButtonControlState()) {
            is Result.Success -> Result.Success(
                value = when (result.value) {
                    // No else branch: a new ButtonControlState constant stops compilation here
                    // until it is given a mapping.
                    ButtonControlState.VOICE_ASSISTANT -> ButtonControl.VOICE_ASSISTANT
                    ButtonControlState.DISABLED -> ButtonControl.DISABLED
                    ButtonControlState.SPOTIFY_ONE_TOUCH -> ButtonControl.SPOTIFY_ONE_TOUCH
                    ButtonControlState.SINGLE_FUNCTION_LEFT -> ButtonControl.SINGLE_FUNCTION_LEFT
                }
            )
            is Result.Error -> Result.Error(result.exception)
        }
    }

    override suspend fun setButtonControlState(buttonControl: ButtonControl): Result<Unit> {
        // Same mapping in reverse; whatever Result the proxy returns is passed straight back.
        return proxy.setButtonControlState(state = when (buttonControl) {
            ButtonControl.VOICE_ASSISTANT -> ButtonControlState.VOICE_ASSISTANT
            ButtonControl.DISABLED -> ButtonControlState.DISABLED
            ButtonControl.SPOTIFY_ONE_TOUCH -> ButtonControlState.SPOTIFY_ONE_TOUCH
            ButtonControl.SINGLE_FUNCTION_LEFT -> ButtonControlState.SINGLE_FUNCTION_LEFT
        })
    }
}
