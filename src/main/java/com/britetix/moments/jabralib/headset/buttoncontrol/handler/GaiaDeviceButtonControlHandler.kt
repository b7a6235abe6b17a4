/*
 * Adapts GaiaDevice to ButtonControlHandler, translating ButtonControl to and from
 * ButtonControlState and converting the device's outcome into this library's Result type. Reads
 * fold the device's returned value into Result.Success or Result.Error, while writes map the
 * argument and rely on asBritetixResult for the conversion.
 */
package com.britetix.moments.jabralib.headset.buttoncontrol.handler

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asBritetixResult

class GaiaDeviceButtonControlHandler(
    private val gaiaDevice: GaiaDevice,
) : ButtonControlHandler {

    override suspend fun getButtonControlState(): Result<ButtonControl> {
        // Success values are mapped constant by constant; the when has no else, so both enums must
        // keep the same four constants.
        return gaiaDevice.getButtonControlState().fold(
            onSuccess = { buttonControlState ->
                Result.Success(
                    value = when (buttonControlState) {
                        ButtonControlState.VOICE_ASSISTANT -> ButtonControl.VOICE_ASSISTANT
                        ButtonControlState.DISABLED -> ButtonControl.DISABLED
                        ButtonControlState.SPOTIFY_ONE_TOUCH -> ButtonControl.SPOTIFY_ONE_TOUCH
                        ButtonControlState.SINGLE_FUNCTION_LEFT -> ButtonControl.SINGLE_FUNCTION_LEFT
                    }
                )
            },
            onFailure = { exception: Throwable ->
                Result.Error(exception = Exception(exception.message ?: "unexpected error"))
            }
        )
    }

    override suspend fun setButtonControlState(buttonControl: ButtonControl): Result<Unit> {
        // Mapping mirrors the read path; asBritetixResult turns the device's outcome into
        // Result<Unit>.
        return gaiaDevice.setButtonControlState(state = when (buttonControl) {
            ButtonControl.VOICE_ASSISTANT -> ButtonControlState.VOICE_ASSISTANT
            ButtonControl.DISABLED -> ButtonControlState.DISABLED
            ButtonControl.SPOTIFY_ONE_TOUCH -> ButtonControlState.SPOTIFY_ONE_TOUCH
            ButtonControl.SINGLE_FUNCTION_LEFT -> ButtonControlState.SINGLE_FUNCTION_LEFT
        }).asBritetixResult()
    }
}
