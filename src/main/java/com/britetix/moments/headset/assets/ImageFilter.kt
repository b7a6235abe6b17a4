/*
 * Contract for filters that change a drawable in place; apply returns nothing.
 */
package com.britetix.moments.headset.assets

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.ResourceProvider

interface ImageFilter {
    fun apply(resourceProvider: ResourceProvider, drawable: Drawable)
}
