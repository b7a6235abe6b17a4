/*
 * Data-binding adapters that let layout XML set a ViewPager's offscreen page limit and send
 * page-selection events to an OnPageSelectedListener. The binding framework calls each static
 * method with the bound attribute's value.
 */
package com.britetix.moments.ui.moments.bindings

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

object ViewPagerBindings {
    @BindingAdapter("offscreenPageLimit")
    @JvmStatic
    fun bindOffscreenPageLimit(viewPager: ViewPager, offscreenPageLimit: Int) {
        viewPager.offscreenPageLimit = offscreenPageLimit
    }

    @BindingAdapter("onPageSelectedListener")
    @JvmStatic
    fun bindOnPageSelectedListener(viewPager: ViewPager, onPageSelectedListener: OnPageSelectedListener) {
        // Clearing first leaves one forwarding listener when the binding runs again. It also
        // removes any page-change listener other code attached to this pager.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Do nothing
                }

                override fun onPageSelected(position: Int) {
                    onPageSelectedListener.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Do nothing
                }
            }
        )
    }
}
