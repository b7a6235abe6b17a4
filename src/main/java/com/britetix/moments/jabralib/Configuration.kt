/*
 * Bundles what the library needs at setup: the Android context, the SDK proxy, the coroutine
 * dispatcher, callbacks for app configuration and errors, a source for the preloaded SDK assets
 * zip, and analytics for headset info collection. The error callbacks default to lambdas that do
 * nothing.
 */
package com.britetix.moments.jabralib

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import kotlin.Function2
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.util.callbacks.Callback
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

data class Configuration(
    val context: Context,
    val britetixHelperProxy: BritetixHelperProxy = BritetixSdkHelperProxy(
        context,
        Handler(Looper.getMainLooper())
    ),
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    val configureApp: Function2<Device, Callback<Any?>, Unit>,
    val cancelAppConfiguring: () -> Unit,
    val launchServiceEnabled: Boolean = false,
    val openPreloadedSdkAssetsZip: () -> InputStream,
    val onBritetixServiceBindError: () -> Unit = {},
    val onHeadsetConnectionError: () -> Unit = {},
    val onConfigurationError: () -> Unit = {},
    val headsetInfoCollectorAnalytics: HeadsetInfoCollector.Analytics,
) {
}
