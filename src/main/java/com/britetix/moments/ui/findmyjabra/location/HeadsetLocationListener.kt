package com.britetix.moments.ui.findmyjabra.location

/**
 * Lets an implementer begin tracking headset location with one start call.
 */
interface HeadsetLocationListener {
    fun startListening()
}
