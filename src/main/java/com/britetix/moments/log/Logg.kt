/*
 * Process-wide Logger that owns a single LogPrinter, letting callers register loggers, read the
 * shared list and look one up by its id.
 */
package com.britetix.moments.log

import com.britetix.moments.jabralib.util.Logger
import com.britetix.moments.util.Iterate
import com.britetix.moments.util.Maybe
import com.britetix.moments.util.Predicate

object Logg : Logger {
    override fun id(): String = "Logg"

    private val logPrinter = LogPrinter()

    fun addLogger(logger: Logger) {
        logPrinter.addLogger(logger)
    }

    fun getLoggers(): ArrayList<Logger> {
        return logPrinter.loggers
    }

    /**
     * Keeps only loggers whose id() equals the given id, then wraps the first one the filter
     * yields in a Maybe, or null when nothing matches; with duplicate ids the later matches are
     * ignored.
     */
    fun tryGetLogger(id: String): Maybe<Logger> {
        val selected = Iterate.select(logPrinter.loggers, object : Predicate<Logger> {
            override fun check(logger: Logger): Boolean {
                return id == logger.id()
            }
        }).iterator()
        val logger = if (selected.hasNext()) selected.next() else null
        return Maybe(logger)
    }

    /**
     * A String tag is returned unchanged; any other object gives its class's simple name, so an
     * instance of a class Foo yields Foo.
     */
    private fun tagStringOf(tag: Any): String = when (tag) {
        is String -> tag
        else -> tag.javaClass.simpleName
    }

    private fun getLogPrefix() = "==> "

    @Deprecated(
        "Use Any.log instead",
        ReplaceWith("log(msg)", "com.britetix.moments.ui.moments.utils.log")
    )
    fun d(tag: Any, msg: String) {
    }

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
    }

    @Deprecated(
        "Use Any.log instead",
        ReplaceWith("loge(msg)", "com.britetix.moments.ui.moments.utils.loge")
    )
    fun e(tag: Any, msg: String, e: Throwable) {
    }

    @Deprecated(
        "Use Any.log instead",
        ReplaceWith("loge(msg)", "com.britetix.moments.ui.moments.utils.loge")
    )
    fun e(tag: Any, msg: String) {
    }

    @Deprecated(
        "Use Any.log instead",
        ReplaceWith("logi(msg)", "com.britetix.moments.ui.moments.utils.logi")
    )
    fun i(tag: Any, msg: String) {
    }
}
