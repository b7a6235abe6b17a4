/*
 * Forwards the no-hangup-tone request straight to the injected CallToneProxy, adding no logic.
 */
package com.britetix.moments.jabralib.headset.calltone

class BritetixDeviceCallToneHandler(
    private val callToneProxy: CallToneProxy
) : CallToneHandler {
    override fun requestNoHangupToneNextTime() {
        callToneProxy.requestNoHangupToneNextTime()
    }
}
