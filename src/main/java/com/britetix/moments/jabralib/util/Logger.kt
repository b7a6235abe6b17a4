/*
 * Maps a priority to the matching android.util.Log call, with the tag first converted by the
 * classNameOrValue extension. When a throwable is given it is handed to Log as well, so its stack
 * trace appears in the output.
 */
package com.britetix.moments.jabralib.util

import android.util.Log

interface Logger {

    /**
     * Implementers can override this to return their own label.
     */
    fun id(): String {
        return "Default Implementation"
    }

    /**
     * Only ERROR, WARN, INFO and DEBUG get their own branch, and every other priority, for example
     * Log.ASSERT, is logged as verbose.
     */
    fun log(
        priority: Int,
        tag: String,
        msg: String,
        thr: Throwable? = null
    ) {
        // A non-null thr selects the three-argument Log overloads.
        if (thr != null) {
            when {
                priority == Log.ERROR -> Log.e(
                    tag.classNameOrValue(),
                    msg,
                    thr
                )
                priority == Log.WARN -> Log.w(
                    tag.classNameOrValue(),
                    msg,
                    thr
                )
                priority == Log.INFO -> Log.i(
                    tag.classNameOrValue(),
                    msg,
                    thr
                )
                priority == Log.DEBUG -> Log.d(
                    tag.classNameOrValue(),
                    msg,
                    thr
                )
                else -> Log.v(
                    tag.classNameOrValue(),
                    msg,
                    thr
                )
            }
        } else {
            // Without a throwable the same checks run in the same order.
            when {
                priority == Log.ERROR -> Log.e(
                    tag.classNameOrValue(),
                    msg
                )
                priority == Log.WARN -> Log.w(
                    tag.classNameOrValue(),
                    msg
                )
                priority == Log.INFO -> Log.i(
                    tag.classNameOrValue(),
                    msg
                )
                priority == Log.DEBUG -> Log.d(
                    tag.classNameOrValue(),
                    msg
                )
                else -> Log.v(
                    tag.classNameOrValue(),
                    msg,
                    thr
                )
            }
        }
    }
}
