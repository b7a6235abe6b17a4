/*
 * Client-side view of the optional debug recorder: it holds whatever the binder supplied while
 * connected and clears it on disconnect.
 */
package com.britetix.moments.appservice.bridges

import com.britetix.moments.appservice.AppServiceBinder
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugData
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorder

class MomentDetectorDebugRecorderBridge : FeatureServiceBridge, MomentDetectorDebugRecorder {

    private var momentDetectorDebugRecorder: MomentDetectorDebugRecorder? = null

    override fun onAppServiceConnected(binder: AppServiceBinder) {
        momentDetectorDebugRecorder = binder.momentDetectorDebugRecorder
    }

    override fun onAppServiceDisconnected() {
        momentDetectorDebugRecorder = null
    }

    /**
     * Null when disconnected or when the service supplied no recorder, so callers cannot tell
     * these cases apart.
     */
    override val latestMomentDetectorDebugData: MomentDetectorDebugData?
        get() =
            momentDetectorDebugRecorder?.latestMomentDetectorDebugData
}
