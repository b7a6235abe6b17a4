/*
 * Gives the headset button handler the headset connection state and two calls into the moments
 * engine: advance to the next moment, marked as a headset-originated change, or announce the
 * current moment.
 */
package com.britetix.moments.services.headsetbutton

import androidx.lifecycle.LiveData
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.moments.MomentsEngine

class MomentHeadsetButtonDataProvider(
    deviceProvider: DeviceProvider,
    private val momentsEngine: MomentsEngine
) {
    /**
     * Each provider instance builds its own connection-state LiveData from the given device
     * provider.
     */
    val headsetConnectionState: LiveData<DeviceConnectionState> = DeviceConnectionStateLiveData(deviceProvider)

    fun setNextMomentSelected() {
        momentsEngine.setNextMomentSelected(MomentChangedInsightEvent.Origin.HEADSET)
    }

    fun announceCurrentMoment() {
        momentsEngine.announceCurrentMoment()
    }
}
