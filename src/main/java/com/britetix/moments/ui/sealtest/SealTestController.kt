/*
 * Runs a headset seal (fit) test screen as a small state machine with intro, fit test and done
 * states, driven by UI events sent to onEvent and by headset status updates. Each status update is
 * written into one shared SealTestInfo and republished, and it can start or stop a 5.5 second
 * progress timer, report a failure or raise a success event. Headset commands run in coroutines on
 * uiDispatcher and query the device's current mode first so they only switch it when needed.
 * setFlowState keeps a field, which onEvent reads straight away, and a LiveData for observers in
 * step.
 */
package com.britetix.moments.ui.sealtest

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.livedata.features.SealTestStatusLiveData
import com.britetix.moments.jabralib.usecases.sealtest.ActivateSealTestModeUseCase
import com.britetix.moments.jabralib.usecases.sealtest.CancelSealTestUseCase
import com.britetix.moments.jabralib.usecases.sealtest.StartSealTestUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.sealtest.SealTest
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/** Class responsible for controlling SealTest flow */
class SealTestController(
    lifecycleOwner: LifecycleOwner,
    private val deviceProvider: DeviceProvider,
    sealTestStatusLiveData: SealTestStatusLiveData,
    private val activateSealTestModeUseCase: ActivateSealTestModeUseCase,
    private val startSealTestUseCase: StartSealTestUseCase,
    private val cancelSealTestUseCase: CancelSealTestUseCase,
    private val sealTestControllerListener: Listener,
    private val headsetRepo: HeadsetRepo,
    private val britetixServiceUninstallChecker: BritetixServiceUninstallChecker,
    cardRepository: CardRepository,
    personalizeItemRepository: PersonalizeItemRepository,
    bothEarbudsDetectionLiveData: BothEarbudsDetectionLiveData,
    private val analytics: Analytics = Analytics,
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    /**
     * Each callback takes an onDismissed lambda: the failure dialogs get one that sends
     * RestartFlow, and the uninstall prompt gets an empty one. closeScreen, called on this
     * listener, comes from the parent interface.
     */
    interface Listener : BaseMenuViewModel.Listener {

        fun notifyEarbudsDetectionFailed(onDismissed: () -> Unit)

        fun notifyTestFailed(onDismissed: () -> Unit)

        fun showUninstallBritetixServicePrompt(onDismissed: () -> Unit)
    }

    /**
     * Cancelled before it is replaced in startProgressTimer, so a repeated STARTED status does not
     * leave two timers updating the counter.
     */
    private var progressCountDownTimer: CountDownTimer? = null
    /**
     * Starts as true, so StartTheTest is allowed before the first detection update arrives; after
     * that it follows bothEarbudsDetectionLiveData.
     */
    private var isBothEarbudsDetected: Boolean = true
    /**
     * onEvent reads this field, not the LiveData, because postValue delivers the new state later
     * and the state machine needs it at once.
     */
    private var currentFlowState: SealTestFlowState? = null
        private set
    private val sealTestFlowStateLiveData = MutableLiveData<SealTestFlowState?>()

    /**
     * The same sealTestInfo instance is assigned every time, after it has been changed in place.
     */
    val sealTestInfoLiveData = MutableLiveData<SealTestInfo>()

    /**
     * Placeholder until the first status arrives from sealTestStatusLiveData.
     */
    private val sealTestStatus = SealTestStatus(
        SealTestProgress.MODE_INACTIVE,
        SealTestResult.UNDEFINED,
        SealTestResult.UNDEFINED
    )
    private val sealTestInfo = SealTestInfo(
        sealTestStatus = sealTestStatus,
        progressCounter = 0
    )

    val flowState: SealTestFlowState?
        get() = currentFlowState

    val flowStateLiveData: LiveData<SealTestFlowState?>
        get() = sealTestFlowStateLiveData

    private val sealTestStatusLiveDataObserver =
        Observer<SealTestStatus> { status ->
            sealTestInfo.sealTestStatus = status
            // Only STARTED, CANCELED and RESULT_COMPUTED change the timer or the flow; the other
            // progress values just republish the new status.
            when (status.progress) {
                SealTestProgress.STARTED -> {
                    sealTestInfo.progressCounter = 0
                    startProgressTimer()
                    sealTestInfoLiveData.value = sealTestInfo
                }
                SealTestProgress.CANCELED -> {
                    stopProgressTimer()
                    sealTestInfoLiveData.value = sealTestInfo
                    // A Back press sets IntroScreen before the cancel status comes back, so a
                    // user-initiated cancel does not show the failure dialog.
                    if (flowState == SealTestFlowState.FitTestScreen) {
                        sealTestControllerListener.notifyTestFailed {
                            onEvent(SealTestEvent.RestartFlow)
                        }
                    }
                }
                SealTestProgress.ENDED -> {
                    sealTestInfoLiveData.value = sealTestInfo
                }
                SealTestProgress.MODE_ACTIVE -> {
                    sealTestInfoLiveData.value = sealTestInfo
                }
                SealTestProgress.MODE_INACTIVE -> {
                    sealTestInfoLiveData.value = sealTestInfo
                }
                SealTestProgress.RESULT_COMPUTED -> {
                    stopProgressTimer()
                    exitSealTestMode()
                    // Forces the bar to full, 55, even when the result arrives before the timer
                    // reaches its end.
                    sealTestInfo.progressCounter = PROGRESS_COUNTER_MAX
                    sealTestInfoLiveData.value = sealTestInfo
                    if (status.leftResult == SealTestResult.PASSED &&
                        status.rightResult == SealTestResult.PASSED
                    ) {
                        onEvent(SealTestEvent.BothFitTestSuccess)
                    } else {
                        // A result that is not a pass on both sides leaves the flow on
                        // FitTestScreen, where TryAgain can run the test again.
                        analytics.logFitTestResultAdjustmentNeeded()
                    }
                }
            }
        }

    init {
        // Both observers are bound to lifecycleOwner, so updates stop when it is destroyed.
        sealTestStatusLiveData.observe(lifecycleOwner, sealTestStatusLiveDataObserver)
        bothEarbudsDetectionLiveData.observe(lifecycleOwner) {
            isBothEarbudsDetected = it
            // On IntroScreen a missing earbud is only checked when StartTheTest is sent; during
            // the test the loss is turned into an error event.
            if (!isBothEarbudsDetected && flowState == SealTestFlowState.FitTestScreen) {
                onEvent(SealTestEvent.WearBothEarbudsError)
            }
        }

        setFlowState(SealTestFlowState.IntroScreen)
        // The card and personalize item are only marked when a device is connected at construction
        // time.
        deviceProvider.connectedDevice?.also { connectedDevice ->
            CoroutineScope(uiDispatcher).launch {
                cardRepository.setCardDismissedForever(SealTest, connectedDevice)
                personalizeItemRepository.setPersonalizeItemVisited(
                    headsetRepo.lastConnectedHeadsetId,
                    PersonalizeItem.SEAL_TEST.id
                )
            }
        }
    }

    /**
     * Dispatches on the current flow state first and then on the event; any event not listed for
     * that state is ignored, and a null state ignores all events.
     */
    fun onEvent(event: SealTestEvent) {
        when (flowState) {
            SealTestFlowState.IntroScreen -> {
                when (event) {
                    SealTestEvent.StartTheTest -> {
                        // The uninstall prompt is checked before earbud detection, and in both
                        // cases the flow stays on IntroScreen.
                        if (shouldBritetixServiceBeUninstalled()) {
                            sealTestControllerListener.showUninstallBritetixServicePrompt {
                                // Nothing to do on dismiss
                            }
                            return
                        } else if (!isBothEarbudsDetected) {
                            earbudsDetectionFailed()
                            return
                        }
                        // The state is set before the test starts, so CANCELED statuses from this
                        // run find FitTestScreen and show the failure dialog.
                        setFlowState(SealTestFlowState.FitTestScreen)
                        startSealTest()
                    }
                    SealTestEvent.Back, SealTestEvent.Skip -> {
                        sealTestControllerListener.closeScreen()
                    }
                    else -> Unit
                }
            }
            SealTestFlowState.FitTestScreen -> {
                when (event) {
                    SealTestEvent.Back -> {
                        // The cancel and mode switch run in a coroutine, while the timer stop and
                        // state change below happen at once.
                        stopSealTest()
                        stopProgressTimer()
                        setFlowState(SealTestFlowState.IntroScreen)
                    }
                    SealTestEvent.Skip -> {
                        stopSealTest()
                        stopProgressTimer()
                        sealTestControllerListener.closeScreen()
                    }
                    SealTestEvent.TryAgain -> {
                        retrySealTest()
                    }
                    SealTestEvent.BothFitTestSuccess -> {
                        analytics.logFitTestResultPerfectFit()
                        exitSealTestMode()
                        setFlowState(SealTestFlowState.DoneScreen)
                    }
                    // Sent by the dismiss callbacks of the failure dialogs and handled only in
                    // this state.
                    SealTestEvent.RestartFlow -> {
                        setFlowState(SealTestFlowState.IntroScreen)
                    }
                    // Leaving the screen during a test counts as an interruption: the test is
                    // stopped and the failure dialog is shown.
                    SealTestEvent.OnLifecycleStop -> {
                        sealTestInterrupted()
                    }
                    SealTestEvent.WearBothEarbudsError -> {
                        // onEvent is public, so the flag is checked again rather than trusting the
                        // sender.
                        if (!isBothEarbudsDetected) {
                            exitSealTestMode()
                            earbudsDetectionFailed()
                        }
                    }
                    else -> Unit
                }
            }
            SealTestFlowState.DoneScreen -> {
                when (event) {
                    // All three events log completion, so leaving the done screen in any way
                    // counts as a finished test.
                    SealTestEvent.Done, SealTestEvent.Back, SealTestEvent.Skip -> {
                        analytics.logFitTestCompleted()
                        sealTestControllerListener.closeScreen()
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Counts from 0 to PROGRESS_COUNTER_MAX over PROGRESS_MAX_IN_MS, with one step per 100 ms
     * tick, and publishes each step through sealTestInfoLiveData.
     */
    private fun startProgressTimer() {
        progressCountDownTimer?.cancel()
        progressCountDownTimer = object : CountDownTimer(
            PROGRESS_MAX_IN_MS,
            PROGRESS_COUNT_DOWN_INTERVAL_IN_MS
        ) {
            override fun onFinish() {
                sealTestInfo.progressCounter = PROGRESS_COUNTER_MAX
                sealTestInfoLiveData.value = sealTestInfo
            }

            override fun onTick(msLeft: Long) {
                // Elapsed time divided by the tick length: with 3200 ms left, (5500 - 3200) / 100
                // gives 23.
                val newProgress = ((PROGRESS_MAX_IN_MS - msLeft) / PROGRESS_COUNT_DOWN_INTERVAL_IN_MS).toInt()

                sealTestInfo.progressCounter = newProgress
                sealTestInfoLiveData.value = sealTestInfo
            }
        }
        progressCountDownTimer?.start()
    }

    private fun stopProgressTimer() {
        progressCountDownTimer?.cancel()
    }

    private fun startSealTest() {
        CoroutineScope(uiDispatcher).launch {
            // The result of switching the mode on is not checked; only an Error from starting the
            // test counts as an interruption.
            activateSealTestModeUseCase(true)
            when (startSealTestUseCase()) {
                is Result.Success -> Unit
                is Result.Error -> sealTestInterrupted()
            }
        }
    }

    private fun retrySealTest() {
        CoroutineScope(uiDispatcher).launch {
            val isSealTestModeOn = deviceProvider.connectedDevice?.sealTestHandler?.isSealTestModeActive()?.successOrNull()
            // A null answer, from no connected device or a failed query, is treated as not active
            // and still switches the mode on.
            if (isSealTestModeOn != true) {
                activateSealTestModeUseCase(true)
            }
            when (startSealTestUseCase()) {
                is Result.Success -> Unit
                is Result.Error -> sealTestInterrupted()
            }
        }
    }

    private fun stopSealTest() {
        CoroutineScope(uiDispatcher).launch {
            val isSealTestOngoing = deviceProvider.connectedDevice?.sealTestHandler?.isSealTestOngoing()?.successOrNull()
            // The test is only cancelled when the device confirms it is running.
            if (isSealTestOngoing == true) {
                cancelSealTestUseCase()
            }
            val isSealTestModeOn = deviceProvider.connectedDevice?.sealTestHandler?.isSealTestModeActive()?.successOrNull()
            // Switches off unless the device confirms the mode is already off, so an unknown
            // answer still sends the off command.
            if (isSealTestModeOn != false) {
                activateSealTestModeUseCase(false)
            }
        }
    }

    /**
     * Same mode switch-off as stopSealTest, without cancelling a running test, for use once a
     * result exists or earbuds are lost.
     */
    private fun exitSealTestMode() {
        CoroutineScope(uiDispatcher).launch {
            val isSealTestModeOn = deviceProvider.connectedDevice?.sealTestHandler?.isSealTestModeActive()?.successOrNull()
            if (isSealTestModeOn != false) {
                activateSealTestModeUseCase(false)
            }
        }
    }

    private fun sealTestInterrupted() {
        stopSealTest()
        // Dismissing the dialog sends RestartFlow, which returns to IntroScreen only if the state
        // is still FitTestScreen.
        sealTestControllerListener.notifyTestFailed {
            onEvent(SealTestEvent.RestartFlow)
        }
    }

    private fun earbudsDetectionFailed() {
        if (flowState != SealTestFlowState.DoneScreen &&
            flowState != SealTestFlowState.IntroScreen
        ) {
            // Resetting to IntroScreen here means the RestartFlow sent on dismiss finds
            // IntroScreen, where that event is ignored.
            setFlowState(SealTestFlowState.IntroScreen)
        }
        sealTestControllerListener.notifyEarbudsDetectionFailed {
            onEvent(SealTestEvent.RestartFlow)
        }
    }

    private fun shouldBritetixServiceBeUninstalled(): Boolean {
        val uninstallDecision = britetixServiceUninstallChecker.shouldBritetixServiceBeUninstalled()
        // The prompt is needed only when the checker answers Yes and no app that needs the service
        // is installed.
        return uninstallDecision is BritetixServiceUninstallChecker.ShouldUninstall.Yes &&
            !uninstallDecision.areAppsRequiringBritetixServiceInstalled
    }

    fun setFlowState(value: SealTestFlowState?) {
        // The field changes at once; postValue delivers on the main thread later, and several
        // posts in quick succession may reach observers as only the last value.
        currentFlowState = value
        sealTestFlowStateLiveData.postValue(value)
    }

    companion object {
        /**
         * 5500 ms divided into 100 ms ticks gives 55 steps, which matches the maximum counter
         * value.
         */
        const val PROGRESS_COUNTER_MAX = 55
        const val PROGRESS_MAX_IN_MS: Long = 5500
        const val PROGRESS_COUNT_DOWN_INTERVAL_IN_MS: Long = 100
    }
}
