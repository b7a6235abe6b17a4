package com.britetix.jplusclient.Data

/**
 * Open exception type that wraps a message together with its cause.
 */
open class JPlusServiceException(message: String, cause: Throwable) : Exception(message, cause)
