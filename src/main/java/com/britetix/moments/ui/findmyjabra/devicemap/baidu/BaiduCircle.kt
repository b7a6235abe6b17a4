/*
 * Adapts a Baidu map circle to the app's Circle type. Centers pass through the Converter in both
 * directions, and the other properties are delegated to the wrapped Baidu object.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import com.baidu.mapapi.map.Stroke
import com.britetix.moments.ui.findmyjabra.devicemap.Circle
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng

class BaiduCircle(
    private var mCircle: com.baidu.mapapi.map.Circle,
    private val converter: Converter
) : Circle() {
    override fun getCenter(): LatLng {
        return converter.fromBaiduLatLng(mCircle.center)
    }

    override fun setCenter(center: LatLng) {
        mCircle.center = converter.toBaiduLatLng(center)
    }

    override fun getRadius(): Double {
        return mCircle.radius.toDouble()
    }

    override fun setRadius(radius: Double) {
        // The wrapped radius is an Int, so fractions are truncated: 12.9 becomes 12.
        mCircle.radius = radius.toInt()
    }

    override fun isVisible(): Boolean {
        return mCircle.isVisible
    }

    override fun setVisible(visible: Boolean) {
        mCircle.isVisible = visible
    }

    override fun getCircle(): Any {
        return mCircle
    }

    override fun getStrokeColor(): Int {
        // Returns 0 when the circle has no stroke.
        return mCircle.stroke?.color ?: 0
    }

    override fun setStrokeColor(color: Int) {
        // The Stroke is rebuilt with the existing width, or width 0 when none is set, so only the
        // color changes.
        val stroke = Stroke(mCircle.stroke?.strokeWidth ?: 0, color)
        mCircle.stroke = stroke
    }

    override fun getFillColor(): Int {
        return mCircle.fillColor
    }

    override fun setFillColor(color: Int) {
        mCircle.fillColor = color
    }

    override fun remove() {
        mCircle.remove()
    }
}
