/*
 * Handler-level contract holding the single no-hangup-tone-next-time request.
 */
package com.britetix.moments.jabralib.headset.calltone

interface CallToneHandler {
    fun requestNoHangupToneNextTime()
}
