package com.britetix.moments.ui.findmyjabra.map

/**
 * Single method, so a lambda works; map may be null.
 */
fun interface OnMapReadyCallback {
    /**
     * Callback triggered when the map is ready to be used.
     *
     * @param map the loaded map
     */
    fun onMapReady(map: Map?)
}
