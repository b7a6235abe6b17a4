/*
 * Backs a generic switch row for the earcup microphone setting through the SwitchSettingViewModel
 * contract. Values from the observed live data drive the support flag and the switch state.
 * Toggling the switch writes the new state through the update use case on an injectable
 * dispatcher, then logs analytics with the feature's current value. Tapping the info button is
 * handed to the host through Listener. The description texts are fixed string resources set at
 * construction.
 */
package com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.enableearcupmicrophone

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.EnableEarcupMicrophone
import com.britetix.moments.jabralib.livedata.features.EnableEarcupMicrophoneLiveData
import com.britetix.moments.jabralib.usecases.UpdateEnableEarcupMicrophoneUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class EnableEarcupMicrophoneViewModel(
    private val enableEarcupMicrophoneLiveData: EnableEarcupMicrophoneLiveData,
    private val updateEnableEarcupMicrophone: UpdateEnableEarcupMicrophoneUseCase,
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {

    /**
     * Reads the live data's value each time it is accessed, so analytics receives whatever value
     * is current when the update call returns.
     */
    private val feature: EnableEarcupMicrophone?
        get() = enableEarcupMicrophoneLiveData.value

    override val title: Int = R.string.enable_earcup_mic_setting
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description = ObservableField<StringWrapper?>(
        SingleStringWrapper(R.string.enable_earcup_mic_setting_expl)
    )
    override val tapDescriptionText = ObservableField<StringWrapper?>(
        SingleStringWrapper(R.string.enable_earcup_mic_setting_tap)
    )
    /**
     * Starts empty, and nothing in this class ever fills it.
     */
    override val wearingDetectionDisabledDescriptionText = ObservableField<StringWrapper?>()
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(true)
    override val switchEnabled = ObservableBoolean(true)
    override val bindingLayoutRes = R.layout.view_switch_setting

    init {
        // A null microphone shows the setting as unsupported and unchecked.
        observe(enableEarcupMicrophoneLiveData) { microphone ->
            featureSupported.set(microphone != null && microphone.supported)
            checked.set(microphone?.enabled == true)
        }
    }

    override fun infoButtonClicked() = listener.showEarcupMoreInfoDialog()

    override fun onCheckedChanged(checked: Boolean) {
        // Toggles are ignored while the feature is unsupported, and the checked observable is not
        // reverted here.
        if (!featureSupported.get()) {
            return
        }
        // The dispatcher defaults to Dispatchers.Default but can be replaced through the
        // constructor, for example in tests.
        CoroutineScope(dispatcher).launch {
            updateEnableEarcupMicrophone.invoke(checked)
            feature?.let { Analytics.logFeatureUsed(it) }
        }
    }

    /**
     * Implemented by the host so that the info dialog is shown outside the view model.
     */
    interface Listener {
        fun showEarcupMoreInfoDialog()
    }
}
