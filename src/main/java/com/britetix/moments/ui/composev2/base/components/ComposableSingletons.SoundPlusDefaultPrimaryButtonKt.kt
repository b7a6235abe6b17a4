/*
 * Previews the default primary button twice with the same padded, full-width modifier. The second
 * preview adds a fixed 50 dp height and sets enabled to true explicitly.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewPrimaryButton() {
    // Padding comes before fillMaxWidth, so the button fills the width left after 16 dp is taken
    // from each side.
    val modifier: Modifier = Modifier
        .padding(
            horizontal = 16.dp,
            vertical = 24.dp
        )
        .fillMaxWidth()

    SoundPlusDefaultPrimaryButton(
        modifier = modifier,
        text = "Large primary button",
        onClick = {},
    )
}

@Composable
fun previewPrimaryButtonFullWidth() {
    val modifier: Modifier = Modifier
        .padding(
            horizontal = 16.dp,
            vertical = 24.dp
        )
        .fillMaxWidth()
        .height(50.dp)
    // Same call as the first preview, except that this modifier also fixes the height.
    SoundPlusDefaultPrimaryButton(
        modifier = modifier,
        text = "Large primary button",
        enabled = true,
        onClick = {},
    )
}
