package com.britetix.moments.jabralib.util

import android.content.Intent

// Britetix service event codes that mean a headset became available
fun Intent.isHeadsetConnectedEvent(): Boolean {
    // A missing extra reads as -1, which matches neither the connected nor the disconnected codes.
    val event = getIntExtra("com.cylarex.jabraservice.event", -1)
    return event == 8 ||
        event == 2 ||
        event == 3
}

// Britetix service event codes that mean a headset went away
fun Intent.isHeadsetDisconnectedEvent(): Boolean {
    val event = getIntExtra("com.cylarex.jabraservice.event", -1)
    return event == 7 ||
        event == 1
}

/**
 * Checks only the action. The event extra is classified by the two functions above.
 */
fun Intent.isBritetixConnectionEvent(): Boolean {
    return action != null && (action == "com.cylarex.jabraservice.action.STATE_CHANGED")
}
