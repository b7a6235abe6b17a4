/*
 * Renders FWUProgressBar at two fixed progress values, 0 and 0.5, each inside its own Column with
 * 20 dp of padding above and below.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun progressBarPreviewZero() {
    // The padding, arrangement and alignment here match progressBarPreviewHalf exactly, so the
    // progress value is the only difference between the two functions.
    Column(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FWUProgressBar(progress = 0f)
    }
}

@Composable
internal fun progressBarPreviewHalf() {
    Column(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FWUProgressBar(progress = 0.5f)
    }
}
