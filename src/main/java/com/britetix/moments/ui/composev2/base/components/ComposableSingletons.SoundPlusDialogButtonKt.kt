package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewDialogButton() {
    val modifier = Modifier
        .padding(
            horizontal = 16.dp,
            vertical = 24.dp
        )
        .fillMaxWidth()

    // Only text is given; every other parameter of SoundPlusDialogButton keeps its
    // default value.
    SoundPlusDialogButton(
        modifier = modifier,
        onClick = {},
        text = "Dialog button",
    )
}
