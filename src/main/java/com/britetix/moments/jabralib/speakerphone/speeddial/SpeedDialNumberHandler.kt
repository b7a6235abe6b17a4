/*
 * Contract for speed dial handlers: a support check plus suspending, Result-based reads and writes
 * of the number.
 */
package com.britetix.moments.jabralib.speakerphone.speeddial

import com.britetix.moments.jabralib.util.Result

interface SpeedDialNumberHandler {
    suspend fun getSpeedDialNumber(): Result<String>
    suspend fun isSupported(): Boolean
    suspend fun setSpeedDialNumber(number: String): Result<Unit>
}
