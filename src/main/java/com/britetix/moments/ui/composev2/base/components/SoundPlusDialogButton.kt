/*
 * Draws a text-only dialog button with the same pill shape and 44 dp minimum height as the
 * tertiary button, but with no border and a text color taken from the theme, plus a preview.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
@Preview
fun PreviewDialogButton() {
    SoundPlusTheme {
        Surface {
            SoundPlusDialogButton(
                text = "Hello"
            )
        }
    }
}

@Composable
fun SoundPlusDialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {}
) {
    // The container is transparent, so only the text shows. The caller's modifier is extended with
    // the minimum height rather than replaced.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .sizeIn(minHeight = 44.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.textButtonColors(containerColor = Color.Transparent)
    ) {
        Text(
            text = text,
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.buttonRegular
        )
    }
}
