package com.britetix.moments.jabralib

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import kotlin.Function2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only context, configureApp, cancelAppConfiguring, openPreloadedSdkAssetsZip and
 * headsetInfoCollectorAnalytics must be given. The error callbacks default to doing nothing, and
 * the default proxy gets a main-looper handler.
 */
data class Configuration(
    val context: Context,
    val britetixHelperProxy: BritetixHelperProxy = BritetixSdkHelperProxy(
        context,
        Handler(Looper.getMainLooper())
    ),
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    val configureApp: Function2,
    val cancelAppConfiguring: () -> Unit,
    val launchServiceEnabled: Boolean = false,
    val openPreloadedSdkAssetsZip: () -> Unit,
    val onBritetixServiceBindError: () -> Unit = {},
    val onHeadsetConnectionError: () -> Unit = {},
    val onConfigurationError: () -> Unit = {},
    val headsetInfoCollectorAnalytics: HeadsetInfoCollector.Analytics,
) {
}
