package com.britetix.jplusclient.Data

/**
 * Open exception type that keeps a message and its underlying cause.
 */
open class JPlusServiceInvalidCacheStateException(message: String, cause: Throwable) : Exception(message, cause)
