/*
 * Lets layouts set different fonts for a CollapsingToolbarLayout's collapsed and expanded titles
 * by font resource id. Each adapter turns the id into a typeface with getTypeFace and passes it to
 * the matching setter.
 */
package com.britetix.moments.ui.moments.bindings

import androidx.annotation.FontRes
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.britetix.moments.ui.moments.utils.getTypeFace

object CollapsingToolbarLayoutBindings {

    @BindingAdapter("collapsedTitleFont")
    @JvmStatic
    fun bindCollapsedTitleFont(
        collapsingToolbarLayout: CollapsingToolbarLayout,
        @FontRes titleFont: Int
    ) {
        collapsingToolbarLayout.setCollapsedTitleTypeface(getTypeFace(titleFont))
    }

    @BindingAdapter("expandedTitleFont")
    @JvmStatic
    fun bindExpandedTitleFont(
        collapsingToolbarLayout: CollapsingToolbarLayout,
        @FontRes titleFont: Int
    ) {
        collapsingToolbarLayout.setExpandedTitleTypeface(getTypeFace(titleFont))
    }
}
