/*
 * A speed dial handler with no support: isSupported is always false, and reading or setting the
 * number fails at once with UnsupportedException.
 */
package com.britetix.moments.jabralib.speakerphone.speeddial

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Result.Error

class GaiaDeviceSpeedDialNumberHandler : SpeedDialNumberHandler {

    override suspend fun getSpeedDialNumber(): Result<String> = Error(UnsupportedException())

    override suspend fun isSupported(): Boolean = false

    override suspend fun setSpeedDialNumber(number: String): Result<Unit> =
        Error(UnsupportedException())

}
