/*
 * Row model whose onClick ignores its view and runs the constructor's callback.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

import android.view.View

class ResetMomentItemViewModel(
    private val onItemClicked: () -> Unit
) {

    fun onClick(view: View) {
        onItemClicked()
    }
}
