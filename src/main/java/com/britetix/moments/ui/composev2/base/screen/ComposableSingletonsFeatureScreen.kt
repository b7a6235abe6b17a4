/*
 * Renders an IDE preview of FeatureScreen with showBack set to true, a cover image, a short
 * description, and empty back and content lambdas.
 */
package com.britetix.moments.ui.composev2.base.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.britetix.moments.R

@Composable
@Preview
fun PreviewFeatureScreenWithBack() {
    FeatureScreen(
        title = "Title",
        showBack = true,
        image = painterResource(R.drawable.spotify_tap_cover_image),
        description = "Disclaimer",
        onBack = {},
        content = {},
    )
}
