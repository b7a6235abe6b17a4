/*
 * Derives a playing flag for soundscape playback from three inputs: the device connection state,
 * the set of enabled widgets and the service status. playSoundscape and stopSoundscape only write
 * a new status into serviceStatusLiveData, and the mediator feeds each change back through
 * updateValue. While playback is expected, losing the connection or disabling the Soundscape
 * widget forces the status to WaitingForStop. The selected soundscape is read from the repository
 * at construction and written back to it on each change.
 */
package com.britetix.moments.soundscapes.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.services.ServiceStarter
import com.britetix.moments.soundscapes.SoundscapeFile
import com.britetix.moments.soundscapes.SoundscapeNotificationBroadcastReceiver
import com.britetix.moments.soundscapes.SoundscapePlayerInterface
import com.britetix.moments.soundscapes.SoundscapePlayerService
import com.britetix.moments.soundscapes.SoundscapeRepository
import com.britetix.moments.widgets.EnabledWidgetsLiveData

@Suppress("LongParameterList")
class SoundscapePlayerController(
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    enabledWidgetsLiveData: EnabledWidgetsLiveData,
    broadcastReceiver: SoundscapeNotificationBroadcastReceiver,
    private val soundscapeRepository: SoundscapeRepository,
    private val serviceStarter: ServiceStarter,
) : SoundscapePlayerInterface {

    val serviceStatusLiveData = MutableLiveData<SoundscapeServiceStatus>()

    private val isPlayingInternal = MediatorLiveData<Boolean>()
    val isPlaying: LiveData<Boolean> get() = isPlayingInternal

    private val selectedSoundscapeInternal = MediatorLiveData<SoundscapeFile>()
    val selectedSoundscape: LiveData<SoundscapeFile> get() = selectedSoundscapeInternal

    private var deviceConnectionState: DeviceConnectionState? = null
    private var enabledWidgets: Set<Widget>? = null
    private var serviceStatus: SoundscapeServiceStatus? = null

    init {
        // Callbacks from the notification receiver reach this controller through
        // SoundscapePlayerInterface, so its actions take the same path as in-app calls.
        broadcastReceiver.listener = this

        isPlayingInternal.addSource(deviceConnectionStateLiveData) { onDeviceConnectionStateChanged(it) }
        isPlayingInternal.addSource(enabledWidgetsLiveData) { onEnabledWidgetsChanged(it) }
        isPlayingInternal.addSource(serviceStatusLiveData) { onServiceStatusChanged(it) }

        selectedSoundscapeInternal.value = soundscapeRepository.getSelectedSoundscapeFile()

        // Starts as false because updateValue writes nothing until every input has arrived.
        isPlayingInternal.value = false
    }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        this.deviceConnectionState = deviceConnectionState
        updateValue()
    }

    private fun onEnabledWidgetsChanged(enabledWidgets: Set<Widget>) {
        this.enabledWidgets = enabledWidgets
        updateValue()
    }

    private fun onServiceStatusChanged(serviceStatus: SoundscapeServiceStatus) {
        this.serviceStatus = serviceStatus
        updateValue()
    }

    /**
     * Recomputes the flag and, where needed, forces a stop. It returns early until all three
     * sources have emitted at least once.
     */
    private fun updateValue() {
        val connectionState = deviceConnectionState ?: return
        val enabledWidgets = enabledWidgets ?: return
        val playbackExpected = serviceStatus?.playbackExpected ?: return

        // Only Playing counts as playing, so WaitingForPlayback still reports false.
        isPlayingInternal.value = serviceStatus is SoundscapeServiceStatus.Playing

        // Example: with status Playing and a disconnected device, the status becomes
        // WaitingForStop. That write comes back through the source with playbackExpected false, so
        // the loop stops there.
        val forbiddenConditions = connectionState !is DeviceConnectionState.Connected || !enabledWidgets.contains(Widget.Soundscape)
        if (forbiddenConditions && playbackExpected) {
            serviceStatusLiveData.value = SoundscapeServiceStatus.WaitingForStop
        }
    }

    override fun playSoundscape(from: SoundscapeWidgetUsedEvent.StartedFrom) {
        // The foreground service is started before the status is set to WaitingForPlayback.
        serviceStarter.startForegroundService(SoundscapePlayerService::class.java)
        serviceStatusLiveData.value = SoundscapeServiceStatus.WaitingForPlayback(from)
    }

    override fun setSelectedSoundscape(file: SoundscapeFile) {
        // The id is saved to the repository before observers see the new file.
        soundscapeRepository.setSelectedSoundscapeId(file.id)
        selectedSoundscapeInternal.value = file
    }

    override fun stopSoundscape() {
        serviceStatusLiveData.value = SoundscapeServiceStatus.WaitingForStop
    }
}
