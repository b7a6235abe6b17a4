package com.britetix.moments.ui.sealtest

import androidx.lifecycle.MediatorLiveData

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.ui.util.loge

/**
 * Returns the connection status for earbuds: If wearing detection is not possible (supported and enabled),
 * only the connections states are used for detection. Otherwise only wearing detection is used.
 */
class BothEarbudsDetectionLiveData(
    wearingDetectionLiveData: WearingDetectionLiveData,
    deviceEarbudConnectionStateLiveData: DeviceEarbudConnectionStateLiveData,
) : MediatorLiveData<Boolean>() {

    /**
     * Starts false, so connection state sets the value until a wearing-detection update reports it
     * both supported and enabled.
     */
    private var isWearingDetectionPossible = false

    init {
        addSource(wearingDetectionLiveData) {
            onWearingDetectionChanged(it)
        }
        addSource(deviceEarbudConnectionStateLiveData) {
            onEarbudConnectionStateChanged(it)
        }
    }

    // This is an alternative constructor for convenience
    constructor(deviceProvider: DeviceProvider) : this(
        WearingDetectionLiveData(deviceProvider),
        DeviceEarbudConnectionStateLiveData(
            DeviceConnectionStateLiveData(deviceProvider),
        ),
    )

    /**
     * While wearing detection is possible, connection updates are ignored. After it becomes
     * impossible, the old value stays until the next connection update.
     */
    private fun onEarbudConnectionStateChanged(earbudConnectionState: EarbudConnectionState?) {
        // Enabled wearing detection is a requirement for basing the state on wearing states.
        if (!isWearingDetectionPossible) {
            setValue(earbudConnectionState == EarbudConnectionState.BothEarbudsConnected)
        }
    }

    private fun onWearingDetectionChanged(wearingDetection: WearingDetection?) {
        // This is recomputed on every wearing update. When it drops to false, the value is left
        // unchanged here and connection updates take over.
        isWearingDetectionPossible = wearingDetection?.supported == true && wearingDetection.enabled
        if (isWearingDetectionPossible) {
            setValue(wearingDetection?.state == WearingDetection.State.BothSidesDetected)
        }
    }

    /**
     * Overridden only to log each transition with the previous value.
     */
    override fun setValue(value: Boolean) {
        loge("Setting value to $value from ${getValue()}")
        super.setValue(value)
    }
}
