/*
 * Tracks steps and optional Google Fit sign-in for the selected moment by wrapping a
 * StepCounterDataProvider and, if the fitness app is installed, a GoogleFitPermissionHandler.
 * subscribeToChanges registers callbacks and records the selected moment on the main thread.
 * start, stop and reset forward to the step counter, and start and stop also log analytics.
 * unsubscribeFromChanges uses the recorded id to decide whether to stop the session. Each engine
 * lookup casts momentsEngine to MomentsEngineBridge, which throws for any other engine.
 */
package com.britetix.moments.ui.moments.widgets.active

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.googlefit.GoogleFitPermissionHandler
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.isAppInstalled
import com.britetix.moments.ui.moments.widgets.soundscape.ServiceStarterImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActiveWidgetDataProvider(
    private val activity: BaseActivity,
    private val momentsEngine: MomentsEngine
) {
    /**
     * Id of the moment selected when subscribeToChanges last ran, compared on unsubscribe.
     */
    private var currentMomentId: String? = null
    /**
     * Stays null when no moment is selected or the fitness app is missing, which makes the Google
     * Fit steps no-ops.
     */
    private var googleFitPermissionHandler: GoogleFitPermissionHandler? = null
    private val stepCounterDataProvider = StepCounterDataProvider(momentsEngine, ServiceStarterImpl())
    private var onHeadsetStepCounterUpdated: (StepCounterSession) -> Unit = {}
    private var googleSignInSuccessful: (Boolean) -> Unit = {}

    fun subscribeToChanges(onHeadsetStepCounterUpdated: (StepCounterSession) -> Unit, googleSignInSuccessful: (Boolean) -> Unit) {
        this.onHeadsetStepCounterUpdated = onHeadsetStepCounterUpdated
        this.googleSignInSuccessful = googleSignInSuccessful
        stepCounterDataProvider.subscribeToChanges(onHeadsetStepCounterUpdated)
        // The handler and id are assigned only once this coroutine runs, so start called right
        // after subscribing can still see a null handler.
        GlobalScope.launch(Dispatchers.Main) {
            (momentsEngine as MomentsEngineBridge).getSelectedMoment()?.let { moment ->
                googleFitPermissionHandler =
                    if (isAppInstalled("com.google.android.apps.fitness"))
                        GoogleFitPermissionHandler(activity, moment)
                    else
                        null
                currentMomentId = moment.id
            }
            // Reports the current permission state through the sign-in callback as soon as a
            // handler exists.
            googleFitPermissionHandler?.let {
                googleSignInSuccessful.invoke(it.hasGoogleFitPermission())
            }
        }
    }

    fun unsubscribeFromChanges() {
        googleFitPermissionHandler?.removeListeners()
        stepCounterDataProvider.unsubscribeFromChanges()
        GlobalScope.launch(Dispatchers.Main) {
            val selectedMoment = (momentsEngine as MomentsEngineBridge).getSelectedMoment()
            // Only stop the recording when the selected moment has changed
            if (selectedMoment?.id == currentMomentId) return@launch
            // Reached when the ids differ, including when no moment is selected now. A null
            // session means nothing is logged.
            val session = stepCounterDataProvider.stop() ?: return@launch
            (momentsEngine as MomentsEngineBridge).getSelectedMoment()?.let {
                Analytics.logActivityWidgetStopped(session.stepCount)
            }
        }
    }

    fun start() {
        googleFitPermissionHandler?.handlePermissionsAndSignIn(googleSignInSuccessful)
        stepCounterDataProvider.start()
        GlobalScope.launch(Dispatchers.Main) {
            (momentsEngine as MomentsEngineBridge).getSelectedMoment()?.let {
                HeadsetManager.getConnectedDevice()?.let { device ->
                    Analytics.logActivityWidgetStarted(device, it.id)
                }
            }
        }
    }

    fun stop() {
        val session = stepCounterDataProvider.stop()
        GlobalScope.launch(Dispatchers.Main) {
            // The counter was stopped synchronously before launching, so it stops even without a
            // selected moment. Logging needs both a session and a selected moment.
            session ?: return@launch
            (momentsEngine as MomentsEngineBridge).getSelectedMoment()?.let {
                Analytics.logActivityWidgetStopped(session.stepCount)
            }
        }
    }

    fun reset() {
        stepCounterDataProvider.reset()
    }

    enum class RunningState {
        RUNNING,
        STOPPED
    }
}
