/*
 * Exposes the background service's debug recorder to callers outside the service. The bridge holds
 * whatever recorder the binder carries on connect and drops it on disconnect, so the latest debug
 * data reads null while unbound or when the service has no recorder.
 */
package com.britetix.moments.services.bridges

import com.britetix.moments.services.AppBackgroundServiceBinder
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugData
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorder

class MomentDetectorDebugRecorderBridge : FeatureServiceBridge, MomentDetectorDebugRecorder {
    private var momentDetectorDebugRecorder: MomentDetectorDebugRecorder? = null

    override val latestMomentDetectorDebugData: MomentDetectorDebugData?
        get() = momentDetectorDebugRecorder?.latestMomentDetectorDebugData

    override fun onAppBackgroundServiceConnected(binder: AppBackgroundServiceBinder) {
        momentDetectorDebugRecorder = binder.momentDetectorDebugRecorder
    }

    override fun onAppBackgroundServiceDisconnected() {
        momentDetectorDebugRecorder = null
    }
}
