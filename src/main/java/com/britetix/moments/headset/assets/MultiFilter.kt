/*
 * Composes several ImageFilters into one, applying each in list order to the same drawable; an
 * empty list changes nothing.
 */
package com.britetix.moments.headset.assets

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.ResourceProvider

class MultiFilter(
    private val filters: List<ImageFilter>
): ImageFilter {

    override fun apply(resourceProvider: ResourceProvider, drawable: Drawable) {
        filters.forEach { it.apply(resourceProvider, drawable) }
    }
}
