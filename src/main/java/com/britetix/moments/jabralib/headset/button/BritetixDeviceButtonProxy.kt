/*
 * Subscribes to single button events on the device SDK and calls a no-argument callback, dropping
 * the event value itself.
 */
package com.britetix.moments.jabralib.headset.button

import android.os.Bundle

import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.ButtonEvent

internal class BritetixDeviceButtonProxy(
    private val britetixDevice: BritetixDevice
) : ButtonProxy {

    override fun setButtonEventListener(buttonEvent: ButtonEvent, onEvent: () -> Unit) {
        britetixDevice.subscribeToButtonEvent(buttonEvent, object : Listener<ButtonEvent> {
            override fun onProvided(event: ButtonEvent) {
                onEvent()
            }

            // Subscription errors are ignored, so the callback simply never fires.
            override fun onError(error: BritetixError, params: Bundle?) {

            }
        })
    }

    override fun clearButtonEventListener(buttonEvent: ButtonEvent) {
        // Unsubscribes by event with a null listener rather than the object created at
        // subscription.
        britetixDevice.unsubscribeFromButtonEvent(buttonEvent, null)
    }
}
