/*
 * Previews the default secondary button with a no-op click handler, inside 16 dp horizontal and 24
 * dp vertical padding, filling the remaining width.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewSecondaryButton() {
    val modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .fillMaxWidth()

    // The modifier goes first by position, and the other arguments are named.
    SoundPlusDefaultSecondaryButton(
        modifier,
        onClick = {},
        text = "Deafult secondary button"
    )
}
