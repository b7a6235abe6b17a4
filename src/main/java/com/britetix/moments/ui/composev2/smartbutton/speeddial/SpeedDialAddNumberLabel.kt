/*
 * Shows the add-number prompt from the UI state's speed-dial resources in the secondary text
 * colour. PhoneNumberField uses it as the placeholder shown while the number is empty.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

internal class SpeedDialAddNumberLabel(private val uiState: SpeedDialNumberUiState) {

    @Composable
    operator fun invoke() {
        Text(
            text = uiState.speedDialNumberResources.speedDialAddNumber,
            color = SoundPlusTheme.colors.textSecondary,
            style = SoundPlusTheme.typography.body
        )
    }
}
