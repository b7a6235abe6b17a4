/*
 * Logging helpers that tag each message with a library prefix and the receiver's simple class
 * name, then forward it to LoggerRelay.logger at the matching android.util.Log priority. The
 * top-level forms at the end take the tag object as a plain argument for call sites that have no
 * receiver.
 */
@file:JvmName("LoggingKt")

package com.britetix.moments.alexalib.util

import android.util.Log

/**
 * A String receiver is used as its own tag, e.g. "Sync" rather than "String".
 */
internal fun Any.classNameOrValue(): String = this as? String ?: this::class.java.simpleName

internal inline fun Any.log(message: String) {
    LoggerRelay.logger.log(Log.DEBUG, "Alexalib -> ${classNameOrValue()}", message)
}
internal inline fun Any.loge(message: String) {
    LoggerRelay.logger.log(Log.ERROR, "Alexalib -> ${classNameOrValue()}", message)
}
internal inline fun Any.logi(message: String) {
    LoggerRelay.logger.log(Log.INFO, "Jabralib -> ${classNameOrValue()}", message)
}
internal inline fun Any.loge(message: String, throwable: Throwable) {
    LoggerRelay.logger.log(Log.ERROR, "Alexalib -> ${classNameOrValue()}", message, throwable)
}

// Call forms taking the tag object as the first argument.
@JvmName("classNameOrValueOf") internal fun classNameOrValue(value: Any): String = value.classNameOrValue()
@JvmName("logTag") internal fun log(tag: Any, message: String) = tag.log(message)
@JvmName("logeTag") internal fun loge(tag: Any, message: String) = tag.loge(message)
@JvmName("logiTag") internal fun logi(tag: Any, message: String) = tag.logi(message)
@JvmName("logeTag") internal fun loge(tag: Any, message: String, throwable: Throwable) = tag.loge(message, throwable)
