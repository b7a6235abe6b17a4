/*
 * Base for events in the "System" namespace, sent to "/events" with a context and an empty
 * payload, so subclasses only supply an event name.
 */
package com.britetix.moments.alexalib.network.request.system_events

import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import org.json.JSONObject

abstract class SystemEvent(context: AlexaContext) : AlexaEvent("/events", context) {

    override fun getNameSpace(): String {
            return EVENT_NAMESPACE
        }

    override fun getPayload(): JSONObject = JSONObject()

    companion object {
        // Returned by getNameSpace for every subclass.
        private const val EVENT_NAMESPACE = "System"
    }
}
