/*
 * Previews the drawer cancel button with Cancel text, a no-op click, and a padded, full-width
 * modifier.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewDrawerCancelButton() {
    val modifier: Modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .fillMaxWidth()

    // Because the arguments are named, the modifier can come last here.
    SoundPlusDrawerCancelButton(
        onClick = {},
        text = "Cancel",
        modifier = modifier
    )
}
