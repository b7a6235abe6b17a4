/*
 * Drives a single on/off setting for the headset's mute reminder tone. An observer copies each
 * live data value into the supported and checked flags that the switch layout binds to. A toggle
 * from the user runs the update use case in a coroutine and then logs feature use to analytics.
 * The description text is fixed and the info button is hidden.
 */
package com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.muteremindertone

import com.britetix.moments.ui.home.discoverpage.StringWrapper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.MuteReminderTone
import com.britetix.moments.jabralib.livedata.features.MuteReminderToneLiveData
import com.britetix.moments.jabralib.usecases.UpdateMuteReminderToneUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MuteReminderToneViewModel(
    lifecycleOwner: LifecycleOwner,
    private val muteReminderToneLiveData: MuteReminderToneLiveData,
    private val updateMuteReminderTone: UpdateMuteReminderToneUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {

    override val title = R.string.mute_reminder_tone_setting
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description = ObservableField<StringWrapper>(SingleStringWrapper(R.string.mute_reminder_tone_expl))
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)
    override val tapDescriptionText = ObservableField<StringWrapper>()
    override val wearingDetectionDisabledDescriptionText = ObservableField<StringWrapper>()
    override val switchEnabled = ObservableBoolean()
    override val bindingLayoutRes: Int = R.layout.view_switch_setting

    /**
     * Read fresh on each access, so it may be null if the live data has no value yet.
     */
    private val feature: MuteReminderTone?
        get() = muteReminderToneLiveData.value

    init {
        observe(muteReminderToneLiveData) { updateFeatureState(this, it) }
    }

    /**
     * Empty because showInfoButton is false.
     */
    override fun infoButtonClicked() {
    }

    override fun onCheckedChanged(checked: Boolean) {
        // Returns before starting any coroutine, so nothing is sent to the headset.
        if (!featureSupported.get()) {
            return
        }

        // A new scope is built for each toggle on the injected dispatcher.
        CoroutineScope(dispatcher).launch {
            updateMuteReminderTone.invoke(checked)
            // Runs after the update call returns; if the live data is still null, nothing is
            // logged.
            feature?.let { Analytics.logFeatureUsed(it) }
        }
    }

    companion object {
        @JvmStatic
        private fun updateFeatureState(viewModel: MuteReminderToneViewModel, value: MuteReminderTone?) {
            viewModel.featureSupported.set(value?.let { it.supported } ?: false)
            // Comparing with true maps null to false: a null value clears both flags, and a
            // supported but disabled tone gives supported true and checked false.
            viewModel.checked.set(value?.enabled == true)
        }
    }
}
