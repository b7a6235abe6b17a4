/*
 * Declares the callback that receives each parsed directive, which may be null.
 */
package com.britetix.moments.alexalib.network

import com.britetix.moments.alexalib.network.response.AlexaDirective

interface AlexaResponseHandler {
    fun handleAlexaResponse(response: AlexaDirective?)
}
