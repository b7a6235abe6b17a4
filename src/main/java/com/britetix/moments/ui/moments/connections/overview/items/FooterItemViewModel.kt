/*
 * Runs the supplied callback when the footer is clicked and ignores the view.
 */
package com.britetix.moments.ui.moments.connections.overview.items

import android.view.View

class FooterItemViewModel(private val onItemClicked: () -> Unit) {

    fun onDeviceNotInListClicked(view: View?) {
        onItemClicked()
    }
}
