/*
 * Toolbar binding adapters: a boolean maps to VISIBLE or GONE, a StringWrapper becomes the title,
 * and a listener handles navigation icon clicks.
 */
package com.britetix.moments.ui.bindings

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.util.ResourceProvider

object ToolbarBindings {

    @JvmStatic
    @BindingAdapter("visible")
    fun Toolbar.bindVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("title")
    fun Toolbar.bindOnTitle(title: StringWrapper?) {
        // Builds a new ResourceProvider on each bind to resolve the wrapper; a null title keeps
        // the current one.
        title?.let { this.title = it.get(ResourceProvider()) }
    }

    @JvmStatic
    @BindingAdapter("onNavigationIconClicked")
    fun Toolbar.bindOnNavigationIconClicked(onClicked: View.OnClickListener) {
        this.setNavigationOnClickListener(onClicked)
    }
}
