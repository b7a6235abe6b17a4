/*
 * Base for events in the "Settings" namespace, sent to "/events" with a context; each payload
 * starts as a new empty object for subclasses to add to.
 */
package com.britetix.moments.alexalib.network.request.settings_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import org.json.JSONObject

abstract class SettingsEvent(context: AlexaContext) : AlexaEvent("/events", context) {

    override fun getNameSpace(): String {
            return "Settings"
        }

    override fun getPayload(): JSONObject = JSONObject()
}
