/*
 * Lists the functions a smart button can be set to; id is each constant's own name.
 */
package com.britetix.moments.ui.composev2.smartbutton

enum class ButtonControlOption {
    NO_FUNCTION, PLAY_PAUSE, VOICE_ASSISTANT, SPEED_DIAL;

    val id: String = name
}
