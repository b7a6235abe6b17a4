/*
 * Backs the switch version of the same auto-answer-calls setting. Its init observes auto-answer
 * state, sets the description once from the connected device definition's explanation string, then
 * observes wearing detection. The observers update featureSupported, checked, the info button and
 * the dependency text. A switch change is written through the update use case on the given
 * dispatcher and then logged to Analytics. The info button calls Listener.showGlobalSettings, and
 * the checkbox view model takes this same Listener type.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.autoAnswerCallSettingExplanationId
import com.britetix.moments.jabralib.headset.features.AutoAnswerCall
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallsLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallsUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.ResourceType
import com.britetix.moments.ui.util.getResId
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class AutoAnswerCallSwitchViewModel(
    lifecycleOwner: LifecycleOwner,
    private val autoAnswerCallsLiveData: AutoAnswerCallsLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    private val updateAutoAnswerCalls: UpdateAutoAnswerCallsUseCase,
    private val deviceProvider: DeviceProvider,
    private val listener: Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {

    /**
     * Implemented by the hosting screen to open global settings when the info button is tapped.
     */
    interface Listener {
        fun showGlobalSettings()
    }

    override val title = R.string.auto_answer_call_setting
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description = ObservableField<SingleStringWrapper>()
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean()
    override val wearingDetectionDisabledDescriptionText = ObservableField<SingleStringWrapper>()
    override val switchEnabled = ObservableBoolean()
    override val tapDescriptionText = ObservableField<SingleStringWrapper>()
    override val bindingLayoutRes = R.layout.view_switch_setting

    init {
        observe(autoAnswerCallsLiveData) { applyAutoAnswerCall(it) }
        // The device definition's explanation id is resolved as a string resource; when that
        // yields null, description stays empty. This runs only once at construction, so a device
        // connected later does not change it.
        getResId(deviceProvider.connectedDevice?.definition.autoAnswerCallSettingExplanationId, ResourceType.String)?.let {
            description.set(
                SingleStringWrapper(
                    it
                )
            )
        }
        observe(wearingDetectionLiveData) { applyWearingDetection(it) }
    }

    private fun applyAutoAnswerCall(feature: AutoAnswerCall?) {
        val supportedButInactive = feature?.supported == true
        featureSupported.set(supportedButInactive)
        checked.set(feature?.enabled == true)
    }

    private fun applyWearingDetection(feature: WearingDetection?) {
        // Unlike the checkbox version, a null emission hides the info button instead of leaving it
        // untouched.
        val feature = feature ?: run {
            showInfoButton.set(false)
            return
        }
        if (feature.supported) {
            // The info button is shown only when wearing detection is supported but disabled, e.g.
            // supported=true, enabled=false gives true.
            showInfoButton.set(!feature.enabled)
            if (DeviceToggle.AutoAnswerCallSetting.isSupported(deviceProvider.connectedDevice?.productId)) {
                wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
            } else {
                wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
            }
        } else {
            showInfoButton.set(false)
        }
    }

    override fun onCheckedChanged(checked: Boolean) {
        // Only support is checked here, not showInfoButton, and the switch's own new value is sent
        // rather than an inverted checked.
        if (!featureSupported.get()) {
            // feature was not supported, nothing changes here
            return
        }

        // A new scope is created for each change on dispatcher, which is Main unless a caller
        // passes another context.
        CoroutineScope(dispatcher).launch {
            updateAutoAnswerCalls(enabled = checked)
            // This reads the LiveData after the update call returns, so it logs the state current
            // at that moment, or nothing if it is still null.
            feature?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }

    override fun infoButtonClicked() {
        listener.showGlobalSettings()
    }

    private val feature: AutoAnswerCall?
        get() = autoAnswerCallsLiveData.value
}
