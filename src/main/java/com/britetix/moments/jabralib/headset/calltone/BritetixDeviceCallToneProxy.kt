/*
 * Implements CallToneProxy by delegating the request directly to BritetixDevice; internal, so
 * visible only within this module.
 */
package com.britetix.moments.jabralib.headset.calltone

import com.britetix.sdk.api.BritetixDevice

internal class BritetixDeviceCallToneProxy(
    private val britetixDevice: BritetixDevice
) : CallToneProxy {
    override fun requestNoHangupToneNextTime() {
        britetixDevice.requestNoHangupToneNextTime()
    }
}
