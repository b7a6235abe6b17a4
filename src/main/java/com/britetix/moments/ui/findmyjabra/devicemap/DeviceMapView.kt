/*
 * Abstraction over the map screen's bottom sheet: its size, posting work to it, and hiding or
 * expanding it.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import com.britetix.moments.ui.util.Effect

interface DeviceMapView {
    fun bottomSheetHeight(): Int?
    fun bottomSheetMeasuredHeight(): Int?
    fun bottomSheetPost(function: Effect)
    fun hideBottomSheet()
    fun isBottomSheetHidden(): Boolean
    fun showBottomSheet()
}
