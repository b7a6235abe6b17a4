/*
 * Wraps the country-code click callback so that invoking this object forwards the call.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

internal class InvokeOnCountryCodeClicked(private val onCountryCodeButtonClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCountryCodeButtonClicked()
    }
}
