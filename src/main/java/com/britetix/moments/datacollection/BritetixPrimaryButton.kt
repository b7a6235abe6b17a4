/*
 * Draws a pill-shaped primary action button that either fills its parent's width or wraps its
 * label, and shows a small spinner in place of the label while loading. BritetixPrimaryButton sets
 * the size, shape, colors and padding on a Material3 Button. It passes loading, enabled and text
 * to primaryButtonContent, which decides what to draw inside. The four previews show the default,
 * loading, short-label and disabled states under the preview theme.
 */
package com.britetix.moments.datacollection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.theme.SoundPlusThemeForPreview

@Composable
fun BritetixPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    fillWidth: Boolean = false,
    minWidth: Dp = 140.dp,
    onClick: () -> Unit,
) {
    // Loading also disables the button, so clicks cannot fire while the spinner shows. sizeIn runs
    // after the width modifier, so even a wrapped "OK" label stays at least minWidth wide (140.dp
    // by default). RoundedCornerShape(50) rounds each corner by half the height, which gives fully
    // round ends.
    Button(
        onClick = onClick,
        modifier = modifier
            .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
            .sizeIn(minWidth = minWidth),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(50),
        colors = SoundPlusTheme.buttonPrimaryColors(),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
    ) {
        primaryButtonContent(loading = loading, enabled = enabled, text = text)
    }
}

@Composable
private fun primaryButtonContent(
    loading: Boolean,
    enabled: Boolean,
    text: String,
) {
    // Loading replaces the label entirely rather than drawing both.
    if (loading) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = SoundPlusTheme.colors.uiElementQuaternary,
            strokeWidth = 2.dp,
        )
    } else {
        // The color depends only on the caller's enabled flag, because this branch is never
        // reached while loading.
        Text(
            text = text,
            color = if (enabled) SoundPlusTheme.colors.textTertiary else SoundPlusTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = SoundPlusTheme.typography.body,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BritetixPrimaryButtonPreview() {
    SoundPlusThemeForPreview(true) {
        BritetixPrimaryButton(text = "Get started", onClick = {})
    }
}

@Preview(showBackground = true)
@Composable
fun BritetixPrimaryButtonProcessingPreview() {
    SoundPlusThemeForPreview(true) {
        BritetixPrimaryButton(text = "Get started", loading = true, onClick = {})
    }
}

/**
 * This preview shows the minWidth floor: the two-letter label still gets a 140.dp-wide button.
 */
@Preview(showBackground = true)
@Composable
fun BritetixPrimaryButtonSmallTextPreview() {
    SoundPlusThemeForPreview(true) {
        BritetixPrimaryButton(text = "OK", onClick = {})
    }
}

@Preview(showBackground = true)
@Composable
fun BritetixPrimaryButtonDisabledPreview() {
    SoundPlusThemeForPreview(true) {
        BritetixPrimaryButton(text = "Get started", enabled = false, onClick = {})
    }
}
