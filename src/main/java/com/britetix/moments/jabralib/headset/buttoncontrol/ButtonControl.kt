/*
 * Button control modes exposed to callers, mirrored one-to-one by ButtonControlState.
 */
package com.britetix.moments.jabralib.headset.buttoncontrol

enum class ButtonControl {
    DISABLED,
    VOICE_ASSISTANT,
    SPOTIFY_ONE_TOUCH,
    SINGLE_FUNCTION_LEFT,
}
