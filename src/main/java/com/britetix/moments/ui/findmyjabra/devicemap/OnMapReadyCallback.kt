/*
 * Callback that receives a Map through onMapReady.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

interface OnMapReadyCallback {
    fun onMapReady(map: Map)
}
