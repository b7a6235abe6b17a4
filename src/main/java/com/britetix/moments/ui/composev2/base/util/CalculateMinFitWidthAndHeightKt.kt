package com.britetix.moments.ui.composev2.base.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * CalculateMinFitWidthAndHeight is a unique custom Layout in that it:
 *     - Doesn't affect the actual Layout, it is placed using 0, 0 for x, y
 *     - Doesn't affect the constraints for the actual Layout, as the same constraints as the passed
 *     in are used to measure ALL children.
 *     - It allows reporting the maximum width and height from ALL measured children so that
 *     they can be used, for example, to specify the minimum width and height for a Composable the
 *     children are specifically affect.
 *
 *  IMPORTANT -
 *   Due to the way the Layout places it's children the specified modifier should typically contain:
 *   Modifier.align(Alignment.TopStart). Without this the minFitAllWidth and minFitAllHeight values
 *   reported will be the actual constraints used to measure the children, this will then cause the
 *   width and height to keep increasing each time its called.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param minFitAllWidth called with the maximum width from all measured children.
 * @param minFitAllHeight called with the maximum height from all measured children.
 * @param content the child(s) to the layout.
 */
@Composable
fun CalculateMinFitWidthAndHeight(
    modifier: Modifier = Modifier,
    minFitAllWidth: (width: Int) -> Unit,
    minFitAllHeight: (height: Int) -> Unit,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt only when either callback instance changes, so callers should pass
    // stable lambdas or each recomposition creates a new policy.
    val measurePolicy = remember(minFitAllWidth, minFitAllHeight) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {

                // Measure each child separately to get the maximum width and height.
                var maxWidth = 0
                var maxHeight = 0
                // Every child gets the same incoming constraints, so no child's size limits
                // another. With no children both reported values stay 0.
                val placeables: List<Placeable> = measurables.map { measurable ->
                    measurable.measure(constraints)
                        .also {
                            // The two maxima are tracked independently. For children of 40x10 and
                            // 30x25 the reported values are width 40 and height 25, taken from
                            // different children.
                            if (it.width > maxWidth) {
                                maxWidth = it.width
                            }
                            if (it.height > maxHeight) {
                                maxHeight = it.height
                            }
                        }
                }

                // Both callbacks run on every measure pass, after all children are measured and
                // before this layout reports its own size.
                minFitAllWidth(maxWidth)
                minFitAllHeight(maxHeight)

                // A 0x0 result takes no space in the parent. The placeables are never placed, so
                // the children are measured but not shown.
                return layout(width = 0, height = 0) {
                    /*intentionally empty*/
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
