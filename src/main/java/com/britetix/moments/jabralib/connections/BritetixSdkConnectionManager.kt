/*
 * Watches the SDK connection manager's state and acts on it. An Available state gets dev-build
 * logging and asset preloading, then goes to the public listener. An Error state is logged, may
 * start a restart or the bind-error callback, and is then also passed on.
 * fetchBritetixConnectionManager starts this by registering
 * onBritetixConnectionManagerStateChanged with the helper proxy. A SERVICE_DISCONNECTED error
 * closes that registration and, after a fixed delay, calls fetch again, so the cycle repeats on
 * each disconnect.
 */
package com.britetix.moments.jabralib.connections

import android.os.Handler
import android.os.Looper
import com.britetix.moments.jabralib.BritetixHelperProxy
import com.britetix.moments.jabralib.connections.state.BritetixConnectionManagerState
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.util.AssetPreloader
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.callbacks.SimpleListener
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Obtains the BritetixConnectionManager from the Britetix SDK and restarts it when the service disconnects.
 */
class BritetixSdkConnectionManager(
    private val britetixHelperProxy: BritetixHelperProxy,
    private val assetPreloader: AssetPreloader?,
    private val onBritetixServiceBindError: () -> Unit,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) {
    /**
     * Gets Available and Error states after this class has handled them; Unavailable never
     * arrives. The default ignores everything, so assign it before fetching or earlier states are
     * lost.
     */
    var britetixConnectionManagerStateListener: (BritetixConnectionManagerState) -> Unit =
        {
            // no op
        }

    private fun configureBritetixConnectionManagerLogger(
        britetixConnectionManager: BritetixConnectionManager,
    ) {
        // Outside dev builds the manager's logging settings are left untouched.
        if (AppInfo.isDevBuild()) {
            britetixConnectionManager.configureLogging(true, true)
            britetixConnectionManager.setLocalLoggingListener(
                Handler(Looper.getMainLooper()),
                SimpleListener { message ->
                    log(message)
                }
            )
        }
    }

    internal fun onBritetixConnectionManagerStateChanged(
        britetixConnectionManagerState: BritetixConnectionManagerState,
    ) {
        when (britetixConnectionManagerState) {
            is BritetixConnectionManagerState.Available -> {
                val britetixConnectionManager = britetixConnectionManagerState.britetixConnectionManager
                log("BritetixConnectionManager initialized", LogTag.DEVICE_CONNECTION)
                configureBritetixConnectionManagerLogger(britetixConnectionManager)
                // Skipped when no preloader was injected; its completion callback is empty, so the
                // listener call below does not wait for it.
                assetPreloader?.preloadAssets(britetixConnectionManager) { }
                britetixConnectionManagerStateListener.invoke(britetixConnectionManagerState)
            }
            is BritetixConnectionManagerState.Error -> {
                val error = britetixConnectionManagerState.britetixError
                loge("BritetixConnectionManager error: $error", LogTag.DEVICE_CONNECTION)

                when (error) {
                    BritetixError.SERVICE_DISCONNECTED -> {
                        // close = true drops the current listener and closes through the proxy
                        // before the delayed re-fetch registers a new one.
                        delayedRestart(close = true)
                    }
                    BritetixError.SERVICE_TOO_OLD -> {
                        loge("Service too old", LogTag.DEVICE_CONNECTION)
                    }
                    BritetixError.FAILED_TO_BIND -> {
                        onBritetixServiceBindError()
                    }
                    else -> {}
                }
                // Every Error reaches the listener after the case handling above, so for
                // FAILED_TO_BIND the bind-error callback runs first.
                britetixConnectionManagerStateListener.invoke(britetixConnectionManagerState)
            }
            BritetixConnectionManagerState.Unavailable -> {
                // ignore
            }
        }
    }

    private fun delayedRestart(close: Boolean) {
        log("restarting service", LogTag.DEVICE_CONNECTION)
        if (close) {
            britetixHelperProxy.clearConnectionManagerListenerAndClose()
        }
        // Runs on the injected dispatcher, so a caller can supply its own context.
        CoroutineScope(dispatcher).launch {
            delay(JCM_RESTART_DELAY)
            fetchBritetixConnectionManager()
        }
    }

    /**
     * Registers a new state listener on every call; state changes arrive in
     * onBritetixConnectionManagerStateChanged.
     */
    fun fetchBritetixConnectionManager() {
        britetixHelperProxy.addConnectionManagerListener { onBritetixConnectionManagerStateChanged(it) }
    }

    fun getSdkVersion(): String {
        return britetixHelperProxy.getSdkVersion()
    }

    companion object {
        /**
         * Milliseconds delayedRestart waits before re-fetching, so 5000 is five seconds.
         */
        private const val JCM_RESTART_DELAY: Long = 5000
    }
}
