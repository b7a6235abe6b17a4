/*
 * Binds a `visible` layout attribute to a Material progress indicator's show() and hide() calls
 * rather than setting the view's visibility directly.
 */
package com.britetix.moments.ui.bindings

import androidx.databinding.BindingAdapter
import com.google.android.material.progressindicator.BaseProgressIndicator

object ProgressIndicatorBindings {
    @BindingAdapter("visible") @JvmStatic
    fun bindVisible(progressIndicator: BaseProgressIndicator<*>, visible: Boolean) {
        if (visible) progressIndicator.show() else progressIndicator.hide()
    }
}
