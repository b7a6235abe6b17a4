/*
 * Stacks an optional description label over an image: the image fills the box and is fitted to the
 * top centre, and any label is drawn over it near the top edge. The preview passes a drawable and
 * a sample description.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@PreviewAllDevices
@Composable
fun PreviewFeatureScreen() {
    SoundPlusImageWithDescription(
        painter = painterResource(id = R.drawable.spotify_tap_cover_image),
        description = "Disclaimer",
    )
}

@Composable
fun SoundPlusImageWithDescription(
    painter: Painter,
    description: String?,
) {
    Box(
        Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // With no content description, accessibility services skip the image; ContentScale.Fit
        // scales it inside the 8dp-inset area and keeps its aspect ratio.
        Image(
            painter,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Fit,
        )

        // Null and empty strings skip the label; a string of only spaces still draws it.
        if (description?.isNotEmpty() == true) {
            // This is drawn after the image, so the Box places it on top; it fills the box,
            // centres each line horizontally and starts 6dp below the top edge with 16dp side
            // insets.
            Text(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .align(alignment = Alignment.TopCenter)
                        .padding(vertical = 6.dp)
                        .padding(horizontal = 16.dp),
                text = description,
                color = SoundPlusTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = SoundPlusTheme.typography.disclaimer,
            )
        }
    }
}
