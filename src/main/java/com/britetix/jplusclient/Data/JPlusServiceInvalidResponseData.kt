package com.britetix.jplusclient.Data

/**
 * Open exception type that carries neither message nor cause.
 */
open class JPlusServiceInvalidResponseData() : Exception()
