/*
 * Builds handlers that are ready to use. The first call on each factory caches assets through
 * AssetManager, and every handler is then given the JSON converter and the caller's result
 * listener.
 */
package com.britetix.moments.audeeringlib

class SmileHandlerFactory(
    private val convertFromJson: (String) -> DetectionResult
) {
    private var hasCachedAssets: Boolean = false

    fun createSmileHandler(detectionResultListener: (DetectionResult) -> Unit): SmileJNIHandler {
        if (!hasCachedAssets) {
            AssetManager.cacheAssets()
            hasCachedAssets = true
        }
        // init() runs before the handler is returned, so callers get it in Idle state, ready for
        // startDetection().
        return SmileJNIHandler(
            SmartSoundTuningParameters.smileConfig,
            convertFromJson, detectionResultListener
        ).also { it.init() }
    }
}
