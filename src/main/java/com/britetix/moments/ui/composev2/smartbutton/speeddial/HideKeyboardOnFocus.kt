/*
 * On every focus change, whatever the new FocusState is, hides the software keyboard when a
 * controller is present.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

private class HideKeyboardOnFocus(private val keyboardController: SoftwareKeyboardController?) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        keyboardController?.hide()
    }
}
