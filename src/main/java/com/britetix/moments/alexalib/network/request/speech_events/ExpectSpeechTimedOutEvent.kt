/*
 * Builds a "SpeechRecognizer" event named "ExpectSpeechTimedOut", sent to "/events" with a context
 * and an empty payload; being internal, it can only be created inside this module.
 */
package com.britetix.moments.alexalib.network.request.speech_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import org.json.JSONObject

internal class ExpectSpeechTimedOutEvent(context: AlexaContext) : AlexaEvent("/events", context) {

    override fun getEventName(): String = "ExpectSpeechTimedOut"

    override fun getNameSpace(): String {
            return "SpeechRecognizer"
        }

    override fun getPayload(): JSONObject = JSONObject()
}
