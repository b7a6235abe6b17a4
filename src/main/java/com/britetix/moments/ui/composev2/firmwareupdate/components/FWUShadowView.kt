/*
 * Paints a soft shadow behind composables as a blurred rounded rectangle drawn before their
 * content. FWUShadowView wraps content in a full-width Column whose top corners are clipped and
 * filled with the theme background, applying the shadow modifier before the clip so the shadow is
 * drawn outside it. Modifier.shadow rebuilds the rectangle from layout size, spread and offsets on
 * every draw.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
@Suppress("UnusedPrivateMember")
fun FWUShadowView(content: @Composable() (() -> Unit)) {
    Column(
        modifier = Modifier
            .shadow(
                color = Color(0x26000000),
                borderRadius = 16.dp,
                blurRadius = 16.dp,
                offsetY = 0.dp,
                offsetX = 0.dp,
                spread = 15.dp,
                topAndBottomShadow = false,
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .paint(ColorPainter(SoundPlusTheme.colors.backgroundPrimary)),
    ) {
        content()
    }
}

@Composable
fun PreviewFWUShadowView() {
    SoundPlusTheme {
        // Passes empty content, so only the shadow and background are drawn.
        FWUShadowView {
        }
    }
}

fun Modifier.shadow(
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    topAndBottomShadow: Boolean = false,
    modifier: Modifier = Modifier,
): Modifier {
    // Return the modifier with the shadow applied
    return this.then(
        modifier.drawBehind {
            val canvas = drawContext.canvas
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            val spreadPixel = spread.toPx()
            // Spread pushes the left and top edges outward, and the x and y offsets move only
            // these two edges.
            val leftPixel = (0f - spreadPixel) + offsetX.toPx()
            val topPixel = (0f - spreadPixel) + offsetY.toPx()
            val rightPixel = size.width + spreadPixel
            // Without topAndBottomShadow the shadow only extends around the top edge
            val bottomPixel = if (topAndBottomShadow) size.height + spreadPixel else spreadPixel
            // Zero blur leaves the paint without a mask filter, giving a hard-edged rectangle.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            frameworkPaint.color = color.toArgb()
            canvas.drawRoundRect(
                left = leftPixel,
                top = topPixel,
                right = rightPixel,
                bottom = bottomPixel,
                radiusX = borderRadius.toPx(),
                radiusY = borderRadius.toPx(),
                paint = paint,
            )
        },
    )
}
