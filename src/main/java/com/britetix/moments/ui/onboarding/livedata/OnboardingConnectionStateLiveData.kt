/*
 * Converts the DeviceProvider's connection callbacks into OnboardingConnectionState values.
 * Connected becomes HeadsetConnected with its device, Configuring becomes ConfiguringHeadset, and
 * every other state, Disconnected included, falls back to WaitingForHeadset. The listener is
 * registered only in onActive, so the value stays at its initial WaitingForHeadset until an
 * observer is active.
 */
package com.britetix.moments.ui.onboarding.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider

class OnboardingConnectionStateLiveData(private val deviceProvider: DeviceProvider) :
    MutableLiveData<OnboardingConnectionState>() {

    init {
        value = OnboardingConnectionState.WaitingForHeadset
    }

    private fun onDeviceConnectionStateChanged(state: DeviceConnectionState) {
        value = when (state) {
            is DeviceConnectionState.Connected -> OnboardingConnectionState.HeadsetConnected(state.device)
            is DeviceConnectionState.Configuring -> OnboardingConnectionState.ConfiguringHeadset
            is DeviceConnectionState.Disconnected -> OnboardingConnectionState.WaitingForHeadset
            else -> OnboardingConnectionState.WaitingForHeadset
        }
    }

    override fun onActive() {
        super.onActive()
        deviceProvider.addDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
    }

    override fun onInactive() {
        deviceProvider.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
    }
}
