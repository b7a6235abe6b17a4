package com.britetix.moments.jabralib.headset.button

/**
 * No-op implementation. Registered callbacks are never stored or invoked, and clearing does
 * nothing, so callers can use any ButtonHandler the same way.
 */
public class GaiaDeviceButtonHandler : ButtonHandler {
    override fun setAncButtonPressListener(onEvent: () -> Unit) {
        // Do nothing.
    }

    override fun clearAncButtonPressListener() {
        // Do nothing.
    }

    override fun setMultiFunctionButtonPressListener(onEvent: () -> Unit) {
        // Do nothing.
    }

    override fun clearMultiFunctionButtonPressListener() {
        // Do nothing.
    }

    override fun setMuteButtonTapListener(onEvent: () -> Unit) {
        // Do nothing.
    }

    override fun clearMuteButtonTapListener() {
        // Do nothing.
    }

    override fun setVoiceControlButtonTapListener(onEvent: () -> Unit) {
        // Do nothing.
    }

    override fun clearVoiceControlButtonTapListener() {
        // Do nothing.
    }
}
