/*
 * Declares storage of the headset's on-head detection state and change observation, implemented
 * over shared preferences by GlobalSettingRepoImpl.
 */
package com.britetix.moments.ui.moments.home.devicepage.globalsettings

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting

@SuppressWarnings("TooManyFunctions")
interface GlobalSettingsRepo {
    suspend fun initializeWithDeviceSettings(device: Device, deviceSettings: List<DeviceSetting>)
    fun settingsAvailable(): Boolean
    fun getOnHeadDetectionState():
        OnHeadDetectionState

    suspend fun setOnHeadDetectionState(
        onHeadDetectionState: OnHeadDetectionState
    )

    fun clearRepo()

    /**
     * Available carries whether the feature is on; Unavailable covers unsupported devices and a
     * missing stored value.
     */
    sealed class OnHeadDetectionState {
        class Available(val enabled: Boolean): OnHeadDetectionState()
        object Unavailable: OnHeadDetectionState()
    }
    fun listenForChanges(dataChanged: () -> Unit)
    fun stopListeningToChanges(dataChanged: () -> Unit)
}
