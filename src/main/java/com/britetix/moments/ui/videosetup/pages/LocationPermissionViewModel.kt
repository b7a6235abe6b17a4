/*
 * Page model for the location-permission step of video setup; it binds its layout and holds no
 * state.
 */
package com.britetix.moments.ui.videosetup.pages

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.videosetup.VideoSetupController
import com.britetix.moments.ui.videosetup.VideoSetupEvent

class LocationPermissionViewModel(
    lifecycleOwner: LifecycleOwner,
    private val videoSetupController: VideoSetupController
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_location_permission

    fun onAllowButtonClicked() {
        // The permission prompt and the next step are left to the controller's handling of this
        // event.
        videoSetupController.onEvent(VideoSetupEvent.AllowButtonClicked)
    }
}
