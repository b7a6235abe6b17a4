/*
 * Routes a message to android.util.Log at the level given by priority, passing the tag through
 * classNameOrValue first. When a throwable is present it is forwarded too, so its stack trace is
 * logged with the message.
 */
package com.britetix.moments.alexalib.util

import android.util.Log

interface Logger {

    /**
     * Returns a fixed label unless an implementer overrides it.
     */
    fun id(): String {
        return "Default Implementation"
    }

    /**
     * Priority is compared against the Log level constants, and any other value, such as
     * Log.ASSERT or Log.VERBOSE, falls to the verbose branch.
     */
    fun log(
        priority: Int,
        tag: String,
        msg: String,
        thr: Throwable? = null
    ) {
        // Splitting on thr picks the Log overload with or without a throwable argument.
        if (thr != null) {
            when (priority) {
                Log.ERROR -> Log.e(
                    classNameOrValue(tag),
                    msg,
                    thr
                )
                Log.WARN -> Log.w(
                    classNameOrValue(tag),
                    msg,
                    thr
                )
                Log.INFO -> Log.i(
                    classNameOrValue(tag),
                    msg,
                    thr
                )
                Log.DEBUG -> Log.d(
                    classNameOrValue(tag),
                    msg,
                    thr
                )
                else -> Log.v(
                    classNameOrValue(tag),
                    msg,
                    thr
                )
            }
        } else {
            // Same level mapping as above, but without a throwable.
            when (priority) {
                Log.ERROR -> Log.e(
                    classNameOrValue(tag),
                    msg
                )
                Log.WARN -> Log.w(
                    classNameOrValue(tag),
                    msg
                )
                Log.INFO -> Log.i(
                    classNameOrValue(tag),
                    msg
                )
                Log.DEBUG -> Log.d(
                    classNameOrValue(tag),
                    msg
                )
                else -> Log.v(
                    classNameOrValue(tag),
                    msg,
                    thr
                )
            }
        }
    }
}
