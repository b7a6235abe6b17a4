/*
 * Groups the three settings sections of the video page into one bound view model. The sections are
 * automatic zoom sensitivity, automatic zoom modes and presets. All three share the same lifecycle
 * owner and device, and the presets section also receives the listener, so a preset tap reaches
 * the activity directly. closeScreen only forwards to the listener.
 */
package com.britetix.moments.ui.home.videopage.settings

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.jabracollaboration.device.JCDevice

class VideoSettingsViewModel(
    lifecycleOwner: LifecycleOwner,
    jcDevice: JCDevice,
    resourceProvider: ResourceProvider,
    private val listener: Listener,
    headsetRepo: HeadsetRepo,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_video_settings_page

    /**
     * The children are created while this view model is being built, so they exist before the page
     * binding reads them.
     */
    var virtualDirectorSensitivityViewModel: AutomaticZoomSensitivityViewModel =
        AutomaticZoomSensitivityViewModel(
            lifecycleOwner,
            jcDevice,
        )
    var automaticZoomModesViewModel = AutomaticZoomModesViewModel(
        lifecycleOwner,
        jcDevice,
        resourceProvider = resourceProvider,
        headsetRepo = headsetRepo,
    )
    var presetsViewModel = VideoPresetsViewModel(
        lifecycleOwner,
        listener,
        resourceProvider,
    )

    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * Implemented by VideoSettingsActivity and passed down to VideoPresetsViewModel.
     */
    interface Listener {
        fun closeScreen()

        fun openPresetController(selectedPreset: Int)
    }
}
