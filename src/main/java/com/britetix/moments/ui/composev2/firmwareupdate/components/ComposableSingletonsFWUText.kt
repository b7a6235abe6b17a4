/*
 * Renders FWUBodyText with the headset update header string resource, passing 8 dp of bottom
 * padding as its modifier.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.britetix.moments.R

@Composable
internal fun bodyTextPreview() {
    FWUBodyText(
        stringResId = R.string.fwu_headset_update_hdr,
        modifier = Modifier
            .padding(bottom = 8.dp),
    )
}
