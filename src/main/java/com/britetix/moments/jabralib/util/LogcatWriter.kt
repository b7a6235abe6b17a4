/*
 * Clears the logcat buffer, then starts logcat writing into a file under the external cache
 * directory, named with the current date-time.
 */
package com.britetix.moments.jabralib.util

import android.content.Context
import java.time.LocalDateTime

class LogcatWriter {
    companion object {
        const val LOG_NAME = "logs_"

        fun startLogging(context: Context) {
            val logDir = context.externalCacheDir.toString()
            val dateTime = LocalDateTime.now()
            var commandString = "logcat -c"
            // Clearing first keeps older entries out of the file.
            Runtime.getRuntime().exec(commandString)
            commandString = "logcat -f $logDir/$LOG_NAME$dateTime.txt"
            Runtime.getRuntime().exec(commandString)
        }
    }
}
