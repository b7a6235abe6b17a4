/*
 * Public contract for reading and changing the automatic UI swap setting, as suspending calls
 * returning Result.
 */
package com.britetix.moments.jabralib.headset.button

import com.britetix.moments.jabralib.util.Result

public interface AutomaticUISwapHandler {
    public suspend fun getAutomaticUISwap(): Result<Boolean>

    public suspend fun setAutomaticUISwap(enabled: Boolean): Result<Unit>
}
