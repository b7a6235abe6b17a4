/*
 * Sends AVS requests over HTTP and hands each resulting directive to the response handler on the
 * main thread. handleRequest first fetches an access token and attaches it to the request. It then
 * enqueues the built call on the shared HttpConnection client through the Firebase performance
 * wrapper. Token and network failures go to the request's own error handler first, and reach the
 * shared handler only when that returns false. A 204 reply is reported as a null directive; other
 * replies go to ResponseParser, which calls back into onResponseParsed.
 */
package com.britetix.moments.alexalib.network

import android.os.Handler
import android.os.Looper
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.request.AlexaRequest
import com.britetix.moments.alexalib.network.request.error.ErrorHandler
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.parsing.ResponseParser
import com.britetix.moments.alexalib.network.util.NetworkHandler
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.logi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class AlexaNetworkHandler(private val responseHandler: AlexaResponseHandler, private val errorHandler: ErrorHandler) : NetworkHandler, ResponseParser.ResponseParsedListener {

    private val parser = ResponseParser(this)

    override fun handleRequest(request: AlexaRequest, requestErrorHandler: ErrorHandler) {
        if (request is AlexaEvent) {
            logi(this, "Sending ${request.javaClass.simpleName} for directive { messageId = ${request.messageId} }")
        }
        Alexa.avsAuthorizationManager.getAccessToken(object : AvsAuthorizationManager.TokenCallback {
            override fun onSuccess(token: String) {
                request.setAccessToken(token)
                FirebasePerfOkHttpClient.enqueue(
                    HttpConnection.getClient().newCall(request.build()),
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            if (!requestErrorHandler.handleError(e)) errorHandler.handleError(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            if (response.code == 204) {
                                log(this@AlexaNetworkHandler, "AVS returned HTTP 204")
                                onResponseParsed(null)
                            } else {
                                parser.parseResponse(response)
                            }
                            // The body is closed right after parsing, so parseResponse must be
                            // done reading it before it returns; closing also lets the connection
                            // go back to the pool.
                            response.body?.close()
                        }
                    }
                )
            }

            override fun onError(error: String) {
                // Wraps the token error message in a Throwable so both error handlers receive the
                // same kind of value as network failures.
                val e = Throwable(error)
                if (!requestErrorHandler.handleError(e)) errorHandler.handleError(e)
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onResponseParsed(response: AlexaDirective?) {
        // OkHttp callbacks run on a background thread, so the result is posted to the main looper
        // before the handler sees it.
        Handler(Looper.getMainLooper()).post { responseHandler.handleAlexaResponse(response) }
    }
}
