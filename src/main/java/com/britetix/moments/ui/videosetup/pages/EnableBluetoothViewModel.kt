/*
 * Page model for the Bluetooth step of video setup; it binds its layout and holds no state of its
 * own.
 */
package com.britetix.moments.ui.videosetup.pages

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.videosetup.VideoSetupController
import com.britetix.moments.ui.videosetup.VideoSetupEvent

class EnableBluetoothViewModel(
    lifecycleOwner: LifecycleOwner,
    private val videoSetupController: VideoSetupController
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_enable_bluetooth

    fun onTapToEnableBluetoothButtonClicked() {
        // It only reports the tap. Whatever follows is decided by how the controller handles this
        // event.
        videoSetupController.onEvent(VideoSetupEvent.TapToEnableBluetoothButtonClicked)
    }
}
