package com.britetix.moments.jabralib.headset.calltone

/**
 * Deprecated. Device.callToneHandler replaces this interface.
 */
@Deprecated(message = "Use Device.callToneHandler instead")
interface CallToneManager {

    /**
     * Request that for next disconnect, no call tone is to be played.
     */
    fun requestNoHangupToneNextTime()
}
