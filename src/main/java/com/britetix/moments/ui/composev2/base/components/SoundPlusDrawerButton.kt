/*
 * Renders the primary drawer action as a pill-shaped Material 3 button filled with the theme's
 * primary action colour, inside SoundPlusSpecialRippleTheme; the preview shows it under
 * SoundPlusTheme.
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
import com.britetix.moments.ui.composev2.base.theme.SoundPlusSpecialRippleTheme
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@PreviewAllDevices
@Composable
fun PreviewSoundPlusDrawerButton() {
    SoundPlusTheme {
        SoundPlusDrawerButton(text = "Continue")
    }
}

@Composable
fun SoundPlusDrawerButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
) {
    SoundPlusSpecialRippleTheme {
        // RoundedCornerShape(50) is a percentage, so a 48dp-tall button gets 24dp corners and
        // fully round ends.
        androidx.compose.material3.Button(
            onClick = onClick,
            modifier = modifier.padding(top = 44.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = SoundPlusTheme.colors.actionPrimary,
            ),
        ) {
            // The label colour is a fixed value rather than a theme token, so it does not change
            // when the theme does.
            Text(
                text = text,
                color = Color(0xFF3F4044),
                style = SoundPlusTheme.typography.buttonRegular,
            )
        }
    }
}
