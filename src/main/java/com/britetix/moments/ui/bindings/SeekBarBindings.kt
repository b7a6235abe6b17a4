/*
 * Data-binding adapters for SeekBar: one passes each progress value to a Kotlin callback, the
 * other maps a boolean to VISIBLE or GONE.
 */
package com.britetix.moments.ui.bindings

import android.view.View
import android.widget.SeekBar
import androidx.databinding.BindingAdapter

object SeekBarBindings {

    @JvmStatic
    @BindingAdapter("progress")
    fun SeekBar.bindProgress(listener: (Int) -> Unit) {
        // Replaces any listener set earlier, and fires for programmatic changes as well as drags,
        // since fromUser is ignored.
        this.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    listener.invoke(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
        )
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun SeekBar.bindVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
