/*
 * Binding adapters that let layouts expand or collapse an app bar and set a view's pixel height
 * from a float.
 */
package com.britetix.moments.ui.bindings

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout

object AppBarLayoutBindings {

    @JvmStatic
    @BindingAdapter("expanded")
    fun setExpanded(
        view: AppBarLayout,
        expanded: Boolean,
    ) {
        view.setExpanded(expanded)
    }

    @BindingAdapter("incrementalHeight")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) {
        val params = view.layoutParams
        // The fraction is truncated, so 120.7 becomes a height of 120 pixels.
        params.height = height.toInt()
        // The params must be assigned back to the view, because changing the height field alone
        // does not make the view lay itself out again.
        view.layoutParams = params
    }
}
