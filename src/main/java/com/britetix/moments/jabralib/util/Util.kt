/*
 * Small helpers for naming an error and building a no-device Error result.
 */
package com.britetix.moments.jabralib.util

import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.sdk.api.BritetixError

object Util {

    /**
     * A null error is named UNKNOWN_ERROR.
     */
    fun getBritetixErrorName(britetixError: BritetixError?): String = britetixError?.name ?: "UNKNOWN_ERROR"

    fun noDeviceResult(): Result<Nothing> = Result.Error(NoDeviceConnectedException())
}
