/*
 * Lets a headset button switch or announce moments. On a Connected state whose headset data
 * reports moment switch support, a listener is attached to the button named by that support, and
 * it is removed on Disconnected. init must be called to begin observing. Each press reads the
 * stored moments and the current selection from their LiveData values at that moment. It then
 * either announces the selected moment, if the smart sound detector is active, or advances to the
 * next moment.
 */
package com.britetix.moments.appservice.headsetbutton

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.MomentSwitchSupport
import com.britetix.moments.jabralib.headset.button.HeadsetButton
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.moments.livedata.MomentSelectedState
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.usecases.AnnounceMomentUseCase
import com.britetix.moments.moments.usecases.SelectNextMomentUseCase
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.ui.util.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MomentHeadsetButtonInteractionModel(
    private val lifecycleOwner: LifecycleOwner,
    private val momentDetector: SmartSoundMomentDetector,
    private val deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val momentSelectedStateLiveData: MomentSelectedStateLiveData,
    private val storedMomentsLiveData: StoredMomentsLiveData,
    private val announceMomentUseCase: AnnounceMomentUseCase,
    private val selectNextMomentUseCase: SelectNextMomentUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) {
    /**
     * Takes no action; onButtonEvent reads the selection from momentSelectedStateLiveData.value at
     * press time.
     */
    private fun onMomentSelectedChanged(momentState: MomentSelectedState) {}

    /**
     * Only Connected and Disconnected act; any other state is ignored. Both branches read the same
     * support value, so the listener cleared on disconnect is on the same button it was set on.
     */
    private fun onConnectionStateChanged(state: DeviceConnectionState) {
        val device = state.device
        if (state is DeviceConnectionState.Connected) {
            ifSupported(device.infoHandler.headsetData.momentSwitchSupport) {
                // Attach to handler when device is connected and supports
                // application handling of moment
                setButtonListeners(device, it)
            }
        } else if (state is DeviceConnectionState.Disconnected) {
            ifSupported(device.infoHandler.headsetData.momentSwitchSupport) {
                // Clear the moment button handler when disconnected
                clearButtonListeners(device, it)
            }
        }
    }

    /**
     * Both getters read the current LiveData value on each access, so they are null until a value
     * has been posted.
     */
    private val momentSelectedState get() = momentSelectedStateLiveData.value
    private val moments: List<Moment>? get() = storedMomentsLiveData.value

    /**
     * Runs block only for Supported, passing its button; any other MomentSwitchSupport does
     * nothing.
     */
    private fun ifSupported(support: MomentSwitchSupport, block: (HeadsetButton) -> Unit) {
        if (support is MomentSwitchSupport.Supported) {
            block(support.momentSwitcherButton)
        }
    }

    /**
     * AncButton and MultiFunctionButton register press listeners, while VoiceControlButton and
     * MuteButton register tap listeners. Every listener routes to onButtonEvent.
     */
    private fun setButtonListeners(device: Device, button: HeadsetButton) {
        when (button) {
            HeadsetButton.AncButton ->
                device.buttonHandler.setAncButtonPressListener { onButtonEvent() }
            HeadsetButton.VoiceControlButton ->
                device.buttonHandler.setVoiceControlButtonTapListener { onButtonEvent() }
            HeadsetButton.MuteButton ->
                device.buttonHandler.setMuteButtonTapListener { onButtonEvent() }
            HeadsetButton.MultiFunctionButton ->
                device.buttonHandler.setMultiFunctionButtonPressListener { onButtonEvent() }
        }
    }

    /**
     * Clears the same listener kind that setButtonListeners set for each button.
     */
    private fun clearButtonListeners(device: Device, button: HeadsetButton) {
        when (button) {
            HeadsetButton.AncButton -> device.buttonHandler.clearAncButtonPressListener()
            HeadsetButton.VoiceControlButton -> device.buttonHandler.clearVoiceControlButtonTapListener()
            HeadsetButton.MuteButton -> device.buttonHandler.clearMuteButtonTapListener()
            HeadsetButton.MultiFunctionButton -> device.buttonHandler.clearMultiFunctionButtonPressListener()
        }
    }

    /**
     * Each press launches on a new CoroutineScope built from dispatcher, so the work is not tied
     * to the lifecycle. Example: moments [A, B, C], no selection, and an inactive detector give
     * current = A. SelectNextMomentUseCase then gets A, the list, and HEADSET as the origin.
     */
    fun onButtonEvent() {
        val moments = moments
        // With no stored moments, the press is logged and no coroutine starts.
        if (moments == null) {
            loge("Cannot switch moment there not supported, check MomentSwitchSupport in HeadsetData")
            return
        }

        CoroutineScope(dispatcher).launch {
            if (momentDetector.state.isActive) {
                // While the detector is active, a missing selection or moment ends silently
                // without falling back to the first moment.
                val momentSelectedState = momentSelectedState ?: return@launch
                val current = momentSelectedState.moment ?: return@launch
                announceMomentUseCase.invoke(current)
            } else {
                // An empty list with no selection also ends without selecting anything.
                val current = momentSelectedState?.moment ?: moments.firstOrNull() ?: return@launch
                selectNextMomentUseCase.invoke(current, moments, MomentChangedInsightEvent.Origin.HEADSET)
            }
        }
    }

    fun init() {
        // The observers are bound to lifecycleOwner, so LiveData removes them when it is
        // destroyed.
        deviceConnectionStateLiveData.observe(lifecycleOwner, ::onConnectionStateChanged)
        momentSelectedStateLiveData.observe(lifecycleOwner, ::onMomentSelectedChanged)
    }
}
