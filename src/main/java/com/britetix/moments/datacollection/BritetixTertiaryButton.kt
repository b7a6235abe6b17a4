/*
 * Provides a text-style button with no enabled or loading parameters, so it is always clickable.
 * The label is drawn by tertiaryButtonContent in the theme's primary text color and body
 * typography, and one preview shows it.
 */
package com.britetix.moments.datacollection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.theme.SoundPlusThemeForPreview

@Composable
fun BritetixTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The 48.dp minimums keep the touch area at least 48 by 48 when the label is short. With the
    // smaller 8.dp padding, most of that size comes from these floors.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .widthIn(min = 48.dp)
            .heightIn(min = 48.dp),
        shape = SoundPlusTheme.shapes.extraLarge,
        contentPadding = PaddingValues(8.dp),
    ) {
        tertiaryButtonContent(text = text)
    }
}

@Composable
private fun tertiaryButtonContent(text: String) {
    Text(
        text = text,
        color = SoundPlusTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = SoundPlusTheme.typography.body,
    )
}

@Preview(showBackground = true)
@Composable
fun BritetixTertiaryButtonPreview() {
    SoundPlusThemeForPreview(true) {
        BritetixTertiaryButton(text = "OK", onClick = {})
    }
}
