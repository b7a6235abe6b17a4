/*
 * Draws a thin rounded progress line with a blurred shadow under it for the firmware update
 * screen. FWUProgressBar fixes size, test tag and theme color, then LinearRoundedProgressIndicator
 * exposes the value as progress semantics and draws on a Canvas through a remembered lambda that
 * calls drawProgressLineWithShadow, which paints both lines through the private drawLine helper.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import kotlin.math.min

@Composable
@Suppress("UnusedPrivateMember")
fun FWUProgressBar(
    progress: Float,

) {

    // The 3.dp height becomes the stroke width, because the drawing code uses the canvas height as
    // line thickness.
    LinearRoundedProgressIndicator(
        progress = (progress),
        modifier = Modifier
            .height(3.dp)
            .fillMaxWidth()
            .testTag("fwu_progress_bar"),
        color = SoundPlusTheme.colors.actionPrimary
    )
}

@Composable
fun LinearRoundedProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    // Keyed on progress and color, so a new draw lambda is built only when one of them changes.
    val drawLine = remember(progress, color) {
        { drawScope: DrawScope -> drawScope.drawProgressLineWithShadow(progress, color) }
    }
    Canvas(
        modifier = modifier
            .progressSemantics(progress)
            .focusable(),
        onDraw = drawLine
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewFWUProgressBar() {
    SoundPlusTheme {
        FWUProgressBar(progress = 0.5f)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewFWUProgressBarZeroState() {
    SoundPlusTheme {
        FWUProgressBar(progress = 0f)
    }
}

private fun DrawScope.drawLine(
    color: Color,
    offsetStart: Offset,
    offsetEnd: Offset,
    strokeWidth: Float,
    blurRadius: Dp,
) =
    drawContext.canvas.drawLine(
        p1 = offsetStart,
        p2 = offsetEnd,
        paint = Paint().apply {
            strokeCap = StrokeCap.Round
            this.color = color
            this.strokeWidth = strokeWidth
            // With a zero radius no mask filter is set, so the line keeps sharp edges.
            if (blurRadius != 0.dp) this.asFrameworkPaint().setMaskFilter(BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
        },
    )

private fun DrawScope.drawProgressLineWithShadow(
    progress: Float,
    color: Color,
) {
    // Calculate the start and end x-coordinates of the line
    val strokeWidth = size.height
    val radius = strokeWidth / 2f
    // A round cap reaches one radius past each endpoint, so pulling the end in lands the painted
    // end at width times progress: 300 px wide, 3 px tall, 0.5 gives endX 148.5 and paint to 150.
    val endX = (size.width * progress) - radius
    // Normally startX is the radius, so the left cap touches x = 0; when endX is smaller the line
    // shrinks to a dot, which at zero progress lies wholly left of x = 0.
    val startX = min(endX, radius)

    drawLine(
        color = color,
        offsetStart = Offset(x = startX, y = radius),
        offsetEnd = Offset(x = endX, y = radius),
        strokeWidth = strokeWidth,
        blurRadius = 0.dp,
    )
    // This copy sits one stroke width lower, past the canvas height, in translucent black blurred
    // by 2.dp.
    drawLine(
        color = Color(0x26000000),
        offsetStart = Offset(x = startX, y = radius * 3),
        offsetEnd = Offset(x = endX, y = radius * 3),
        strokeWidth = strokeWidth,
        blurRadius = 2.dp,
    )
}
