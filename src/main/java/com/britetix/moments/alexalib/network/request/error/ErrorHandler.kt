/*
 * Single-method contract that receives a Throwable and answers with a Boolean.
 */
package com.britetix.moments.alexalib.network.request.error

interface ErrorHandler {
    fun handleError(e: Throwable): Boolean
}
