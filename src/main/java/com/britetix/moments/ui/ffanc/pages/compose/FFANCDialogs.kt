/*
 * Renders a modal error dialog with a white title, a scrollable message and one right-aligned
 * button that calls back to the caller, and three previews show it with one shared title and
 * different message resources. The caller owns visibility: the dialog does not hide itself, so
 * onConfirm and onDismiss must change whatever state decides whether it is composed.
 */
package com.britetix.moments.ui.ffanc.pages.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.britetix.moments.R
import com.britetix.moments.ui.compose.theme.BritetixGray
import com.britetix.moments.ui.composev2.base.components.MomentsTextButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FFANCErrorDialog(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Back press and outside taps are turned off in DialogProperties, so neither gesture dismisses
    // the dialog, and the confirm button is the visible way to close it.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        properties =
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {
            Box(
                modifier =
                Modifier.background(BritetixGray).wrapContentSize().padding(horizontal = 16.dp),
            ) {
                // The column scrolls vertically, so a long message stays reachable instead of
                // being clipped inside the wrapped gray box.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize(),
                ) {
                    // The title's 24dp vertical padding separates it from the dialog's top edge
                    // and from the message below.
                    Text(
                        title,
                        modifier = Modifier.padding(vertical = 24.dp),
                        color = Color.White,
                        style = SoundPlusTheme.typography.heading,
                    )
                    Text(
                        message,
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = Color.White,
                        style = SoundPlusTheme.typography.paragraphRegular,
                    )
                    // Filling the width with End arrangement pushes the single button to the right
                    // edge.
                    Row(
                        modifier =
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // The button label comes from one fixed string resource whatever the title
                        // or message, so every variant shows the same button text.
                        MomentsTextButton(
                            text = stringResource(R.string.ffanc_personalize_popup_earbuds_btn),
                            onClick = { onConfirm() },
                        )
                    }
                }
            }
        },
    )
}

@Suppress("ModifierComposable")
@Preview(showBackground = true)
@Composable
fun FFANCErrorDialogPreview1() {
    // This preview uses the shared header with the sm_txt message, and its callbacks do nothing.
    FFANCErrorDialog(
        title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
        message = stringResource(id = R.string.ffanc_personalize_popup_sm_txt),
        onConfirm = {},
        onDismiss = {},
    )
}

@Suppress("ModifierComposable")
@Preview(showBackground = true)
@Composable
fun FFANCErrorDialogPreview2() {
    // Same header, this time with the earbuds message resource.
    FFANCErrorDialog(
        title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
        message = stringResource(id = R.string.ffanc_personalize_popup_earbuds_txt),
        onConfirm = {},
        onDismiss = {},
    )
}

@Suppress("ModifierComposable")
@Preview(showBackground = true)
@Composable
fun FFANCErrorDialogPreview3() {
    // Same header with the interruption message resource, the third preview variant.
    FFANCErrorDialog(
        title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
        message = stringResource(id = R.string.ffanc_personalize_popup_interruption_txt),
        onConfirm = {},
        onDismiss = {},
    )
}
