@file:JvmName("LoggingKt")

package com.britetix.moments.alexalib.util

import android.util.Log

/**
 * A String receiver becomes the tag itself; any other object uses its simple class name.
 */
internal fun Any.classNameOrValue(): String = this as? String ?: this::class.java.simpleName

internal inline fun Any.log(message: String) {
    LoggerRelay.logger.log(Log.DEBUG, "Alexalib -> ${classNameOrValue()}", message)
}
internal inline fun Any.loge(message: String) {
    LoggerRelay.logger.log(Log.ERROR, "Alexalib -> ${classNameOrValue()}", message)
}
internal inline fun Any.logi(message: String) {
    // This info-level tag uses a different prefix from the other helpers.
    LoggerRelay.logger.log(Log.INFO, "Jabralib -> ${classNameOrValue()}", message)
}
internal inline fun Any.loge(message: String, throwable: Throwable) {
    LoggerRelay.logger.log(Log.ERROR, "Alexalib -> ${classNameOrValue()}", message, throwable)
}
