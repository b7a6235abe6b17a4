/*
 * Top-level view model for the smart sound settings screen. It builds the nested prompt-setting
 * view model from the same repository and product ID and hands it this screen's listener. Because
 * Listener extends the nested listener, one object handles both the warning prompt and closing the
 * screen.
 */
package com.britetix.moments.ui.home.momentspage.smartsound.settings

import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.smartsound.SmartSoundSettingsRepository
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class SmartSoundSettingsViewModel(
    private val listener: Listener,
    smartSoundSettingsRepository: SmartSoundSettingsRepository,
    productId: DeviceProductId
) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_smart_sound_settings

    val momentChangePromptSettingViewModel = MomentChangePromptSettingViewModel(
        smartSoundSettingsRepository,
        productId,
        listener
    )

    /**
     * Read once at construction, so a later change to the toggle does not affect this instance.
     */
    val momentChangePromptSettingEnabled = FeatureToggles.UiFeatures.isMomentChangeVoicePromptSettingsEnabled()

    fun closeScreen() {
        listener.closeScreen()
    }

    interface Listener : MomentChangePromptSettingViewModel.Listener {
        fun closeScreen()
    }
}
