/*
 * Wraps a drawable resource id and resolves it to a Drawable once, at construction, throwing if
 * none results.
 */
package com.britetix.moments.ui.moments.home.discoverpage.deviceimage

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.britetix.moments.ui.moments.utils.getDrawable

class DeviceImage(@DrawableRes val imageRes: Int) {
    val image: Drawable = imageRes.getDrawable()!!
}
