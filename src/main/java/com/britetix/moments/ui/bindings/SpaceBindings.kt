/*
 * Binds a boolean "visible" attribute on a Space to VISIBLE when true and GONE when false.
 */
package com.britetix.moments.ui.bindings

import android.view.View
import android.widget.Space
import androidx.databinding.BindingAdapter

object SpaceBindings {

    @JvmStatic
    @BindingAdapter("visible")
    fun Space.bindVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
