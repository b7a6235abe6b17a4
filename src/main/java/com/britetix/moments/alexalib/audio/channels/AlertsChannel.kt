/*
 * Runs a queue of alert and indicator directives on top of BaseChannel, with one processor for
 * alerts and one for notification indicators. Both processors report back through listeners. The
 * listeners send the processors' events over the network handler, and they call
 * onQueueItemProcessed when a directive finishes so that BaseChannel starts the next queued item.
 * Set-alert directives that are due are queued to sound, and the rest go to the alert processor to
 * be scheduled. Going to the background pauses the alert processor, and coming back resumes it or
 * restarts the queue.
 */
package com.britetix.moments.alexalib.audio.channels

import android.content.Context

import com.britetix.moments.alexalib.audio.alert.AlertUtils
import com.britetix.moments.alexalib.audio.playback.alert.AlertScheduler
import com.britetix.moments.alexalib.audio.playback.alert.AlertStore
import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactory
import com.britetix.moments.alexalib.audio.processor.AlertDirectiveProcessor
import com.britetix.moments.alexalib.audio.processor.DirectiveProcessor
import com.britetix.moments.alexalib.audio.processor.NotificationDirectiveProcessor
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.request.context.AlertsState
import com.britetix.moments.alexalib.network.request.context.AlexaContextBase
import com.britetix.moments.alexalib.network.request.context.NotificationState
import com.britetix.moments.alexalib.network.request.error.PropagateUpErrorHandler
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.ClearIndicatorDirective
import com.britetix.moments.alexalib.network.response.DeleteAlertDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective
import com.britetix.moments.alexalib.network.response.SetIndicatorDirective
import com.britetix.moments.alexalib.network.util.NetworkHandler

class AlertsChannel(
    channelManager: ChannelManager,
    audioFocusManager: AudioFocusManager,
    networkHandler: NetworkHandler,
    private val alertStore: AlertStore,
    private val mediaPlayerFactory: MediaPlayerFactory,
    alertScheduler: AlertScheduler,
    private val appContext: Context
) : BaseChannel(channelManager) {

    /**
     * When an alert finishes, the shared queue moves on to its next item. Events are sent with a
     * PropagateUpErrorHandler.
     */
    private val alertListener = object : DirectiveProcessor.Listener {
        override fun onDirectiveProcessed() = this@AlertsChannel.onQueueItemProcessed()

        override fun onEvent(event: AlexaEvent) {
            networkHandler.handleRequest(event, PropagateUpErrorHandler())
        }
    }

    /**
     * Behaves the same as alertListener, so indicator directives also advance the same queue.
     */
    private val notificationListener = object : DirectiveProcessor.Listener {
        override fun onDirectiveProcessed() = this@AlertsChannel.onQueueItemProcessed()

        override fun onEvent(event: AlexaEvent) {
            networkHandler.handleRequest(event, PropagateUpErrorHandler())
        }
    }

    private val alertDirectiveProcessor =
        AlertDirectiveProcessor(
            audioFocusManager,
            alertListener,
            mediaPlayerFactory,
            alertScheduler,
            appContext
        )
    private val notificationDirectiveProcessor =
        NotificationDirectiveProcessor(notificationListener, mediaPlayerFactory, appContext)

    override var currentDirective: AlexaDirective? = alertDirectiveProcessor.directive

    /**
     * Only the alert processor is cancelled here; the notification processor is not touched.
     */
    override fun cancelCurrentDirective() {
        alertDirectiveProcessor.cancel()
    }

    override fun getChannelContext(): AlexaContextBase {
        val alertsState = AlertsState()
        alertStore.allAlerts.forEach {
            // An alert is marked active when its token matches the directive the alert processor
            // holds right now. When the processor holds nothing, every alert is reported as
            // inactive.
            val isActiveAlert =
                if (alertDirectiveProcessor.directive != null) {
                    (alertDirectiveProcessor.directive as SetAlertDirective).token == it.token
                } else {
                    false
                }
            // A stored alert with no token is reported with an empty token.
            alertsState.addAlert(it.token ?: "", it.type.name, it.scheduledTime, isActiveAlert)
        }
        return alertsState
    }

    /**
     * Built fresh on each call from the notification processor's current flags.
     */
    fun getNotificationContext(): AlexaContextBase {
        return NotificationState(
            isEnabled = notificationDirectiveProcessor.hasPendingNotifications,
            isVisualIndicatorPersisted = notificationDirectiveProcessor.visualIndicatorPersisted
        )
    }

    fun handleClearIndicatorDirective(directive: ClearIndicatorDirective) {
        notificationDirectiveProcessor.clearIndicator(directive)
    }

    fun handleDeleteAlertDirective(deleteAlertDirective: DeleteAlertDirective) {
        alertDirectiveProcessor.processDeleteAlertDirective(deleteAlertDirective)
    }

    fun handleSetAlertDirective(directive: SetAlertDirective) {
        // An alert is due when its scheduled time has passed, but by no more than 30 minutes (see
        // AlertUtils).
        if (AlertUtils.shouldAlertSound(directive)) {
            // The queue does not run in the background, so a background player sounds the alert
            // right away while the directive waits in the queue.
            if (!isInForeground()) {
                mediaPlayerFactory.getBackgroundAlertPlayer(appContext)
                    .playBackgroundAlertSound(directive)
            }
            queueDirective(directive)
        } else {
            // Alerts set for the future, expired alerts and alerts with an unparseable time all
            // take this path instead of the queue.
            alertDirectiveProcessor.setAlert(directive)
        }
    }

    fun handleSetIndicatorDirective(directive: SetIndicatorDirective) {
        // Indicators go straight to the processor and skip the queue.
        notificationDirectiveProcessor.process(directive)
    }

    override fun isProcessingQueue(): Boolean = alertDirectiveProcessor.isProcessing()

    override fun moveToBackground() {
        super.moveToBackground()
        alertDirectiveProcessor.pause()
    }

    override fun moveToForeground() {
        super.moveToForeground()
        // If resume() returns true, a paused alert has continued, so the queue is left alone.
        // Otherwise an idle channel starts its next queued directive.
        if (alertDirectiveProcessor.resume()) {
        } else if (!isProcessingQueue()) {
            processQueue()
        }
    }

    override fun onDestroy() {
        alertDirectiveProcessor.onDestroy()
        notificationDirectiveProcessor.onDestroy()
    }

    override fun processDirective(directive: AlexaDirective) {
        // Only set-alert and set-indicator directives are handled; any other type is dropped with
        // no action.
        when (directive) {
            is SetAlertDirective -> {
                alertDirectiveProcessor.process(directive)
            }
            is SetIndicatorDirective -> {
                notificationDirectiveProcessor.process(directive)
            }
        }
    }

    override fun queueDirective(directive: AlexaDirective) {
        directiveQueue.add(directive)
        // In the background the directive only waits in the queue, and moveToForeground starts it
        // later.
        if (isInForeground() && !isProcessingQueue()) {
            processQueue()
        }
    }

    override fun setVolume(messageId: String, volume: Long, muted: Boolean) {
        // no-op for alerts
    }
}
