/*
 * Public set and clear pairs for four headset buttons. Each set takes a no-argument callback, and
 * each clear removes it. Implementations choose which device events back them.
 */
package com.britetix.moments.jabralib.headset.button

public interface ButtonHandler {
    public fun setAncButtonPressListener(onEvent: () -> Unit)

    public fun clearAncButtonPressListener()

    public fun setMultiFunctionButtonPressListener(onEvent: () -> Unit)

    public fun clearMultiFunctionButtonPressListener()

    public fun setMuteButtonTapListener(onEvent: () -> Unit)

    public fun clearMuteButtonTapListener()

    public fun setVoiceControlButtonTapListener(onEvent: () -> Unit)

    public fun clearVoiceControlButtonTapListener()
}
