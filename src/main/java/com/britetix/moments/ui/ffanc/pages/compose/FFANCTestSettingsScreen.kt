/*
 * Draws the ANC on/off test page: a looping background animation behind a column holding a
 * heading, two stacked icons, a status line, a switch, a done button and at most one error dialog.
 * Toggling the switch writes the model's isANCEnabled flag first, so the icons cross-fade at once.
 * It then launches the ambience-mode update on a scope tied to this composition. One animated
 * alpha, moving between 0 and 1 as the flag changes, drives both icons. Dialog flags and button
 * handling live in FFANCTestViewModel; this screen only reads and writes its state fields and
 * calls its methods.
 */
package com.britetix.moments.ui.ffanc.pages.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.ui.compose.components.MomentsButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusSwitch
import com.britetix.moments.ui.ffanc.pages.FFANCTestViewModel
import kotlinx.coroutines.launch

@Composable
fun FFANCTestSettingsScreen(model: FFANCTestViewModel) {
    // The model's state: its read of the headset's ambience mode sets it when it ends, and the
    // switch below changes it.
    val ancEnabled = model.isANCEnabled
    // Animates toward 1 when ANC is on and 0 when off. The two images below use alpha and 1 -
    // alpha, so at 0.25 the on icon shows at a quarter opacity and the off icon at three quarters.
    val alpha: Float by animateFloatAsState(
        targetValue = if (ancEnabled.value) 1f else 0f,
    )

    val coroutineScope = rememberCoroutineScope()

    // Emitted before the Column, so in a parent that stacks its children it is drawn behind the
    // page content.
    ValueANCStep3LottieBackground()

    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.ffanc_anc_on_off),
            modifier =
            Modifier.padding(start = 45.dp, top = 20.dp, end = 45.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // weight with fill = false lets the icon box take at most the leftover height without
        // being stretched to it, so the texts, switch and button keep their own sizes.
        Box(
            Modifier.weight(1f, fill = false).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Both icons share one box and the same size, so they overlap exactly and only their
            // alphas differ.
            Image(
                painter = painterResource(id = R.drawable.ic_testing_anc_on_icon),
                contentDescription = null,
                modifier =
                Modifier
                    .width(100.dp)
                    .height(120.dp),
                alpha = alpha,
            )

            Image(
                painter = painterResource(id = R.drawable.ic_testing_anc_off_icon),
                contentDescription = null,
                modifier =
                Modifier
                    .width(100.dp)
                    .height(120.dp),
                alpha = 1f - alpha,
            )
        }
        Text(
            text = stringResource(id = R.string.ffanc_anc_test_on_status),
            modifier =
            Modifier.padding(start = 45.dp, top = 20.dp, end = 45.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The flag is set before the launch so the icons and the switch show the new choice at
        // once; the result of the headset write is not read here.
        SoundPlusSwitch(
            null,
            modifier = Modifier.padding(vertical = 20.dp),
            checked = ancEnabled.value,
            onCheckedChange = {
                ancEnabled.value = it
                val setting =
                    if (it) {
                        AmbienceMode.Settings.ANC
                    } else {
                        AmbienceMode.Settings.OFF
                    }
                coroutineScope.launch {
                    // Runs on the scope from rememberCoroutineScope, so leaving the screen before
                    // this finishes cancels the update while the flag already shows the new value.
                    model.updateAmbienceModeUseCase.invoke(setting)
                }
            },
        )
        MomentsButton(
            modifier =
            Modifier.padding(horizontal = 16.dp, vertical = 36.dp)
                .fillMaxWidth(),
            onClick = { model.onNextAndDoneButtonClicked() },
            text = stringResource(id = R.string.ms_btn_done),
        )
        // Only one dialog shows at a time, in order: earbuds, in-call, then background. Dismissing
        // one reveals the next whose flag is still set.
        if (model.showEarbudsErrorDialog.value) {
            // Confirming any of the three dialogs calls stopPersonalization; dismissing clears
            // only that dialog's own flag.
            FFANCErrorDialog(
                title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
                message = stringResource(id = R.string.ffanc_personalize_popup_earbuds_txt),
                onConfirm = {
                    model.stopPersonalization()
                },
                onDismiss = {
                    model.showEarbudsErrorDialog.value = false
                },
            )
        }

        if (!model.showEarbudsErrorDialog.value &&
            model.showInCallErrorDialog.value
        ) {
            FFANCErrorDialog(
                title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
                message =
                stringResource(id = R.string.ffanc_personalize_popup_interruption_txt),
                onConfirm = {
                    model.stopPersonalization()
                },
                onDismiss = {
                    model.showInCallErrorDialog.value = false
                },
            )
        }
        if (!model.showEarbudsErrorDialog.value &&
            !model.showInCallErrorDialog.value &&
            model.beenInBackgroundErrorDialog.value
        ) {
            // Uses the same message as the in-call dialog; only the flag that leads here and the
            // one cleared on dismiss differ.
            FFANCErrorDialog(
                title = stringResource(id = R.string.ffanc_personalize_popup_hdr),
                message =
                stringResource(id = R.string.ffanc_personalize_popup_interruption_txt),
                onConfirm = {
                    model.stopPersonalization()
                },
                onDismiss = {
                    model.beenInBackgroundErrorDialog.value = false
                },
            )
        }
    }
}

/**
 * Loads the same raw animation into two compositions and loops both forever, each scaled by 1.3.
 * Different padding shifts one toward the start and bottom and the other toward the end.
 */
@Composable
fun ValueANCStep3LottieBackground() {
    val composition1 by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.testing_adjustable_anc_animation,
        ),
    )
    val composition2 by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.testing_adjustable_anc_animation,
        ),
    )

    // Box stacks the two animations in order, so the second is drawn over the first.
    Box {
        LottieAnimation(
            composition = composition1,
            modifier =
            Modifier
                .fillMaxWidth()
                .scale(1.3f)
                .padding(start = 136.dp, bottom = 150.dp),
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )
        LottieAnimation(
            composition = composition2,
            modifier =
            Modifier
                .fillMaxWidth()
                .scale(1.3f)
                .padding(end = 136.dp),
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )
    }
}
