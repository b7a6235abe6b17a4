/*
 * Builds a Map from an Android View for the caller to use.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.view.View

interface MapFactory {
    fun createMap(view: View): Map
}
