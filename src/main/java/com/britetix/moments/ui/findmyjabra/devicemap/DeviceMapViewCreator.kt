/*
 * Builds a DeviceMapView from a binding and wires callbacks for empty-area taps and for the sheet
 * being hidden or shown.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import androidx.databinding.ViewDataBinding

import com.britetix.moments.ui.util.Effect

interface DeviceMapViewCreator {
    fun createView(
        binding: ViewDataBinding?,
        emptyAreaClicked: Effect,
        onBottomSheetHidden: Effect,
        onBottomSheetShown: Effect
    ): DeviceMapView
}
