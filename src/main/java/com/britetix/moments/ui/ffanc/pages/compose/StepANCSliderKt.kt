/*
 * Builds the two-step noise-cancelling personalization page around one pill-shaped slider that
 * turns between a vertical level picker and a horizontal balance picker. FFANCLevelScreen reads
 * the model's state, maps it to a slider value, and writes each rounded slider move back through
 * updatePersonalizationState. StepANCSlider passes the orientation to updateTransitionData. The
 * returned values drive the rotation, label fade, padding and step count together, so flipping
 * isSecondStep animates the whole control from one form into the other. Step taps also trigger a
 * short throttled vibration through vibrate.
 */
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
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.ui.compose.components.ContentWithBottomSheet
import com.britetix.moments.ui.compose.components.MomentsButton
import com.britetix.moments.ui.ffanc.pages.FFANCLevelViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Either value may be passed in. Only the one matching the current orientation reaches the slider,
 * and the value range is chosen the same way, so a level of 3 is read on 0..steps-1 and a balance
 * of 3 on -range..range.
 */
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
    // Read here in composition, because the tap callback runs later outside it and still needs a
    // Context for the vibrator.
    val context = LocalContext.current
    val transitionData = updateTransitionData(
        sliderOrientation = orientation,
        range = range,
        steps = steps
    )
    // The width springs between the two sizes when the orientation flips, while the height stays
    // fixed at 64dp.
    val size by animateDpAsState(
        if (orientation == StepSliderOrientation.HORIZONTAL) horizontalSize else verticalSize
    )

    // The rotation is applied last, so the whole pill, its labels and its slider turn as one piece
    // about the centre.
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
                // The labels only make sense for balance. Their alpha reaches 0 once the slider is
                // vertical, so they vanish rather than show sideways.
                val labelStyle = TextStyle(color = Grey500, fontWeight = FontWeight.Bold)
                Text("L", style = labelStyle)
                Text("R", style = labelStyle)
            }

            // The horizontal padding animates from 50dp to 36dp, which leaves room for the L and R
            // labels only in the horizontal form.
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
                        // Only the vibration is throttled; onStopTrackingTouch still runs on every
                        // step tap.
                        vibrate(context)
                    }
                },
                onSlideFinished = onSlideFinished,
                steps = transitionData.steps,
                valueRange = when (orientation) {
                    // With range 5 the slider spans -5..5, so a centred balance is 0.
                    StepSliderOrientation.HORIZONTAL -> -range.toFloat()..range.toFloat()
                    // A headset of a single level (or none) gives the one position 0.
                    StepSliderOrientation.VERTICAL -> 0f..(steps - 1f).coerceAtLeast(0f)
                },
            )
        }
    }
}

/**
 * A one-shot buzz of 25ms by default, used as tap feedback on a step.
 */
private fun vibrate(context: Context, duration: Long = 25) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Stops any vibration still running, so quick taps restart the buzz instead of queueing behind
    // it.
    vibrator.cancel()
    // VibrationEffect exists only from API 26. Older devices take the plain duration overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(duration)
    }
}

/**
 * Animates every orientation-dependent value from one Transition, so rotation, fade, padding and
 * step count all move in step when the orientation changes.
 */
@Composable
private fun updateTransitionData(
    sliderOrientation: StepSliderOrientation,
    range: Int,
    steps: Int
): TransitionData {
    val transition: Transition<StepSliderOrientation> = updateTransition(sliderOrientation, label = "ANCSlider")
    val paddingSpring = spring<Dp>(stiffness = 200f)
    // The stiffer float spring makes the rotation and fade settle faster than the padding, which
    // uses stiffness 200.
    val floatSpring = spring<Float>(stiffness = 500f)

    val rotation = transition.animateFloat(
        label = "ANCSlider",
        transitionSpec = { floatSpring }) {
        // A quarter turn makes the horizontal pill read as vertical.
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

    val animatedSteps = transition.animateInt(label = "steps") {
        // With range 5 the horizontal form gets 9 while -5..5 holds 11 whole values. With steps 8
        // the vertical form gets 6 while 0..7 holds 8, so each form gets two less than its count
        // of positions. animateInt has no spec here, so it uses the default and passes through
        // whole numbers in between.
        if (it == StepSliderOrientation.HORIZONTAL) (range * 2) - 1 else steps - 2
    }

    // The animated State objects keep updating on their own, so the holder is built once per
    // transition and not on every recomposition.
    return remember(transition) { TransitionData(rotation, alpha, padding, animatedSteps) }
}

/**
 * The personalization page: first the ANC level on a vertical slider of maxLevel steps, then the
 * left/right balance on a horizontal one from -maxBalance to maxBalance. Each move goes to the
 * model, which shows it at once and writes it to the headset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FFANCLevelScreen(model: FFANCLevelViewModel) {
    val isSecondStep = model.isSecondStep.value
    // Before the model has a state, the page shows level 0 and balance 0.
    val state = model.personalizationState.value ?: FFANCPersonalizationState(0, 0)
    // Index of the highest level; for maxLevel 5 it is 4. It never drops below 0 when maxLevel is
    // 0.
    val lastLevel = (model.maxLevel - 1).coerceAtLeast(0)
    // Devices without NonReversedFFANC count their levels from the other end of the slider.
    val shownLevel = if (model.isDeviceUsingNonReversedFFANC) state.level else lastLevel - state.level
    // Each step has its own header, hint and info sheet text, swapped as a set when isSecondStep
    // changes.
    val textData = if (isSecondStep) {
        ANCLevelTextData(
            topText = R.string.ffanc_balance_hdr,
            bottomText = R.string.ffanc_balance_txt,
            sheetTitle = R.string.ffanc_balance_info_hdr,
            sheetContent = R.string.ffanc_balance_info_txt,
        )
    } else {
        ANCLevelTextData(
            topText = R.string.ffanc_level_hdr,
            bottomText = R.string.ffanc_level_txt,
            sheetTitle = R.string.ffanc_level_info_hdr,
            sheetContent = R.string.ffanc_level_info_txt,
        )
    }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // remember keeps one throttler instance across recompositions instead of making a new one each
    // time.
    val throttler = remember { EventThrottler(100L) }
    // Back closes the info sheet first.
    model.onChildBackPressed = {
        if (sheetState.isVisible) {
            // Hiding is a suspending animation, so it runs in the composition's scope. The back
            // press is reported as handled (true) at once.
            scope.launch { sheetState.hide() }
            true
        } else {
            // Returning false lets the back press go on to whatever the model does next.
            false
        }
    }

    // The bottom sheet holds the info text for the current step and is opened by the info button
    // below.
    ContentWithBottomSheet(
        sheetState = sheetState,
        sheetContent = {
            Text(
                text = stringResource(id = textData.sheetTitle),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(id = textData.sheetContent),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        },
    ) {
        // The header, slider, hint, info button and main button are stacked and centred. The
        // slider box takes the leftover height through weight.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = textData.topText),
                modifier = Modifier.padding(start = 45.dp, top = 20.dp, end = 45.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            // the vertical slider is the horizontal one turned, drawn beyond its layout: it takes at most the box's height
            BoxWithConstraints(
                Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The slider gets display values: balance as it is, and the level after the
                // optional reversal in shownLevel.
                StepANCSlider(
                    steps = model.maxLevel,
                    range = model.maxBalance,
                    orientation = if (isSecondStep) StepSliderOrientation.HORIZONTAL else StepSliderOrientation.VERTICAL,
                    horizontalValue = state.balance.toFloat(),
                    verticalValue = shownLevel.toFloat(),
                    horizontalSize = 320.dp,
                    verticalSize = minOf(280.dp, maxHeight),
                    throttler = throttler,
                    onStateChange = { value ->
                        val step = value.roundToInt()
                        model.updatePersonalizationState(
                            if (isSecondStep) {
                                // Only balance changes, and level keeps the value read at this
                                // composition. A slider value of -2.4 rounds to -2.
                                state.copy(balance = step)
                            } else {
                                // Undoes the reversal in shownLevel. With maxLevel 5 on a reversed
                                // device, slider value 3 becomes level 4 - 3 = 1, which shows
                                // again as 3.
                                state.copy(level = if (model.isDeviceUsingNonReversedFFANC) step else lastLevel - step)
                            }
                        )
                    },
                    modifier = Modifier,
                )
            }
            Text(
                text = stringResource(id = textData.bottomText),
                modifier = Modifier.padding(horizontal = 45.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Shows the sheet in the composition's scope because show suspends while it animates.
            TextButton(onClick = { scope.launch { sheetState.show() } }) {
                Text(text = stringResource(id = R.string.ffanc_level_info_btn))
            }
            MomentsButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 36.dp).fillMaxWidth(),
                onClick = {
                    if (isSecondStep) {
                        // From the balance step the button finishes the flow through the model.
                        model.onNextAndDoneButtonClicked()
                    } else {
                        // From the level step the button only switches to balance, which rotates
                        // the slider to horizontal and swaps all texts.
                        model.isSecondStep.value = true
                    }
                },
                text = stringResource(id = if (isSecondStep) R.string.ms_btn_done else R.string.ffanc_level_next_btn),
            )
        }
        // One dialog at a time, in the order the test page uses; the sound-mode one comes first.
        when {
            // Every dialog's confirm stops personalization. Dismissing clears only its own flag,
            // so a later flag that is still set shows on the next recomposition.
            model.showSoundModeErrorDialog.value -> FFANCErrorDialog(
                title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
                message = stringResource(id = R.string.ffanc_personalize_popup_sm_txt),
                onConfirm = { model.stopPersonalization() },
                onDismiss = { model.showSoundModeErrorDialog.value = false },
            )
            // The earbuds dialog shows only when the sound-mode flag is clear.
            model.showEarbudsErrorDialog.value -> FFANCErrorDialog(
                title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
                message = stringResource(id = R.string.ffanc_personalize_popup_earbuds_txt),
                onConfirm = { model.stopPersonalization() },
                onDismiss = { model.showEarbudsErrorDialog.value = false },
            )
            // The in-call and background cases share one message and differ only in which flag
            // they clear.
            model.showInCallErrorDialog.value -> FFANCErrorDialog(
                title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
                message = stringResource(id = R.string.ffanc_personalize_popup_interruption_txt),
                onConfirm = { model.stopPersonalization() },
                onDismiss = { model.showInCallErrorDialog.value = false },
            )
            // Last in the chain, so it shows only when no other error flag is set.
            model.beenInBackgroundErrorDialog.value -> FFANCErrorDialog(
                title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
                message = stringResource(id = R.string.ffanc_personalize_popup_interruption_txt),
                onConfirm = { model.stopPersonalization() },
                onDismiss = { model.beenInBackgroundErrorDialog.value = false },
            )
        }
    }
}
