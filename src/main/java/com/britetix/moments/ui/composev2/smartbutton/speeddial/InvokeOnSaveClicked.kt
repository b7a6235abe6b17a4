/*
 * Forwards each invocation directly to the save-click callback it wraps.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

internal class InvokeOnSaveClicked(private val onSaveClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSaveClicked()
    }
}
