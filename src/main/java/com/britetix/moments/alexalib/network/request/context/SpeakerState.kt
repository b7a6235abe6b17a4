/*
 * Serializes the speaker volume and mute flag under the Speaker namespace with the VolumeState
 * name.
 */
package com.britetix.moments.alexalib.network.request.context

import com.britetix.moments.alexalib.util.loge
import org.json.JSONException
import org.json.JSONObject

class SpeakerState(
    private val volume: Long,
    private val muted: Boolean
) : AlexaContextBase(NAMESPACE, NAME) {

    override fun toJSONObject(): JSONObject {
        val ret = JSONObject()
        try {
            val header = jsonHeader
            val payload = JSONObject()
                .put("volume", volume)
                .put("muted", muted)
            ret.put("header", header).put("payload", payload)
        } catch (e: JSONException) {
            // Logged only; a partial or empty object is returned.
            loge(this, "Error creating context object", e)
        }
        return ret
    }

    companion object {
        private const val NAMESPACE = "Speaker"
        private const val NAME = "VolumeState"
    }
}
