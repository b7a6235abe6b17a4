/*
 * Merges auto-pause-music settings and wearing detection into one AutoPauseMusicState for
 * observers. A change from either source triggers the same rebuild. The rebuild ignores the
 * delivered argument and rereads both sources' current values, so each emitted state reflects the
 * latest pair.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.autopausemusic

import androidx.lifecycle.MediatorLiveData

import com.britetix.moments.jabralib.headset.features.AutoPauseMusic
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoPauseMusicLiveData

class AutoPauseMusicStateLiveData(
    private val autoPauseMusicLiveData: AutoPauseMusicLiveData,
    private val wearingDetectionLiveData: WearingDetectionLiveData
) : MediatorLiveData<AutoPauseMusicState>() {

    init {
        // While observed, either source may deliver its stored value first, so the first emission
        // can be prompted by either one.
        addSource(autoPauseMusicLiveData) { onAutoPauseMusicChanged(it) }
        addSource(wearingDetectionLiveData) { onWearingDetectionChanged(it) }
    }

    private fun onWearingDetectionChanged(detection: WearingDetection?) {
        updateValue()
    }

    private fun onAutoPauseMusicChanged(music: AutoPauseMusic) {
        updateValue()
    }

    private fun getAutoPauseMusic(): AutoPauseMusic? {
        return autoPauseMusicLiveData.value
    }

    private fun getWearingDetection(): WearingDetection? {
        return wearingDetectionLiveData.value
    }

    // Emits a combined state only once both sources have a value
    private fun updateValue() {
        // A null enabled flag becomes false, so enabled=null yields state.enabled=false; the
        // detection fields pass through unchanged.
        getAutoPauseMusic()?.let { getWearingDetection()?.let { detection -> value = AutoPauseMusicState(it.supported, it.enabled ?: false, it.type, detection.supported, detection.enabled) } }
    }
}
