/*
 * Tints the given drawable in place with a color int fixed at construction, via Drawable.setTint.
 */
package com.britetix.moments.headset.assets

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.ResourceProvider

class ColorFilter(
    private val color: Int
): ImageFilter {

    override fun apply(resourceProvider: ResourceProvider, drawable: Drawable) {
        drawable.setTint(color)
    }
}
