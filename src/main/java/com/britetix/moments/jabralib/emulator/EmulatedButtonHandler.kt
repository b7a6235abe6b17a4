/*
 * Emulates the headset button listener interface for the multi-function, mute, ANC and voice
 * control buttons. Each set and clear call only logs its own name; the onEvent callbacks are
 * neither stored nor invoked, so no button events ever reach the caller and clearing has nothing
 * to undo.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.button.ButtonHandler
import com.britetix.moments.jabralib.util.log

/**
 * EmulatedButtonHandler() facilitates emulation of the headset button listener interface.
 */
@Suppress("EmptyFunctionBlock")
class EmulatedButtonHandler : ButtonHandler {
    override fun setMultiFunctionButtonPressListener(onEvent: () -> Unit) {
        log("setMultiFunctionButtonPressListener()")
    }

    override fun clearMultiFunctionButtonPressListener() {
        log("clearMultiFunctionButtonPressListener()")
    }

    override fun setMuteButtonTapListener(onEvent: () -> Unit) {
        log("setMuteButtonTapListener()")
    }

    override fun clearMuteButtonTapListener() {
        log("clearMuteButtonTapListener()")
    }

    override fun setAncButtonPressListener(onEvent: () -> Unit) {
        log("setAncButtonPressListener()")
    }

    override fun clearAncButtonPressListener() {
        log("clearAncButtonPressListener()")
    }

    override fun setVoiceControlButtonTapListener(onEvent: () -> Unit) {
        log("setVoiceControlButtonTapListener()")
    }

    override fun clearVoiceControlButtonTapListener() {
        log("clearVoiceControlButtonTapListener()")
    }
}
