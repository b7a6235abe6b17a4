/*
 * Drives two busy light controls: a switch that follows the in-call busy light feature, and a
 * button for the manual busy light. The support, feature and wearing detection LiveData are
 * observed from construction through observe(). The manual busy light state is observed only
 * between onStart and onStop. That state is stored in busyLightOn and then rendered into
 * buttonText and buttonStyle by setManualBusyLightState, which also runs again when wearing
 * detection changes. User actions only launch use cases on the dispatcher, and the UI changes once
 * the LiveData report the new device state.
 */
package com.britetix.moments.ui.home.momentspage.widgets.busylight

import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.ManualBusyLightLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightSupportLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.usecases.UpdateInCallBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateManualBusyLightUseCase
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class InCallBusyLightViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val inCallBusyLightLiveData: InCallBusyLightLiveData,
    private val updateInCallBusyLightUseCase: UpdateInCallBusyLightUseCase,
    private val manualBusyLightLiveData: ManualBusyLightLiveData,
    private val updateManualBusyLightUseCase: UpdateManualBusyLightUseCase,
    manualBusyLightSupportLiveData: ManualBusyLightSupportLiveData,
    private val wearingDetectionLiveData: WearingDetectionLiveData,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Both getters read the LiveData's current value on every access, so they are null until that
     * LiveData has a value.
     */
    private val inCallBusyLight get() = inCallBusyLightLiveData.value
    private val wearingDetection get() = wearingDetectionLiveData.value

    val checked = ObservableBoolean()
    val showManualBusyLight = ObservableBoolean()
    /**
     * Mirrors the last reported manual busy light state. It starts false, so the button shows as
     * off until the first report arrives.
     */
    private val busyLightOn = ObservableBoolean()
    val buttonStyle = ObservableField<ButtonStyle>()
    val buttonText = ObservableField<SingleStringWrapper>()

    /**
     * Held in a field so that onStop can remove the exact instance that onStart added.
     */
    private val manualBusyLightLiveDataObserver = Observer<ManualBusyLightLiveData.ManualBusyLightState?> {
        onManualBusyLightStateChanged(this, it)
    }

    override val bindingLayoutRes: Int = R.layout.view_in_call_busy_light

    init {
        observe(manualBusyLightSupportLiveData) { updateManualBusyLightSupport(this, it) }
        observe(inCallBusyLightLiveData) { onInCallBusyLightChanged(this, it) }
        observe(wearingDetectionLiveData) { onWearingDetectionChanged(this, it) }
    }

    private fun setIdleState() {
        buttonStyle.set(ButtonStyle.OUTLINED_PRIMARY)
        buttonText.set(SingleStringWrapper(R.string.widget_busylight_idle))
    }

    /**
     * The button has three outcomes. If the light is off, it shows the off text with an outlined
     * secondary style. If the light is on while wearing detection is enabled and reports
     * NeitherSideDetected, it falls back to the idle look. In every other on case it shows the on
     * text with a solid primary style.
     */
    private fun setManualBusyLightState() {
        if (busyLightOn.get()) {
            // A null wearing detection value makes this condition false, so an enabled light still
            // shows as on.
            if (wearingDetection?.state == WearingDetection.State.NeitherSideDetected &&
                wearingDetection?.enabled == true
            ) {
                setIdleState()
            } else {
                buttonText.set(SingleStringWrapper(R.string.widget_busylight_on))
                buttonStyle.set(ButtonStyle.SOLID_PRIMARY)
            }
        } else {
            buttonText.set(SingleStringWrapper(R.string.widget_busylight_off))
            buttonStyle.set(ButtonStyle.OUTLINED_SECONDARY)
        }
    }

    override fun onStart() {
        super.onStart()
        // A LiveData normally delivers its latest value to a newly added observer, so the button
        // catches up on each start even though it ignored changes while stopped.
        manualBusyLightLiveData.observe(lifecycleOwner, manualBusyLightLiveDataObserver)
    }

    override fun onStop() {
        super.onStop()
        manualBusyLightLiveData.removeObserver(manualBusyLightLiveDataObserver)
    }

    /**
     * Does nothing when the feature state is null. Otherwise it sends a copy of the current state
     * with only enabled changed; the switch itself is set later by onInCallBusyLightChanged.
     */
    fun onCheckedChanged(bt: CompoundButton, checked: Boolean) {
        inCallBusyLight?.copy(enabled = checked)?.let {
            CoroutineScope(dispatcher).launch {
                updateInCallBusyLightUseCase.invoke(it)
                // Re-reads the feature state after the update returns and logs whatever value it
                // holds at that point. Nothing is logged if the state is null by then.
                inCallBusyLight?.let { Analytics.logFeatureUsed(it) }
            }
        }
    }

    /**
     * Requests the opposite of the last reported state. The button's appearance does not change
     * here, only when the LiveData reports back.
     */
    fun onManualBusyLightButtonClicked() {
        CoroutineScope(dispatcher).launch {
            updateManualBusyLightUseCase.invoke(!busyLightOn.get())
        }
    }

    private companion object {

        /**
         * A null state or a disabled feature both leave the switch unchecked.
         */
        fun onInCallBusyLightChanged(model: InCallBusyLightViewModel, featureState: InCallBusyLight?) {
            model.checked.set(featureState?.enabled == true)
        }

        fun onWearingDetectionChanged(model: InCallBusyLightViewModel, it: WearingDetection?) {
            // A null value skips the refresh, so the button keeps its previous look.
            it ?: return
            model.setManualBusyLightState()
        }

        fun updateManualBusyLightSupport(
            model: InCallBusyLightViewModel,
            manualBusyLightSupportState: ManualBusyLightSupportLiveData.ManualBusyLightSupportState?
        ) {
            model.showManualBusyLight.set(
                manualBusyLightSupportState ==
                    ManualBusyLightSupportLiveData.ManualBusyLightSupportState.Supported
            )
        }

        fun onManualBusyLightStateChanged(
            model: InCallBusyLightViewModel,
            data: ManualBusyLightLiveData.ManualBusyLightState?
        ) {
            // Any value other than Enabled, including null, is treated as off.
            model.busyLightOn.set(data == ManualBusyLightLiveData.ManualBusyLightState.Enabled)
            model.setManualBusyLightState()
        }
    }
}
