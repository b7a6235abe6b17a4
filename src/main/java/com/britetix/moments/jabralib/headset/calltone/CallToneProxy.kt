/*
 * Lower-level contract that BritetixDeviceCallToneHandler delegates the same request to.
 */
package com.britetix.moments.jabralib.headset.calltone

interface CallToneProxy {
    fun requestNoHangupToneNextTime()
}
