/*
 * A row with an optional label from a string resource on the left, taking the spare width, and a
 * Material3 switch on the right. The checked state is controlled by the caller. The switch's test
 * tag is built from the label resource's entry name. A null onCheckedChange makes Material3 draw
 * the switch as passive, so it does not toggle on taps.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.compose.theme.BritetixGray
import com.britetix.moments.ui.compose.theme.BritetixWhite
import com.britetix.moments.ui.compose.theme.BritetixYellow
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.getResourceEntryName

/**
 * Renders the preview helper under SoundPlusTheme so the theme values resolve.
 */
@Preview
@Composable
fun PreviewSoundPlusSwitch() {
    SoundPlusTheme {
        previewSwitch()
    }
}

@Composable
fun SoundPlusSwitch(
    @StringRes
    label: Int?,
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        label?.let {
            // weight(1f) lets the label take all width left after the switch, which keeps the
            // switch pinned to the row's end. With no label, SpaceBetween leaves the lone switch
            // at the start.
            SoundPlusText(label, Modifier.fillMaxWidth().weight(1f), style = SoundPlusTheme.typography.subtitleBold)
        }
        // When label is null, resourceName is null and the string template turns it into "null",
        // so the tag becomes "null_switch".
        val resourceName = label?.let { getResourceEntryName(it) }
        // The start padding keeps a 16.dp gap between the label and the switch. The thumb is the
        // same color whether checked or not, so only the track color shows the state.
        Switch(
            modifier = Modifier
                .padding(start = 16.dp)
                .testTag("${resourceName}_switch"),
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = BritetixWhite,
                checkedTrackColor = BritetixYellow,
                uncheckedThumbColor = BritetixWhite,
                uncheckedTrackColor = BritetixGray
            )
        )
    }
}
