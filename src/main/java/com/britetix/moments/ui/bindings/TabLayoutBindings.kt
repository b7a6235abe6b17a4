/*
 * Declares a setUpWithViewpager binding adapter on TabLayout that takes a ViewPager2 and a list of
 * page titles.
 */
package com.britetix.moments.ui.bindings

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

object TabLayoutBindings {

    @JvmStatic
    @BindingAdapter("setUpWithViewpager")
    fun TabLayout.setUpWithViewpager(viewpager2: ViewPager2, listOfpages: List<String>) {
    }
}
