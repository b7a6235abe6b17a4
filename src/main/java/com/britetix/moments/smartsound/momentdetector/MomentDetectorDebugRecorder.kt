/*
 * Exposes the latest moment detector debug snapshot, or null if none.
 */
package com.britetix.moments.smartsound.momentdetector

interface MomentDetectorDebugRecorder {
    val latestMomentDetectorDebugData: MomentDetectorDebugData?
}
