package com.britetix.moments.ui.compose.components

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt

/**
 * A slider that snaps to steps + 2 positions over valueRange (the steps between the two ends, as
 * in the Material slider). onStepClick gets the index of the position the thumb moves onto, 0 at
 * the start of the range; onValueChangeFinished and onSlideFinished run when the touch ends.
 */
@Composable
fun StepSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float) -> Unit,
    onStepClick: (Int) -> Unit,
    onSlideFinished: (() -> Unit)? = null,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
) {
    val currentValue by rememberUpdatedState(value)
    val stepCount = steps.coerceAtLeast(0)

    fun stepIndex(position: Float): Int {
        val span = valueRange.endInclusive - valueRange.start
        if (span <= 0f) return 0
        return ((position - valueRange.start) / span * (stepCount + 1)).roundToInt()
    }

    Slider(
        value = value.coerceIn(valueRange),
        onValueChange = { newValue ->
            // The step callback fires only when the thumb lands on another position.
            if (stepIndex(newValue) != stepIndex(currentValue)) {
                onStepClick(stepIndex(newValue))
            }
            onValueChange(newValue)
        },
        onValueChangeFinished = {
            onValueChangeFinished(currentValue)
            onSlideFinished?.invoke()
        },
        steps = stepCount,
        valueRange = valueRange,
        modifier = modifier,
    )
}
