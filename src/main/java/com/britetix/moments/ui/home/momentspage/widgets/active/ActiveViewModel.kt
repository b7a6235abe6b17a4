/*
 * Mirrors a step counter session into observable fields for the bound step counter layout, and
 * runs the session start and stop buttons. Each session update sets the active flag, rates and
 * step count, and starts or stops a one-second main-thread tick that refreshes cadence and
 * duration while the session is STARTED. A lifecycle observer cancels the tick on stop or destroy
 * and reapplies the current session on start, which restarts the tick for a running session. The
 * start button either stops the session or starts it in a coroutine, then passes the permission
 * flag from the result to iconVisible.
 */
package com.britetix.moments.ui.home.momentspage.widgets.active

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.britetix.moments.R
import com.britetix.moments.stepcounter.StepCounterHelper
import com.britetix.moments.stepcounter.StepCounterSession
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class ActiveViewModel(
    lifecycleOwner: LifecycleOwner,
    private val stepCounterSessionLiveData: StepCounterSessionLiveData,
    private val stepCounterHelperLiveData: StepCounterHelperLiveData,
    private val iconVisible: (Boolean) -> Unit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.widget_step_counter

    val stepCounterActive = ObservableBoolean()
    val stepRate = ObservableInt()
    val maxStepRate = ObservableInt()
    val duration = ObservableLong()
    val stepCount = ObservableInt()
    val cadence = ObservableInt()

    /**
     * Set while a tick chain is pending, so repeated STARTED updates don't post a second chain;
     * cleared wherever the tick is cancelled.
     */
    private var runningTimer = false

    private var handler = Handler(Looper.getMainLooper())

    // One shared instance, so that removeCallbacks can cancel a pending tick
    private val timerTickRunnable = Runnable { onTimerTick() }

    init {
        observe(stepCounterSessionLiveData) { it?.apply(::applySession) }
        observe(stepCounterHelperLiveData) { it?.apply(::applyHelper) }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Because ON_STOP cleared runningTimer, a session still STARTED here posts a fresh
                // tick.
                Lifecycle.Event.ON_START -> stepCounterSession?.let(::applySession)
                Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                    handler.removeCallbacks(timerTickRunnable)
                    runningTimer = false
                }
                else -> Unit
            }
        })
    }

    private fun applyHelper(helper: StepCounterHelper) {
    }

    private fun applySession(session: StepCounterSession) {
        stepCounterActive.set(session.state == StepCounterSession.State.STARTED)
        stepRate.set(session.currentStepRate)
        maxStepRate.set(session.maxStepRate)
        stepCount.set(session.totalStepCount)

        // Only the first STARTED update after the timer stopped seeds cadence and duration; later
        // updates leave them to the tick, so they change at most once per second.
        if (session.state == StepCounterSession.State.STARTED && !runningTimer) {
            cadence.set(session.cadence)
            duration.set(session.duration)

            handler.postDelayed(timerTickRunnable, 1000)
            runningTimer = true
        }

        // Any other state shows the session's final cadence and duration and ends the tick chain.
        if (session.state != StepCounterSession.State.STARTED) {
            cadence.set(session.cadence)
            duration.set(session.duration)

            handler.removeCallbacks(timerTickRunnable)
            runningTimer = false
        }
    }

    private fun onTimerTick() {
        // Returns without rescheduling once the flag is cleared, which ends the chain.
        if (!runningTimer) return
        // Reads the latest LiveData value on each tick; a null session shows 0.
        cadence.set(stepCounterSession?.cadence ?: 0)
        duration.set(stepCounterSession?.duration ?: 0L)

        handler.postDelayed(timerTickRunnable, 1000)
    }

    /**
     * Not cached: each read returns the LiveData's current value.
     */
    private val stepCounterSession: StepCounterSession?
        get() = stepCounterSessionLiveData.value

    fun resetButtonClicked() {
        stepCounterHelperLiveData.value?.resetActiveSession?.invoke()
    }

    fun startButtonClicked() {
        // Acts as a toggle, deciding from the active flag last set by applySession.
        if (stepCounterActive.get()) {
            stepCounterHelperLiveData.value?.stopActiveSession?.invoke()
        } else {
            // iconVisible is called from this coroutine on dispatcher, by default
            // Dispatchers.Default, not on the main thread.
            CoroutineScope(dispatcher).launch {
                val result = stepCounterHelperLiveData.value?.startActiveSession?.invoke()
                // A missing helper or start function gives null, and the icon is then left as it
                // was.
                if (result != null) {
                    iconVisible.invoke(result.googleFitPermissionGranted)
                }
            }
        }
    }
}
