package com.britetix.jplusclient.Data

/**
 * Open exception subclass whose only payload is a message string.
 */
open class JPlusServiceServerException(message: String) : Exception(message)
