/*
 * Runs a multi-step hearing-test flow as a state machine: onEvent takes the current
 * MySoundFlowState and a MySoundEvent, and picks the next state. It moves from intro through
 * gender and year-of-birth selection and a prepare step, then a right-ear and a left-ear tone
 * test, and ends with configuring the headset. Every state is published by assigning flowState,
 * whose setter posts it to the LiveData the UI observes. During the ear tests, each ToneFinished
 * event starts one coroutine in soundTestJob: it stops the tone, records the answer, asks the
 * hearing test for the next tone and plays it. The ToneStoppedListener feeds ToneFinished back
 * into onEvent, so the loop continues until the test reports completion. init must run once before
 * any event except SkipOnBoarding. The errorDialog field lets at most one error dialog be open at
 * a time, and every dialog's dismissal sends the flow back to Prepare.
 */
package com.britetix.moments.ui.mysound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.mysound.MySoundFlowAbandonedInsightEvent
import com.britetix.moments.analytics.insights.mysound.PreferredMusicEqualizer
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.headset.mysound.MySoundGains
import com.britetix.moments.jabralib.headset.mysound.MySoundState
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator.Side
import com.britetix.moments.jabralib.headset.mysound.ToneStoppedListener
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.classNameOrValue
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy.Age
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy.Gender
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy.HearingTest
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy.Tone
import com.britetix.moments.ui.mysound.MySoundEvent.BackClicked
import com.britetix.moments.ui.mysound.MySoundEvent.GenderSelected
import com.britetix.moments.ui.mysound.MySoundEvent.HeadsetUpdated
import com.britetix.moments.ui.mysound.MySoundEvent.NextClicked
import com.britetix.moments.ui.mysound.MySoundEvent.OnStop
import com.britetix.moments.ui.mysound.MySoundEvent.PlayToneModeExited
import com.britetix.moments.ui.mysound.MySoundEvent.ResetToDefaultClicked
import com.britetix.moments.ui.mysound.MySoundEvent.SkipOnBoarding
import com.britetix.moments.ui.mysound.MySoundEvent.ToneFinished
import com.britetix.moments.ui.mysound.MySoundEvent.YearOfBirthSelected
import com.britetix.moments.ui.mysound.MySoundEvent.onlyOneEarbudConnected
import com.britetix.moments.ui.mysound.MySoundEvent.simulateTest
import com.britetix.moments.ui.mysound.MySoundEvent.tapWhenYouHearToneButtonClicked
import com.britetix.moments.ui.mysound.soundplayer.DemoTrackPlayer
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker.ShouldUninstall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines started here run on uiDispatcher. Only the hearing-test update, isCompleted,
 * getNextTone and buildAudiogramSpec calls are moved to backgroundDispatcher, so the fields below
 * are otherwise touched from the UI dispatcher.
 */
@Suppress("TooManyFunctions", "LargeClass")
/**
 * Holds and mutates the state of the [MySoundFlowState] in the [MySoundActivity] orchestration flow.
 */
class MySoundDataProvider(
    internal val deviceProvider: DeviceProvider,
    private val repository: MySoundRepository,
    internal val headsetRepo: HeadsetRepo,
    private val bptaManager: BptaApiProxy,
    private val demoTrackPlayer: DemoTrackPlayer,
    private val britetixServiceUninstallChecker: BritetixServiceUninstallChecker,
    private val listener: Listener,
    internal val analytics: Analytics = com.britetix.moments.analytics.Analytics,
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * Owns every coroutine launched by onEvent and the error handlers. stop() cancels it, and
     * after that, coroutines launched in it no longer run their bodies.
     */
    private val coroutineScope = CoroutineScope(uiDispatcher)
    /**
     * Written only through the flowState setter and exposed read-only as flowLiveData.
     */
    private val mutableLiveData = MutableLiveData<MySoundFlowState>()
    /**
     * The coroutine running the current test step. While it is active, further ToneFinished events
     * are ignored, and stopAudio cancels it.
     */
    private var soundTestJob: Job? = null
    /**
     * Fetched in init and replaced on every playTone call, so stop() always targets the most
     * recent generator. It stays null when there is no connected device or the handler's result is
     * not a success.
     */
    private var soundGenerator: ToneGenerator? = null
    /**
     * Seeded from the repository at construction and overwritten on GenderSelected, on NextClicked
     * from Intro, and on NextClicked from SelectGender.
     */
    var genderData: Gender? = repository.getGender()
    /**
     * Set only when a year of birth is selected. The Prepare state's Back and Next handlers do
     * nothing while this or genderData is null.
     */
    var ageData: Age? = null
    /**
     * Gate for the error dialogs. It is set before a dialog is requested and reset to NONE only in
     * that dialog's onDismissed callback, so a second error raised meanwhile is dropped.
     */
    private var errorDialog = ErrorDialog.NONE
    /**
     * Assigned in init and read when going back from SelectGender, so going back before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var introState: MySoundFlowState.Intro
    /**
     * Derived from the device connection LiveData, so observers get earbud state changes for
     * whichever device deviceProvider reports.
     */
    val earbudConnectionState: LiveData<EarbudConnectionState?> =
        DeviceEarbudConnectionStateLiveData(DeviceConnectionStateLiveData(deviceProvider))
    /**
     * Wearing detection for the connected device, delivered on uiDispatcher.
     */
    val wearingConnection: LiveData<WearingDetection?> = WearingDetectionLiveData(deviceProvider, uiDispatcher)
    /**
     * Holds the per-frequency average of the two ears' audiograms once the left-ear test
     * completes, and stays null before that.
     */
    var valuesForAudioGram: List<Float>? = null
    /**
     * Evaluated once at construction. It is false when no device is connected or the headset data
     * is missing, and does not follow later connections.
     */
    val isTrueWireless =
        deviceProvider.connectedDevice?.infoHandler?.headsetData?.isTrueWireless ?: false
    /**
     * Set to true by tapWhenYouHearToneButtonClicked during an ear test, and cleared by startTest
     * and again before the left ear starts. If it is still false when an ear's test completes, the
     * no-response dialog is shown instead of moving on.
     */
    private var detechedResponse = false

    /**
     * UI will receive every state update this data provider generates
     */
    val flowLiveData: LiveData<MySoundFlowState> = mutableLiveData

    /**
     * Null until init runs. The setter stores the value and posts it, so observers receive it
     * asynchronously on the main thread, and states assigned in quick succession may reach
     * observers only as the latest one.
     */
    var flowState: MySoundFlowState? = null
        set(value) {
            field = value
            // A null assignment is stored but never posted, so observers keep the last non-null
            // state.
            value?.let { mutableLiveData.postValue(it) }
        }

    /**
     * Identifies which error dialog currently holds the errorDialog gate; NONE means none is open.
     */
    enum class ErrorDialog {
        NONE,
        COMMUNICATION,
        INTERRUPTION,
        ONLY_ONE_EARBUD_CONNECTED,
        NO_RESPONSE_DETECTED
    }

    /**
     * Listener which can be implemented to receive updates from this data provider
     */
    interface Listener {
        /**
         * [MySoundFlowState] was changed on this [MySoundDataProvider].
         *
         * This is purely informative, any actions needed by the orchestrator should
         * be sent with [MySoundDataProvider.onEvent] instead.
         */
        fun onFlowStateChanged(flowState: MySoundFlowState)

        /**
         * Callback for orchestrator to implement and handle navigation/lifecycle
         */
        fun promptUserToConfirmReset(onUserConfirmed: () -> Unit)

        /**
         * Callback for orchestrator to implement and handle navigation/lifecycle
         */
        fun skipMySoundFlow()

        /**
         * Called to indicate to the orchestrator that this flow has been completed.
         */
        fun onMySoundFlowCompleted()

        /**
         * Callback for orchestrator to implement and handle navigation/lifecycle
         */
        fun quitMySoundFlow()

        /**
         * Failure callback for orchestrator to handle and retry
         */
        fun notifySetMySoundGainsFailed(onDismissed: () -> Unit)

        /**
         * Failure callback for orchestrator to handle and retry
         */
        fun notifyEnableMySoundEqualizerFailed(onDismissed: () -> Unit)

        /**
         * Asking orchestrator to show dialog for user to uninstall Britetix Service
         */
        fun showUninstallBritetixServicePrompt(onDismissed: () -> Unit)

        /**
         * Requested by startTest and by the left-ear play failure directly, and by
         * handleCommunicationEvent behind the errorDialog gate. Every caller's onDismissed moves
         * the flow back to Prepare.
         */
        fun notifyPlayToneFailed(onDismissed: () -> Unit)

        /**
         * Requested by handleInterruptEvent one second after the tone mode exit or stop. Its
         * onDismissed resets the gate and returns to Prepare with fresh hearing tests.
         */
        fun notifyPlaytoneModeExited(onDismissed: () -> Unit)
        /**
         * Requested when an ear's test completes without any tap having set detechedResponse.
         */
        fun notifyNoResponseDetected(onDismissed: () -> Unit)
        /**
         * Requested when the onlyOneEarbudConnected event arrives during an ear test.
         */
        fun notifyOnlyOneEarbudConnected(onDismissed: () -> Unit)
    }

    /**
     * Shared by every playTone call. When the device reports that the tone stopped, it dispatches
     * ToneFinished with toneHeard false, which runs the same step as any other answer: the tone is
     * recorded as not heard, and the next tone is chosen and played.
     */
    private val toneStoppedListener = object : ToneStoppedListener {
        override fun onToneStopped() {
            onEvent(ToneFinished(toneHeard = false))
        }
    }

    /**
     * Initialize the data provider to begin the flow of the UX.
     *
     * Note: The [MySoundDataProvider] will not work properly without a single and initial call
     * to init and must be called before dispatching any other [MySoundEvent].
     */
    public suspend fun init(uiEntryPoint: MySoundActivity.MySoundEntryPoint) {
        // With no connected device, the state falls back to all-false flags, so alreadyConfigured
        // comes out false.
        val soundHandler = deviceProvider.connectedDevice?.mySoundHandler
        val state = soundHandler?.getMySoundState() ?: MySoundState(false, false, false)
        // Fetched up front so that a stopAudio or ToneFinished arriving before the first playTone
        // has a generator to stop.
        soundGenerator = deviceProvider.connectedDevice?.mySoundHandler?.getMySoundToneGenerator()?.successOrNull()
        val partnerName = deviceProvider.connectedDevice?.infoHandler?.productName
        // Example: from the ONBOARDING entry point this is false even when the device reports
        // configured = true. From any other entry point it equals state.configured.
        val alreadyConfigured =
            uiEntryPoint != MySoundActivity.MySoundEntryPoint.ONBOARDING && state.configured
        introState = MySoundFlowState.Intro(
            alreadyConfigured,
            headsetRepo.getMySoundAudiogramForId(headsetRepo.lastConnectedHeadsetId),
            state,
            uiEntryPoint,
            partnerName,
        )
        // Publishing Intro here is what makes the instance ready. Before this, flowState is null
        // and onEvent matches no branch.
        flowState = introState
    }

    /**
     * Dispatch an event to this flow manager to indicate user interaction
     */
    fun onEvent(event: MySoundEvent) {
        // Read once. The coroutines launched below close over this snapshot, not the live
        // flowState, so they keep working with the hearing tests of the state the event arrived
        // in.
        val currentState = flowState
        log(
            "onEvent called with state = [${ currentState?.let { it.classNameOrValue() }}], " +
                "caused by event = [${event.classNameOrValue()}]",
        )
        // Checked before the initialization guard, so skipping works in every state, including
        // before init.
        if (event == SkipOnBoarding) {
            listener.skipMySoundFlow()
            return
        }

        // Only the Uninitialized state throws, as IllegalStateException. A null flowState before
        // init does not throw: it reaches the else branch and the event is dropped.
        if (currentState == MySoundFlowState.Uninitialized) {
            error("MySoundFlowManager must be initialized before use")
        }

        // Any event that a state does not list falls into that state's else branch and is ignored.
        when (currentState) {
            is MySoundFlowState.Intro -> {
                when (event) {
                    BackClicked -> {
                        // Backing out of the intro is logged as abandonment at the INITIATE step
                        // before the orchestrator closes the flow.
                        analytics.logMySoundFlowAbandoned(
                            MySoundFlowAbandonedInsightEvent.Step.INITIATE,
                            MySoundFlowAbandonedInsightEvent.TriggeredBy.BACK_BUTTON_PRESSED,
                        )
                        listener.quitMySoundFlow()
                    }
                    NextClicked -> {
                        // While the uninstall check says yes, Next never leaves Intro. The
                        // prompt's dismissal callback is empty, so the user stays on this screen.
                        if (shouldBritetixServiceBeUninstalled()) {
                            listener.showUninstallBritetixServicePrompt { }
                            return
                        }
                        // Reloaded so the gender screen starts from the stored choice, not from
                        // any value left in the field.
                        genderData = repository.getGender()
                        flowState = MySoundFlowState.SelectGender(genderData)
                        return
                    }
                    ResetToDefaultClicked -> {
                        // The device's MySound is disabled only after the user confirms. flowState
                        // is not changed here.
                        listener.promptUserToConfirmReset {
                            coroutineScope.launch {
                                deviceProvider.connectedDevice?.mySoundHandler?.setMySoundEnabled(false)
                            }
                        }
                        return
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.SelectGender -> {
                when (event) {
                    BackClicked -> {
                        flowState = introState
                    }
                    NextClicked -> {
                        // Next does nothing until a gender is selected. Otherwise it persists the
                        // gender and moves on with a fixed Age(35) and the stored year of birth.
                        currentState.gender?.let {
                            repository.setGender(it)
                            genderData = it
                            flowState = MySoundFlowState.SelectYearOfBirth(it, Age(35), repository.getYearOfBirth())
                        }
                    }
                    is GenderSelected -> {
                        // The choice is only held in memory and re-published so the UI redraws it.
                        // It is persisted when Next is pressed.
                        genderData = event.gender
                        flowState = MySoundFlowState.SelectGender(genderData)
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.SelectYearOfBirth -> {
                when (event) {
                    BackClicked -> {
                        // Going back keeps the gender chosen in this state.
                        flowState = MySoundFlowState.SelectGender(currentState.gender)
                    }

                    is YearOfBirthSelected -> {
                        // Two independent tests are built from the same gender and age, one per
                        // ear, so answers for one ear never alter the other.
                        val leftTest = bptaManager.createHearingTest(currentState.gender, event.age)
                        val rightTest = bptaManager.createHearingTest(currentState.gender, event.age)
                        repository.setYearOfBirth(event.yearOfBirth)
                        ageData = event.age
                        flowState = MySoundFlowState.Prepare(
                            leftHearingTest = leftTest,
                            rightHearingTest = rightTest,
                        )
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.Prepare -> {
                when (event) {
                    BackClicked -> {
                        // Uses the fields rather than the state, because Prepare carries only the
                        // two hearing tests.
                        genderData?.let { gender ->
                            ageData?.let { age ->
                                flowState = MySoundFlowState.SelectYearOfBirth(gender, age, repository.getYearOfBirth())
                            }
                        }
                    }
                    NextClicked -> {
                        // Starts the right-ear test with the hearing tests that this Prepare state
                        // holds.
                        genderData?.let { gender ->
                            ageData?.let { age ->
                                startTest(
                                    gender,
                                    age,
                                    currentState.leftHearingTest,
                                    currentState.rightHearingTest,
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.RightEarTest -> {
                when (event) {
                    BackClicked -> {
                        // Audio is stopped and brand-new tests are built, so any answers already
                        // given for the right ear are discarded.
                        stopAudio()
                        val leftTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        val rightTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        flowState =
                            MySoundFlowState.Prepare(
                                leftHearingTest = leftTest,
                                rightHearingTest = rightTest,
                            )
                        logMySoundFlowAbandoned(
                            MySoundFlowAbandonedInsightEvent.Step.RIGHT_EAR,
                            MySoundFlowAbandonedInsightEvent.TriggeredBy.BACK_BUTTON_PRESSED,
                        )
                        return
                    }
                    is simulateTest -> {
                        // Skips tone playback: shows RightEarTestDone, then after one second moves
                        // to LeftEarTest with the current tone not playing. Neither hearing test
                        // is updated.
                        flowState = MySoundFlowState.RightEarTestDone(
                            currentState.gender,
                            currentState.age,
                            currentState.leftHearingTest,
                            currentState.rightHearingTest,
                        )
                        coroutineScope.launch {
                            delay(1000)
                            flowState = MySoundFlowState.LeftEarTest(
                                currentState.gender,
                                currentState.age,
                                currentState.leftHearingTest,
                                currentState.rightHearingTest,
                                currentState.tone,
                                tonePlaying = false,
                            )
                        }
                    }
                    is ToneFinished -> {
                        // Two ToneFinished events for the same tone produce only one update,
                        // because the second arrives while the first step's job is still running.
                        if (soundTestJob?.isActive == true) return
                        soundTestJob = coroutineScope.launch {
                            // The tone must be stopped before the answer is recorded. If stop
                            // fails, or there is no generator (a null result is not a Success),
                            // the step ends without recording the answer or playing another tone.
                            val result = soundGenerator?.stop()
                            if (result !is Result.Success) {
                                loge("Failed to stop sound generator")
                                return@launch
                            }

                            // Published so the UI shows the tone as no longer playing while the
                            // next one is prepared.
                            flowState = MySoundFlowState.RightEarTest(
                                currentState.gender,
                                currentState.age,
                                currentState.leftHearingTest,
                                currentState.rightHearingTest,
                                currentState.tone,
                                tonePlaying = false,
                            )

                            // Start of the time spent updating and choosing the next tone. The
                            // elapsed time is passed to calculatePlayToneDuration in the branch
                            // that plays another right-ear tone.
                            val startTimeMillis = System.currentTimeMillis()
                            // Once this state is marked as completed for the right ear, further
                            // answers are not fed into the finished test.
                            if (!currentState.completedRightEarTest) {
                                withContext(backgroundDispatcher) {
                                    currentState.rightHearingTest.update(currentState.tone, event.toneHeard)
                                }
                            }
                            val isTestFinished = withContext(backgroundDispatcher) {
                                currentState.rightHearingTest.isCompleted()
                            }
                            if (isTestFinished) {
                                // If the right ear finished with no tap at all, the no-response
                                // dialog is shown with fresh tests. The flow stays on this screen
                                // until the dialog is dismissed.
                                if (!detechedResponse) {
                                    handleNoResponseDetected(
                                        bptaManager.createHearingTest(currentState.gender, currentState.age),
                                        bptaManager.createHearingTest(currentState.gender, currentState.age),
                                    )
                                    return@launch
                                }
                                // Marks the right ear complete with DummyTone, then shows
                                // RightEarTestDone 500 ms later and waits a further 2000 ms before
                                // the left ear starts.
                                flowState = MySoundFlowState.RightEarTest(
                                    currentState.gender,
                                    currentState.age,
                                    currentState.leftHearingTest,
                                    currentState.rightHearingTest,
                                    DummyTone,
                                    tonePlaying = false,
                                    completedRightEarTest = true,
                                )
                                delay(500)
                                flowState =
                                    MySoundFlowState.RightEarTestDone(
                                        currentState.gender,
                                        currentState.age,
                                        currentState.leftHearingTest,
                                        currentState.rightHearingTest,
                                    )
                                delay(2000)

                                // The first left-ear tone is requested only after the right-ear
                                // test has finished.
                                val nextTone = withContext(backgroundDispatcher) {
                                    currentState.leftHearingTest.getNextTone()
                                }
                                val playToneDuration = PlayToneDuration.calculatePlayToneDuration()
                                // Cleared so the left ear must receive its own tap to count as
                                // responsive.
                                detechedResponse = false
                                flowState = MySoundFlowState.LeftEarTest(
                                    currentState.gender,
                                    currentState.age,
                                    currentState.leftHearingTest,
                                    currentState.rightHearingTest,
                                    nextTone,
                                    tonePlaying = false,
                                )
                                log(
                                    "MySound delaying ${playToneDuration.pause} before sending play tone, " +
                                        "state = [${currentState.classNameOrValue()}], " +
                                        "caused by event = [${event.classNameOrValue()}]",
                                )
                                delay(playToneDuration.pause)
                                // The pause comes from the duration calculated above, while the
                                // play length comes from a second calculatePlayToneDuration()
                                // call.
                                val newSound =
                                    playTone(
                                        nextTone,
                                        Side.LEFT,
                                        toneStoppedListener,
                                        PlayToneDuration.calculatePlayToneDuration().play,
                                    )
                                // On success, the state flips to tonePlaying = true. On error,
                                // handleCommunicationEvent shows the gated dialog and later resets
                                // to Prepare.
                                if (newSound is Result.Success) {
                                    flowState = MySoundFlowState.LeftEarTest(
                                        currentState.gender,
                                        currentState.age,
                                        currentState.leftHearingTest,
                                        currentState.rightHearingTest,
                                        nextTone,
                                        tonePlaying = true,
                                    )
                                } else if (newSound is Result.Error) {
                                    loge("MySound play tone failed with exception: ${newSound.exception.message}")
                                    handleCommunicationEvent(currentState.gender, currentState.age)
                                }
                            } else {
                                // The right ear is not finished, so the next right-ear tone is
                                // requested and played after the computed pause.
                                val nextTone = withContext(backgroundDispatcher) {
                                    currentState.rightHearingTest.getNextTone()
                                }
                                // Time since startTimeMillis, covering the update, completion
                                // check and tone selection, passed into the duration calculation.
                                val executionTime = (System.currentTimeMillis() - startTimeMillis)
                                val playToneDuration =
                                    PlayToneDuration.calculatePlayToneDuration(executionTime)
                                log(
                                    "MySound delaying ${playToneDuration.pause} before sending play tone, " +
                                        "state = [${currentState.classNameOrValue()}], " +
                                        "caused by event = [${event.classNameOrValue()}]",
                                )
                                delay(playToneDuration.pause)
                                val newSound =
                                    playTone(nextTone, Side.RIGHT, toneStoppedListener, playToneDuration.play)
                                // Same outcome handling as for the first left tone: playing on
                                // success, the gated communication dialog on error.
                                if (newSound is Result.Success) {
                                    flowState = MySoundFlowState.RightEarTest(
                                        currentState.gender,
                                        currentState.age,
                                        currentState.leftHearingTest,
                                        currentState.rightHearingTest,
                                        nextTone,
                                        tonePlaying = true,
                                    )
                                } else if (newSound is Result.Error) {
                                    loge("MySound play tone failed with exception: ${newSound.exception.message}")
                                    handleCommunicationEvent(currentState.gender, currentState.age)
                                }
                            }
                        }
                    }
                    // Losing tone mode or the screen stopping during the right ear stops audio and
                    // schedules the interruption dialog.
                    PlayToneModeExited, OnStop -> {
                        stopAudio()
                        handleInterruptEvent(currentState.gender, currentState.age)
                        return
                    }
                    // Stops audio and raises the gated only-one-earbud dialog, which returns to
                    // Prepare with fresh tests once dismissed.
                    onlyOneEarbudConnected -> {
                        stopAudio()
                        handleOnlyOneEarbudConnected(currentState.gender, currentState.age)
                        return
                    }
                    // The tap only flags that a response happened. The answer itself reaches the
                    // hearing test through ToneFinished.
                    tapWhenYouHearToneButtonClicked -> {
                        detechedResponse = true
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.RightEarTestDone -> {
                when (event) {
                    // Backing out during the pause between ears discards both ears' results by
                    // building new tests.
                    BackClicked -> {
                        stopAudio()
                        val newLeftTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        val newRightTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        logMySoundFlowAbandoned(
                            MySoundFlowAbandonedInsightEvent.Step.RIGHT_EAR,
                            MySoundFlowAbandonedInsightEvent.TriggeredBy.BACK_BUTTON_PRESSED,
                        )
                        flowState =
                            MySoundFlowState.Prepare(
                                leftHearingTest = newLeftTest,
                                rightHearingTest = newRightTest,
                            )
                        return
                    }
                    // An interruption in the pause between ears is handled like one during a test:
                    // the delayed, gated dialog and then a reset to Prepare.
                    PlayToneModeExited, OnStop -> {
                        stopAudio()
                        handleInterruptEvent(currentState.gender, currentState.age)
                        return
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.LeftEarTest -> {
                when (event) {
                    // Leaving during the left ear logs abandonment at LEFT_EAR and restarts from
                    // Prepare with new tests for both ears.
                    BackClicked -> {
                        stopAudio()
                        logMySoundFlowAbandoned(
                            MySoundFlowAbandonedInsightEvent.Step.LEFT_EAR,
                            MySoundFlowAbandonedInsightEvent.TriggeredBy.BACK_BUTTON_PRESSED,
                        )
                        val leftTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        val rightTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        flowState =
                            MySoundFlowState.Prepare(
                                leftHearingTest = leftTest,
                                rightHearingTest = rightTest,
                            )
                        return
                    }
                    is simulateTest -> {
                        // Skips the left ear: shows LeftEarTestDone, then after one second shows
                        // ConfigureHeadset, but only if a device is still connected. No gains are
                        // written to the device on this path.
                        flowState =
                            MySoundFlowState.LeftEarTestDone(currentState.gender, currentState.age)
                        coroutineScope.launch {
                            delay(1000)
                            if (deviceProvider.connectedDevice != null) {
                                flowState = MySoundFlowState.ConfigureHeadset
                            }
                        }
                    }
                    is ToneFinished -> {
                        // Same single-step guard as the right ear: events arriving while a step
                        // runs are dropped.
                        if (soundTestJob?.isActive == true) return
                        soundTestJob = coroutineScope.launch {
                            val result = soundGenerator?.stop()
                            if (result !is Result.Success) {
                                loge("Failed to stop sound generator")
                                return@launch
                            }
                            flowState = MySoundFlowState.LeftEarTest(
                                currentState.gender,
                                currentState.age,
                                currentState.leftHearingTest,
                                currentState.rightHearingTest,
                                currentState.tone,
                                tonePlaying = false,
                            )

                            val startTimeMillis = System.currentTimeMillis()

                            // Once this state is marked as completed for the left ear, further
                            // answers are not fed into the finished test.
                            if (!currentState.completedLeftEarTest) {
                                withContext(backgroundDispatcher) {
                                    currentState.leftHearingTest.update(currentState.tone, event.toneHeard)
                                }
                            }
                            val isTestFinished = withContext(backgroundDispatcher) {
                                currentState.leftHearingTest.isCompleted()
                            }
                            if (isTestFinished) {
                                // A left ear with no tap at all triggers the no-response dialog,
                                // and gains are not written.
                                if (!detechedResponse) {
                                    handleNoResponseDetected(
                                        bptaManager.createHearingTest(currentState.gender, currentState.age),
                                        bptaManager.createHearingTest(currentState.gender, currentState.age),
                                    )
                                    return@launch
                                }
                                // No more tones follow, so the generator is stopped and the
                                // device's play-tone mode, switched on in startTest, is turned
                                // off.
                                soundGenerator?.stop()
                                deviceProvider.connectedDevice?.mySoundHandler?.setMySoundPlayToneMode(false)
                                // Marks the left ear complete with DummyTone, then shows
                                // LeftEarTestDone 500 ms later.
                                flowState = MySoundFlowState.LeftEarTest(
                                    currentState.gender,
                                    currentState.age,
                                    currentState.leftHearingTest,
                                    currentState.rightHearingTest,
                                    DummyTone,
                                    tonePlaying = false,
                                    completedLeftEarTest = true,
                                )
                                delay(500)
                                flowState = MySoundFlowState.LeftEarTestDone(currentState.gender, currentState.age)
                                // Both timestamps are read back to back, so executionTime is about
                                // 0 and the wait comes to nearly the full 2000 ms.
                                val doneTimeMillis = System.currentTimeMillis()
                                val executionTime = (System.currentTimeMillis() - doneTimeMillis)
                                if (executionTime < 2000) {
                                    delay((2000 - executionTime))
                                }
                                // Captured once, so the gain spec, the gains write and the enable
                                // call all target the same device, which may be null.
                                val device = deviceProvider.connectedDevice
                                // The gain spec built from the device and this state's tests. Its
                                // bands and overallGain are written to the device below.
                                val gainAudiogram = withContext(backgroundDispatcher) {
                                    buildAudiogramSpec(device, currentState)
                                }
                                val right = currentState.rightHearingTest.getAudiogram()
                                val left = currentState.leftHearingTest.getAudiogram()

                                // Averages the two ears frequency by frequency, for example right
                                // 20 and left 30 give 25. The right audiogram needs at least as
                                // many values as the left, or the index lookup throws.
                                val audiogram = left.values.mapIndexed { index, leftPlot ->
                                    val rightPlot = right.values[index]
                                    (rightPlot.value + leftPlot.value) / 2f
                                }

                                // Stored under the last connected headset id, which is the same
                                // lookup init uses to build the Intro state.
                                headsetRepo.setMySoundAudiogramForId(headsetRepo.lastConnectedHeadsetId, audiogram)
                                valuesForAudioGram = audiogram
                                // With no device or handler the result is null, which is not a
                                // Success, so the failure path runs.
                                val result = device?.mySoundHandler?.run {
                                    // Each band is converted with toInt for frequency and toFloat
                                    // for gain, and the bands are sent together with the overall
                                    // gain.
                                    val bands = gainAudiogram.bands.map { band ->
                                        MySoundGains.Band(band.frequency.toInt(), band.gain.toFloat())
                                    }
                                    setMySoundGains(MySoundGains(bands), gainAudiogram.overallGain.toFloat())
                                }
                                // On failure, the dismissal returns to Prepare using this state's
                                // already-completed tests, not new ones, and the gate is not used.
                                if (result !is Result.Success) {
                                    listener.notifySetMySoundGainsFailed {
                                        flowState =
                                            MySoundFlowState.Prepare(
                                                leftHearingTest = currentState.leftHearingTest,
                                                rightHearingTest = currentState.rightHearingTest,
                                            )
                                    }
                                    return@launch
                                }
                                // Enabling comes only after gains were written. HeadsetUpdated is
                                // dispatched synchronously while flowState is LeftEarTestDone, so
                                // that state's branch handles it.
                                device?.mySoundHandler?.setMySoundEnabled(true)
                                onEvent(HeadsetUpdated)
                                return@launch
                            } else {
                                // The left ear is not finished, so its next tone is requested and
                                // played after the computed pause.
                                val nextTone = withContext(backgroundDispatcher) {
                                    currentState.leftHearingTest.getNextTone()
                                }
                                // Elapsed time since startTimeMillis, passed into the duration
                                // calculation.
                                val executionTime = (System.currentTimeMillis() - startTimeMillis)

                                val playToneDuration =
                                    PlayToneDuration.calculatePlayToneDuration(executionTime)
                                log(
                                    "MySound delaying ${playToneDuration.pause} before sending play tone, " +
                                        "state = [${currentState.classNameOrValue()}], " +
                                        "caused by event = [${event.classNameOrValue()}]",
                                )
                                delay(playToneDuration.pause)
                                val result =
                                    playTone(nextTone, Side.LEFT, toneStoppedListener, playToneDuration.play)
                                // On success, the state shows the tone playing. On error, the
                                // dialog is requested directly without the errorDialog gate.
                                if (result is Result.Success) {
                                    flowState = MySoundFlowState.LeftEarTest(
                                        currentState.gender,
                                        currentState.age,
                                        currentState.leftHearingTest,
                                        currentState.rightHearingTest,
                                        nextTone,
                                        tonePlaying = true,
                                    )
                                } else if (result is Result.Error) {
                                    // The log entry and the reset to Prepare run only when the
                                    // user dismisses the dialog, and the reset reuses this state's
                                    // tests.
                                    listener.notifyPlayToneFailed {
                                        loge("MySound play tone failed with exception: ${result.exception.message}")
                                        flowState =
                                            MySoundFlowState.Prepare(
                                                leftHearingTest = currentState.leftHearingTest,
                                                rightHearingTest = currentState.rightHearingTest,
                                            )
                                    }
                                }
                            }
                        }
                        return
                    }
                    // Ignored once completedLeftEarTest is set on the captured state. The flow
                    // turns play-tone mode off itself at the end of the test, and an exit reported
                    // as this event must not raise the interruption dialog.
                    PlayToneModeExited -> {
                        coroutineScope.launch {
                            if (!currentState.completedLeftEarTest) {
                                stopAudio()
                                handleInterruptEvent(currentState.gender, currentState.age)
                            }
                        }
                        return
                    }
                    // Unlike a tone mode exit, stopping the screen always interrupts the left-ear
                    // test.
                    OnStop -> {
                        stopAudio()
                        handleInterruptEvent(currentState.gender, currentState.age)
                        return
                    }
                    // Same handling as in the right ear: stop audio and show the gated
                    // only-one-earbud dialog.
                    onlyOneEarbudConnected -> {
                        stopAudio()
                        handleOnlyOneEarbudConnected(currentState.gender, currentState.age)
                        return
                    }
                    // Only sets the flag. The answer is recorded when ToneFinished arrives.
                    tapWhenYouHearToneButtonClicked -> {
                        detechedResponse = true
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.LeftEarTestDone -> {
                when (event) {
                    BackClicked -> {
                        // Backing out after the left ear logs abandonment at LEFT_EAR and builds
                        // new tests, even if gains were already written.
                        stopAudio()
                        logMySoundFlowAbandoned(
                            MySoundFlowAbandonedInsightEvent.Step.LEFT_EAR,
                            MySoundFlowAbandonedInsightEvent.TriggeredBy.BACK_BUTTON_PRESSED,
                        )
                        val leftTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        val rightTest = bptaManager.createHearingTest(currentState.gender, currentState.age)
                        flowState =
                            MySoundFlowState.Prepare(
                                leftHearingTest = leftTest,
                                rightHearingTest = rightTest,
                            )
                        return
                    }
                    // These analytics calls go to the Analytics object itself rather than the
                    // analytics constructor parameter. After one second the flow moves on to
                    // ConfigureHeadset only if a device is still connected, and otherwise stays on
                    // LeftEarTestDone.
                    HeadsetUpdated -> {
                        Analytics.logMySoundEqualizerSelected(PreferredMusicEqualizer.MY_SOUND)
                        coroutineScope.launch {
                            delay(1000)
                            deviceProvider.connectedDevice?.let {
                                Analytics.logMySoundFlowCompleted()
                                flowState = MySoundFlowState.ConfigureHeadset
                            }
                        }
                        return
                    }
                    else -> {}
                }
            }
            is MySoundFlowState.ConfigureHeadset -> {
                when (event) {
                    // Back on the final screen also ends the flow as completed.
                    BackClicked -> listener.onMySoundFlowCompleted()

                    // Completion is reported only while a device is connected; with none, Next
                    // does nothing.
                    NextClicked -> coroutineScope.launch {
                        deviceProvider.connectedDevice?.let {
                            analytics.logMySoundFlowCompleted()
                            listener.onMySoundFlowCompleted()
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Stops any audio and cancels all work of this data provider.
     */
    public fun stop() {
        // Audio is stopped first, then the scope is cancelled, with any exception from cancel
        // swallowed. After this, pending delayed work such as the interruption dialog never runs.
        stopAudio()
        runCatching { coroutineScope.cancel() }
    }

    /**
     * Fresh tests are built before the gate check. If another dialog is already open, they are
     * discarded and nothing else happens.
     */
    private fun handleCommunicationEvent(gender: Gender, age: Age) {
        val resetLeftEar = bptaManager.createHearingTest(gender, age)
        val resetRightEar = bptaManager.createHearingTest(gender, age)
        if (errorDialog == ErrorDialog.NONE) {
            errorDialog = ErrorDialog.COMMUNICATION
            listener.notifyPlayToneFailed {
                errorDialog = ErrorDialog.NONE
                flowState =
                    MySoundFlowState.Prepare(
                        leftHearingTest = resetLeftEar,
                        rightHearingTest = resetRightEar,
                    )
            }
        }
    }

    /**
     * Waits one second before checking the gate and requesting the dialog. The wait runs in
     * coroutineScope, so stop() cancels it.
     */
    internal fun handleInterruptEvent(gender: Gender, age: Age) {
        val resetLeftEar = bptaManager.createHearingTest(gender, age)
        val resetRightEar = bptaManager.createHearingTest(gender, age)
        coroutineScope.launch {
            delay(1000)
            if (errorDialog == ErrorDialog.NONE) {
                errorDialog = ErrorDialog.INTERRUPTION
                listener.notifyPlaytoneModeExited {
                    errorDialog = ErrorDialog.NONE
                    flowState =
                        MySoundFlowState.Prepare(
                            leftHearingTest = resetLeftEar,
                            rightHearingTest = resetRightEar,
                        )
                }
            }
        }
    }

    /**
     * Takes tests already built by the caller. They are used only if this call wins the gate.
     */
    private fun handleNoResponseDetected(resetLeftEar: HearingTest, resetRightEar: HearingTest) {
        if (errorDialog == ErrorDialog.NONE) {
            errorDialog = ErrorDialog.NO_RESPONSE_DETECTED
            listener.notifyNoResponseDetected {
                errorDialog = ErrorDialog.NONE
                flowState =
                    MySoundFlowState.Prepare(
                        leftHearingTest = resetLeftEar,
                        rightHearingTest = resetRightEar,
                    )
            }
        }
    }

    /**
     * Same gate pattern as the other handlers: at most one dialog, and dismissal resets the gate
     * and returns to Prepare.
     */
    private fun handleOnlyOneEarbudConnected(gender: Gender, age: Age) {
        val resetLeftEar = bptaManager.createHearingTest(gender, age)
        val resetRightEar = bptaManager.createHearingTest(gender, age)
        if (errorDialog == ErrorDialog.NONE) {
            errorDialog = ErrorDialog.ONLY_ONE_EARBUD_CONNECTED
            listener.notifyOnlyOneEarbudConnected {
                errorDialog = ErrorDialog.NONE
                flowState =
                    MySoundFlowState.Prepare(
                        leftHearingTest = resetLeftEar,
                        rightHearingTest = resetRightEar,
                    )
            }
        }
    }

    /**
     * Cancelling soundTestJob stops the running step at its next suspension point. The generator
     * is stopped in a separate new scope, so this still works after stop() has cancelled
     * coroutineScope.
     */
    fun stopAudio() {
        soundTestJob?.cancel()
        CoroutineScope(uiDispatcher).launch {
            soundGenerator?.stop()
        }
        // Also stops the demo track, so any playback started by the demo player ends too.
        demoTrackPlayer.stopDemoTrack()
    }

    /**
     * Forwards to the injected analytics instance.
     */
    private fun logMySoundFlowAbandoned(
        step: MySoundFlowAbandonedInsightEvent.Step,
        triggeredBy: MySoundFlowAbandonedInsightEvent.TriggeredBy,
    ) {
        analytics.logMySoundFlowAbandoned(
            step,
            triggeredBy,
        )
    }

    /**
     * A new generator is fetched from the current device's handler on every call and kept in
     * soundGenerator, so stopAudio and ToneFinished stop the most recent one. Without a device or
     * generator, it returns an error result instead of throwing.
     */
    private suspend fun playTone(
        tone: Tone,
        side: Side,
        listener: ToneStoppedListener,
        duration: Long,
    ): Result<Unit> {
        val soundHandler = deviceProvider.connectedDevice?.mySoundHandler

        soundGenerator = soundHandler?.getMySoundToneGenerator()?.successOrNull()
        // The tone's frequency and level come from the Tone, and the side and play length from the
        // caller. The listener is notified when the tone stops.
        return soundGenerator?.play(tone.freqHz, duration, side, tone.db, listener)
            ?: Result.Error("Error getting tone generator")
    }

    /**
     * Returns true only for a Yes answer when no apps that need the service are installed. Any
     * other answer returns false.
     */
    private fun shouldBritetixServiceBeUninstalled(): Boolean {
        val shouldUninstallCheck =
            britetixServiceUninstallChecker
                .shouldBritetixServiceBeUninstalled()
        return shouldUninstallCheck is ShouldUninstall.Yes && !shouldUninstallCheck.areAppsRequiringBritetixServiceInstalled
    }

    /**
     * Runs as soundTestJob, so ToneFinished events are ignored until the first tone has been
     * handed to the device.
     */
    private fun startTest(
        gender: Gender,
        age: Age,
        leftHearingTest: HearingTest,
        rightHearingTest: HearingTest,
    ) {
        soundTestJob = coroutineScope.launch {
            // Clears any tap left over from an earlier attempt.
            detechedResponse = false
            val soundHandler = deviceProvider.connectedDevice?.mySoundHandler
            // Puts the device into play-tone mode before any tone is requested. The left-ear
            // completion path turns it off again.
            soundHandler?.setMySoundPlayToneMode(true)
            // The first tone comes from the right-ear test, so every run starts with the right
            // ear.
            val nextTone = withContext(backgroundDispatcher) { rightHearingTest.getNextTone() }
            val playToneDuration = PlayToneDuration.calculatePlayToneDuration()
            flowState = MySoundFlowState.RightEarTest(
                gender,
                age,
                leftHearingTest,
                rightHearingTest,
                nextTone,
                tonePlaying = false,
            )
            // The state shows the test as not playing during this pause.
            delay(playToneDuration.pause)
            val newSound =
                playTone(nextTone, Side.RIGHT, toneStoppedListener, playToneDuration.play)
            // On success, the state shows the tone playing. On error, the failure dialog is
            // requested without the errorDialog gate.
            if (newSound is Result.Success) {
                flowState =
                    MySoundFlowState.RightEarTest(
                        gender,
                        age,
                        leftHearingTest,
                        rightHearingTest,
                        nextTone,
                        tonePlaying = true,
                    )
            } else if (newSound is Result.Error) {
                loge("MySound play tone failed with exception: ${newSound.exception.message}")
                // The dismissal returns to Prepare with the same tests that were passed into
                // startTest.
                listener.notifyPlayToneFailed {
                    flowState =
                        MySoundFlowState.Prepare(
                            leftHearingTest = leftHearingTest,
                            rightHearingTest = rightHearingTest,
                        )
                }
            }
        }
    }
}
