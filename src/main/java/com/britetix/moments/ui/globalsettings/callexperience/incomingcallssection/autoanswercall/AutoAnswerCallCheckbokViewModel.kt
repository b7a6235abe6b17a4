/*
 * Backs a checkbox settings row that turns the headset's auto-answer-calls feature on or off. Two
 * LiveData observers registered in init keep the bound observables current. Auto-answer state
 * drives featureSupported and checked. Wearing-detection state drives the info button and the
 * description texts. A click writes the inverted value through the update use case only when the
 * feature is supported and the info button is hidden, then logs the cached feature to Analytics,
 * while the info button hands off to the listener.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoAnswerCall
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallsLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallsUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.CheckboxSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class AutoAnswerCallCheckbokViewModel(
    lifecycleOwner: LifecycleOwner,
    private val autoAnswerCallsLiveData: AutoAnswerCallsLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    private val updateAutoAnswerCalls: UpdateAutoAnswerCallsUseCase,
    private val deviceProvider: DeviceProvider,
    private val listener: AutoAnswerCallSwitchViewModel.Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner), CheckboxSettingViewModel {
    override val bindingLayoutRes = R.layout.view_checkbox_setting
    /**
     * A plain var rather than an observable; applyWearingDetection swaps it for the in-ear text
     * when the connected product supports the auto pause/resume toggle.
     */
    override var description = R.string.answer_call_by_head_detection_setting
    override val explanationText = ObservableField(SingleStringWrapper(R.string.answer_call_by_head_detection_expl))
    override val showExplanationText = ObservableBoolean(true)
    override val wearingDetectionDisabledDescriptionText = ObservableField<SingleStringWrapper>()
    override val showInfoButton = ObservableBoolean()

    override val checked = ObservableBoolean()
    override val featureSupported = ObservableBoolean()

    /**
     * Each emission re-derives state from that stream's latest value alone, so the two streams can
     * arrive in either order.
     */
    init {
        observe(autoAnswerCallsLiveData) { applyAutoAnswerCall(it) }
        observe(wearingDetectionLiveData) { applyWearingDetection(it) }
    }

    private fun applyWearingDetection(feature: WearingDetection?) {
        // A null emission returns early and leaves the previous info button and texts as they
        // were.
        val feature = feature ?: return
        if (feature.supported) {
            if (DeviceToggle.AutoPauseResumeAudioSetting.isSupported(deviceProvider.connectedDevice?.productId)) {
                description = R.string.answer_call_by_in_ear_detection_setting
                wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
            } else {
                wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
            }
            // The info button shows only when wearing detection is supported but off, e.g.
            // supported=true, enabled=false gives true, which also makes onClick ignore clicks.
            showInfoButton.set(!feature.enabled)
        } else {
            showInfoButton.set(false)
        }
    }

    private fun applyAutoAnswerCall(feature: AutoAnswerCall?) {
        // A null feature counts as both unsupported and unchecked.
        val supportedButInactive = feature?.supported == true
        featureSupported.set(supportedButInactive)
        checked.set(feature?.enabled == true)
    }

    override fun onClick(view: View) {
        // For example, supported auto-answer with wearing detection disabled has showInfoButton
        // true, so the click does nothing.
        if (featureSupported.get() && !showInfoButton.get()) {
            CoroutineScope(dispatcher).launch {
                // The new value is the inverse of the current checked; checked is not set here and
                // changes only through applyAutoAnswerCall.
                val checkedStatus = !checked.get()
                updateAutoAnswerCalls(checkedStatus)
                // This is read after the update call returns, so it logs whatever the LiveData
                // holds at that moment.
                feature?.let {
                    Analytics.logFeatureUsed(it)
                }
            }
        }
    }

    override fun infoButtonClicked() {
        listener.showGlobalSettings()
    }

    /**
     * This is the LiveData's cached value, which is null before the first emission, and then no
     * analytics event is logged.
     */
    private val feature: AutoAnswerCall?
        get() = autoAnswerCallsLiveData.value
}
