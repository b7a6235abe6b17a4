/*
 * Connects a BottomNavigationView to HomeViewModel in both directions. When the user selects an
 * item, it is mapped to its menu index and written to viewModel.selectedPage. The
 * selectedItemPosition adapter turns an index back into a menu item id and selects that item. Two
 * more adapters show or hide badge layouts on the discover and about items through
 * setItemWithBadge.
 */
package com.britetix.moments.ui.moments.bindings

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.HomeViewModel
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverGlowManager.Glow
import com.britetix.moments.ui.moments.utils.setItemWithBadge

object BottomNavigationViewBindings {
    @BindingAdapter("setupWithViewModel")
    @JvmStatic
    fun bindSetupWithViewModel(
        bottomNavigationView: BottomNavigationView,
        viewModel: HomeViewModel
    ) {
        // One color state list tints both icons and labels, so an item's icon and text change
        // color together when it is checked or unchecked.
        val stateList = AppCompatResources.getColorStateList(bottomNavigationView.context, R.color.bottom_nav_view_colors)
        bottomNavigationView.itemIconTintList = stateList
        bottomNavigationView.itemTextColor = stateList
        // The listener finds the index by comparing the selected item with each menu item in turn.
        // Returning true lets the item be shown as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            val selectedPosition = (0..bottomNavigationView.menu.size()).find { index ->
                bottomNavigationView.menu.getItem(index) == menuItem
            }
            if (selectedPosition != null) {
                viewModel.selectedPage.set(selectedPosition)
            }
            true
        }
    }

    @BindingAdapter("selectedItemPosition")
    @JvmStatic
    fun bindSelectedItemPosition(
        bottomNavigationView: BottomNavigationView,
        selectedPosition: Int
    ) {
        // selectedPosition must be a valid menu index, from 0 to the menu size minus one, or
        // getItem fails.
        bottomNavigationView.selectedItemId =
            bottomNavigationView.menu.getItem(selectedPosition).itemId
    }

    @BindingAdapter("pulsateDiscoverPageIcon")
    @JvmStatic
    fun bindPulsateDiscoverPageIcon(
        bottomNavigationView: BottomNavigationView,
        glow: Glow
    ) {
        when (glow) {
            Glow.YELLOW -> bottomNavigationView.setItemWithBadge(
                R.id.action_discover, R.layout.yellow_pulse,
                showBadge = true, inFrontOfIcon = false
            )
            Glow.RED -> bottomNavigationView.setItemWithBadge(
                R.id.action_discover, R.layout.red_pulse,
                showBadge = true, inFrontOfIcon = false
            )
            // OFF reuses the yellow pulse layout with showBadge false, so the badge is hidden
            // instead of replaced.
            Glow.OFF -> bottomNavigationView.setItemWithBadge(
                R.id.action_discover, R.layout.yellow_pulse,
                showBadge = false, inFrontOfIcon = false
            )
        }
    }

    /**
     * inFrontOfIcon is left at setItemWithBadge's default here, while the discover item passes
     * false.
     */
    @BindingAdapter("showFirmwareAvailableBadge")
    @JvmStatic
    fun bindShowFirmwareAvailableBadge(
        bottomNavigationView: BottomNavigationView,
        showBadge: Boolean
    ) =
        bottomNavigationView.setItemWithBadge(
            R.id.action_about,
            R.layout.about_red_dot,
            showBadge
        )
}
