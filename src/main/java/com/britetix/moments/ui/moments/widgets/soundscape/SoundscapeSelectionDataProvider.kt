/*
 * Binds a soundscape player service, registers a headset-disconnect callback, and turns picker
 * selections into playback changes and saved moment updates. subscribeToChanges must run first:
 * playerService stays null until onServiceConnected arrives while the state is BINDING.
 * unsubscribeFromChanges undoes both registrations. Each selection runs on the main dispatcher,
 * chooses play or pause, then writes the soundscape id into the selected moment and saves it with
 * WIDGET origin.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.test.models.Moment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SoundscapeSelectionDataProvider(
    private val momentsEngine: MomentsEngine,
    private val serviceStarter: ServiceStarter
) {

    /**
     * Null until a connection completes and after a disconnect; safe calls through it then do
     * nothing.
     */
    private var playerService: SoundscapePlayerService? = null
    private var serviceConnectionState = ServiceConnectionState.UNBOUND
    private var onHeadsetDisconnect: () -> Unit = {}

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // A connection that arrives after unsubscribeFromChanges has set the state to UNBOUND
            // is dropped here.
            if (serviceConnectionState == ServiceConnectionState.BINDING) {
                val binder = service as SoundscapePlayerService.ServiceBinder
                playerService = binder.service
                serviceConnectionState = ServiceConnectionState.BOUND
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceConnectionState = ServiceConnectionState.UNBOUND
            playerService = null
        }
    }

    fun subscribeToChanges(onHeadsetDisconnect: () -> Unit) {
        // The state is set before the bind call so that a connection delivered during the call is
        // accepted.
        serviceConnectionState = ServiceConnectionState.BINDING
        serviceStarter.startServiceAndBindToIt(
            SoundscapePlayerService::class.java,
            serviceConnection
        )
        // The same lambda is stored so that unsubscribeFromChanges removes the very instance that
        // was added.
        this.onHeadsetDisconnect = onHeadsetDisconnect
        HeadsetManager.addHeadsetConnectionListener(
            onHeadsetDisconnect = this.onHeadsetDisconnect
        )
    }

    fun unsubscribeFromChanges() {
        // Unbinds whenever a bind was issued. Resetting to UNBOUND while still BINDING
        // makes the pending onServiceConnected a no-op.
        if (serviceConnectionState != ServiceConnectionState.UNBOUND) {
            MomentsApp.context.unbindService(serviceConnection)
        }
        serviceConnectionState = ServiceConnectionState.UNBOUND
        HeadsetManager.removeHeadsetConnectionListener(
            onHeadsetDisconnect = onHeadsetDisconnect
        )
        onHeadsetDisconnect = {}
    }

    suspend fun getSelectedMoment(): Moment? {
        // Returns null instead of throwing when the engine is not a MomentsEngineBridge.
        return (momentsEngine as? MomentsEngineBridge)?.getSelectedMoment()
    }

    // Toggles playback when the already selected soundscape is picked while playing, then stores the selection.
    fun soundscapeSelected(soundscapeFile: SoundscapeFile) {
        GlobalScope.launch(Dispatchers.Main) {
            // If nothing is playing or no service is bound, the file is played, or the call is
            // skipped when unbound.
            if (playerService == null || playerService?.playbackState != true) {
                playerService?.play(soundscapeFile, SoundscapeWidgetUsedEvent.StartedFrom.PICKER)
            } else {
                val moment = (momentsEngine as MomentsEngineBridge).getSelectedMoment()
                val selectedSoundscape = moment?.soundscapePlayerWidget?.soundscape
                // Example: with "rain" stored and playing, picking "rain" pauses it, while picking
                // "waves" starts "waves".
                if (selectedSoundscape == soundscapeFile.id) {
                    playerService?.pause()
                } else {
                    playerService?.play(soundscapeFile, SoundscapeWidgetUsedEvent.StartedFrom.PICKER)
                }
            }

            (momentsEngine as MomentsEngineBridge).getSelectedMoment()?.run {
                soundscapePlayerWidget?.soundscape = soundscapeFile.id
                momentsEngine.updateMoment(this, SettingChangeOrigin.WIDGET)
            }
        }
    }

    fun pauseSoundscape() {
        playerService?.pause()
    }

    private enum class ServiceConnectionState {
        BOUND,
        UNBOUND,
        BINDING
    }
}
