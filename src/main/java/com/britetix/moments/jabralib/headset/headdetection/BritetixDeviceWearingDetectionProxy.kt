/*
 * Turns the device's on-head callback into WearingDetection.State values for the proxy listener.
 * Each (left, right) pair from the device becomes one State, and clearing hands the device a null
 * listener.
 */
package com.britetix.moments.jabralib.headset.headdetection

import android.os.Bundle
import android.util.Pair
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener

class BritetixDeviceWearingDetectionProxy(private val britetixDevice: BritetixDevice) :
    WearingDetectionProxy {
    override fun clearWearingDetectionListener() {
        britetixDevice.setOnHeadChangeListener(null)
    }

    override fun setWearingDetectionListener(listener: (WearingDetection.State) -> Unit) {
        britetixDevice.setOnHeadChangeListener(object : Listener<Pair<Boolean, Boolean>> {
            // first is passed as the left side and second as the right, matching the order of
            // State.create's parameters.
            override fun onProvided(leftAndRightDetectedState: Pair<Boolean, Boolean>) {
                listener(
                    WearingDetection.State.create(
                        leftAndRightDetectedState.first,
                        leftAndRightDetectedState.second
                    )
                )
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
            }
        })
    }
}
