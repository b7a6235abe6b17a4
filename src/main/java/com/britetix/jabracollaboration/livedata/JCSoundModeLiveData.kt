/*
 * Exposes a device's sound mode as LiveData, subscribing to the device's sound mode feature only
 * while observers are active.
 */
package com.britetix.jabracollaboration.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLESoundModeFeature

class JCSoundModeLiveData internal constructor(private val device: JCDevice) : MutableLiveData<JCBLESoundModeFeature.Mode>() {

    private val soundModeFeatureListener = object: JCBLESoundModeFeature.JCSoundModeFeatureListener  {
        override fun onSoundModeChanged(mode: JCBLESoundModeFeature.Mode?) {
            // The mode may be null and is stored as is, so observers must handle a null value.
            value = mode
        }
    }

    override fun onActive() {
        super.onActive()
        device.jcSoundModeFeature.addSoundModeFeatureListener(soundModeFeatureListener)
    }

    override fun onInactive() {
        super.onInactive()
        device.jcSoundModeFeature.removeSoundModeFeatureListener(soundModeFeatureListener)
    }
}
