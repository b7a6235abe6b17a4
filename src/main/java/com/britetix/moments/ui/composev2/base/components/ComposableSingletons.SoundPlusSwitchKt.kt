package com.britetix.moments.ui.composev2.base.components

import androidx.compose.runtime.Composable
import com.britetix.moments.R

@Composable
fun previewSwitch() {
    // label takes a string resource id, not a resolved String.
    SoundPlusSwitch(
        label = R.string.wind_noise_reduction_title,
        checked = true,
        onCheckedChange = {}
    )
}
