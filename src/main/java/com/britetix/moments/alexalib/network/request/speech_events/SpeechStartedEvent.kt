/*
 * Builds a "SpeechSynthesizer" event named "SpeechStarted" without a context, whose payload holds
 * only a token.
 */
package com.britetix.moments.alexalib.network.request.speech_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import org.json.JSONObject

class SpeechStartedEvent(private val payloadToken: String?) : AlexaEvent("/events") {

    override fun getEventName(): String = "SpeechStarted"

    override fun getNameSpace(): String {
            return "SpeechSynthesizer"
        }

    /**
     * Null becomes an empty string, so the "token" key is always present.
     */
    override fun getPayload(): JSONObject {
            return JSONObject().put("token", payloadToken ?: "")
        }
}
