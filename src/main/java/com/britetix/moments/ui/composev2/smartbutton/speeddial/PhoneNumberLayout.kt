/*
 * Builds a new text measurement of the phone number on each call, so every pass of
 * PhoneNumberField's shrink loop sees the newest size.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import unnamed.h94
import unnamed.tr8
import unnamed.ur8
import unnamed.vt9

/**
 * Measures the phone number text at the current shrunk font size.
 */
internal class PhoneNumberLayout(
    private val phoneNumber: TextFieldValue,
    private val shrunkFontSize: vt9
) {

    @Composable
    operator fun invoke(): tr8 {
        // The style is rebuilt on every call from the same theme style the field uses plus the
        // holder's current t, with density and fonts taken from the current composition.
        val textLayoutResult = ur8.d(
            text = phoneNumber.text,
            style = SoundPlusTheme.typography.subtitleRegular.copy(fontSize = shrunkFontSize.t),
            density = LocalDensity.current,
            fontFamilyResolver = h94.a(LocalContext.current)
        )
        return textLayoutResult
    }
}
