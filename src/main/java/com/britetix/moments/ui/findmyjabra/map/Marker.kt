/*
 * Engine-neutral handle to a placed marker; marker holds the library object, and tag carries a
 * Bundle of extra data.
 */
package com.britetix.moments.ui.findmyjabra.map

import android.graphics.Bitmap
import android.os.Bundle

abstract class Marker {
    abstract val marker: Any

    abstract var id: String

    abstract var tag: Bundle?

    abstract var position: LatLng

    abstract var description: String?

    abstract var isVisible: Boolean

    abstract fun setIcon(bitmap: Bitmap)

    abstract fun remove()
}
