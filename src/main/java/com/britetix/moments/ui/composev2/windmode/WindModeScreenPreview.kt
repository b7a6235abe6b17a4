/*
 * Renders the wind mode screen in the IDE preview with wind mode on and callbacks that do nothing.
 */
package com.britetix.moments.ui.composev2.windmode

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun windModeScreenPreview() {
    WindModeScreen(
        WindModeUiState(
            isWindModeEnabled = true,
        ),
        onBack = {},
        onWindModeChange = {},
    )
}
