/*
 * Binding adapters for CenteredTitleToolbar that set the navigation click listener and choose,
 * show or hide its navigation icon.
 */
package com.britetix.moments.ui.bindings

import android.view.View
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.customviews.CenteredTitleToolbar
import androidx.appcompat.content.res.AppCompatResources

object CenteredTitleToolbarBindings {

    @BindingAdapter("onNavigationIconClicked")
    @JvmStatic
    fun bindOnNavigationIconClicked(toolbar: CenteredTitleToolbar, onClicked: View.OnClickListener) {
        toolbar.setNavigationOnClickListener(onClicked)
    }

    @BindingAdapter("navigationIconRes", "onNavigationIconVisible")
    @JvmStatic
    fun bindOnNavigationIconVisible(
        toolbar: CenteredTitleToolbar,
        navigationIcon: Int,
        navigationIconVisible: Boolean
    ) {
        // A resource id of 0 keeps the toolbar's current icon. If that icon was earlier cleared,
        // it stays null, so the icon only reappears with a nonzero id.
        val drawable = if (navigationIcon == 0)
            toolbar.navigationIcon
        else
            AppCompatResources.getDrawable(toolbar.context, navigationIcon)
        toolbar.navigationIcon = if (navigationIconVisible) drawable else null
    }
}
