/*
 * Plays an endlessly looping progress animation, loaded from a raw Lottie resource and centered in
 * the enclosing Box.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.util.getResourceEntryName

@Composable
fun BoxScope.FWUProgressAnimation() {
    // The composition loads asynchronously and is null until loading finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.fwu_progress_animation)
    )

    // Size is applied before padding, so the 8dp bottom padding sits inside the 24dp box and
    // leaves a 24 by 16dp drawing area; the test tag is the resource entry name, so tests can find
    // the view by it.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .size(24.dp)
            .padding(bottom = 8.dp)
            .align(Alignment.Center)
            .testTag(getResourceEntryName(R.raw.fwu_progress_animation)),
        iterations = LottieConstants.IterateForever
    )
}
