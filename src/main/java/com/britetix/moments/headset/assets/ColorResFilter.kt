/*
 * Tints a drawable with a color resource id, resolved through the ResourceProvider each time apply
 * runs.
 */
package com.britetix.moments.headset.assets

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.ResourceProvider

class ColorResFilter(
    private val colorRes: Int
): ImageFilter {

    override fun apply(resourceProvider: ResourceProvider, drawable: Drawable) {
        drawable.setTint(resourceProvider.getColor(colorRes))
    }
}
