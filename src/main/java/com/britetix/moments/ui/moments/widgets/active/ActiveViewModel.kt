/*
 * Connects a step-counter data provider to data-binding fields for a widget layout. onStart
 * subscribes to session updates and sign-in changes, and onStop unsubscribes and cancels the
 * timer. Each session update copies counts and rates into the observables. While the session is
 * started, a one-second handler loop refreshes cadence and duration from the last stored session.
 */
package com.britetix.moments.ui.moments.widgets.active

import android.os.Handler
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class ActiveViewModel(
    private val dataProvider: ActiveWidgetDataProvider?,
    private val iconVisible: (Boolean) -> Unit,
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.widget_step_counter

    val stepCounterActive = ObservableBoolean()
    val stepRate = ObservableInt()
    val maxStepRate = ObservableInt()
    val duration = ObservableLong()
    val stepCount = ObservableInt()
    val cadence = ObservableInt()

    private var stepCounterSession: StepCounterSession? = null
    /**
     * With no looper argument, the handler uses the creating thread's looper, so ticks run on that
     * thread.
     */
    private var handler = Handler()
    /**
     * Stops repeated STARTED updates from posting a second loop.
     */
    private var runningTimer = false

    // Same instance for posting and removing, so a stopped timer is really cancelled
    private val timerTick = Runnable { onTimerTick() }

    override fun onStart() {
        super.onStart()
        dataProvider?.subscribeToChanges(this::onStepCounterSessionChanged, this::googleFitSignedIn)
    }

    override fun onStop() {
        super.onStop()
        dataProvider?.unsubscribeFromChanges()
        handler.removeCallbacks(timerTick)
        runningTimer = false
    }

    fun startButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Before any session update arrives, the flag is false, so the first click calls start.
        if (stepCounterActive.get()) {
            dataProvider?.stop()
        } else {
            dataProvider?.start()
        }
    }

    fun resetButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dataProvider?.reset()
    }

    private fun onStepCounterSessionChanged(stepCounterSession: StepCounterSession) {
        this.stepCounterSession = stepCounterSession

        stepCounterActive.set(stepCounterSession.state == StepCounterSession.State.STARTED)
        stepRate.set(stepCounterSession.currentStepRate)
        maxStepRate.set(stepCounterSession.maxStepRate)
        stepCount.set(stepCounterSession.totalStepCount)

        // Cadence and duration are set here only when the loop begins. After that, ticks refresh
        // them, so later STARTED updates leave them alone.
        if (stepCounterSession.state == StepCounterSession.State.STARTED && !runningTimer) {
            cadence.set(stepCounterSession.cadence)
            duration.set(stepCounterSession.duration ?: 0L)
            handler.postDelayed(timerTick, 1_000L)
            runningTimer = true
        }

        // Any non-started state writes the final values once and ends the loop. A null duration
        // shows as 0.
        if (stepCounterSession.state != StepCounterSession.State.STARTED) {
            cadence.set(stepCounterSession.cadence)
            duration.set(stepCounterSession.duration ?: 0L)
            handler.removeCallbacks(timerTick)
            runningTimer = false
        }
    }

    private fun onTimerTick() {
        // Returning without reposting ends the loop after onStop or a non-started update.
        if (!runningTimer) return
        cadence.set(stepCounterSession?.cadence ?: 0)
        duration.set(stepCounterSession?.duration ?: 0L)
        handler.postDelayed(timerTick, 1_000L)
    }

    private fun googleFitSignedIn(isSignedIn: Boolean) {
        iconVisible.invoke(isSignedIn)
    }
}
