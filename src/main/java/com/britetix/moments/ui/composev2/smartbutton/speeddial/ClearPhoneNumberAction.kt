/*
 * Clears the phone number by reporting an empty string to the change callback.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

internal class ClearPhoneNumberAction(private val onPhoneNumberValueChanged: (String) -> Unit) {
    operator fun invoke() {
        onPhoneNumberValueChanged("")
    }
}
