/*
 * Renders the secondary drawer action: a button with the same 44dp top gap and pill shape as
 * SoundPlusDrawerButton, but with no fill and no shadow, so only its themed label shows.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@PreviewAllDevices
@Composable
fun PreviewSoundPlusDrawerCancelButton() {
    SoundPlusTheme {
        SoundPlusDrawerCancelButton(text = "Cancel")
    }
}

@Composable
fun SoundPlusDrawerCancelButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
) {
    // The transparent container and zero elevation in every state, pressed included, leave no fill
    // or shadow; the caller's modifier comes before the 44dp top padding, so any height it sets
    // includes that gap.
    Button(
        onClick = onClick,
        modifier = modifier.padding(top = 44.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        elevation =
            ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
    ) {
        // Unlike the primary drawer button, the label colour comes from the theme's textPrimary.
        Text(
            text = text,
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.buttonRegular,
        )
    }
}
