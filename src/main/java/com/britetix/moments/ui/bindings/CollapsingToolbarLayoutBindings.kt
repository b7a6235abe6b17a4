/*
 * Binding adapters that pass a font value through getTypeFace and apply the result to a
 * CollapsingToolbarLayout's collapsed or expanded title, so each state can carry its own typeface.
 */
package com.britetix.moments.ui.bindings

import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.britetix.moments.ui.util.getTypeFace

object CollapsingToolbarLayoutBindings {
    @BindingAdapter("collapsedTitleFont")
    @JvmStatic
    fun bindCollapsedTitleFont(collapsingToolbarLayout: CollapsingToolbarLayout, titleFont: Int) {
        collapsingToolbarLayout.setCollapsedTitleTypeface(getTypeFace(titleFont))
    }

    @BindingAdapter("expandedTitleFont")
    @JvmStatic
    fun bindExpandedTitleFont(collapsingToolbarLayout: CollapsingToolbarLayout, titleFont: Int) {
        collapsingToolbarLayout.setExpandedTitleTypeface(getTypeFace(titleFont))
    }
}
