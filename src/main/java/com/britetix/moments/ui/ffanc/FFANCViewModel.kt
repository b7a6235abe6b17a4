/*
 * Runs a multi-page FFANC setup flow: the controller publishes an FFANCFlowState and each emission
 * replaces currentView with a freshly built page view model for that state. User actions (back,
 * done, permission answers) and device disconnects go back to the controller as FFANCEvent values,
 * which in turn drive the next flow state. Only the level and test pages are kept in fields, so
 * only they receive this class's lifecycle callbacks and call-start notices. The isSecondStep and
 * personalizationState holders belong to this class and are handed to every new level page, so
 * their values outlive each page instance.
 */
package com.britetix.moments.ui.ffanc

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.AncPersonalizationLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.GetSoundModeLoopUseCase
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.usecases.SetFFANCPersonalizationStateUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.ui.ffanc.pages.FFANCAddANCViewModel
import com.britetix.moments.ui.ffanc.pages.FFANCHasBeenPersonalisedViewModel
import com.britetix.moments.ui.ffanc.pages.FFANCLevelViewModel
import com.britetix.moments.ui.ffanc.pages.FFANCNoButtonsAvailableViewModel
import com.britetix.moments.ui.ffanc.pages.FFANCPermissionViewModel
import com.britetix.moments.ui.ffanc.pages.FFANCTestViewModel
import com.britetix.moments.ui.ffanc.pages.FFANCWelcomeToANCViewModel
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import androidx.compose.runtime.mutableStateOf

/**
 * Receives the LiveData sources in its constructor but only keeps them inside the flow-state
 * observer, which passes them on to each page it builds.
 */
class FFANCViewModel(
    lifecycleOwner: LifecycleOwner,
    private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider,
    private val deviceProvider: DeviceProvider,
    private val resourceProvider: ResourceProvider,
    connectionStateLiveData: DeviceConnectionStateLiveData,
    deviceEarbudConnectionStateLiveData: DeviceEarbudConnectionStateLiveData,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    ancPersonalizationLiveData: AncPersonalizationLiveData,
    private val updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    private val getSoundModeLoopUseCase: GetSoundModeLoopUseCase,
    val inCallLiveData: InCallLiveData,
) : LifecycleViewModel(lifecycleOwner) {

    var showToolbar = ObservableBoolean(true)
    /**
     * Also gates back handling: onBackPressed sends FFANCEvent.Back only while this is true.
     */
    var showBackButton = ObservableBoolean(false)
    var currentView = ObservableField<ViewModel>()
    var showBackAnimation = ObservableBoolean(false)
    override val bindingLayoutRes = R.layout.view_ff_anc
    /**
     * Set by onBackPressed only when a Back event is sent, and cleared by the next flow-state
     * emission, which it marks as a backward move.
     */
    private var hasClickedOnBack = false
    /**
     * One holder shared by every FFANCLevelViewModel this class builds, so a rebuilt level page
     * sees the value the previous one left.
     */
    private val isSecondStep: MutableState<Boolean> = mutableStateOf(false)
    private var ffANCLevelViewModel: FFANCLevelViewModel? = null
    private var ffANCTestViewModel: FFANCTestViewModel? = null
    /**
     * Built once from the injected device provider and reused by every level page.
     */
    private val ffANCSetPersonalizationStateUseCase =
        SetFFANCPersonalizationStateUseCase(deviceProvider)
    /**
     * Starts as null and, like isSecondStep, is passed to every level page, so a rebuilt page
     * starts from the last stored state.
     */
    private val personalizationState: MutableState<FFANCPersonalizationState?> = mutableStateOf(null)

    private val flowStateLiveDataObserver =
        Observer<FFANCFlowState> { flowState ->
            updateForFlowState(
                lifecycleOwner,
                deviceEarbudConnectionStateLiveData,
                ambienceModeChangeEventLiveData,
                ancPersonalizationLiveData,
                flowState,
            )
        }

    /**
     * Only a Disconnected state is forwarded; every other connection state is ignored here.
     */
    private val deviceConnectionStateObserver =
        Observer<DeviceConnectionState> { deviceConnectionState ->
            if (deviceConnectionState is DeviceConnectionState.Disconnected) {
                ffANCControllerAndDataProvider.onEvent(FFANCEvent.Disconnect)
            }
        }

    init {
        // Observing with lifecycleOwner ties each registration to that owner's lifecycle, so no
        // manual removal is needed.
        ffANCControllerAndDataProvider.flowStateLiveData.observe(
            lifecycleOwner,
            flowStateLiveDataObserver,
        )

        connectionStateLiveData.observe(lifecycleOwner, deviceConnectionStateObserver)

        // Only the start of a call is forwarded to the pages
        observe(inCallLiveData) { inCall ->
            if (inCall == true) {
                // A value of false or null is never forwarded from here, so the pages learn of a
                // call starting but not of it ending.
                onPhoneStateChange(true)
            }
        }
    }

    /**
     * Rebuilds the shown page for one flow state: it picks the animation direction, stops the
     * outgoing page, then creates, publishes and (for the level and test pages) starts the new
     * one.
     */
    private fun updateForFlowState(
        lifecycleOwner: LifecycleOwner,
        deviceEarbudConnectionStateLiveData: DeviceEarbudConnectionStateLiveData,
        ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
        ancPersonalizationLiveData: AncPersonalizationLiveData,
        flowState: FFANCFlowState,
    ) {
        // The flag is read once and cleared, so only the first state after a back press animates
        // backwards. Example: back pressed, Back sent, controller emits WelcomeToANC, which
        // animates backwards; the next forward emission finds the flag false.
        if (hasClickedOnBack) {
            showBackAnimation.set(true)
            hasClickedOnBack = false
        } else {
            showBackAnimation.set(false)
        }
        // Stops the outgoing page before it is replaced. Only the level and test pages are started
        // here; the other pages get no onStart from this class. Both are dropped, so a page no
        // longer shown is not restarted, resumed or told of calls.
        currentView.get()?.onStop()
        ffANCLevelViewModel = null
        ffANCTestViewModel = null
        when (flowState) {
            is FFANCFlowState.PersonalizeYourANC,
            is FFANCFlowState.FirstTimePersonalization,
            -> {
                showToolbar.set(true)

                // The outer branch already narrowed flowState to one of these two types, so the
                // else branch returning 0 is only a fallback for the compiler.
                val maxLevel =
                    when (flowState) {
                        is FFANCFlowState.FirstTimePersonalization -> {
                            flowState.maxLevel
                        }
                        is FFANCFlowState.PersonalizeYourANC -> {
                            flowState.maxLevel
                        }
                        else -> {
                            0
                        }
                    }

                val maxBalance =
                    when (flowState) {
                        is FFANCFlowState.FirstTimePersonalization -> {
                            flowState.maxBalance
                        }
                        is FFANCFlowState.PersonalizeYourANC -> {
                            flowState.maxBalance
                        }
                        else -> {
                            0
                        }
                    }

                ffANCLevelViewModel = null
                // A new page and a new IO coroutine scope are created on every emission of these
                // states. The NonReversedFFANC check reads whichever device is connected at that
                // moment.
                ffANCLevelViewModel =
                    FFANCLevelViewModel(
                        lifecycleOwner = lifecycleOwner,
                        deviceProvider = deviceProvider,
                        ffANCSetPersonalizationStateUseCase = ffANCSetPersonalizationStateUseCase,
                        ffANCControllerAndDataProvider = ffANCControllerAndDataProvider,
                        deviceEarbudConnectionStateLiveData = deviceEarbudConnectionStateLiveData,
                        ambienceModeChangeEventLiveData = ambienceModeChangeEventLiveData,
                        ancPersonalizationLiveData = ancPersonalizationLiveData,
                        maxLevel = maxLevel,
                        maxBalance = maxBalance,
                        isSecondStep = isSecondStep,
                        personalizationState = personalizationState,
                        scope = CoroutineScope(Dispatchers.IO),
                        isDeviceUsingNonReversedFFANC = isDeviceUsingNonReversedFFANC(),
                    )

                // The page is published to the binding before onStart, so it is already the
                // current view when it starts.
                ffANCLevelViewModel?.let { currentView.set(it) }

                ffANCLevelViewModel?.onStart()

                // Has the same effect as setting the back button to true.
                if (!showBackButton.get()) {
                    showBackButton.set(!showBackButton.get())
                }
            }

            is FFANCFlowState.TestYourANC -> {
                showToolbar.set(true)
                ffANCTestViewModel = null
                ffANCTestViewModel =
                    FFANCTestViewModel(
                        lifecycleOwner,
                        deviceProvider,
                        deviceEarbudConnectionStateLiveData,
                        ffANCControllerAndDataProvider,
                        updateAmbienceModeUseCase,
                        scope = CoroutineScope(Dispatchers.IO),
                    )
                ffANCTestViewModel?.let { currentView.set(it) }

                ffANCTestViewModel?.onStart()

                showBackButton.set(true)
            }

            is FFANCFlowState.PersonalizationComplete -> {
                showToolbar.set(true)
                // Groups the configurations by their button, keeping list order within each group.
                // Example: [A on button1, B on button1, C on button2] becomes {button1: [A, B],
                // button2: [C]}.
                val buttonConfigMap =
                    flowState.soundModeButtonConfigurationList.groupBy { it.button }

                val hasBeenPersonalisedViewModel =
                    FFANCHasBeenPersonalisedViewModel(
                        lifecycleOwner = lifecycleOwner,
                        resourceProvider = resourceProvider,
                        ffANCControllerAndDataProvider = ffANCControllerAndDataProvider,
                        soundModesButtons = buttonConfigMap,
                        getSoundModeLoopUseCase = getSoundModeLoopUseCase,
                    )
                // With the back button hidden, onBackPressed never sends Back from this page, yet
                // it still consumes the press.
                showBackButton.set(false)
                currentView.set(hasBeenPersonalisedViewModel)
            }

            is FFANCFlowState.NoButtonAvailable -> {
                showToolbar.set(true)
                val noButtonsAvailableViewModel =
                    FFANCNoButtonsAvailableViewModel(
                        lifecycleOwner = lifecycleOwner,
                        ffANCControllerAndDataProvider = ffANCControllerAndDataProvider,
                    )
                showBackButton.set(true)
                currentView.set(noButtonsAvailableViewModel)
            }

            is FFANCFlowState.WelcomeToANC -> {
                showToolbar.set(true)
                val welcomeToANCViewModel =
                    FFANCWelcomeToANCViewModel(
                        lifecycleOwner = lifecycleOwner,
                        ffANCControllerAndDataProvider = ffANCControllerAndDataProvider,
                    )

                if (!showBackButton.get()) {
                    showBackButton.set(true)
                }
                currentView.set(welcomeToANCViewModel)
            }

            is FFANCFlowState.AddANC -> {
                showToolbar.set(true)
                val addANCViewModel =
                    FFANCAddANCViewModel(
                        lifecycleOwner,
                        deviceProvider,
                        ffANCControllerAndDataProvider,
                    )

                showBackButton.set(true)
                currentView.set(addANCViewModel)
            }

            is FFANCFlowState.ReadPhoneStatePermission -> {
                // The toolbar is hidden and showBackButton is left at whatever value the previous
                // state set.
                showToolbar.set(false)
                currentView.set(
                    FFANCPermissionViewModel(
                        lifecycleOwner = lifecycleOwner,
                        deviceProvider = HeadsetManager,
                        ffANCControllerAndDataProvider = ffANCControllerAndDataProvider,
                    ),
                )
            }
        }
    }

    /**
     * The page callbacks run before audio focus is requested. onStop mirrors this order by
     * stopping the pages and then releasing focus.
     */
    override fun onStart() {
        super.onStart()
        // These hold the level or test page only while it is shown; updateForFlowState drops them
        // when the flow moves on.
        ffANCLevelViewModel?.onStart()
        ffANCTestViewModel?.onStart()
        ffANCControllerAndDataProvider.requestAudioFocus()
    }

    override fun onResume() {
        super.onResume()
        ffANCLevelViewModel?.onResume()
        ffANCTestViewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        ffANCLevelViewModel?.onPause()
        ffANCTestViewModel?.onPause()
    }

    override fun onStop() {
        super.onStop()
        ffANCLevelViewModel?.onStop()
        ffANCTestViewModel?.onStop()
        ffANCControllerAndDataProvider.releaseAudioFocus()
    }

    /**
     * The current page gets the press first. Only if it returns false and the back button is shown
     * does the controller get a Back event. The method always returns true, so the press never
     * passes beyond this view model. Example: the test page returns false with the back button
     * shown, so Back is sent and the next state animates backwards.
     */
    override fun onBackPressed(): Boolean {
        var result = false

        currentView.get()?.let { result = it.onBackPressed() }

        if (showBackButton.get() && !result) {
            hasClickedOnBack = true
            ffANCControllerAndDataProvider.onEvent(FFANCEvent.Back)
        }
        return true
    }

    fun onMyControlDone() {
        // Leaves the page change to the controller's next flow-state emission.
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.Done)
    }

    /**
     * Maps the permission result onto one of two controller events; the permission page is
     * replaced only when the controller emits a new state.
     */
    fun onRequestReadPhoneStatePermissionResult(granted: Boolean) {
        if (granted) {
            ffANCControllerAndDataProvider.onEvent(FFANCEvent.ReadPhoneStatePermissionGranted)
        } else {
            ffANCControllerAndDataProvider.onEvent(FFANCEvent.ReadPhoneStatePermissionNotGranted)
        }
    }

    /**
     * When no device is connected, a null productId is passed to isSupported. Because the result
     * is read while a level page is being built, it can differ between two builds.
     */
    private fun isDeviceUsingNonReversedFFANC(): Boolean {
        return DeviceToggle.NonReversedFFANC.isSupported(
            deviceProvider.connectedDevice?.productId,
        )
    }

    /**
     * Public, so callers outside the init observer can also report the end of a call. When neither
     * the level page nor the test page is shown, both fields are null and the call does nothing.
     */
    fun onPhoneStateChange(inCall: Boolean) {
        ffANCLevelViewModel?.onPhoneStateChange(inCall)
        ffANCTestViewModel?.onPhoneStateChange(inCall)
    }

    /**
     * Single callback contract carrying whether a call is in progress.
     */
    interface PhoneStateChangeListener {
        fun onPhoneStateChange(inCall: Boolean)
    }
}
