/*
 * Previews one tile cell with a Spotify icon 200 dp wide, no fixed width, a fraction of 1, and its
 * subtext hidden. The cell is enabled and unselected.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.R

@Composable
fun previewTileCell() {
    // The subtext is still resolved from resources even though showSubtext is false, and
    // dimSubtext is false.
    SoundPlusTileCell(
        text = stringResource(R.string.va_spotify_setting),
        subtext = stringResource(R.string.va_not_installed_caption),
        showSubtext = false,
        width = null,
        fraction = 1f,
        iconWidth = 200.dp,
        iconRes = R.drawable.ic_spotify_color_icon,
        dimSubtext = false,
        selected = false,
        onClick = {},
        enabled = true,
    )
}
