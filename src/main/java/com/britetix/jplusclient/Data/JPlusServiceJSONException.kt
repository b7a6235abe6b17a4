package com.britetix.jplusclient.Data

/**
 * Open exception type that pairs a message with the throwable that caused it.
 */
open class JPlusServiceJSONException(message: String, cause: Throwable) : Exception(message, cause)
