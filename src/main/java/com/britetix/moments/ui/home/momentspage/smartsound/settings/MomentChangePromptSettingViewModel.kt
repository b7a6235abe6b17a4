/*
 * Binds one switch for the smart sound moment-change prompt setting to the settings repository for
 * one product ID. The switch starts from the stored value, and the lambda given to
 * SmartObservableBoolean writes each new value back through setPromptEnabled. Clicks that turn the
 * switch off also ask the listener to warn the user.
 */
package com.britetix.moments.ui.home.momentspage.smartsound.settings

import android.widget.CompoundButton
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.smartsound.SmartSoundSettingsRepository
import com.britetix.moments.ui.util.observables.SmartObservableBoolean
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class MomentChangePromptSettingViewModel(
    private val repo: SmartSoundSettingsRepository,
    productId: DeviceProductId,
    private val listener: MomentChangePromptSettingViewModel.Listener
) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_moment_change_prompt_setting

    val checked = SmartObservableBoolean(
        repo.areSmartSoundPromptsEnabled(productId),
        { checked -> setPromptEnabled(productId, checked) }
    )

    private fun setPromptEnabled(id: DeviceProductId, enabled: Boolean) {
        repo.setAreSmartSoundPromptsEnabled(id, enabled)
    }

    /**
     * The button is not read, and turning the switch on makes no listener call.
     */
    fun switchClicked(button: CompoundButton, checked: Boolean) {
        if (!checked) {
            // Only if user disabled the prompts
            listener.promptBeAware()
        }
    }

    interface Listener {
        fun promptBeAware()
    }
}
