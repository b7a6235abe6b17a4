/*
 * Boolean visibility adapters for any View: "visible" shows on true, "goneUnless" sets GONE on
 * true, and "invisible" sets INVISIBLE on true, which keeps the view's layout space; false gives
 * the opposite state.
 */
package com.britetix.moments.ui.bindings

import android.view.View
import androidx.databinding.BindingAdapter

object ViewBindings {

    @JvmStatic
    @BindingAdapter("visible")
    fun View.setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("goneUnless")
    fun View.setVisibilityGone(gone: Boolean) {
        visibility = if (gone) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("invisible")
    fun View.setVisibilityOff(invisible: Boolean) {
        visibility = if (invisible) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
