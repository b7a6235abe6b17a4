/*
 * Draws a filled, pill-shaped primary button inside SoundPlusSpecialRippleTheme, showing either a
 * text label or a small spinner. The resource-id overload turns a string resource into the label
 * and test tag, then calls the text version. The two previews render the idle state and the
 * loading state.
 */
package com.britetix.moments.ui.composev2.base.components

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusSpecialRippleTheme
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.getResourceEntryName

@Composable
@Preview(showBackground = true)
fun PreviewDefaultPrimaryButton() {
    SoundPlusSpecialRippleTheme {
        SoundPlusDefaultPrimaryButton(text = "Primary button")
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewDefaultPrimaryButtonLoading() {
    SoundPlusSpecialRippleTheme {
        SoundPlusDefaultPrimaryButton(text = "Primary button", loading = true)
    }
}

/**
 * The default modifier holds the test tag, so a caller who passes any modifier replaces it and the
 * tag is lost unless they add it again. The 44.dp top padding is applied after the caller's
 * modifier on every call.
 */
@SuppressLint("ModifierParameter")
@Composable
fun SoundPlusDefaultPrimaryButton(
    modifier: Modifier = Modifier
        .testTag("SoundPlusDefaultPrimaryButton"),
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    SoundPlusSpecialRippleTheme {
        // Loading does not disable the button, so onClick still fires while the spinner shows
        // unless the caller also sets enabled to false. RoundedCornerShape(50) is a percentage of
        // the smaller side, which makes both ends full semicircles.
        Button(
            onClick = onClick,
            modifier = modifier
                .padding(top = 44.dp),
            enabled = enabled,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = SoundPlusTheme.colors.actionPrimary
            )
        ) {
            // While loading, a spinner replaces the label
            if (loading) {
                // The spinner has no progress value, so it spins without end. Its 24.dp size keeps
                // it inside the button's content area.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp),
                    color = SoundPlusTheme.colors.uiElementPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = text,
                    color = Color(0xFF3F4044),
                    style = SoundPlusTheme.typography.buttonRegular
                )
            }
        }
    }
}

/**
 * This overload passes no enabled or loading values, so the button is always enabled and never
 * shows the spinner. Its test tag comes from getResourceEntryName(id) and is added to the caller's
 * modifier.
 */
@SuppressLint("ModifierParameter")
@Composable
fun SoundPlusDefaultPrimaryButton(
    modifier: Modifier = Modifier,
    @StringRes id: Int,
    onClick: () -> Unit = {},
) {
    SoundPlusDefaultPrimaryButton(
        modifier = modifier.testTag(getResourceEntryName(id)),
        text = stringResource(id = id),
        onClick = onClick
    )
}
