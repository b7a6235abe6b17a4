/*
 * Binds visibility of a Material linear progress indicator.
 */
package com.britetix.moments.ui.bindings

import androidx.databinding.BindingAdapter
import com.google.android.material.progressindicator.LinearProgressIndicator

object LinearProgressIndicatorBindings {

    @BindingAdapter(value = ["visible"])
    @JvmStatic
    fun bindVisible(progressIndicator: LinearProgressIndicator, visible: Boolean) {
        // Uses the indicator's own show and hide instead of setting visibility directly, so its
        // configured show and hide behavior applies.
        if (visible) progressIndicator.show() else progressIndicator.hide()
    }
}
