/*
 * Declares the marker operations the device map uses: identity, description, a Bundle tag,
 * position, visibility, icon and removal.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.graphics.Bitmap
import android.os.Bundle

abstract class Marker {

    abstract var id: String
    abstract var description: String
    abstract var tag: Bundle?
    abstract var position: LatLng
    abstract var isVisible: Boolean
    abstract fun setIcon(bitmap: Bitmap)
    abstract val marker: Any?
    abstract fun remove()
}
