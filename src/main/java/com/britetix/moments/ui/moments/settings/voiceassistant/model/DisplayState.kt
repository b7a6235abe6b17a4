/*
 * Sealed display variants; only the Alexa variant carries a teased flag.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

sealed class DisplayState {
    object Default : DisplayState()
    data class Alexa(val teased: Boolean) : DisplayState()
    object Baidu : DisplayState()
}
