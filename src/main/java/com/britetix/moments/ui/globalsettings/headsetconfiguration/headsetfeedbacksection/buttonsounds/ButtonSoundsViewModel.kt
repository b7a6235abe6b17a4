/*
 * Backs the switch row for headset button sounds by copying the observed button-sounds value into
 * the observable flags the switch layout binds to, and by sending the user's toggle to the update
 * use case. The init observer is the only code that writes featureSupported and checked, so
 * toggles are ignored until a value arrives that reports support. After each update call,
 * analytics is logged for the live-data value current at that moment.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.buttonsounds

import com.britetix.moments.ui.home.discoverpage.StringWrapper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.headset.features.ButtonSounds
import com.britetix.moments.jabralib.livedata.features.ButtonSoundsLiveData
import com.britetix.moments.jabralib.usecases.UpdateButtonSoundsUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ButtonSoundsViewModel(
    lifecycleOwner: LifecycleOwner,
    headsetRepo: HeadsetRepo,
    private val buttonSoundsLiveData: ButtonSoundsLiveData,
    private val updateButtonSounds: UpdateButtonSoundsUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {
    override val title = R.string.headset_button_sound_seting
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description = ObservableField(SingleStringWrapper(R.string.headset_button_sound_expl))
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)
    override val tapDescriptionText = ObservableField<StringWrapper>()
    override val wearingDetectionDisabledDescriptionText = ObservableField<StringWrapper>()
    override val switchEnabled = ObservableBoolean()
    override val bindingLayoutRes: Int
        get() = R.layout.view_switch_setting

    init {
        observe(buttonSoundsLiveData) { buttonSounds ->
            applyFeatureState(buttonSounds)
        }
    }
    /**
     * Read at call time, so the analytics step logs whatever value the live data holds after the
     * update call, and skips logging when it is null.
     */
    private val feature: ButtonSounds? get() = buttonSoundsLiveData.value

    private fun applyFeatureState(buttonSounds: ButtonSounds?) {
        // A null value and an unsupported feature both show as unsupported, and checked is true
        // only when enabled is exactly true, so a null enabled shows the switch off.
        featureSupported.set(buttonSounds?.supported ?: false)
        checked.set(buttonSounds?.enabled == true)
    }

    override fun onCheckedChanged(checked: Boolean) {
        // Toggles are dropped while the feature is unsupported or not yet known.
        if (!featureSupported.get()) {
            return
        }
        // The update and the analytics call run in order inside one coroutine on dispatcher, which
        // is Main unless the constructor is given another context.
        CoroutineScope(dispatcher)
            .launch {
                updateButtonSounds(checked)
                feature?.let {
                    Analytics.logFeatureUsed(it)
                }
            }
    }

    /**
     * Left empty because showInfoButton is false for this row.
     */
    override fun infoButtonClicked() {
    }
}
