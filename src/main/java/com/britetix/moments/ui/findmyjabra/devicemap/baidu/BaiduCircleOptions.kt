/*
 * Builds Baidu circle options behind the app's CircleOptions builder. The init block applies
 * default stroke, fill and radius. Each setter edits the wrapped options and returns this for
 * chaining, and getCircleOptions exposes the wrapped object.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import android.graphics.Color
import com.baidu.mapapi.map.Stroke
import com.britetix.moments.R
import com.britetix.moments.ui.findmyjabra.devicemap.CircleOptions
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.moments.utils.getColor

class BaiduCircleOptions(private val converter: Converter) : CircleOptions() {
    private val mCircleOptions: com.baidu.mapapi.map.CircleOptions =
        com.baidu.mapapi.map.CircleOptions()

    init {
        // Stroke color and width come from two calls that each rebuild the Stroke, and the second
        // call keeps the color set by the first.
        strokeColor(com.britetix.moments.ui.moments.utils.getColor(R.color.britetix_yellow))
        strokeWidth(CIRCLE_STROKE_WIDTH)
        mCircleOptions.fillColor(getColor(FILL_COLOR))
        // The radius is truncated to an Int, as in the radius setter.
        mCircleOptions.radius(CIRCLE_RADIUS.toInt())
    }

    override fun getCircleOptions(): Any {
        return mCircleOptions
    }

    override fun center(center: LatLng): CircleOptions {
        mCircleOptions.center(converter.toBaiduLatLng(center))
        return this
    }

    override fun strokeColor(color: Int): CircleOptions {
        val stroke = mCircleOptions.stroke
        // With no existing stroke the width defaults to 1; otherwise the current width is kept, so
        // only the color changes.
        val newStroke = if (stroke == null) {
            Stroke(1, color)
        } else {
            Stroke(stroke.strokeWidth, color)
        }
        mCircleOptions.stroke(newStroke)
        return this
    }

    override fun strokeWidth(width: Float): CircleOptions {
        val stroke = mCircleOptions.stroke
        // Mirrors strokeColor: with no stroke the color defaults to black, otherwise the current
        // color is kept; a width of 2.7 becomes 2.
        val newStroke = if (stroke == null) {
            Stroke(width.toInt(), Color.BLACK)
        } else {
            Stroke(width.toInt(), stroke.color)
        }
        mCircleOptions.stroke(newStroke)
        return this
    }

    override fun fillColor(color: Int): CircleOptions {
        mCircleOptions.fillColor(color)
        return this
    }

    override fun radius(radius: Double): CircleOptions {
        mCircleOptions.radius(radius.toInt())
        return this
    }

    override fun visible(visible: Boolean): CircleOptions {
        mCircleOptions.visible(visible)
        return this
    }
}
