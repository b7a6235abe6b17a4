/*
 * Fetches the connected headset's type-approval asset, downloads its PDF, and reports progress
 * through one callback as (deviceConnected, processingInProgress, filePath). subscribeToChanges
 * installs that callback along with a connection listener that keeps deviceConnected current.
 * downloadRegulatoryInfo then launches a coroutine on the dispatcher. unsubscribeFromChanges swaps
 * in a no-op callback, cancels the job and removes the listener. Until subscribeToChanges runs,
 * the callback is a no-op, so earlier reports go nowhere.
 */
package com.britetix.moments.ui.technicalinfo

import android.os.Handler
import android.os.Looper
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.technicalinfo.TechnicalInfo
import com.britetix.moments.util.pdf.PDFDownloadUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiKeyStore
import kotlinx.coroutines.Dispatchers

class TechnicalInfoComponent(
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    internal var onRegulatoryInfoChanged: (
        deviceConnected: Boolean,
        processingInProgress: Boolean,
        filePath: String?
    ) -> Unit = ::ignoreRegulatoryInfo
    private var downloadJob: Job? = null
    private var deviceConnected = false
    /**
     * Cleared at each download start and set by cancelFileDownload; checked after the asset lookup
     * so a result arriving after cancellation is dropped.
     */
    private var fileDownloadCanceled = false
    private val handler = Handler(Looper.getMainLooper())

    fun downloadRegulatoryInfo() {
        // Reports the in-progress state first, before the device check below.
        onRegulatoryInfoChanged(deviceConnected, true, null)
        fileDownloadCanceled = false
        val device = deviceProvider.connectedDevice ?: return
        downloadJob = CoroutineScope(dispatcher).launch {
            when (val result = device.assetHandler.getNamedAsset(NamedAsset.TYPE_APPROVAL)) {
                is Result.Success -> {
                    if (fileDownloadCanceled) {
                        return@launch
                    }
                    val (keyName, keyValue) = getPDFDownloadKey()
                    // Only the URL of the asset's first part is downloaded.
                    val url = result.value.parts[0].url
                    val path = PDFDownloadUtil.download(
                        url, keyName, keyValue
                    ).getOrNull()?.absolutePath
                    // A failed download yields a null path, reported as finished with no file.
                    if (path == null) {
                        onRegulatoryInfoChanged(deviceConnected, false, null)
                        return@launch
                    }
                    onRegulatoryInfoChanged(deviceConnected, false, path)
                }
                is Result.Error -> {
                    // Runs on the main looper after 1000 ms and reports disconnected and not
                    // processing, whatever deviceConnected holds.
                    handler.postDelayed({ this@TechnicalInfoComponent.notifyDownloadRetry() }, 1000)
                }
            }
        }
    }

    private fun getPDFDownloadKey(): Pair<String, String> {
        // Dev and EAP builds send an API key header; all other builds get a pair of empty strings.
        return if (AppInfo.isDevBuild() || AppInfo.isEapBuild()) {
            val keyValue = ApiKeyStore.Key.ORANGE_KEY.resolve()
            Pair("X-FDS-API-KEY", keyValue)
        } else {
            Pair("", "")
        }
    }

    private fun notifyDownloadRetry() {
        onRegulatoryInfoChanged(false, false, null)
    }

    private fun cancelFileDownload() {
        fileDownloadCanceled = true
        // The flag set above also covers a lookup that has already returned when the job is
        // cancelled.
        downloadJob?.cancel()
        onRegulatoryInfoChanged(deviceConnected, false, null)
    }

    /**
     * Recomputed from headsetRepo on every read.
     */
    val technicalInfo get() = TechnicalInfo.getTechnicalInfo(headsetRepo)

    fun subscribeToChanges(onRegulatoryInfoChanged: (Boolean, Boolean, String?) -> Unit) {
        this.onRegulatoryInfoChanged = onRegulatoryInfoChanged
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    internal fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Only Connected and Disconnected update deviceConnected and report; other states are
        // ignored.
        when (deviceConnectionState) {
            is DeviceConnectionState.Connected -> {
                deviceConnected = true
                onRegulatoryInfoChanged(true, false, null)
            }
            is DeviceConnectionState.Disconnected -> {
                deviceConnected = false
                onRegulatoryInfoChanged(false, false, null)
            }
            else -> Unit
        }
    }

    fun unsubscribeFromChanges() {
        // Replaced before cancelFileDownload so that its closing report goes to the no-op rather
        // than the old subscriber.
        onRegulatoryInfoChanged = ::ignoreRegulatoryInfoUnsubscribed
        cancelFileDownload()
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    companion object {
        private fun ignoreRegulatoryInfo(
            deviceConnected: Boolean,
            processingInProgress: Boolean,
            filePath: String?
        ) {
        }

        private fun ignoreRegulatoryInfoUnsubscribed(
            deviceConnected: Boolean,
            processingInProgress: Boolean,
            filePath: String?
        ) {
        }
    }
}
