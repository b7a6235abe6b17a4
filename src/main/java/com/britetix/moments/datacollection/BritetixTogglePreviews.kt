/*
 * Compose previews for the toggle area: a blank circle-clipped spacer and a column stacking
 * BritetixToggle in every checked and enabled combination. The toggles get no-op change callbacks,
 * so tapping one never changes what is shown.
 */
package com.britetix.moments.datacollection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
@PreviewDefault
fun previewToggleSpacer() {
    // Spacer draws nothing, so the circular clip leaves a blank 20 dp square.
    Spacer(modifier = Modifier.size(20.dp).clip(CircleShape))
}

@Composable
@PreviewDefault
@Suppress("ktlint:standard:function-naming")
private fun previewToggleStates() {
    // The enabled pair comes first and the disabled pair last, each unchecked then checked.
    Column {
        BritetixToggle(
            checked = false,
            onCheckedChange = { },
            enabled = true,
        )
        BritetixToggle(
            checked = true,
            onCheckedChange = { },
            enabled = true,
        )
        BritetixToggle(
            checked = false,
            onCheckedChange = { },
            enabled = false,
        )
        BritetixToggle(
            checked = true,
            onCheckedChange = { },
            enabled = false,
        )
    }
}
