package com.britetix.moments.headset.assets

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.ResourceProvider

/**
 * One image is being shared across all the products
 * @param imageRes image that will be used for this use case
 * @param filter is the filter effect that can be applied to which case
 */
open class ImageSingleWrapper(
    private val imageRes: Int,
    private val filter: ImageFilter? = null
): ImageWrapper {

    override fun getImage(resourceProvider: ResourceProvider): Drawable? {
        resourceProvider.getDrawable(imageRes)?.let { d ->
            filter?.apply(resourceProvider, d.mutate())
            return d
        }
        // Null when the resource cannot be loaded.
        return null
    }

    // implement hashcode and equals to be able to compare different object instances for resource
    override fun hashCode(): Int {
        var result = imageRes
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSingleWrapper) return false
        if (imageRes != other.imageRes) return false
        // Filters compare with their own equals. The filter classes shown do not override it, so
        // separate instances never match.
        if (filter != other.filter) return false
        return true
    }
}
