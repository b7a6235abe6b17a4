/*
 * A list row view model whose click handler ignores the clicked view and runs the callback given
 * at construction.
 */
package com.britetix.moments.ui.moments.home.momentspage.contents

import android.view.View

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class EditWidgetsItemViewModel(private val onItemClicked: () -> Unit) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.item_edit_widgets

    fun onClicked(view: View) {
        onItemClicked()
    }
}
