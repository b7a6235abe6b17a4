/*
 * Builds a DeviceMapView from an optional binding and three callbacks, for empty-area taps and for
 * the sheet being hidden or shown.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import androidx.databinding.ViewDataBinding

interface ViewCreator {
    fun createView(
        binding: ViewDataBinding?,
        emptyAreaClicked: () -> Unit,
        onBottomSheetHidden: () -> Unit,
        onBottomSheetShown: () -> Unit
    ): DeviceMapView
}
