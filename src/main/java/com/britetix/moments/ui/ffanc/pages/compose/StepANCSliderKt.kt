package com.britetix.moments.ui.ffanc.pages.compose

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.compose.components.StepSlider
import com.britetix.moments.ui.compose.theme.Grey500
import com.britetix.moments.ui.compose.theme.Grey900
import com.britetix.moments.ui.util.EventThrottler

@Composable
fun StepANCSlider(
    steps: Int,
    range: Int,
    orientation: StepSliderOrientation,
    horizontalValue: Float,
    verticalValue: Float,
    horizontalSize: Dp,
    verticalSize: Dp,
    throttler: EventThrottler,
    onStateChange: (Float) -> Unit,
    onSlideFinished: (() -> Unit)? = null,
    onStopTrackingTouch: ((Int) -> Unit)? = null,
    modifier: Modifier
) {
    val context = LocalContext.current
    val transitionData = updateTransitionData(
        sliderOrientation = orientation,
        range = range,
        steps = steps
    )
    // Animates the width whenever the orientation flips.
    val size by animateDpAsState(
        if (orientation == StepSliderOrientation.HORIZONTAL) horizontalSize else verticalSize
    )

    Surface(
        modifier = modifier
            .heightIn(min = 64.dp)
            .height(64.dp)
            .width(size)
            .rotate(transitionData.rotation),
        shape = RoundedCornerShape(32.dp),
        color = Grey900
    ) {
        Box(contentAlignment = Alignment.Center) {
            // "L" / "R" labels, faded out while the slider is vertical
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .alpha(transitionData.alpha),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val labelStyle = TextStyle(color = Grey500, fontWeight = FontWeight.Bold)
                Text("L", style = labelStyle)
                Text("R", style = labelStyle)
            }

            StepSlider(
                modifier = Modifier.padding(
                    horizontal = transitionData.padding
                ),
                value = if (orientation == StepSliderOrientation.HORIZONTAL) horizontalValue else verticalValue,
                onValueChange = { newValue: Float -> onStateChange.invoke(newValue) },
                onValueChangeFinished = { _: Float ->
                },
                onStepClick = {
                    onStopTrackingTouch?.invoke(it)
                    throttler.throttleEvent {
                        vibrate(context)
                    }
                },
                onSlideFinished = onSlideFinished,
                steps = transitionData.steps,
                valueRange = when (orientation) {
                    // Symmetric around zero, with negative values on the "L" side.
                    StepSliderOrientation.HORIZONTAL -> -range.toFloat()..range.toFloat()
                    StepSliderOrientation.VERTICAL -> 0f..(steps - 1f)
                },
            )
        }
    }
}

private fun vibrate(context: Context, duration: Long = 25) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Stops any running vibration first so rapid step clicks restart the buzz instead of
    // overlapping.
    vibrator.cancel()
    // VibrationEffect needs API 26; older devices fall back to the plain duration call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(duration)
    }
}

@Composable
private fun updateTransitionData(
    sliderOrientation: StepSliderOrientation,
    range: Int,
    steps: Int
): TransitionData {
    val transition: Transition<StepSliderOrientation> = updateTransition(sliderOrientation, label = "ANCSlider")
    val paddingSpring = spring<Dp>(stiffness = 200f)
    val floatSpring = spring<Float>(stiffness = 500f)

    val rotation = transition.animateFloat(
        label = "ANCSlider",
        transitionSpec = { floatSpring }) {
        if (it == StepSliderOrientation.HORIZONTAL) 0f else 90f
    }

    val alpha = transition.animateFloat(label = "alpha",
        transitionSpec = { floatSpring }) {
        if (it == StepSliderOrientation.HORIZONTAL) 1f else 0f
    }

    val padding = transition.animateDp(
        label = "padding",
        transitionSpec = { paddingSpring }) {
        if (it == StepSliderOrientation.HORIZONTAL) 50.dp else 36.dp
    }

    // With no spec this uses the default spring, so the step count passes through in-between
    // values while the orientation animates.
    val animatedSteps = transition.animateInt(label = "steps") {
        if (it == StepSliderOrientation.HORIZONTAL) (range * 2) - 1 else steps - 2
    }

    // Keyed on the transition so the State objects are wrapped once; their values keep updating
    // inside them.
    return remember(transition) { TransitionData(rotation, alpha, padding, animatedSteps) }
}
