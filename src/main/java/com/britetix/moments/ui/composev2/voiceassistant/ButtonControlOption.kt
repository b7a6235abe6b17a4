/*
 * Lists selectable button-control options; id mirrors each constant's name string.
 */
package com.britetix.moments.ui.composev2.voiceassistant

enum class ButtonControlOption {
    SYSTEM_DEFAULT,
    GOOGLE_BISTO,
    SPOTIFY,
    ALEXA_AMA,
    ALEXA;

    val id = name
}
