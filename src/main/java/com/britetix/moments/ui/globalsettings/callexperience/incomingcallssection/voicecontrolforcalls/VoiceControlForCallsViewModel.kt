/*
 * Presents the device's voice control for calls setting as a data-bound switch row. The observer
 * registered in init copies the live data's supported and enabled flags into featureSupported and
 * checked each time the value changes. A toggle from the view is dropped unless the feature is
 * supported. Otherwise it calls the update use case in a new coroutine and then logs the live data
 * value to analytics. The remaining switch properties are fixed defaults.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.voicecontrolforcalls

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.livedata.features.VoiceControlForCallsLiveData
import com.britetix.moments.jabralib.usecases.UpdateVoiceControlForCallsUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class VoiceControlForCallsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val voiceControlForCallsLiveData: VoiceControlForCallsLiveData,
    private val updateVoiceControlForCalls: UpdateVoiceControlForCallsUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {

    override val title = R.string.voice_control_call_setting
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description = ObservableField(SingleStringWrapper(R.string.voice_control_call_expl))
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)
    override fun infoButtonClicked() {
        // Not in use in this view model
    }
    override val tapDescriptionText = ObservableField<SingleStringWrapper>()
    override val wearingDetectionDisabledDescriptionText = ObservableField<SingleStringWrapper>()
    override val switchEnabled = ObservableBoolean()

    init {
        observe(voiceControlForCallsLiveData) {
            // A null value, such as when no device data is present, marks the feature unsupported.
            featureSupported.set(it?.supported ?: false)
            // Comparing with true turns both a null value and a null enabled flag into unchecked.
            checked.set(it?.enabled == true)
        }
    }

    /**
     * The getter reads the live data again on every access, so the logging step sees the value
     * held after the update call returns.
     */
    private val feature get() = voiceControlForCallsLiveData.value
    override val bindingLayoutRes: Int = R.layout.view_switch_setting

    override fun onCheckedChanged(checked: Boolean) {
        // When the feature is unsupported the request is ignored, and checked is left as the
        // observer last set it.
        if (!featureSupported.get()) return
        // A fresh scope with no parent job is built for each toggle, so this coroutine is not
        // cancelled along with the view model's lifecycle.
        CoroutineScope(dispatcher).launch {
            updateVoiceControlForCalls(checked)
            // Logging is skipped when the live data holds no value.
            feature?.run {
                // Log the new state
                Analytics.logFeatureUsed(this)
            }
        }
    }
}
