/*
 * Shows or hides a SeekBar from a bound flag; false uses GONE, so the bar takes no layout space.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.View
import android.widget.SeekBar

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object SeekBarBindings {

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(seekBar: SeekBar, visible: Boolean) {
        seekBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
