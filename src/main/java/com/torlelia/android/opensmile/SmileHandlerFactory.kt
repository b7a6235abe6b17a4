/*
 * Builds handlers from the shared config and both callbacks, calling init on each before returning
 * it.
 */
package com.torlelia.android.opensmile

import jl.l_2

class SmileHandlerFactory(private val convertFromJson: l_2) {

    /**
     * The flag belongs to each factory, so a second factory copies the assets again.
     */
    private var hasCachedAssets = false

    fun createSmileHandler(detectionResultListener: l_2): SmileJNIHandler {
        if (!hasCachedAssets) {
            AssetManager.cacheAssets()
            hasCachedAssets = true
        }

        return SmileJNIHandler(
            SmileParameters.getSmileConfig(), convertFromJson, detectionResultListener
        ).apply { init() }
    }
}
