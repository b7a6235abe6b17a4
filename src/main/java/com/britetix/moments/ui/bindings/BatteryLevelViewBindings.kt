/*
 * Data binding adapters that map layout attributes onto a BatteryLevelView: its frame and level
 * colours, corner radius, visibility and dimming.
 */
package com.britetix.moments.ui.bindings

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.home.header.BatteryLevelView

/**
 * Binds attributes with BatteryLevelView's xml fields
 */
object BatteryLevelViewBindings {
    @JvmStatic
    @SuppressLint("ResourceAsColor")
    @BindingAdapter("frameColor")
    fun BatteryLevelView.bindFrameColor(colorId: Int) {
        // colorId is passed on unchanged; the lint suppression above covers passing an Int typed
        // as a colour.
        setFrameColor(colorId)
    }

    @JvmStatic
    @SuppressLint("ResourceAsColor")
    @BindingAdapter("levelColor")
    fun BatteryLevelView.bindLevelColor(colorId: Int) {
        setLevelColor(colorId)
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun bindVisible(view: BatteryLevelView, visible: Boolean) {
        // GONE removes the view from the layout entirely, whereas headsetConnected below uses
        // INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("headsetConnected")
    fun BatteryLevelView.bindHeadsetConnected(headsetConnected: Boolean) {
        // A disconnected headset hides the battery but keeps its space, so surrounding views do
        // not shift.
        if (headsetConnected) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("setAlpha")
    fun BatteryLevelView.bindSetAlpha(show: Boolean) {
        // Here true means dimmed: true gives alpha 0.4 and false gives full opacity.
        if (show) {
            this.alpha = 0.4f
        } else {
            this.alpha = 1f
        }
    }

    @JvmStatic @BindingAdapter("cornerRadius")
    fun bindLargeBattery(
        view: BatteryLevelView,
        cornerRadius: Float,
    ) {
        view.cornerRadius = cornerRadius
    }
}
