/*
 * A pill-shaped outlined text button with a transparent background, whose border and label share
 * one hard-coded color rather than a theme color. Callers supply the text, may add a modifier, and
 * get a no-op click handler by default.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Renders the preview helper under SoundPlusTheme so the theme typography can resolve.
 */
@Preview
@Composable
fun PreviewSmallTertiaryButton() {
    SoundPlusTheme {
        previewSmallTertiaryButton()
    }
}

@Composable
fun SoundPlusSmallTertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {}
) {
    // sizeIn is chained after the caller's modifier, so the 20.dp minimum height applies on top of
    // whatever size constraints the caller sets. RoundedCornerShape(50) means 50 percent corners,
    // which gives fully rounded ends.
    TextButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minHeight = 20.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.textButtonColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, Color(0xFFF1F1F1))
    ) {
        // Text color is set explicitly to the border color, so it does not follow the button's
        // content color.
        Text(
            text = text,
            color = Color(0xFFF1F1F1),
            style = SoundPlusTheme.typography.buttonSmallRegular
        )
    }
}
