/*
 * Draws a transparent outlined button with an optional accent colour, plus two previews of it. The
 * colour is used for both the border and the label.
 */
package com.britetix.moments.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun MomentsOutlineButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    color: Color = Color.Unspecified
) {
    // With the default Unspecified colour, takeOrElse uses the theme's outline colour for the 1 dp
    // border. The Text below receives Unspecified as is and resolves its own colour.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minHeight = 44.dp),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, color.takeOrElse { MaterialTheme.colorScheme.outline })
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Both previews leave color at its default, so they show the outline-colour fallback.
 */
@Preview
@Composable
fun PreviewLearnMore() {
    MomentsOutlineButton(
        onClick = {},
        text = "Learn more"
    )
}

@Preview
@Composable
fun PreviewFAQ() {
    MomentsOutlineButton(
        onClick = {},
        text = "Open FAQ"
    )
}
