/*
 * Forwards each log call to the Android platform log, choosing the Log method that matches the
 * numeric level.
 */
package com.britetix.moments.util.log

import android.util.Log
import com.britetix.moments.jabralib.util.Logger

class AndroidLogger(private val id: String) : Logger {
    override fun id() = id

    /**
     * A level outside VERBOSE through ERROR, such as ASSERT, matches no branch and the message is
     * dropped without any output.
     */
    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        // Only send selected log levels to android logger
        when (level) {
            Log.VERBOSE -> Log.v(tag, msg, throwable)
            Log.DEBUG -> Log.d(tag, msg, throwable)
            Log.INFO -> Log.i(tag, msg, throwable)
            Log.WARN -> Log.w(tag, msg, throwable)
            Log.ERROR -> Log.e(tag, msg, throwable)
        }
    }
}
