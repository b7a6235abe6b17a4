/*
 * Builds a "Speaker" event named "VolumeChanged" without a context, reporting a volume level and a
 * mute flag.
 */
package com.britetix.moments.alexalib.network.request.volume_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import org.json.JSONObject

class VolumeChangedEvent(
    messageId: String,
    private val volume: Long,
    private val muted: Boolean
) :
    AlexaEvent("/events") {

    override fun getEventName(): String = "VolumeChanged"

    override fun getNameSpace(): String {
            return "Speaker"
        }

    /**
     * For volume 40 and muted false this yields {"volume":40,"muted":false}, with the Long kept as
     * a JSON number.
     */
    override fun getPayload(): JSONObject {
            return JSONObject()
                .put("volume", volume)
                .put("muted", muted)
        }
}
