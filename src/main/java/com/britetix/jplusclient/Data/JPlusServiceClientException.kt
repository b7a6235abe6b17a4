package com.britetix.jplusclient.Data

/**
 * Open exception type that carries only a message string.
 */
open class JPlusServiceClientException(message: String) : Exception(message)
