/*
 * Base for AudioPlayer events sent to the events path; subclasses give only the event name.
 */
package com.britetix.moments.alexalib.network.request.playback_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import org.json.JSONObject

abstract class PlaybackEvent internal constructor(
    private val playToken: String?,
    private val offsetInMillis: Long
) :
    AlexaEvent("/events") {
    override fun getNameSpace(): String {
        return "AudioPlayer"
    }

    /**
     * With org.json, putting a null token removes the key, leaving only the offset.
     */
    override fun getPayload(): JSONObject {
        return JSONObject()
            .put("token", playToken)
            .put("offsetInMilliseconds", offsetInMillis)
    }

}
