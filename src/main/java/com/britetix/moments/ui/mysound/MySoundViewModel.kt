/*
 * Runs the MySound flow screen by turning each state emitted by MySoundDataProvider's flowLiveData
 * into a page view model in currentView, and setting the back button, close button and animation
 * flags the layout binds to. User actions go back to the provider as MySoundEvent values, and the
 * provider answers with new states, which closes the loop. Device disconnects close the screen
 * through Listener, and turning play-tone mode off during test states is reported as an event.
 * Back and close set a one-shot flag that makes the next rendered state play the back animation.
 * The init coroutine's Job is cancelled in onDestroy, and onStop stops audio and leaves play-tone
 * mode.
 */
package com.britetix.moments.ui.mysound

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.mysound.MySoundFlowAbandonedInsightEvent
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.mysound.MySound
import com.britetix.moments.ui.mysound.pages.MySoundConfigureHeadsetViewModel
import com.britetix.moments.ui.mysound.pages.MySoundDoneViewModel
import com.britetix.moments.ui.mysound.pages.MySoundEarTestViewModel
import com.britetix.moments.ui.mysound.pages.MySoundGenderViewModel
import com.britetix.moments.ui.mysound.pages.MySoundIntroViewModel
import com.britetix.moments.ui.mysound.pages.MySoundPrepareViewModel
import com.britetix.moments.ui.mysound.pages.MySoundYearOfBirthViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * All observers and startup coroutines are set up in the constructor. The dispatcher defaults to
 * Dispatchers.Main, so every coroutine launched here runs on it unless a caller passes another
 * dispatcher.
 */
class MySoundViewModel(
    lifecycleOwner: LifecycleOwner,
    internal val headsetRepo: HeadsetRepo,
    cardRepository: CardRepository,
    personalizeItemRepositoryImpl: PersonalizeItemRepositoryImpl,
    val uiEntryPoint: MySoundActivity.MySoundEntryPoint,
    private val dataProvider: MySoundDataProvider,
    internal val exitPlayToneMode: ExitPlayToneStateUseCase,
    connectionStateLiveData: DeviceConnectionStateLiveData,
    playToneModeLiveData: PlayToneModeLiveData,
    deviceProvider: DeviceProvider,
    imageManager: ImageManager,
    private val listener: Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_mysound

    /**
     * Holds the page view model the layout shows. Each state change replaces it, except where
     * castOrCreate lets a matching page stay in place.
     */
    var currentView = ObservableField<ViewModel>()
    var showBackAnimation = ObservableBoolean(false)
    var showCloseButton = ObservableBoolean()
    var showBackButton = ObservableBoolean()
    var showFadeInAnimation = ObservableBoolean()
    /**
     * One-shot flag set by closeScreen and onBackPressed, and cleared by the next
     * updateCurrentView call.
     */
    private var hasClickedOnBack = false
    /**
     * Kept in a field so the same observer instance is registered with connectionStateLiveData for
     * lifecycleOwner.
     */
    private val deviceConnectionStateObserver =
        Observer<DeviceConnectionState> { onDeviceConnectionStateChanged(it) }

    private var initJob: Job

    init {
        observe(dataProvider.flowLiveData) {
            updateCurrentView(deviceProvider, lifecycleOwner, imageManager, it)
        }
        connectionStateLiveData.observe(lifecycleOwner, deviceConnectionStateObserver)
        observe(playToneModeLiveData) { onPlayToneModeChanged(it) }

        // Started in a new scope that no lifecycle owns. Only this job is kept, so it is the only
        // init coroutine onDestroy can cancel.
        initJob = CoroutineScope(dispatcher).launch {
            dataProvider.init(uiEntryPoint)
        }

        // Runs only if a device is connected when the view model is built. These coroutines are
        // not stored, so onDestroy does not cancel them.
        deviceProvider.connectedDevice?.let {
            CoroutineScope(dispatcher).launch {
                cardRepository.setCardDismissedForever(MySound, it)
                personalizeItemRepositoryImpl.setPersonalizeItemVisited(
                    headsetRepo.lastConnectedHeadsetId,
                    PersonalizeItem.MY_SOUND.id
                )
            }
        }
    }

    /**
     * Takes the state delivered by the observer as it, but the first when reads
     * dataProvider.flowLiveData.value directly, while the second when picks the page from it.
     */
    private fun updateCurrentView(
        provider: DeviceProvider,
        lifecycleOwner: LifecycleOwner,
        manager: ImageManager,
        it: MySoundFlowState
    ) {
        // Pressing back sets the flag, so the next update sets showBackAnimation true and clears
        // the flag. The update after that sets it back to false. The flag is used up even when the
        // new state is Uninitialized.
        showBackAnimation.set(hasClickedOnBack)
        if (hasClickedOnBack) {
            hasClickedOnBack = false
        }
        val currentState = dataProvider.flowLiveData.value
        // In Prepare and LeftEarTestDone, play-tone mode is left asynchronously on dispatcher, so
        // the page swap below does not wait for it.
        when (currentState) {
            is MySoundFlowState.Prepare -> {
                showBackButton.set(true)
                CoroutineScope(dispatcher).launch {
                    exitPlayToneMode()
                }
            }
            is MySoundFlowState.LeftEarTestDone ->
                CoroutineScope(dispatcher).launch {
                    exitPlayToneMode()
                }
            else -> Unit
        }
        // Chooses the page for the delivered state. Pages that are not reused are rebuilt from
        // lifecycleOwner and dataProvider each time.
        when (it) {
            is MySoundFlowState.Intro -> {
                showBackButton.set(true)
                showCloseButton.set(false)
                with(it) {
                    currentView.set(
                        MySoundIntroViewModel(
                            provider,
                            audiogram != null, audiogram, uiEntryPoint,
                            lifecycleOwner,
                            dataProvider,
                            manager
                        )
                    )
                }
            }
            is MySoundFlowState.Prepare -> {
                showBackButton.set(true)
                showCloseButton.set(true)
                currentView.set(
                    MySoundPrepareViewModel(lifecycleOwner, dataProvider)
                )
            }
            is MySoundFlowState.SelectGender -> {
                showCloseButton.set(true)
                // If the gender page is already showing, it is kept rather than recreated, and
                // only its selection is refreshed from the state.
                val gender = currentView.get() as? MySoundGenderViewModel ?: MySoundGenderViewModel(
                    lifecycleOwner,
                    dataProvider
                )
                showBackButton.set(true)
                gender.selectedGender.set(it.gender)
                currentView.set(gender)
            }
            is MySoundFlowState.SelectYearOfBirth -> {
                // The year-of-birth page is always new. It is prefilled from the state's gender,
                // age and yearOfBirth so that coming back to it keeps earlier input.
                currentView.set(
                    MySoundYearOfBirthViewModel(lifecycleOwner, dataProvider).apply {
                        selectedGender.set(it.gender)
                        prefillSelectedYearOfBirth(it.age, it.yearOfBirth)
                    }
                )
            }
            is MySoundFlowState.RightEarTest -> {
                // The side predicate means an existing ear test page is reused only if it tests
                // the right ear. A left-ear page in currentView is replaced with a new right-ear
                // one.
                currentView.set(
                    currentView.castOrCreate<MySoundEarTestViewModel>({ it.side == ToneGenerator.Side.RIGHT }) {
                        MySoundEarTestViewModel(
                            ToneGenerator.Side.RIGHT,
                            lifecycleOwner, dataProvider, HeadsetManager.deviceProvider, manager
                        )
                    }
                )
            }
            is MySoundFlowState.RightEarTestDone -> {
                // Result pages always come from HeadsetManager.deviceProvider, not from the
                // provider passed into this method.
                val done = MySoundDoneViewModel(
                    ToneGenerator.Side.RIGHT, lifecycleOwner, dataProvider,
                    HeadsetManager.deviceProvider, manager
                )
                showFadeInAnimation.set(true)
                currentView.set(done)
            }
            is MySoundFlowState.LeftEarTest -> {
                val earTest =
                    currentView.castOrCreate<MySoundEarTestViewModel>({ it.side == ToneGenerator.Side.LEFT }) {
                        MySoundEarTestViewModel(
                            ToneGenerator.Side.LEFT,
                            lifecycleOwner, dataProvider, HeadsetManager.deviceProvider, manager
                        )
                    }
                showFadeInAnimation.set(true)
                currentView.set(earTest)
            }
            // ConfigureHeadset is matched by equality rather than type. It hides both buttons and
            // turns off the fade-in that the test and done pages turn on.
            MySoundFlowState.ConfigureHeadset -> {
                showBackButton.set(false)
                showCloseButton.set(false)
                val configure = MySoundConfigureHeadsetViewModel(dataProvider, lifecycleOwner)
                showFadeInAnimation.set(false)
                currentView.set(configure)
            }
            is MySoundFlowState.LeftEarTestDone -> {
                val done = MySoundDoneViewModel(
                    ToneGenerator.Side.LEFT, lifecycleOwner, dataProvider,
                    HeadsetManager.deviceProvider, manager
                )
                showFadeInAnimation.set(true)
                currentView.set(done)
            }
            // Leaves the page and button flags as they are.
            MySoundFlowState.Uninitialized -> Unit
        }
    }

    /**
     * Any Disconnected state closes the whole screen through the host. Other connection states are
     * ignored.
     */
    private fun onDeviceConnectionStateChanged(state: DeviceConnectionState) {
        if (state is DeviceConnectionState.Disconnected) {
            listener.closeScreen()
        }
    }

    @Suppress("NestedBlockDepth")
    private fun onPlayToneModeChanged(playToneMode: Boolean?) {
        dataProvider.flowLiveData.value.let {
            if (it is MySoundFlowState.Prepare ||
                it is MySoundFlowState.RightEarTest ||
                it is MySoundFlowState.RightEarTestDone ||
                it is MySoundFlowState.LeftEarTest
            ) {
                playToneMode?.let { shouldPlayTone ->
                    if (!shouldPlayTone) {
                        dataProvider.onEvent(MySoundEvent.PlayToneModeExited)
                    }
                }
            }
        }
    }

    /**
     * Closes through the normal back path. It sends BackClicked even when the back button is
     * hidden, so the provider decides what happens next.
     */
    fun closeScreen() {
        val currentState = dataProvider.flowLiveData.value
        val step = currentState?.toMySoundStep()
        // Abandonment is logged only from the intro page (INITIATE). Closing from later steps logs
        // nothing here, even though toMySoundStep maps them.
        if (step == MySoundFlowAbandonedInsightEvent.Step.INITIATE) {
            Analytics.logMySoundFlowAbandoned(
                step, MySoundFlowAbandonedInsightEvent.TriggeredBy.BACK_BUTTON_PRESSED
            )
        }
        hasClickedOnBack = true
        dataProvider.onEvent(MySoundEvent.BackClicked)
    }

    /**
     * Maps a flow state to its analytics step. Each ear's test and done states share one step.
     * ConfigureHeadset and Uninitialized map to null.
     */
    private fun MySoundFlowState.toMySoundStep():
        MySoundFlowAbandonedInsightEvent.Step? {
        return when (this) {
            is MySoundFlowState.RightEarTest, is MySoundFlowState.RightEarTestDone -> {
                MySoundFlowAbandonedInsightEvent.Step.RIGHT_EAR
            }
            is MySoundFlowState.LeftEarTest, is MySoundFlowState.LeftEarTestDone -> {
                MySoundFlowAbandonedInsightEvent.Step.LEFT_EAR
            }
            is MySoundFlowState.SelectGender -> {
                MySoundFlowAbandonedInsightEvent.Step.PICK_GENDER
            }
            is MySoundFlowState.SelectYearOfBirth -> {
                MySoundFlowAbandonedInsightEvent.Step.PICK_AGE
            }
            is MySoundFlowState.Intro -> {
                MySoundFlowAbandonedInsightEvent.Step.INITIATE
            }
            is MySoundFlowState.Prepare -> {
                MySoundFlowAbandonedInsightEvent.Step.GET_READY
            }
            else -> null
        }
    }

    /**
     * Always returns true, so the system back press is consumed. It is passed to the provider as
     * BackClicked only while the back button is visible.
     */
    override fun onBackPressed(): Boolean {
        if (showBackButton.get() == true) {
            hasClickedOnBack = true
            dataProvider.onEvent(MySoundEvent.BackClicked)
        }
        return true
    }

    /**
     * Stops the provider before cancelling initJob. A dataProvider.init call still running is
     * cancelled here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataProvider.stop()
        initJob.cancel()
    }

    fun onSkipClicked() {
        dataProvider.onEvent(MySoundEvent.SkipOnBoarding)
    }

    /**
     * The order is: stop audio, queue the exit from play-tone mode on dispatcher, then send
     * OnStop. OnStop does not wait for the queued exit to finish.
     */
    override fun onStop() {
        super.onStop()
        dataProvider.stopAudio()
        CoroutineScope(dispatcher).launch {
            exitPlayToneMode()
        }
        dataProvider.onEvent(MySoundEvent.OnStop)
    }

    // Reuses the current page when it is a T accepted by the predicate, otherwise creates a new one.
    private inline fun <reified T : ViewModel> ObservableField<ViewModel>.castOrCreate(
        predicate: (T) -> Boolean,
        creator: () -> T
    ): T {
        return (get() as? T)?.takeIf(predicate) ?: creator()
    }

    /**
     * Same as above without a predicate: any current page of type T is reused.
     */
    private inline fun <reified T : ViewModel> ObservableField<ViewModel>.castOrCreate(
        creator: () -> T
    ): T {
        return (get() as? T) ?: creator()
    }
    /**
     * Callbacks supplied by the host screen. closeScreen here is what the view model calls on
     * device disconnect.
     */
    interface Listener {
        fun runWhenMicrophonePermissionGranted(onGranted: () -> Unit)
        fun closeScreen()
    }
}
