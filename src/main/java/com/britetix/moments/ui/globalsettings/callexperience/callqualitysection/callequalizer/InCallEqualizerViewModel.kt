/*
 * Mirrors the headset's in-call equalizer feature into data-binding observables and sends the
 * user's choice back to the headset. Each value from the observed live data sets the support flag
 * and maps the setting text to a CallEqualizerSetting. A selection runs the update use case on a
 * background coroutine, then logs analytics once a feature value has been received. UiMode picks
 * the panel or full-screen layout and also controls the extra panel analytics event.
 */
package com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.usecases.UpdateInCallEqualizerUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InCallEqualizerViewModel(
    lifecycleOwner: LifecycleOwner,
    private val uiMode: UiMode,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    private val updateInCallEqualizerUseCase: UpdateInCallEqualizerUseCase
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Holds the latest observed value; it is read only to decide whether to log analytics after an
     * update, and what to log.
     */
    private var callEqualizer: InCallEqualizer? = null
    val featureSupported = ObservableBoolean()
    val callEqualizerSetting = ObservableField<CallEqualizerSetting?>()

    override val bindingLayoutRes = when (uiMode) {
        UiMode.PANEL -> R.layout.view_in_call_equalizer_panel
        UiMode.SCREEN -> R.layout.view_in_call_equalizer
    }

    init {
        observe(inCallEqualizerLiveData) { setCallEqualizer(it) }
    }

    private fun setCallEqualizer(value: InCallEqualizer?) {
        // A null value or an unsupported feature both give false.
        featureSupported.set(value?.supported == true)
        // A null setting leaves the previous selection as it was, while an unrecognised string
        // clears it to null.
        value?.setting?.let {
            callEqualizerSetting.set(
                when (it) {
                    "defaultBritetix" -> CallEqualizerSetting.Default
                    "enhanceTreble" -> CallEqualizerSetting.EnhanceTreble
                    "enhanceBass" -> CallEqualizerSetting.EnhanceBass
                    else -> null
                }
            )
        }
        callEqualizer = value
    }

    fun onCallEqualizerSettingChanged(callEqualizerSetting: CallEqualizerSetting) {
        // Each call opens a new scope on the Default dispatcher, so the update is not cancelled by
        // the lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            updateInCallEqualizerUseCase(callEqualizerSetting.asString)
            // Nothing is logged until the live data has delivered a non-null value.
            callEqualizer?.let { feature ->
                if (uiMode == UiMode.PANEL) {
                    Analytics.logInCallPanelUsed("inCallEqualizer.setting")
                }
                Analytics.logFeatureUsed(feature)
            }
        }
    }

    /**
     * Each asString must match the text mapped in setCallEqualizer so that values round-trip, for
     * example EnhanceBass sends "enhanceBass" and reading "enhanceBass" gives EnhanceBass back.
     */
    enum class CallEqualizerSetting(val asString: String) {
        Default("defaultBritetix"),
        EnhanceTreble("enhanceTreble"),
        EnhanceBass("enhanceBass")
    }

    enum class UiMode {
        PANEL,
        SCREEN
    }
}
