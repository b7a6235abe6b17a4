/*
 * Previews the default tertiary button with a no-op click handler, padded 16 dp at the sides and
 * 24 dp at top and bottom, at full width.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewTertiaryButton() {
    val modifier: Modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .fillMaxWidth()

    // Text and click handler are the only other arguments set.
    SoundPlusDefaultTertiaryButton(
        modifier = modifier,
        text = "Default tertiary button",
        onClick = {}
    )
}
