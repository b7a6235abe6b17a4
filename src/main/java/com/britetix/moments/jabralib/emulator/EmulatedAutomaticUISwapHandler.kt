package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.button.AutomaticUISwapHandler
import com.britetix.moments.jabralib.util.Result

/**
 * EmulatedAutomaticUISwapHandler() enables emulation of the automatic UI swap interface.
 */
class EmulatedAutomaticUISwapHandler : AutomaticUISwapHandler {
    /**
     * Always reports enabled. The setter succeeds without storing, so the value read back never
     * changes.
     */
    override suspend fun getAutomaticUISwap() = Result.Success(true)

    override suspend fun setAutomaticUISwap(enabled: Boolean) = Result.Success(Unit)
}
