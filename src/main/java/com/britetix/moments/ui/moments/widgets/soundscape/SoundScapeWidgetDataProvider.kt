/*
 * Connects a soundscape picker to SoundscapePlayerService. subscribeToChanges stores the
 * callbacks, listens for moment selection changes and, after a delay, starts and binds the
 * service. The connection then hands the callbacks to the service. play and pause reach the
 * service only while it is connected and do nothing otherwise. unsubscribeFromChanges pairs with
 * subscribeToChanges: it clears the callbacks, cancels a pending bind and unbinds if bound.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.util.RunLaterThingy

class SoundScapeWidgetDataProvider(
    private val momentsEngine: MomentsEngine,
    private val serviceStarter: ServiceStarter
) {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null between
     * subscribing and connecting.
     */
    private var playerService: SoundscapePlayerService? = null
    /**
     * Holds bindService's result, so unbind is only called for a connection the system accepted.
     */
    private var serviceBound = false
    private var onSoundScapeChange: ((SoundscapeFile) -> Unit) = {}
    private var onPlaybackStatusChange: ((Boolean) -> Unit) = {}
    private val runLaterThingy = RunLaterThingy()

    fun subscribeToChanges(
        onSoundScapeChange: (SoundscapeFile) -> Unit,
        onPlaybackStatusChange: (Boolean) -> Unit = {}
    ) {
        this.onSoundScapeChange = onSoundScapeChange
        this.onPlaybackStatusChange = onPlaybackStatusChange

        momentsEngine.subscribeToMomentSelectionChanged(::onSelectedMomentChanged, false)

        // The delayed bind can be cancelled by unsubscribeFromChanges before it runs, so a quick
        // subscribe and unsubscribe never binds.
        runLaterThingy.runDelayed(300) {
            serviceBound = serviceStarter.startServiceAndBindToIt(
                SoundscapePlayerService::class.java,
                serviceConnection
            )
        }
    }

    fun unsubscribeFromChanges() {
        onSoundScapeChange = {}
        onPlaybackStatusChange = {}

        momentsEngine.unsubscribeFromMomentSelectionChanged(::onSelectedMomentChanged)
        runLaterThingy.cancelTask()
        if (serviceBound) {
            serviceStarter.unbindFromService(serviceConnection)
            serviceBound = false
        }
    }

    /**
     * Does nothing until the service is connected. The playback is reported as started from the
     * picker.
     */
    fun play(soundscapeFile: SoundscapeFile) {
        playerService?.play(
            soundscapeFile,
            SoundscapeWidgetUsedEvent.StartedFrom.PICKER
        )
    }

    fun pause() {
        playerService?.pause()
    }

    /**
     * The new moment is not used: any selection change pauses playback once a service is
     * connected.
     */
    private fun onSelectedMomentChanged(moment: Moment) {
        if (playerService != null) {
            pause()
        }
    }

    private val serviceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // The callbacks current at connect time are passed, with the playback status
                // callback first.
                playerService = (service as SoundscapePlayerService.ServiceBinder).getService()
                playerService!!.subscribeToChanges(onPlaybackStatusChange, onSoundScapeChange)
            }

            // Called when the service's process dies. The binding stays registered, so
            // serviceBound is left true.
            override fun onServiceDisconnected(name: ComponentName) {
                playerService = null
            }
        }
}
