/*
 * Wraps the Material3 Switch with theme-derived colors and an empty thumb slot, and forwards every
 * other argument unchanged. The switch is controlled: it shows the checked value it is given, and
 * the caller must update that value in onCheckedChange.
 */
package com.britetix.moments.datacollection

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.theme.SoundPlusThemeForPreview
import com.britetix.moments.ui.composev2.base.theme.switchColors

@Composable
fun BritetixToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SwitchColors = switchColors(SoundPlusTheme.colors),
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = {},
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
    )
}

@Preview(showBackground = true)
@Composable
fun TogglePreview() {
    SoundPlusThemeForPreview {
        BritetixToggle(checked = true, onCheckedChange = {})
    }
}
