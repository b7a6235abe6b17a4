/*
 * Backs the FFANC test page by rendering FFANCTestSettingsScreen into the layout's ComposeView and
 * holding Compose state flags that the screen reads for its error dialogs and ANC toggle.
 * Lifecycle callbacks drive it: onStart attaches the earbud-connection observer, onStop removes
 * it, and onPause marks that the page left the foreground so the next onResume raises the
 * background dialog. At construction a coroutine reads the headset's ambience mode to seed
 * isANCEnabled. Button handlers forward events to the shared FFANCControllerAndDataProvider.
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
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.ui.ffanc.FFANCControllerAndDataProvider
import com.britetix.moments.ui.ffanc.FFANCEvent
import com.britetix.moments.ui.ffanc.pages.compose.FFANCTestSettingsScreen
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FFANCTestViewModel(
    lifecycleOwner: LifecycleOwner,
    private val deviceProvider: DeviceProvider,
    private val deviceEarbudConnectionStateLiveData: DeviceEarbudConnectionStateLiveData,
    private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider,
    val updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    scope: CoroutineScope,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = com.britetix.moments.R.layout.compose_ff_anc_test

    @Suppress("PropertyName")
    val showEarbudsErrorDialog: MutableState<Boolean> = mutableStateOf(false)

    @Suppress("PropertyName")
    val showInCallErrorDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This class only ever sets this flag to true, from onResume after a pause.
     */
    val beenInBackgroundErrorDialog: MutableState<Boolean> = mutableStateOf(false)

    val lifecycleOwner = lifecycleOwner
    /**
     * Stays false through the first onResume after creation, so only a resume that follows a real
     * pause shows the dialog.
     */
    private var hasPauseBeenCalled: Boolean = false

    /**
     * Starts as true until the init coroutine reads the headset, which can turn it to false.
     */
    var isANCEnabled: MutableState<Boolean> = mutableStateOf(true)

    private val deviceConnectionObserver: Observer<EarbudConnectionState?> = Observer {
        onEarbudConnectionStateChanged(it)
    }

    private fun onEarbudConnectionStateChanged(headsetEarbudConnectionState: EarbudConnectionState?) {
        // Any other state, including null, raises the dialog; nothing here clears it when both
        // earbuds reconnect.
        if (headsetEarbudConnectionState != EarbudConnectionState.BothEarbudsConnected) {
            showEarbudsErrorDialog.value = true
        }
    }

    private suspend fun getAmbienceModeSettings(): AmbienceMode.Settings? {
        val device = deviceProvider.connectedDevice
        // Null when no device is connected or the device has no ambience handler.
        return device?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()
    }

    private fun removeObservers() {
        deviceEarbudConnectionStateLiveData.removeObserver(deviceConnectionObserver)
    }

    fun addObservers() {
        // Because the observer is tied to lifecycleOwner, LiveData delivers only while that owner
        // is active; onStop removes it again, so each start adds it once.
        deviceEarbudConnectionStateLiveData.observe(lifecycleOwner, deviceConnectionObserver)
    }

    fun onNextAndDoneButtonClicked() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.Next)
    }

    override fun onPause() {
        super.onPause()
        hasPauseBeenCalled = true
    }

    fun onPhoneStateChange(inCall: Boolean) {
        // Only the start of a call raises the dialog.
        if (inCall && showInCallErrorDialog.value.not()) {
            showInCallErrorDialog.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, pause then resume shows the dialog, while the resume that follows creation
        // does not, because no pause came before it.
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
        removeObservers()
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The !! throws if the inflated layout has no compose_view.
        val composeView: ComposeView = view.findViewById(R.id.compose_view)!!
        composeView.setContent {
            BritetixMomentsTheme(
                darkTheme = false,
                content = {
                    Scaffold {
                        // Passes this view model so the screen reads and writes its state flags
                        // and calls its handlers.
                        FFANCTestSettingsScreen(this@FFANCTestViewModel)
                    }
                }
            )
        }
    }

    fun stopPersonalization() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.PersonalisationStopped)
    }

    init {
        CoroutineScope(scope.coroutineContext).launch {
            val ambienceModeSettings = getAmbienceModeSettings()
            // Null settings, from no device or a failed read, leave ANC shown as disabled.
            isANCEnabled.value = ambienceModeSettings?.ambienceMode == "anc"
        }
    }
}
