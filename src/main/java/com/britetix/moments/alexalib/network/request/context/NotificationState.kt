/*
 * Serializes the notification indicator state as a header plus a payload holding the two boolean
 * flags given at construction.
 */
package com.britetix.moments.alexalib.network.request.context

import com.britetix.moments.alexalib.util.loge
import org.json.JSONException
import org.json.JSONObject

class NotificationState(
    val isEnabled: Boolean,
    val isVisualIndicatorPersisted: Boolean
) : AlexaContextBase(NAMESPACE, NAME) {

    override fun toJSONObject(): JSONObject {
        val ret = JSONObject()
        try {
            val header = jsonHeader
            val payload = JSONObject()
                .put("isEnabled", isEnabled)
                .put("isVisualIndicatorPersisted", isVisualIndicatorPersisted)
            ret.put("header", header).put("payload", payload)
        } catch (e: JSONException) {
            // A failure is only logged; the caller gets the partly built or empty object and never
            // sees the exception.
            loge(this, "Error creating context object", e)
        }
        return ret
    }

    companion object {
        private const val NAMESPACE = "Notifications"
        private const val NAME = "IndicatorState"
    }
}
