/*
 * Previews one compact tile cell with a call icon and resource strings. The cell is enabled and
 * unselected, and its subtitle is shown and not dimmed.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.R

@Composable
fun previewCompactTileCell() {
    // Width is passed as null, and only the height is fixed at 200 dp.
    SoundPlusCompactTileCell(
        title = stringResource(R.string.but_config_speed_dial),
        subtitle = stringResource(R.string.but_config_speed_dial_not_set),
        showSubtitle = true,
        width = null,
        height = 200.dp,
        iconRes = R.drawable.ic_circular_call_icon,
        subtitleAlphaDimmed = false,
        isSelected = false,
        onClick = {},
        isEnabled = true,
    )
}
