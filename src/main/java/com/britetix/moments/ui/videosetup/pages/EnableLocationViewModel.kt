/*
 * Page model for the location-services step of video setup; it binds its layout and holds no
 * state.
 */
package com.britetix.moments.ui.videosetup.pages

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.videosetup.VideoSetupController
import com.britetix.moments.ui.videosetup.VideoSetupEvent

class EnableLocationViewModel(
    lifecycleOwner: LifecycleOwner,
    private val videoSetupController: VideoSetupController
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_enable_location

    fun onTurnOnLocationButtonClicked() {
        // It only reports the tap. The controller's handling of this event decides the next page.
        videoSetupController.onEvent(VideoSetupEvent.TurnOnLocationButtonClicked)
    }
}
