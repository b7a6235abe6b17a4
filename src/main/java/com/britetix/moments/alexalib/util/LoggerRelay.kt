/*
 * Holds the mutable Logger the logging helpers forward to; reassign it to redirect their output.
 */
package com.britetix.moments.alexalib.util

internal object LoggerRelay {
    var logger: Logger = object : Logger {}
}
