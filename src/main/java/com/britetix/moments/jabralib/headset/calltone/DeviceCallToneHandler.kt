package com.britetix.moments.jabralib.headset.calltone

/**
 * Per-device handler that forwards the request straight to its proxy.
 */
class DeviceCallToneHandler(private val callToneProxy: CallToneProxy) : CallToneHandler {

    override fun requestNoHangupToneNextTime() {
        callToneProxy.requestNoHangupToneNextTime()
    }
}
