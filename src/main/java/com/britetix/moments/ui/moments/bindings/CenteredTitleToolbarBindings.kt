/*
 * Exposes a CenteredTitleToolbar's navigation icon click as the onNavigationIconClicked attribute
 * by passing the listener to setNavigationOnClickListener.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.View
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.moments.customviews.CenteredTitleToolbar

object CenteredTitleToolbarBindings {
    @BindingAdapter("onNavigationIconClicked")
    @JvmStatic
    fun bindOnNavigationIconClicked(
        toolbar: CenteredTitleToolbar,
        onClicked: View.OnClickListener
    ) = toolbar.setNavigationOnClickListener(onClicked)
}
