/*
 * A System event named "SynchronizeState"; its namespace and empty payload come from SystemEvent.
 */
package com.britetix.moments.alexalib.network.request.system_events

import com.britetix.moments.alexalib.network.request.context.AlexaContext

class SynchronizeStateEvent(context: AlexaContext) : SystemEvent(context) {

    override fun getEventName(): String = "SynchronizeState"
}
