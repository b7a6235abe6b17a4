/*
 * Reset button row whose observable flag controls hiding.
 */
package com.britetix.moments.ui.mycontrols.items

import androidx.databinding.ObservableBoolean

data class MyControlsResetButtonItemViewModel(
    val text: Int,
    private val onItemClicked: () -> Unit,
    val hideButton: ObservableBoolean = ObservableBoolean(false),
) {
    /**
     * Setting the observable notifies bound views, so no item rebuild is needed.
     */
    fun hideView(shouldHide: Boolean) {
        hideButton.set(shouldHide)
    }

    fun onClicked() {
        onItemClicked.invoke()
    }
}
