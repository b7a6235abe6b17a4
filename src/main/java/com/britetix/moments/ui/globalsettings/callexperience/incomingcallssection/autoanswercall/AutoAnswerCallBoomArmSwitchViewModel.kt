/*
 * Backs a switch row for answering calls with the boom arm and shares its state handling with the
 * checkbox variant. In init, an observer on the feature LiveData copies supported and enabled into
 * featureSupported and checked. A toggle launches a coroutine that sends the requested state to
 * the use case and then logs analytics. Also in init, a description string id is looked up once
 * from the connected device's definition. The description field is filled only when that lookup
 * yields an id.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.autoAnswerCallSettingExplanationId
import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallBoomArmLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallBoomArmUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.ResourceType
import com.britetix.moments.ui.util.getResId
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AutoAnswerCallBoomArmSwitchViewModel(
    private val autoAnswerCallBoomArmLiveData: AutoAnswerCallBoomArmLiveData,
    private val updateAutoAnswerCallBoomArm: UpdateAutoAnswerCallBoomArmUseCase,
    private val deviceProvider: DeviceProvider,
    lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {
    override val bindingLayoutRes: Int = R.layout.view_switch_setting
    override val showInfoButton: ObservableBoolean = ObservableBoolean()
    override fun infoButtonClicked() { }

    override val title: Int = R.string.auto_answer_call_boom_setting
    override val featureSupported = ObservableBoolean()
    override val checked: ObservableBoolean = ObservableBoolean()
    override val description: ObservableField<SingleStringWrapper> = ObservableField()
    override val tapDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val wearingDetectionDisabledDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val switchEnabled: ObservableBoolean = ObservableBoolean()
    override val showDescription: ObservableBoolean = ObservableBoolean(true)

    /**
     * A getter rather than a stored value, so each read returns whatever the LiveData holds at
     * that moment.
     */
    private val feature: AutoAnswerCallBoomArm?
        get() = autoAnswerCallBoomArmLiveData.value

    override fun onCheckedChanged(checked: Boolean) {
        // featureSupported starts false, so toggles are dropped until the LiveData reports the
        // feature as supported.
        if (!featureSupported.get()) return
        // The scope is created per toggle on the injected dispatcher and is not cancelled with the
        // lifecycle owner.
        CoroutineScope(dispatcher).launch {
            // The switch passes the state the view reports instead of inverting checked, so the
            // value sent matches the switch position.
            updateAutoAnswerCallBoomArm(checked)
            feature?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }

    init {
        // A null emission sets both flags to false through the `== true` comparisons.
        observe(autoAnswerCallBoomArmLiveData) { autoAnswerCallBoomArm: AutoAnswerCallBoomArm? ->
            featureSupported.set(autoAnswerCallBoomArm?.supported == true)
            checked.set(autoAnswerCallBoomArm?.enabled == true)
        }
        // The explanation id is looked up even without a connected device
        val description = getResId((deviceProvider.connectedDevice?.definition)
            .autoAnswerCallSettingExplanationId, ResourceType.String)
        // The lookup runs once, during construction, so a device that connects later does not
        // change the description. When getResId gives null, the field keeps its empty initial
        // value.
        description?.let { this.description.set(SingleStringWrapper(it)) }
    }
}
