package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.calltone.CallToneHandler
import com.britetix.moments.jabralib.util.log

/**
 * EmulatedCallToneHandler() facilitates emulation of the call tone interface.
 */
@Suppress("EmptyFunctionBlock")
class EmulatedCallToneHandler : CallToneHandler {
    /**
     * Only logged. No tone preference is recorded for a later call.
     */
    override fun requestNoHangupToneNextTime() {
        log("requestNoHangupToneNextTime()")
    }
}
