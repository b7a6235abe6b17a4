/*
 * Turns a parsed response part into a typed directive by matching its header name against the
 * ResponseType constants. Each branch hands the whole part to that class's from(), which reads the
 * header and payload itself.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

object AlexaResponseFactory {
    /**
     * Only the header name is compared, exactly and case-sensitively, so the namespace never
     * affects the choice; a part named "Play" becomes a PlayDirective, and a name that is not
     * listed returns null instead of throwing.
     */
    fun createAlexaResponse(response: ResponsePart): AlexaDirective? {
        return when (response.jsonContent.directive.header.name) {
            ResponseType.ADJUST_VOLUME -> AdjustVolumeDirective.from(response)
            ResponseType.DELETE_ALERT -> DeleteAlertDirective.from(response)
            ResponseType.SET_VOLUME -> SetVolumeDirective.from(response)
            ResponseType.SET_INDICATOR -> SetIndicatorDirective.from(response)
            ResponseType.CLEAR_INDICATOR -> ClearIndicatorDirective.from(response)
            ResponseType.SET_ENDPOINT -> SetEndpointDirective.from(response)
            ResponseType.EXCEPTION -> AlexaException.from(response)
            ResponseType.SET_ALERT -> SetAlertDirective.from(response)
            ResponseType.SPEAK -> SpeakDirective.from(response)
            ResponseType.STOP_CAPTURE -> StopCaptureDirective.from(response)
            ResponseType.CLEAR_QUEUE -> ClearQueueDirective.from(response)
            ResponseType.SET_MUTE -> SetMuteDirective.from(response)
            ResponseType.PLAY -> PlayDirective.from(response)
            ResponseType.STOP -> StopDirective.from(response)
            ResponseType.EXPECT_SPEECH -> ExpectSpeechDirective.from(response)
            else -> null
        }
    }
}
