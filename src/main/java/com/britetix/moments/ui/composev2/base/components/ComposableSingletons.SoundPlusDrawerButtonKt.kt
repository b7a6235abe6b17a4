package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewDrawerButton() {
    val modifier = Modifier
        .padding(
            horizontal = 16.dp,
            vertical = 24.dp
        )
        .fillMaxWidth()

    // Only text is set; the remaining parameters of SoundPlusDrawerButton fall back
    // to their default values.
    SoundPlusDrawerButton(
        modifier = modifier,
        onClick = {},
        text = "Action",
    )
}
