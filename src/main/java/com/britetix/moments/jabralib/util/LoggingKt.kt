package com.britetix.moments.jabralib.util

import android.util.Log

internal fun Any.classNameOrValue(): String {
    // A String receiver is used as the tag itself. Any other receiver contributes its class's
    // simple name.
    var logTag = this as? String
    if (logTag == null) {
        logTag = this.javaClass.simpleName
    }
    return logTag
}

/**
 * Default log function for jabralib. This log message will use priority Log.DEBUG.
 * It will include the class name (or string value) of the receiver.
 */
internal fun Any.log(message: String, additionalTag: LogTag? = null) {
    val logTag = classNameOrValue()
    // Here the extra tag goes after the class, e.g. "Jabralib -> Foo (FirmwareUpdateProcess)".
    // loge and logi put it before the class instead.
    val suffix = if (additionalTag != null) " (${additionalTag.value})" else ""
    LoggerRelay.logger.log(Log.DEBUG, "Jabralib -> $logTag$suffix", message)
}

/**
 * Default error log function for jabralib. This log message will use priority Log.ERROR.
 * It will include the class name (or string value) of the receiver.
 */
internal fun Any.loge(message: String, additionalTag: LogTag? = null) {
    val logTag = classNameOrValue()

    // With FIRMWARE_UPDATE and receiver "Foo" the tag is "Jabralib.FirmwareUpdateProcess -> Foo".
    // Without a tag it is "Jabralib -> Foo".
    additionalTag?.let {
        LoggerRelay.logger.log(Log.ERROR, "Jabralib.${it.value} -> $logTag", message)
    } ?: LoggerRelay.logger.log(Log.ERROR, "Jabralib -> $logTag", message)
}

/**
 * Default info log function for jabralib. This log message will use priority Log.INFO.
 * It will include the class name (or string value) of the receiver.
 */
internal fun Any.logi(message: String, additionalTag: LogTag? = null) {
    val logTag = classNameOrValue()

    additionalTag?.let {
        LoggerRelay.logger.log(Log.INFO, "Jabralib.${it.value} -> $logTag", message)
    } ?: LoggerRelay.logger.log(Log.INFO, "Jabralib -> $logTag", message)
}

/**
 * Default error log function for jabralib. This log message will use priority Log.ERROR.
 * It will include the class name (or string value) of the receiver.
 */
internal fun Any.loge(message: String, throwable: Throwable, additionalTag: LogTag? = null) {
    // Same tag rules as the other loge, with the throwable passed on to the logger.
    val logTag = classNameOrValue()
    additionalTag?.let {
        LoggerRelay.logger.log(Log.ERROR, "Jabralib.${it.value} -> $logTag", message, throwable)
    } ?: LoggerRelay.logger.log(Log.ERROR, "Jabralib -> $logTag", message, throwable)
}
