/*
 * AudioPlayer event named PlaybackQueueCleared sent to the events path; unlike the PlaybackEvent
 * subclasses it takes no token or offset and sends an empty payload.
 */
package com.britetix.moments.alexalib.network.request.playback_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import org.json.JSONObject

class PlaybackQueueClearedEvent:
    AlexaEvent("/events") {
    override fun getEventName(): String {
        return "PlaybackQueueCleared"
    }

    override fun getNameSpace(): String {
        return "AudioPlayer"
    }

    override fun getPayload(): JSONObject {
        return JSONObject()
    }
}
