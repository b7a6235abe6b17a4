/*
 * Handler that returns false for every error it is given.
 */
package com.britetix.moments.alexalib.network.request.error

class PropagateUpErrorHandler : ErrorHandler {
    override fun handleError(e: Throwable): Boolean {
        return false
    }
}
