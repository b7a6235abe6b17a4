/*
 * Shows the device name inside a formatted about-device string and passes about clicks to the
 * shared remote control listener.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import com.britetix.jabracollaboration.device.JCDevice

class VideoAboutControlViewModel(
    val jcDevice: JCDevice,
    resourceProvider: ResourceProvider,
    val listener: VideoRemoteControlViewModel.Listener
) : BaseViewModel() {

    /**
     * A null device name is formatted as an empty string. The text is built once at construction
     * and is not refreshed.
     */
    val deviceName = ObservableField<String>(
        resourceProvider.getString(R.string.v_info_about_device, jcDevice.name ?: "")
    )

    fun aboutClicked() {
        listener.openAbout()
    }

    override val bindingLayoutRes: Int = R.layout.view_video_about_control
}
