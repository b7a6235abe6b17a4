/*
 * Backs a switch setting for automatic call muting tied to the headset's microphone boom arm. An
 * observer started in init copies the live data's supported and enabled flags into the observable
 * fields that the switch layout binds to. A user toggle goes through onCheckedChanged, which runs
 * the update use case on a new coroutine and then logs analytics for the current feature value.
 * This class sets checked only from that observer, so the switch state follows the live data.
 */
package com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallBoomArmLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallBoomArmUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AutoMuteCallBoomArmSwitchViewModel(
    private val autoMuteCallBoomArmLiveData: AutoMuteCallBoomArmLiveData,
    private val updateAutoMuteCallBoomArmUseCase: UpdateAutoMuteCallBoomArmUseCase,
    lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {

    override val bindingLayoutRes: Int = R.layout.view_switch_setting
    override val title: Int = R.string.auto_mute_microphone_boom_setting
    override val featureSupported: ObservableBoolean = ObservableBoolean()
    override val checked: ObservableBoolean = ObservableBoolean()
    override val description: ObservableField<SingleStringWrapper> =
        ObservableField(SingleStringWrapper(R.string.auto_mute_microphone_boom_expl))
    override val tapDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val wearingDetectionDisabledDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val showDescription: ObservableBoolean = ObservableBoolean(true)
    override val showInfoButton: ObservableBoolean = ObservableBoolean()
    override val switchEnabled: ObservableBoolean = ObservableBoolean()

    override fun onCheckedChanged(checked: Boolean) {
        // Toggles are ignored while the feature is unsupported, and featureSupported starts false,
        // so no update or analytics call happens before the live data reports support.
        if (!featureSupported.get()) return

        // Each toggle creates its own scope on the injected dispatcher, and the analytics log runs
        // only after the update use case returns.
        CoroutineScope(dispatcher).launch {
            updateAutoMuteCallBoomArmUseCase(checked)
            // feature reads the live data's value at log time, so if that value is null, nothing
            // is logged.
            feature?.let { Analytics.logFeatureUsed(it) }
        }
    }

    override fun infoButtonClicked() {
        // no op
    }

    private val feature get() = autoMuteCallBoomArmLiveData.value

    init {
        // A null emission turns both flags false, which also makes onCheckedChanged ignore later
        // toggles.
        observe(autoMuteCallBoomArmLiveData) { autoMuteBoomArm ->
            featureSupported.set(autoMuteBoomArm?.supported ?: false)
            checked.set(autoMuteBoomArm?.enabled ?: false)
        }
    }
}
