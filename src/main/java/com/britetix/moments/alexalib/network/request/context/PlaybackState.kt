/*
 * Serializes audio playback state, meaning token, offset in milliseconds and player activity from
 * the constructor, under the AudioPlayer namespace header.
 */
package com.britetix.moments.alexalib.network.request.context

import com.britetix.moments.alexalib.util.loge
import org.json.JSONException
import org.json.JSONObject

class PlaybackState(
    private val token: String,
    val offsetInMilliseconds: Long,
    val playerActivity: String
) : AlexaContextBase(NAMESPACE, NAME) {

    override fun toJSONObject(): JSONObject {
        val ret = JSONObject()
        try {
            val header = jsonHeader
            val payload = JSONObject()
                .put("token", token)
                .put("offsetInMilliseconds", offsetInMilliseconds)
                .put("playerActivity", playerActivity)
            ret.put("header", header).put("payload", payload)
        } catch (e: JSONException) {
            // Errors are logged, not rethrown, so the returned object may lack header, payload or
            // both.
            loge(this, "Error creating context object", e)
        }
        return ret
    }

    companion object {
        private const val NAMESPACE = "AudioPlayer"
        private const val NAME = "PlaybackState"
    }
}
