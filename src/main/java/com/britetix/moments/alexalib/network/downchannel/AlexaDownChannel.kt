/*
 * Owns at most one HTTP/2 downchannel at a time and wires it to token fetching, response parsing
 * and reconnection. open() fetches an access token and builds an HTTP2DownChannel that reports raw
 * responses back here and connection outcomes to the DownChannelConnectivityManager; close() tears
 * it down and clears the reference so the next open() builds a fresh one. Parsed directives are
 * handed to the response handler on the main thread. The connectivity manager reconnects by
 * calling close() then open() on this object, and network events from outside are forwarded to it
 * until onDestroy() drops it.
 */
package com.britetix.moments.alexalib.network.downchannel

import android.content.Context
import android.os.Handler
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AuthenticationCallback
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.alexalib.network.AlexaResponseHandler
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.parsing.ResponseParser
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge
import java.io.IOException
import okhttp3.Response

class AlexaDownChannel(private val responseHandler: AlexaResponseHandler,
                       private val appContext: Context) : HTTP2DownChannel.ResponseListener,
        HTTP2DownChannel.Authenticator, ResponseParser.ResponseParsedListener {
    /**
     * Null means no channel; open() builds one only then, and the token error path in
     * ensureAuthenticated checks it before reporting to the connectivity manager.
     */
    private var downChannel: HTTP2DownChannel? = null
    /**
     * Nullable so onDestroy() can drop it; afterwards network events are ignored and channels
     * built later get no connection listener.
     */
    private var connectivityManager: DownChannelConnectivityManager? = DownChannelConnectivityManager(this, appContext)

    fun close() {
        downChannel?.tearDown()
        downChannel = null
    }

    /**
     * On a token error the callback never runs, so open() creates no channel and its listener is
     * not told; the error is logged and, while no channel exists, passed to the connectivity
     * manager. A ping's token error is only logged.
     */
    override fun ensureAuthenticated(callback: AuthenticationCallback) {
        Alexa.avsAuthorizationManager.getAccessToken(object : AvsAuthorizationManager.TokenCallback {
            override fun onSuccess(token: String) {
                callback.onAuthenticated(token)
            }

            override fun onError(error: String) {
                loge(this@AlexaDownChannel, "Error obtaining access token" + error)
                if (downChannel == null) connectivityManager?.onError(IOException("Error obtaining access token" + error))
            }
        })
    }

    fun networkAvailable() {
        connectivityManager?.onNetworkAvailable()
    }

    fun networkUnavailable() {
        connectivityManager?.onNetworkUnavailable()
    }

    fun onDestroy() {
        connectivityManager?.cancel()
        connectivityManager = null
    }

    /**
     * Nothing is parsed when response.body is null. The body is closed after an
     * IOException too, which the connectivity manager handles and may answer by reopening the
     * channel.
     */
    override fun onResponse(response: Response?) {
        if (response == null) return
        response.body?.also { body ->
            val responseParser = ResponseParser(this)
            try {
                // A 204 carries no directive, so a null directive is passed on instead of running
                // the parser.
                if (response.code == 204) { // 204 = No Content
                    log(this, "AVS returned HTTP 204")
                    onResponseParsed(null)
                } else {
                    responseParser.parseResponse(response)
                }
            } catch (e: IOException) {
                connectivityManager?.onError(e)
            }
            body.close()
        }
    }

    override fun onResponseParsed(response: AlexaDirective?) {
        // Parsing runs on the network callback thread, so the handler call is posted to the main
        // looper; for a 204 the handler receives null.
        Handler(appContext.mainLooper).post { responseHandler.handleAlexaResponse(response) }
    }

    fun open(listener: DownchannelConnectionListener?) {
        if (downChannel == null) {
            ensureAuthenticated(object : AuthenticationCallback {
                override fun onAuthenticated(accessToken: String) {
                    downChannel = HTTP2DownChannel("/directives",
                            "/ping",
                            accessToken,
                            this@AlexaDownChannel,
                            this@AlexaDownChannel,
                            connectivityManager)
                    // Fires as soon as the channel object exists and its request is queued, before
                    // AVS has answered.
                    listener?.onConnected()
                }
            })
        }
    }

    fun restart() {
        // Closing first clears downChannel; otherwise open() would see an existing channel and do
        // nothing.
        close()
        open(null)
    }

    interface DownchannelConnectionListener {
        fun onConnected()
    }
}
