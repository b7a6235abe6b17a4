/*
 * Closed set of display modes; only the Alexa mode carries data, a teased flag.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

sealed class DisplayState {

    object Default : DisplayState()
    data class Alexa(val teased: Boolean) : DisplayState()
    object AlexaAMA : DisplayState()
    object GoogleBisto : DisplayState()
}
