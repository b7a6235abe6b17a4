/*
 * Wraps a view in a Map, or returns null when the view is unsupported.
 */
package com.britetix.moments.ui.findmyjabra.map

import android.view.View

interface MapFactory {
    fun createMap(view: View): Map?
}
