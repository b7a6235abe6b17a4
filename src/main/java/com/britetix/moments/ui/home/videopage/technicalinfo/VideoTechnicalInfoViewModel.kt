/*
 * Reads details of the last connected video device from VideoPreferences once, during
 * construction. It exposes them as data-binding fields for the technical-info layout, and nothing
 * in this class updates them afterwards. The back action is forwarded to the listener.
 */
package com.britetix.moments.ui.home.videopage.technicalinfo

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner

import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.video.VideoPreferences
import com.britetix.moments.video.VideoProductId

class VideoTechnicalInfoViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener,
    val resourceProvider: ResourceProvider,
    private val videoRepo: VideoPreferences,
) : LifecycleViewModel(lifecycleOwner) {
    interface Listener {
        fun closeScreen()
    }

    override val bindingLayoutRes = R.layout.view_video_technical_info

    fun onBackClicked() {
        listener.closeScreen()
    }

    /**
     * The debug suffix is appended only when AppInfo reports a dev build.
     */
    val appVersion =
        "5.22.0.0.11632.985318146 (522011632)" + if (AppInfo.isDevBuild()) " - production.debug" else ""

    /**
     * deviceId is the key for every per-device lookup below: name, serial number, SKU and firmware
     * version.
     */
    val deviceId = videoRepo.getLastConnectedVideoId()
    val pId = videoRepo.getLastConnectedVideoProductId()
    val productIdText = ObservableField(pId)
    /**
     * The product id is converted with toInt and looked up. When fromPid returns null, the name
     * falls back to an empty string.
     */
    val productName = VideoProductId.fromPid(pId.toInt())?.toHumanReadableString() ?: ""
    val britetixSoundPlusVersionText = ObservableField(
        appVersion
    )
    val deviceNameText = ObservableField(videoRepo.getNameById(deviceId))
    val serialNumberText = ObservableField(videoRepo.getSerialNumberById(deviceId))
    val skuIdText = ObservableField(videoRepo.getSkuById(deviceId))
    val firmwareVersionText = ObservableField(videoRepo.getFwVersionById(deviceId))

    /**
     * The hardware-version row is visible only when the dev-build check and the
     * showPythonHardwareVersion flag are both true.
     */
    val showHardwareVersion = ObservableBoolean(AppInfo.isDevBuild() && AppInfo.showPythonHardwareVersion)
}
