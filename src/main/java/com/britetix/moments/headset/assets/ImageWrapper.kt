package com.britetix.moments.headset.assets

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.ResourceProvider

/**
 * Common interface that can use a specific image in UI context
 */
interface ImageWrapper {
    /**
     * May return null, so callers must handle a missing drawable.
     */
    fun getImage(resourceProvider: ResourceProvider): Drawable?
}
