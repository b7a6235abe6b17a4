/*
 * Connection progress states for onboarding. Only HeadsetConnected carries data, which is the
 * connected Device.
 */
package com.britetix.moments.ui.onboarding.livedata

import com.britetix.moments.jabralib.devices.Device

sealed class OnboardingConnectionState {
    object WaitingForHeadset : OnboardingConnectionState()
    object ConfiguringHeadset : OnboardingConnectionState()
    data class HeadsetConnected(val device: Device) : OnboardingConnectionState()
}
