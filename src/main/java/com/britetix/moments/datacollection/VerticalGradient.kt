/*
 * Draws a vertical colour fade as the background of a Box whose height comes from a Spacer of
 * endY. The dp bounds are converted to pixels and passed to Brush.verticalGradient.
 */
package com.britetix.moments.datacollection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun VerticalGradient(
    modifier: Modifier = Modifier,
    startY: Dp = 0.dp,
    endY: Dp = 44.dp,
    startColor: Color = Color.Transparent,
    endColor: Color = SoundPlusTheme.colors.backgroundPrimary
) {
    // Brush works in pixels, so both dp bounds go through the current density; at density 2 the
    // default 44.dp end becomes 88 px.
    val density = LocalDensity.current
    val startYInPx = with(density) { startY.toPx() }
    val endYInPx = with(density) { endY.toPx() }
    // Outside the range the gradient clamps, so startColor fills above startY and endColor fills
    // below endY.
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    startY = startYInPx,
                    endY = endYInPx,
                    colorStops = arrayOf(
                        Pair(0f, startColor),
                        Pair(1f, endColor)
                    )
                )
            )

    ) {
        // The Spacer gives the Box its height of endY; with no content and no height in the
        // modifier, the Box has zero height and nothing shows.
        Spacer(
            modifier = Modifier
                .height(endY)
        )
    }
}

@Preview
@Composable
fun VerticalGradientPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Only endColor is overridden, so the fade to black is visible against the white backdrop.
        VerticalGradient(
            modifier = Modifier.fillMaxWidth(),
            endColor = Color.Black
        )
    }
}
