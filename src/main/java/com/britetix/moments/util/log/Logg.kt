/*
 * Singleton that keeps loggers in a LogPrinter so they can be registered and later found by id.
 * Its own logging methods do nothing.
 */
package com.britetix.moments.util.log

import com.britetix.moments.jabralib.util.Logger

object Logg : Logger {
    private val logPrinter: LogPrinter = LogPrinter()
    private val logPrefix: String
        get() = "==> "

    fun addLogger(logger: Logger) {
        logPrinter.addLogger(logger)
    }

    fun getLoggers(): List<Logger> {
        return logPrinter.loggerList
    }

    override fun id(): String {
        return "Logg"
    }

    // No-op
    fun d(tag: Any, msg: String) {
    }

    // No-op
    fun i(tag: Any, msg: String) {
    }

    // No-op
    fun e(tag: Any, msg: String, e: Throwable) {
    }

    // No-op
    fun e(tag: Any, msg: String) {
    }

    /**
     * A String tag is used as given. Any other object gives its class's simple name, so an
     * instance of a class named MainActivity gives "MainActivity".
     */
    private fun tagStringOf(tag: Any): String {
        return if (tag is String) {
            tag
        } else {
            tag.javaClass.simpleName
        }
    }

    // No-op
    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
    }

    /**
     * Returns the first logger whose id matches, or null. Any later logger with the same id is
     * never returned.
     */
    fun tryGetLogger(id: String): Logger? {
        return logPrinter.loggerList.firstOrNull { id == it.id() }
    }
}
