/*
 * Previews the default tertiary button under a padded, full-width modifier built from two local
 * padding values, with a no-op click handler.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewSmallTertiaryButton() {
    // The 16 dp value goes to the sides and the 24 dp value to top and bottom, the same spacing as
    // the other button previews.
    val defaultTextPadding = 16.dp
    val prominentTextPadding = 24.dp

    val modifier: Modifier = Modifier
        .padding(
            horizontal = defaultTextPadding,
            vertical = prominentTextPadding
        )
        .fillMaxWidth()
    SoundPlusDefaultTertiaryButton(
        modifier = modifier,
        text = "Default tertiary button",
        onClick = {}
    )
}
