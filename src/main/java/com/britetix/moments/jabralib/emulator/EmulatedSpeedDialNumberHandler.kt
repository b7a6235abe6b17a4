/*
 * Claims speed dial support and always returns an empty number. setSpeedDialNumber reports success
 * while discarding its argument, so a value that is set is never read back.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.speakerphone.speeddial.SpeedDialNumberHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedSpeedDialNumberHandler() : SpeedDialNumberHandler {
    override suspend fun isSupported(): Boolean = true
    override suspend fun getSpeedDialNumber(): Result<String> =
        Result.Success("")

    override suspend fun setSpeedDialNumber(number: String):
        Result<Unit> = Result.Success(Unit)
}
