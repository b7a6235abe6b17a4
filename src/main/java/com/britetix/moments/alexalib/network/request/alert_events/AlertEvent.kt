/*
 * Base for alert events: each posts to /events under the Alerts namespace, with a payload that
 * holds only the token given at construction.
 */
package com.britetix.moments.alexalib.network.request.alert_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import org.json.JSONException
import org.json.JSONObject

abstract class AlertEvent protected constructor(token: String) : AlexaEvent("/events") {
    private val token: String

    init {
        this.token = token
    }

    override fun getNameSpace(): String {
        return NS_ALERTTS
    }

    @Throws(JSONException::class)
    override fun getPayload(): JSONObject {
        return JSONObject()
            .put("token", token)
    }
}
