/*
 * Supplies a Drawable for a device page item. If no image was assigned, it falls back to the
 * settings drawable.
 */
package com.britetix.moments.ui.home.devicepage

import android.graphics.drawable.Drawable
import com.britetix.moments.R
import com.britetix.moments.ui.util.getDrawable

@DevicePageItemDsl
class ImageBuilder {
    var image: Drawable? = null

    fun build() = image ?: getDrawable(R.drawable.settings)
}
