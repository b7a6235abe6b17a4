/*
 * Contract for executing an AlexaRequest, handing along an ErrorHandler for that request's errors.
 */
package com.britetix.moments.alexalib.network.util

import com.britetix.moments.alexalib.network.request.AlexaRequest
import com.britetix.moments.alexalib.network.request.error.ErrorHandler

interface NetworkHandler {
    fun handleRequest(request: AlexaRequest, requestErrorHandler: ErrorHandler)
}
