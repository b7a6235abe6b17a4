/*
 * Binding adapters for BatteryLevelView: one shows or hides it from a connected flag, the other
 * forwards a color to setLevelColor.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.View
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.start.BatteryLevelView

object BatteryLevelViewBindings {
    @BindingAdapter("headsetConnected")
    @JvmStatic
    fun bindHeadsetConnected(batteryLevelView: BatteryLevelView, connected: Boolean) {
        // INVISIBLE, unlike GONE, keeps the view's space in the layout, so nearby views do not
        // move when the flag changes.
        batteryLevelView.apply { visibility = if (connected) View.VISIBLE else View.INVISIBLE }
    }

    @BindingAdapter("levelColor")
    @JvmStatic
    fun bindLevelColor(batteryLevelView: BatteryLevelView, color: Int) =
        batteryLevelView.setLevelColor(color)
}
