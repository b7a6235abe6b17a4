/*
 * Decides when the downchannel is reopened, tracking connection state across channel errors,
 * successes and network changes. Each retry waits the next delay of an exponential strategy on a
 * fresh Timer, then closes and reopens the channel from that timer's thread. Errors while
 * connecting use up retries until the strategy runs out; an error on an established or dropped
 * connection resets the strategy and starts over.
 */
package com.britetix.moments.alexalib.network.downchannel

import android.content.Context
import com.britetix.moments.alexalib.network.util.AndroidNetworkUtils
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import okhttp3.Response

class DownChannelConnectivityManager(private val downChannel: AlexaDownChannel?,
                                     private val appContext: Context) : HTTP2DownChannel.ConnectionListener {
    private var state = State.AVS_CONNECTING
    private var retryTimer: Timer? = null
    private val networkUtils = AndroidNetworkUtils()
    /**
     * Reset only when an error arrives in the connected or disconnected state, so failed attempts
     * in a row draw successive, longer delays.
     */
    private var retryStrategy: RetryStrategy = ExponentialRetryStrategy(MAX_NUM_RETRIES, INITIAL_DELAY_SECONDS)

    override fun onError(exception: IOException?) {
        exception?.also {
            loge(this, "Downchannel exception", it)
        }
        when (state) {
            State.AVS_CONNECTING -> {
                if (!retryStrategy.hasNext()) {
                    state = State.AVS_DISCONNECTED
                    return
                }
                tryReconnect()
            }
            // A retry is already scheduled, so errors are ignored until its timer fires.
            State.AVS_AWAITING_CONNECT -> {}
            else -> {
                downChannel?.also {
                    it.close()
                    retryStrategy = ExponentialRetryStrategy(MAX_NUM_RETRIES,
                            INITIAL_DELAY_SECONDS)
                    state = State.AVS_DISCONNECTED
                    if (networkUtils.isConnected(appContext)) {
                        tryReconnect()
                    }
                }
            }
        }
    }

    override fun onSuccess(response: Response?) {
        state = State.AVS_CONNECTED
        retryTimer?.cancel()
    }

    fun onNetworkAvailable() {
        // Only a disconnected state triggers a retry; otherwise a connection or a pending retry is
        // already under way.
        if (state != State.AVS_DISCONNECTED) {
            return
        }
        tryReconnect()
    }

    fun onNetworkUnavailable() {
        state = State.AVS_DISCONNECTED
        retryTimer?.cancel()
    }

    fun cancel() {
        retryTimer?.cancel()
    }

    private fun tryReconnect() {
        // When the strategy is exhausted no timer is scheduled and nothing reopens the channel.
        state = State.AVS_AWAITING_CONNECT
        if (retryStrategy.hasNext()) {
            retryTimer = Timer()
            retryTimer?.schedule(object : TimerTask() {
                override fun run() {
                    this@DownChannelConnectivityManager.state = State.AVS_CONNECTING
                    log(Companion, "Reconnecting Alexa ...")
                    downChannel?.close()
                    downChannel?.open(null)
                }
            }, retryStrategy.getNextRetryTimeMillis())
        }
    }

    private enum class State {
        AVS_CONNECTED, AVS_DISCONNECTED, AVS_CONNECTING, AVS_AWAITING_CONNECT
    }

    companion object {
        private const val INITIAL_DELAY_SECONDS = 2
        private const val MAX_NUM_RETRIES = 50
    }
}
