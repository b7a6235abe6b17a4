/*
 * Binding adapters that connect the home screen's bottom navigation to HomeViewModel.
 * selectedItemPosition turns a page index into a menu item id, and setupWithViewModel writes
 * tapped items back into selectedPage as an index, which together make the selection two-way.
 * Other adapters toggle the video item and pick the discover item's pulse badge from a
 * DiscoverGlowManager.Glow value.
 */
package com.britetix.moments.ui.bindings

import android.view.MenuItem
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.britetix.moments.R
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.util.setItemWithBadge

object BottomNavigationViewBindings {

    @JvmStatic
    @BindingAdapter("setVisibility")
    fun bindVideoTap(bottomNavigationView: BottomNavigationView, showVideo: Boolean) {
        // Only the video item's visibility changes; the other menu items are left as they are.
        bottomNavigationView.menu.findItem(R.id.action_video).isVisible = showVideo
    }

    @JvmStatic
    @BindingAdapter("selectedItemPosition")
    fun bindSelectedItemPosition(
        bottomNavigationView: BottomNavigationView,
        selectedPosition: Int,
    ) {
        // The position is an index into the menu, so position 2 selects the id of the third item.
        bottomNavigationView.selectedItemId =
            bottomNavigationView.menu.getItem(selectedPosition).itemId
    }

    @JvmStatic
    @BindingAdapter("setupWithViewModel")
    fun bindSetupWithViewModel(bottomNavigationView: BottomNavigationView, viewModel: HomeViewModel) {
        // This listener replaces any earlier one each time the adapter runs.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            selectPageForMenuItem(bottomNavigationView, viewModel, it)
        }
    }

    // Selects the page at the tapped item's index; the selection is always accepted
    private fun selectPageForMenuItem(bnv: BottomNavigationView, viewModel: HomeViewModel, menuItem: MenuItem): Boolean {
        (0 until bnv.menu.size()).firstOrNull { bnv.menu.getItem(it) == menuItem }
            ?.also { viewModel.selectedPage.set(it) }
        // Returning true lets the navigation view show the tapped item as selected.
        return true
    }

    @JvmStatic
    @BindingAdapter("pulsateDiscoverPageIcon")
    fun bindPulsateDiscoverPageIcon(
        bottomNavigationView: BottomNavigationView,
        discoverGlow: DiscoverGlowManager.Glow,
    ) {
        // defer until the view has been laid out
        bottomNavigationView.post {
            // The badge is applied inside post, so it runs later on the main thread rather than
            // during binding.
            applyDiscoverGlow(discoverGlow, bottomNavigationView)
        }
    }

    private fun applyDiscoverGlow(
        discoverGlow: DiscoverGlowManager.Glow,
        bottomNavigationView: BottomNavigationView,
    ) {
        // RED and YELLOW differ only in their pulse layout. OFF uses the yellow layout with the
        // first flag set to false.
        when (discoverGlow) {
            DiscoverGlowManager.Glow.RED -> {
                bottomNavigationView.setItemWithBadge(R.id.action_discover, R.layout.red_pulse, true, false)
            }
            DiscoverGlowManager.Glow.YELLOW -> {
                bottomNavigationView.setItemWithBadge(R.id.action_discover, R.layout.yellow_pulse, true, false)
            }
            DiscoverGlowManager.Glow.OFF -> {
                bottomNavigationView.setItemWithBadge(R.id.action_discover, R.layout.yellow_pulse, false, false)
            }
        }
    }
}
