/*
 * Turns a text-field change into the phone-number callback: the text is first cut to 17
 * characters, then all whitespace is removed from it.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.ui.text.input.TextFieldValue

internal class FilterPhoneInput(private val onPhoneNumberValueChanged: (String) -> Unit) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        onPhoneNumberValueChanged.invoke(value.text.take(17).filterNot { it.isWhitespace() })
    }
}
