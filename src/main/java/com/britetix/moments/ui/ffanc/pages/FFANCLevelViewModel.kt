/*
 * Drives the ANC personalization level screen by hosting a Compose screen in the layout's
 * ComposeView and holding the state that screen reads and writes. On construction it fetches the
 * current personalization state from the connected device. Between onStart and onStop it observes
 * earbud connection, ambience mode change and personalization LiveData, and raises dialog flags
 * when a condition breaks. Pause and resume callbacks detect a return from background, and back
 * presses go first to a child handler, then to the second step, then to the default. Slider
 * changes reach the headset through a throttled use case, and Next/Done hands the current state to
 * the controller.
 */
package com.britetix.moments.ui.ffanc.pages

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.ambiencemode.handler.isModeSupported
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.AncPersonalizationLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.SetFFANCPersonalizationStateUseCase
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.ui.ffanc.FFANCControllerAndDataProvider
import com.britetix.moments.ui.ffanc.FFANCEvent
import com.britetix.moments.ui.ffanc.pages.compose.FFANCLevelScreen
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FFANCLevelViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val deviceProvider: DeviceProvider,
    private val ffANCSetPersonalizationStateUseCase: SetFFANCPersonalizationStateUseCase,
    private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider,
    private val deviceEarbudConnectionStateLiveData: DeviceEarbudConnectionStateLiveData,
    private val ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    private val ancPersonalizationLiveData: AncPersonalizationLiveData,
    val maxLevel: Int,
    val maxBalance: Int,
    val isSecondStep: MutableState<Boolean>,
    val personalizationState: MutableState<FFANCPersonalizationState?>,
    private val scope: CoroutineScope,
    val isDeviceUsingNonReversedFFANC: Boolean
) : LifecycleViewModel(lifecycleOwner) {
    /**
     * Set by onPause and never reset here, so every resume after the first pause raises the
     * background dialog.
     */
    private var hasPauseBeenCalled = false
    val showSoundModeErrorDialog = mutableStateOf(false)
    val showEarbudsErrorDialog = mutableStateOf(false)
    val showInCallErrorDialog = mutableStateOf(false)
    val beenInBackgroundErrorDialog = mutableStateOf(false)
    /**
     * Headset writes pass through this throttler with a 250 ms argument, while the Compose state
     * is set before throttling, so the screen follows every change whenever the use case runs.
     */
    private val ffANCThrottler = EventThrottler(250L)
    /**
     * Asked first by onBackPressed, and returning true consumes the press; the default never
     * consumes it.
     */
    var onChildBackPressed: () -> Boolean = { false }

    init {
        scope.launch {
            // Yields null when there is no connected device or no ffancHandler, and that null is
            // written over whatever state was passed in.
            val ffANCPersonalizationState = fetchPersonalizationState()
            personalizationState.value = ffANCPersonalizationState
        }
    }

    /**
     * Lazy, so one instance is built on first use and reused, which lets removeObserver match the
     * instance given to observe.
     */
    private val ambienceModeObserver by lazy { createAmbienceModeObserver() }
    private val deviceConnectionObserver = Observer<EarbudConnectionState?> {
        onEarbudConnectionStateChanged(it)
    }

    private val ancPersonalizationObserver = Observer<FFANCPersonalizationState> {
        onPersonalizationStateChanged(it)
    }

    // Shows an error when the sound mode is switched away from the one required for personalization
    private fun createAmbienceModeObserver() = Observer<AmbienceMode.ChangeEvent> { event ->
        scope.launch {
            val currentMode = getAmbienceModeSettings()
            val isCalibrationSupported =
                deviceProvider.connectedDevice?.ambienceModeHandler?.isModeSupported(AmbienceMode.Settings.CALIBRATION)
                    ?: false
            // With no connected device, calibration counts as unsupported, so ANC is expected. For
            // example, a device without calibration that switches away from ANC raises the dialog,
            // while one that stays in ANC does not.
            val expectedAmbienceModeType = if (isCalibrationSupported) {
                AmbienceMode.Settings.CALIBRATION
            } else {
                AmbienceMode.Settings.ANC
            }
            // Only MODE events are checked, and other change events never raise the dialog even if
            // the mode differs.
            if (event == AmbienceMode.ChangeEvent.MODE && currentMode != expectedAmbienceModeType) {
                showSoundModeErrorDialog.value = true
            }
        }
    }

    private suspend fun getAmbienceModeSettings() =
        deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()

    private suspend fun fetchPersonalizationState() =
        deviceProvider.connectedDevice?.ffancHandler?.getState()

    private fun onPersonalizationStateChanged(it: FFANCPersonalizationState) {
        personalizationState.value = it
    }

    private fun onEarbudConnectionStateChanged(it: EarbudConnectionState?) {
        // Any state other than both earbuds connected, including null, raises the dialog, and
        // nothing here lowers it.
        if (it != EarbudConnectionState.BothEarbudsConnected) {
            showEarbudsErrorDialog.value = true
        }
    }

    override val bindingLayoutRes = R.layout.compose_ff_anc_levels

    private fun removeObservers() {
        deviceEarbudConnectionStateLiveData.removeObserver(deviceConnectionObserver)
        ambienceModeChangeEventLiveData.removeObserver(ambienceModeObserver)
        ancPersonalizationLiveData.removeObserver(ancPersonalizationObserver)
    }

    fun addObservers() {
        deviceEarbudConnectionStateLiveData.observe(lifecycleOwner, deviceConnectionObserver)
        ambienceModeChangeEventLiveData.observe(lifecycleOwner, ambienceModeObserver)
        ancPersonalizationLiveData.observe(lifecycleOwner, ancPersonalizationObserver)
    }

    override fun onBackPressed(): Boolean {
        // The child handler runs first, and only an unconsumed press steps back from the second
        // step to the first, and otherwise falls through to the default.
        if (onChildBackPressed()) {
            return true
        }
        return if (isSecondStep.value) {
            isSecondStep.value = false
            true
        } else {
            super.onBackPressed()
        }
    }

    fun onNextAndDoneButtonClicked() {
        // The state is stored before the event is sent, so the controller can read it while
        // handling Next.
        ffANCControllerAndDataProvider.newPersonalisationState = personalizationState.value
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.Next)
    }

    override fun onPause() {
        super.onPause()
        hasPauseBeenCalled = true
    }

    fun onPhoneStateChange(inCall: Boolean) {
        // The in-call dialog is skipped while it or the background dialog is already showing.
        if (inCall && !showInCallErrorDialog.value && !beenInBackgroundErrorDialog.value) {
            showInCallErrorDialog.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasPauseBeenCalled && !beenInBackgroundErrorDialog.value) {
            beenInBackgroundErrorDialog.value = true
        }
    }

    override fun onStart() {
        super.onStart()
        addObservers()
    }

    override fun onStop() {
        super.onStop()
        // Paired with addObservers in onStart, so observers are registered only while the owner is
        // started.
        removeObservers()
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnusedMaterial3ScaffoldPaddingParameter")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The !! throws if the inflated layout has no compose_view.
        view.findViewById<ComposeView>(R.id.compose_view)!!.setContent {
            BritetixMomentsTheme {
                Scaffold {
                    FFANCLevelScreen(this@FFANCLevelViewModel)
                }
            }
        }
    }

    fun stopPersonalization() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.PersonalisationStopped)
    }

    fun updatePersonalizationState(ffANCPersonalizationState: FFANCPersonalizationState?) {
        // A null state is ignored, so nothing is shown and nothing is sent.
        if (ffANCPersonalizationState == null) return
        personalizationState.value = ffANCPersonalizationState
        ffANCThrottler.throttleEvent {
            scope.launch {
                ffANCSetPersonalizationStateUseCase(ffANCPersonalizationState)
            }
        }
    }
}
