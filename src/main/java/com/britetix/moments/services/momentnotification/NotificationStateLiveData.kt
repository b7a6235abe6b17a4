/*
 * Merges device connection, the moments list, the selected moment and the detection state into a
 * single NotificationState, starting from Loading. Each source callback caches its latest value in
 * a field, then passes the three moment-related values to safeLet. The block receives them as
 * non-null types, because an `if` on the flag needs a plain Boolean. It emits SmartSound when the
 * flag is true and MomentsSwitcher otherwise. While the connection is Disconnected, the other
 * three sources are ignored, so the last emitted state stays in place.
 */
package com.britetix.moments.services.momentnotification

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.moments.home.momentspage.smartsound.DetectionStateLiveData
import com.britetix.moments.ui.moments.home.momentspage.smartsound.SelectedMomentLiveData
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.safeLet

class NotificationStateLiveData(
    deviceConnectionState: DeviceConnectionStateLiveData,
    momentsLiveData: MomentsLiveData,
    selectedMomentLiveData: SelectedMomentLiveData,
    smartSoundStateLiveData: DetectionStateLiveData,
) : MediatorLiveData<NotificationState>() {

    /**
     * Connection state is null until that source first emits, and null is not Disconnected, so
     * updates from the other sources are handled before the connection is known.
     */
    private var connectionState: DeviceConnectionState? = null
    /**
     * Each of these stays null until its source has delivered an accepted value.
     */
    private var moments: List<Moment>? = null
    private var selectedMoment: Moment? = null
    private var smartSoundActive: Boolean? = null

    init {
        value = NotificationState.Loading
        // Recording the connection emits nothing. After a reconnect, the value changes only when
        // another source emits again.
        addSource(deviceConnectionState) {
            connectionState = it
        }
        addSource(momentsLiveData) {
            // An update that arrives while disconnected is dropped rather than cached, so it is
            // lost until that source emits again.
            if (connectionState is DeviceConnectionState.Disconnected) return@addSource
            moments = it
            safeLet(selectedMoment, moments, smartSoundActive) { selectedMoment, moments, smartSoundActive ->
                if (smartSoundActive) {
                    value = NotificationState.SmartSound(selectedMoment)
                } else {
                    value = NotificationState.MomentsSwitcher(selectedMoment, moments)
                }
            }
        }
        addSource(selectedMomentLiveData) {
            if (connectionState is DeviceConnectionState.Disconnected) return@addSource
            selectedMoment = it
            safeLet(selectedMoment, moments, smartSoundActive) { selectedMoment, moments, smartSoundActive ->
                if (smartSoundActive) {
                    value = NotificationState.SmartSound(selectedMoment)
                } else {
                    value = NotificationState.MomentsSwitcher(selectedMoment, moments)
                }
            }
        }
        addSource(smartSoundStateLiveData) {
            if (connectionState is DeviceConnectionState.Disconnected) return@addSource
            // Unsupported and Inactive turn the flag off, while Detecting and any Detected turn it
            // on. A state matching neither branch changes neither the flag nor the value.
            if (it == MomentDetector.State.Unsupported || it == MomentDetector.State.Inactive) {
                smartSoundActive = false
                safeLet(selectedMoment, moments, smartSoundActive) { selectedMoment, moments, smartSoundActive ->
                    if (smartSoundActive) {
                        value = NotificationState.SmartSound(selectedMoment)
                    } else {
                        value = NotificationState.MomentsSwitcher(selectedMoment, moments)
                    }
                }
            } else if (it == MomentDetector.State.Detecting || it is MomentDetector.State.Detected) {
                smartSoundActive = true
                safeLet(selectedMoment, moments, smartSoundActive) { selectedMoment, moments, smartSoundActive ->
                    if (smartSoundActive) {
                        value = NotificationState.SmartSound(selectedMoment)
                    } else {
                        value = NotificationState.MomentsSwitcher(selectedMoment, moments)
                    }
                }
            }
        }
    }
}
