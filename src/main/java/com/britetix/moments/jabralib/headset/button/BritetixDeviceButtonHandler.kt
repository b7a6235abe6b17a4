/*
 * Maps each button listener on ButtonHandler to one ButtonEvent on a ButtonProxy. The ANC and
 * multi-function buttons use press events, while the mute and voice control buttons use tap
 * events. Each set registers the callback for its event, and the matching clear unsubscribes that
 * same event.
 */
package com.britetix.moments.jabralib.headset.button

import com.britetix.sdk.api.mmi.ButtonEvent

internal class BritetixDeviceButtonHandler(
    private val buttonProxy: ButtonProxy
) : ButtonHandler {

    override fun setAncButtonPressListener(onEvent: () -> Unit) {
        buttonProxy.setButtonEventListener(ButtonEvent.ANC_PRESS, onEvent)
    }

    override fun clearAncButtonPressListener() {
        buttonProxy.clearButtonEventListener(ButtonEvent.ANC_PRESS)
    }

    override fun setMultiFunctionButtonPressListener(onEvent: () -> Unit) {
        buttonProxy.setButtonEventListener(ButtonEvent.MFB_PRESS, onEvent)
    }

    override fun clearMultiFunctionButtonPressListener() {
        buttonProxy.clearButtonEventListener(ButtonEvent.MFB_PRESS)
    }

    override fun setMuteButtonTapListener(onEvent: () -> Unit) {
        buttonProxy.setButtonEventListener(ButtonEvent.MUTE_TAP, onEvent)
    }

    override fun clearMuteButtonTapListener() {
        buttonProxy.clearButtonEventListener(ButtonEvent.MUTE_TAP)
    }

    override fun setVoiceControlButtonTapListener(onEvent: () -> Unit) {
        buttonProxy.setButtonEventListener(ButtonEvent.VCB_TAP, onEvent)
    }

    override fun clearVoiceControlButtonTapListener() {
        buttonProxy.clearButtonEventListener(ButtonEvent.VCB_TAP)
    }
}
