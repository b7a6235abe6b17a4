/*
 * Maps the library's MyControls context to the string that both MyControls insight events report
 * under the context key; for example, Media is reported as music.
 */
package com.britetix.moments.analytics.insights.mycontrols

import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler

enum class MyControlsContext(val key: String) {
    MUSIC("music"),
    INCOMING_CALL("incomingCall"),
    ONGOING_CALL("ongoingCall ");

    companion object {
        fun from(context: MyControlsHandler.Context) =
            when (context) {
                MyControlsHandler.Context.Media -> MUSIC.key
                MyControlsHandler.Context.IncomingCalls -> INCOMING_CALL.key
                MyControlsHandler.Context.OngoingCalls -> ONGOING_CALL.key
            }
    }
}
