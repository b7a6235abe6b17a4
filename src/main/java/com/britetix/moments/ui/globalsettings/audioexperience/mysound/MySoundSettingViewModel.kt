/*
 * Groups the My Sound section for its layout by building one child view model for the music switch
 * from the same lifecycle owner and device provider.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.mysound

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class MySoundSettingViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceProvider: DeviceProvider,
) : LifecycleViewModel(lifecycleOwner) {

    @LayoutRes
    override val bindingLayoutRes: Int = R.layout.view_my_sound_setting

    val mySoundMusicSettingViewModel: MySoundMusicSettingViewModel = MySoundMusicSettingViewModel(
        lifecycleOwner,
        deviceProvider,
    )
    /**
     * This is the child's own featureSupported instance rather than a copy, so it turns true when
     * the child's device read reports the feature as configured.
     */
    val mySoundMusicSettingSupported: ObservableBoolean = mySoundMusicSettingViewModel.featureSupported
}
