/*
 * One of three states: a supported device with its audio provider, an unsupported device, or no
 * device connected.
 */
package com.britetix.moments.smartsound

import com.britetix.moments.smartsound.audioprovider.AudioProvider

sealed class SmartSoundDeviceState {

    class SupportedDeviceConnected(val audioProvider: AudioProvider) : SmartSoundDeviceState()

    object DeviceDisconnected : SmartSoundDeviceState()

    object UnsupportedDeviceConnected : SmartSoundDeviceState()
}
