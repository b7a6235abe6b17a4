/*
 * Connects a step counter widget to a bound StepCounterService, using a session id built from the
 * connected headset's device id and the selected moment's id. subscribeToChanges stores the widget
 * callback, registers moment and headset listeners, and starts and binds the service. Service
 * updates reach the callback through onStepCountUpdatedInternal. Subscribing to a session needs
 * both the bound service and a session id, so whichever of binding and headset connection happens
 * second does it. A moment change or headset loss stops a running session.
 */
package com.britetix.moments.ui.moments.widgets.active

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.widgets.soundscape.ServiceStarter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StepCounterDataProvider(
    private val momentsEngine: MomentsEngine,
    private val serviceStarter: ServiceStarter
) {
    private var onStepCountSessionUpdated: (StepCounterSession) -> Unit = {}
    private var stepCounterService: StepCounterService? = null
    private var sessionId: String? = null
    private var subscribedToSession: Boolean = false

    /**
     * Each call replaces the stored callback, so only the latest subscriber receives updates.
     */
    fun subscribeToChanges(onStepCountSessionUpdated: (StepCounterSession) -> Unit) {
        this.onStepCountSessionUpdated = onStepCountSessionUpdated
        momentsEngine.subscribeToMomentSelectionChanged(::onMomentSelectionChanged, false)
        HeadsetManager.addHeadsetConnectionListener(
            connected = ::onHeadsetConnected,
            disconnected = ::onHeadsetDisconnected
        )
        serviceStarter.startServiceAndBindToIt(StepCounterService::class.java, serviceConnection)
    }

    fun unsubscribeFromChanges() {
        // Resetting to a no-op first drops any updates that arrive before the service unbinds.
        onStepCountSessionUpdated = {}
        momentsEngine.unsubscribeFromMomentSelectionChanged(::onMomentSelectionChanged)
        HeadsetManager.removeHeadsetConnectionListener(
            connected = ::onHeadsetConnected,
            disconnected = ::onHeadsetDisconnected
        )
        sessionId?.let {
            stepCounterService?.unsubscribeFromChanges(it)
        }
        serviceStarter.unbindFromService(serviceConnection)
    }

    private fun onMomentSelectionChanged(moment: Moment) {
        stop()
    }

    private fun onHeadsetConnected(device: Device) {
        // The selected moment is read inside a GlobalScope coroutine, so sessionId is set after
        // this method returns.
        GlobalScope.launch {
            (momentsEngine as MomentsEngineBridge).getSelectedMoment()?.id?.let {
                sessionId = StepCounterService.createSessionId(device.id, it)
                // This is skipped once onServiceConnected has subscribed, and it does nothing
                // while the service is unbound.
                if (!subscribedToSession) {
                    stepCounterService?.subscribeToSession(
                        sessionId =
                        sessionId ?: return@launch,
                        callback =
                        ::onStepCountUpdatedInternal
                    )
                }
            }
        }
    }

    private fun onHeadsetDisconnected() {
        stop()
    }

    fun start() {
        sessionId?.let {
            stepCounterService?.startSession(it)
        }
    }

    /**
     * Returns the stopped session's last history entry, or null when there is no session id, no
     * bound service, or a session that is not STARTED.
     */
    fun stop(): StepCounterRecording? {
        var lastRecording: StepCounterRecording? = null
        sessionId?.let {
            if (stepCounterService?.getSessionState(it) == StepCounterSession.State.STARTED) {
                lastRecording = stepCounterService?.stopSession(it)?.sessionHistory?.lastOrNull()
            }
        }
        return lastRecording
    }

    fun reset() {
        sessionId?.let {
            stepCounterService?.resetSession(it)
        }
    }

    private fun onStepCountUpdatedInternal(stepCounterSession: StepCounterSession) {
        onStepCountSessionUpdated(stepCounterSession)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, serviceBinder: IBinder) {
            stepCounterService =
                (serviceBinder as StepCounterService.ServiceBinder).getService()
            // This subscribes only if a headset connection has already produced a session id;
            // otherwise onHeadsetConnected subscribes later.
            if (sessionId != null) {
                stepCounterService?.let {
                    it.subscribeToSession(sessionId ?: return@let, ::onStepCountUpdatedInternal)
                    subscribedToSession = true
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // After this, start, stop and reset do nothing until the service binds again.
            stepCounterService = null
        }
    }
}
