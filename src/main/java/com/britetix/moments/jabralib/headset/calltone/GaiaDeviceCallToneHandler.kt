/*
 * CallToneHandler whose request does nothing, unlike the delegating BritetixDevice version.
 */
package com.britetix.moments.jabralib.headset.calltone

class GaiaDeviceCallToneHandler : CallToneHandler {
    override fun requestNoHangupToneNextTime() {
        // NO-OP
    }
}
