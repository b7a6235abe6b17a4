/*
 * Lists the directive header names that AlexaResponseFactory recognises; each value must equal the
 * name in the response exactly, including case, or the factory returns null.
 */
package com.britetix.moments.alexalib.network.response

object ResponseType {
    const val SPEAK = "Speak"
    const val EXPECT_SPEECH = "ExpectSpeech"
    const val SET_ALERT = "SetAlert"
    const val SET_INDICATOR = "SetIndicator"
    const val CLEAR_INDICATOR = "ClearIndicator"
    const val DELETE_ALERT = "DeleteAlert"
    const val SET_ENDPOINT = "SetEndpoint"
    const val SET_VOLUME = "SetVolume"
    const val ADJUST_VOLUME = "AdjustVolume"
    const val EXCEPTION = "Exception"
    const val CLEAR_QUEUE = "ClearQueue"
    const val SET_MUTE = "SetMute"
    const val PLAY = "Play"
    const val STOP = "Stop"
    const val STOP_CAPTURE = "StopCapture"
}
