/*
 * Mirrors a device's camera status as LiveData: while it has active observers it listens to the
 * device's event feature and stores each reported status, and once inactive it unregisters.
 */
package com.britetix.jabracollaboration.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLEEventFeature

class JCCameraStatusLiveData internal constructor(private val device: JCDevice) :
    MutableLiveData<JCBLEEventFeature.CameraStatus>() {
    private val eventFeatureListener = object: JCBLEEventFeature.JCEventFeatureListener {
        override fun onCameraStatusChange(status: JCBLEEventFeature.CameraStatus) {
            // Assigning value calls setValue, which LiveData only allows on the main thread.
            value = status
        }
    }

    override fun onActive() {
        super.onActive()
        device.jcEventFeature.addEventFeatureListener(eventFeatureListener)
    }

    override fun onInactive() {
        super.onInactive()
        device.jcEventFeature.removeEventFeatureListener(eventFeatureListener)
    }
}
