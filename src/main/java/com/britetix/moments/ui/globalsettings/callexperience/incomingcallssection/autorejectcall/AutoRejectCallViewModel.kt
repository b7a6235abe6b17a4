/*
 * Backs a generic on/off switch row for the headset's auto-reject call feature through
 * SwitchSettingViewModel. The init observer copies the feature's supported and enabled flags from
 * AutoRejectCallLiveData into observable booleans that view_switch_setting binds to. User toggles
 * travel the other way through onCheckedChanged, which runs the update use case on a background
 * dispatcher and then logs analytics. The description text is fixed and the info button is hidden.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autorejectcall

import com.britetix.moments.ui.home.discoverpage.StringWrapper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.AutoRejectCall
import com.britetix.moments.jabralib.livedata.features.AutoRejectCallLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoRejectCallUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoRejectCallViewModel(
    lifecycleOwner: LifecycleOwner,
    private val autoRejectCallLiveData: AutoRejectCallLiveData,
    private val updateAutoRejectCall: UpdateAutoRejectCallUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner),
    SwitchSettingViewModel {

    override val title: Int = R.string.auto_reject_call_setting

    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()

    override val description =
        ObservableField(SingleStringWrapper(R.string.auto_reject_call_expl))
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)

    override val tapDescriptionText = ObservableField<StringWrapper>()
    override val wearingDetectionDisabledDescriptionText = ObservableField<StringWrapper>()

    override val switchEnabled = ObservableBoolean()

    init {
        // A null value leaves both flags false, so the row shows as unsupported and off. Because
        // checked compares enabled == true, anything other than true reads as unchecked.
        autoRejectCallLiveData.observe { autoRejectCall: AutoRejectCall? ->
            with(autoRejectCall) {
                featureSupported.set(this?.supported ?: false)
                checked.set(this?.enabled == true)
            }
        }
    }

    /**
     * The getter reads the live data each time it is accessed. It therefore returns the value
     * current at the moment of reading, not the value from when the toggle happened.
     */
    private val feature: AutoRejectCall?
        get() = autoRejectCallLiveData.value

    override fun infoButtonClicked() {
        // do nothing
    }

    override fun onCheckedChanged(checked: Boolean) {
        // Toggles on an unsupported feature are dropped without calling the use case, and this
        // code does not reset the checked flag.
        if (!featureSupported.get()) return
        // Each toggle starts a new coroutine in a scope built from dispatcher. Analytics is logged
        // only after updateAutoRejectCall returns, and it is skipped when the live data holds
        // null.
        CoroutineScope(dispatcher).launch {
            updateAutoRejectCall(checked)
            feature?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }

    override val bindingLayoutRes = R.layout.view_switch_setting
}
