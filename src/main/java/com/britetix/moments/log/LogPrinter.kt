/*
 * Forwards each log call to every registered Logger; each method locks the instance, so calls
 * through these methods never interleave.
 */
package com.britetix.moments.log

import com.britetix.moments.jabralib.util.Logger

class LogPrinter() {

    val loggers = ArrayList<Logger>()

    @Synchronized
    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    @Synchronized
    fun getLoggers(): Iterable<Logger> {
        return loggers
    }

    @Synchronized
    fun clearLoggers() {
        loggers.clear()
    }

    @Synchronized
    fun log(level: Int, tag: String, msg: String, e: Throwable?) {
        // Runs loggers in the order they were added; a logger that throws skips the rest for that
        // message.
        loggers.forEach { logger ->
            logger.log(level, tag, msg, e)
        }
    }
}
