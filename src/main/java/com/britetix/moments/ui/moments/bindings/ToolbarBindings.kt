/*
 * Binding adapters for a Toolbar's navigation click listener, navigation icon and title.
 */
package com.britetix.moments.ui.moments.bindings

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.utils.ResourceProvider

import kotlin.jvm.JvmStatic

object ToolbarBindings {

    @BindingAdapter("onNavigationIconClicked")
    @JvmStatic
    fun bindOnNavigationIconClicked(toolbar: Toolbar, onClicked: View.OnClickListener) {
        toolbar.setNavigationOnClickListener(onClicked)
    }

    /**
     * With requireAll false, an unset attribute arrives as its default value, 0 for the icon and
     * false for visibility, so leaving out navigationIconVisible clears the icon.
     */
    @BindingAdapter("navigationIcon", "navigationIconVisible", requireAll = false)
    @JvmStatic
    fun bindOnNavigationIconVisible(toolbar: Toolbar, @DrawableRes navigationIcon: Int, navigationIconVisible: Boolean) {
        // Resource id 0 keeps whatever drawable the toolbar already shows; any other id is loaded
        // from the toolbar's context.
        val navigationIconDrawable: Drawable? = if (navigationIcon == 0) {
            toolbar.navigationIcon
        } else {
            ContextCompat.getDrawable(toolbar.context, navigationIcon)
        }

        toolbar.navigationIcon = if (navigationIconVisible) {
            navigationIconDrawable
        } else {
            null
        }
    }

    @BindingAdapter("title")
    @JvmStatic
    fun bindOnTitle(toolbar: Toolbar, title: StringWrapper?) {
        // A null wrapper leaves the title unchanged; otherwise the title is resolved through a new
        // ResourceProvider.
        title?.let {
            toolbar.title = title.get(ResourceProvider())
        }
    }
}
