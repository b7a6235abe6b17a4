/*
 * Exposes the connected headset's ear sensor state from the device provider as live data for
 * observers.
 */
package com.britetix.moments.ui.moments.home.devicepage.globalsettings

import androidx.lifecycle.LiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earsensor.EarSensorState

class OnHeadDetectionDataProvider(deviceProvider: DeviceProvider) {
    val earSensorState: LiveData<EarSensorState> = OnHeadDetectionStateLiveData(deviceProvider)
}
