/*
 * A composable label, used inside a Column, that shows the selected country's phone code and
 * country code on one line in secondary colour and the theme's subtitle style.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

private class PhoneCodeLabel(private val uiState: SpeedDialNumberUiState) {
    @Composable
    fun ColumnScope.invoke() {
        // For example, phoneCode 44 and countryCode GB render as "+44 GB"; text too long for the
        // width is cut with an ellipsis.
        Text(
            text = "+${uiState.selectedCountryCode.phoneCode} ${uiState.selectedCountryCode.countryCode}",
            color = SoundPlusTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SoundPlusTheme.typography.subtitleRegular
        )
    }
}
