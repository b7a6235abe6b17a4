/*
 * Holds the registered loggers and passes each log call to every one of them in the order they
 * were added. Adding, clearing and dispatching are synchronized.
 */
package com.britetix.moments.util.log

import com.britetix.moments.jabralib.util.Logger

class LogPrinter {

    private val loggers = ArrayList<Logger>()

    @Synchronized
    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    @Synchronized
    fun clearLoggers() {
        loggers.clear()
    }

    /**
     * Returns the live list itself, without taking the lock.
     */
    val loggerList: ArrayList<Logger>
        get() = loggers

    @Synchronized
    fun getLoggers(): Iterable<Logger> {
        return loggers
    }

    @Synchronized
    fun log(level: Int, tag: String, msg: String, e: Throwable?) {
        for (logger in loggers) {
            logger.log(level, tag, msg, e)
        }
    }
}
