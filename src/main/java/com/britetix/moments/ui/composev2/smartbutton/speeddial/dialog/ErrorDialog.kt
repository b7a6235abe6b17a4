/*
 * Shows a modal error alert for the speed dial number screen, picking its header and body text
 * from the UI state's dialog status. All strings, including the OK label, come from the state's
 * resources object. The OK button, a back press and a tap outside all call the caller's onDismiss.
 * The dialog stays on screen until the caller stops composing it.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialogButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.smartbutton.speeddial.SpeedDialNumberUiState

@Composable
fun ErrorDialog(
    uiState: SpeedDialNumberUiState,
    onDismiss: () -> Unit,
) {
    val dialogStatus = uiState.dialogStatus
    // The first element of the Pair becomes the title and the second the body text, so each branch
    // must keep the header-then-text order.
    val (title, text) =
        when (dialogStatus) {
            // Only INVALID_NUMBER_ERROR gets the number-specific wording. Every other status, even
            // one that is not an error, falls to the common error header and text.
            SpeedDialNumberUiState.DialogStatus.INVALID_NUMBER_ERROR -> {
                Pair(
                    uiState.speedDialNumberResources.numberErrorHdr,
                    uiState.speedDialNumberResources.numberErrorTxt,
                )
            }

            else -> {
                Pair(
                    uiState.speedDialNumberResources.commonErrorHdr,
                    uiState.speedDialNumberResources.commonErrorTxt,
                )
            }
        }

    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // This button calls the same onDismiss as back press and outside taps, so the
                // caller cannot tell which of the three closed the dialog.
                SoundPlusDialogButton(
                    modifier = Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = uiState.speedDialNumberResources.commonOkBtn,
                    onClick = onDismiss,
                )
            }
        },
        title = {
            Text(
                text = title,
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphBold,
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This text is the local body string chosen above, not the AlertDialog parameter
                // of the same name.
                Text(
                    text = text,
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.paragraphRegular,
                )
            }
        },
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            ),
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = SoundPlusTheme.colors.backgroundPrimary,
    )
}
