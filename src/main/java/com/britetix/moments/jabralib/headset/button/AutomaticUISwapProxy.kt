/*
 * Internal device-facing counterpart of the handler, with suspending get and set calls for
 * automatic UI swap.
 */
package com.britetix.moments.jabralib.headset.button

import com.britetix.moments.jabralib.util.Result

internal interface AutomaticUISwapProxy {
    suspend fun getAutomaticUISwapSupport(): Result<Boolean>

    suspend fun setAutomaticUISwapSupport(enabled: Boolean): Result<Unit>
}
