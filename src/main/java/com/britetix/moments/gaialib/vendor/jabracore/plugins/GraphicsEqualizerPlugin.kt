/*
 * Contract for querying graphics-equalizer support, exposing a publisher beside a query that
 * returns Unit.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.publishers.GraphicsEqualizerPublisher

interface GraphicsEqualizerPlugin {
    val graphicsEqualizerPublisher: GraphicsEqualizerPublisher

    fun getGraphicsEqualizerSupport()
}
