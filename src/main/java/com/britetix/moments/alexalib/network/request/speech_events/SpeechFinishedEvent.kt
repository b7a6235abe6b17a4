/*
 * Builds a "SpeechSynthesizer" event named "SpeechFinished" without a context, whose payload holds
 * only a token.
 */
package com.britetix.moments.alexalib.network.request.speech_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import org.json.JSONObject

class SpeechFinishedEvent(private val payloadToken: String?) : AlexaEvent("/events") {

    override fun getEventName(): String = "SpeechFinished"

    override fun getNameSpace(): String {
            return "SpeechSynthesizer"
        }

    /**
     * A null token is sent as an empty string, so the payload always has a "token" key.
     */
    override fun getPayload(): JSONObject {
            return JSONObject().put("token", payloadToken ?: "")
        }
}
