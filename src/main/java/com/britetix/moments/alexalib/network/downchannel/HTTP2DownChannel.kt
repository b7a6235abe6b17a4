/*
 * Opens one long-lived directives request on construction and keeps it alive with periodic pings
 * once AVS accepts it. The first non-error response reports success to the connection listener and
 * starts the ping timer; every non-error response goes to the response listener, while failures
 * and listed error statuses go to the connection listener as errors. tearDown() cancels the
 * request and stops pinging, and there is no way to reopen an instance, so a new connection needs
 * a new object.
 */
package com.britetix.moments.alexalib.network.downchannel

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.britetix.moments.alexalib.AlexaSettings
import com.britetix.moments.alexalib.authorization.AuthenticationCallback
import com.britetix.moments.alexalib.network.HttpConnection
import com.britetix.moments.alexalib.network.request.DownChannelRequest
import com.britetix.moments.alexalib.network.request.PingRequest
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import okhttp3.Callback
import okhttp3.Response
import okhttp3.Call

class HTTP2DownChannel(
    directivesPath: String, pingPath: String, accessToken: String,
    responseListener: ResponseListener,
    private val authenticator: Authenticator,
    private var connectionListener: ConnectionListener?,
) {

    private val downChannelCall: Call
    var isOpen = false
        private set
    private val pingTimer = Timer()

    /**
     * HTTP statuses treated as a failed connection; any other code, including 204, counts as open.
     */
    private fun isErrorCode(code: Int): Boolean =
        code == 400 || code == 403 || code == 415 || code == 429 || code == 500 || code == 503

    private fun requestContinuousPing() {
        // The first ping goes out after 1 ms, then one every PING_INTERVAL milliseconds, each with
        // a freshly obtained token.
        pingTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                authenticator.ensureAuthenticated(object : AuthenticationCallback {
                    override fun onAuthenticated(accessToken: String) {
                        log(this@HTTP2DownChannel, "Pinging...")
                        val pingRequest = PingRequest("/ping", accessToken).build()
                        val call = HttpConnection.getClient().newCall(pingRequest)
                        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                loge(this@HTTP2DownChannel, "... ping failed")
                            }

                            override fun onResponse(call: Call, response: Response) {
                                log(this@HTTP2DownChannel, "... ping ok")
                                // Only the body is closed; its contents are not read.
                                response.body?.close()
                            }
                        })
                    }
                })
            }
        }, 1L, PING_INTERVAL.toLong())
    }

    fun tearDown() {
        // Cleared before cancel() so the cancellation's onFailure reaches no listener and does not
        // start a reconnect.
        connectionListener = null
        downChannelCall.cancel()
        // The ping timer only runs once a non-error response has arrived.
        if (!isOpen) {
            return
        }
        pingTimer.cancel()
        isOpen = false
    }

    interface Authenticator {
        fun ensureAuthenticated(callback: AuthenticationCallback)
    }

    interface ResponseListener {
        fun onResponse(response: Response?)
    }

    interface ConnectionListener {
        fun onError(exception: IOException?)
        fun onSuccess(response: Response?)
    }

    companion object {
        /**
         * Five minutes, in milliseconds.
         */
        private const val PING_INTERVAL = 300000
    }

    init {
        log(
            this,
            "Opening new Alexa downchannel on " + AlexaSettings.getEndpoint() + "/v20160207"
        )

        val downChannelRequest = DownChannelRequest(
            directivesPath, accessToken
        )
        downChannelCall = HttpConnection.getClient().newCall(downChannelRequest.build())
        FirebasePerfOkHttpClient.enqueue(downChannelCall, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                log(this, "Alexa downchannel error $e")
                connectionListener?.onError(e)
                isOpen = false
            }

            override fun onResponse(call: Call, response: Response) {
                // A response that arrives after tearDown() is discarded.
                if (call.isCanceled()) {
                    response.close()
                    return
                }
                if (isErrorCode(response.code)) {
                    // Null because an error status has no exception; the response is closed and
                    // never parsed.
                    connectionListener?.onError(null)
                    response.close()
                } else {
                    // isOpen keeps a second ping schedule from starting and success from being
                    // reported twice.
                    if (!isOpen) {
                        connectionListener?.onSuccess(response)
                        requestContinuousPing()
                    }
                    isOpen = true
                    responseListener.onResponse(response)
                }
            }
        })
    }
}
