/*
 * Builds a themed Material 3 alert dialog through three overloads: one takes Int ids that are
 * rendered by SoundPlusText, one takes plain strings, and one takes composable slots. The first
 * two wrap their inputs in composable lambdas and delegate to the slot overload. The slot overload
 * hosts the layout in BasicAlertDialog: the title, an optional body, and a right-aligned button
 * row. Dismissing the dialog and pressing the secondary button both run secondaryAction, which
 * falls back to primaryAction when the caller does not supply it.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Sample call of the string overload inside the theme, with a dismiss text so that both buttons
 * appear; both actions are empty lambdas.
 */
@Composable
fun PreviewSoundPlusDialogConfirm() {
    SoundPlusTheme {
        SoundPlusDialog(
            title = "Title",
            text = "Text",
            confirmText = "Confirm",
            dismissText = "Cancel",
            primaryAction = {}
        )
    }
}

/**
 * A null textRes leaves out the body and a null secondaryButtonRes leaves out the second button.
 * Unlike the string overload, these texts carry no test tags.
 */
@Composable
fun SoundPlusDialog(
    titleRes: Int,
    textRes: Int? = null,
    primaryButtonRes: Int,
    secondaryButtonRes: Int? = null,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit = primaryAction
) {
    // Arguments are positional, so their order must stay title, text, primaryButton,
    // secondaryButton to match the slot overload.
    SoundPlusDialog(
        { soundPlusDialogBoldText(titleRes) },
        textRes?.let { { SoundPlusText(it, style = SoundPlusTheme.typography.paragraphRegular) } },
        { soundPlusDialogButtonTextRes(primaryButtonRes) },
        secondaryButtonRes?.let { { SoundPlusText(it, style = SoundPlusTheme.typography.buttonRegular) } },
        primaryAction,
        secondaryAction
    )
}

/**
 * The body text is required here; only the dismiss button is optional.
 */
@Composable
fun SoundPlusDialog(
    title: String,
    text: String,
    confirmText: String,
    dismissText: String? = null,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit = primaryAction
) {
    SoundPlusDialog(
        { soundPlusDialogTitle(title) },
        { soundPlusDialogText(text) },
        { soundPlusDialogConfirmButtonText(confirmText) },
        dismissText?.let {
            {
                Text(
                    dismissText,
                    modifier = Modifier.testTag("SoundPlusDialogDismissButtonText"),
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.buttonRegular
                )
            }
        },
        primaryAction,
        secondaryAction
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoundPlusDialog(
    title: @Composable () -> Unit,
    text: (@Composable () -> Unit)? = null,
    primaryButton: @Composable RowScope.() -> Unit,
    secondaryButton: (@Composable RowScope.() -> Unit)? = null,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit = primaryAction
) {
    // Back press and outside taps both call secondaryAction. With the default, a dialog built
    // without a secondaryAction therefore runs primaryAction when dismissed; for example, a
    // confirm-only dialog confirms on an outside tap.
    BasicAlertDialog(
        onDismissRequest = { secondaryAction() },
        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Arguments are positional and follow the helper's own parameter order (secondaryButton
        // before primaryAction), not this function's order; swapping them would mix up the slots.
        soundPlusDialogContent(title, text, secondaryButton, primaryAction, primaryButton, secondaryAction)
    }
}

@Composable
private fun soundPlusDialogContent(
    title: @Composable () -> Unit,
    text: (@Composable () -> Unit)?,
    secondaryButton: (@Composable RowScope.() -> Unit)?,
    primaryAction: () -> Unit,
    primaryButton: @Composable RowScope.() -> Unit,
    secondaryAction: () -> Unit
) {
    // No bottom padding is set because the button row adds 8dp of vertical padding below the
    // buttons.
    Box(
        modifier = Modifier
            .background(SoundPlusTheme.colors.backgroundPrimary)
            .wrapContentHeight()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
    ) {
        // The scroll state lets a body taller than the window scroll inside the dialog instead of
        // being cut off.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            title()
            // The Spacer has no size of its own; 8dp of padding on every side gives a 16dp gap
            // below the title.
            Spacer(modifier = Modifier.padding(8.dp))
            text?.invoke()
            // End arrangement packs the buttons to the right. The secondary button is emitted
            // first, so the primary button sits rightmost.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                secondaryButton?.let {
                    // Container color equals the dialog background, so both buttons render as text
                    // on the dialog surface.
                    TextButton(
                        onClick = secondaryAction,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = SoundPlusTheme.colors.backgroundPrimary,
                            contentColor = SoundPlusTheme.colors.textPrimary
                        )
                    ) {
                        secondaryButton()
                    }
                }

                TextButton(
                    onClick = primaryAction,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = SoundPlusTheme.colors.backgroundPrimary,
                        contentColor = SoundPlusTheme.colors.textPrimary
                    )
                ) {
                    primaryButton()
                }
            }
        }
    }
}

/**
 * The test tags on these string helpers let UI tests find each part of the dialog; the Int-based
 * helpers below set no tags.
 */
@Composable
private fun soundPlusDialogTitle(title: String) {
    Text(title, modifier = Modifier.testTag("SoundPlusDialogTitle"), color = SoundPlusTheme.colors.textPrimary, style = SoundPlusTheme.typography.paragraphBold)
}

@Composable
private fun soundPlusDialogText(text: String) {
    Text(text, modifier = Modifier.testTag("SoundPlusDialogText"), color = SoundPlusTheme.colors.textPrimary, style = SoundPlusTheme.typography.paragraphRegular)
}

@Composable
private fun RowScope.soundPlusDialogConfirmButtonText(confirmText: String) {
    Text(confirmText, modifier = Modifier.testTag("SoundPlusDialogConfirmButtonText"), color = SoundPlusTheme.colors.textPrimary, style = SoundPlusTheme.typography.buttonRegular)
}

@Composable
private fun soundPlusDialogBoldText(textRes: Int) {
    SoundPlusText(textRes, style = SoundPlusTheme.typography.paragraphBold)
}

/**
 * The RowScope receiver lets this helper be passed directly as a primaryButton slot.
 */
@Composable
private fun RowScope.soundPlusDialogButtonTextRes(textRes: Int) {
    SoundPlusText(textRes, style = SoundPlusTheme.typography.buttonRegular)
}
