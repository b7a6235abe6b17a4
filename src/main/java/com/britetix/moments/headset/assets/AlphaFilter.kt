package com.britetix.moments.headset.assets

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.ResourceProvider

/**
 * Filters image using alpha value only
 * @param alphaPercent alpha value of range 0 - 1
 */
class AlphaFilter(
    private val alphaPercent: Float
): ImageFilter {

    override fun apply(resourceProvider: ResourceProvider, drawable: Drawable) {
        // toInt truncates, so 0.5 gives 127 rather than 128.
        drawable.alpha = (255f * alphaPercent).toInt()
    }
}
