/*
 * Builds a Compose settings screen that turns a microphone quality indicator on or off and
 * explains its three levels. The stateful overload collects the view model's UI state and event
 * state and passes plain values and callbacks to the stateless overload. Previews and tests call
 * the stateless overload directly with fixed state. That overload draws a scaffold with a top bar
 * and scrollable content, and shows an error dialog while the state flag is set. The switch and
 * the dialog's confirm button report back to the view model, while closing is left to the caller's
 * onClose.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.BaseViewModelEventState
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialog
import com.britetix.moments.ui.composev2.base.components.SoundPlusSwitch
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import kotlin.math.min

@Composable
fun MicrophoneQualityIndicatorScreen(
    viewModel: MicrophoneQualityIndicatorViewModel,
    onClose: () -> Unit,
) {
    // collectAsState recomposes this function on each new emission, and reading .value here hands
    // the stateless overload a plain snapshot, not a flow.
    val state = viewModel.uiState.collectAsState().value
    val eventState = viewModel.baseViewModelEventState.collectAsState().value
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Passes the view model and the lifecycle of the current LocalLifecycleOwner to
    // observeLifecycle, so the lifecycle follows whichever owner hosts this composable.
    observeLifecycle(viewModel, lifecycle)

    MicrophoneQualityIndicatorScreen(
        state = state,
        eventState = eventState,
        introText = state.microphoneQualityIndicatorResources.mqIntroductionTxt,
        onClose = onClose,
        onEnabledChange = { viewModel.updateMicrophoneQualityIndicator(it) },
        onErrorDialogConfirm = { viewModel.updateShowErrorDialogUIState(false) },
    )
}

@Composable
fun MicrophoneQualityIndicatorScreen(
    state: MicrophoneQualityIndicatorUiState,
    eventState: BaseViewModelEventState,
    introText: String,
    onClose: () -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onErrorDialogConfirm: () -> Unit,
) {
    // The close request is read during composition, so onClose runs on each recomposition in which
    // closeScreen is true.
    if (eventState.closeScreen) onClose()

    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                title = state.microphoneQualityIndicatorResources.mqTitle,
                onBackClick = { onClose() },
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { innerPadding ->
        MicrophoneQualityIndicatorContent(
            innerPadding = innerPadding,
            state = state,
            introText = introText,
            onEnabledChange = onEnabledChange,
        )
    }

    // Drawn after the Scaffold, the dialog is composed on top of the screen content, and its only
    // action is the confirm button.
    if (state.showErrorDialog) {
        SoundPlusDialog(
            title = state.microphoneQualityIndicatorResources.commonErrorHdr,
            text = state.microphoneQualityIndicatorResources.commonErrorTxt,
            confirmText = state.microphoneQualityIndicatorResources.commonOkBtn,
            primaryAction = onErrorDialogConfirm,
        )
    }
}

@Composable
private fun MicrophoneQualityIndicatorContent(
    innerPadding: PaddingValues,
    state: MicrophoneQualityIndicatorUiState,
    introText: String,
    onEnabledChange: (Boolean) -> Unit,
) {
    // One scroll state drives both verticalScroll and the cover image's graphicsLayer, so the fade
    // and shift follow the content's scroll position.
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(R.drawable.cover_image_microphone_quality_indicator_speak2_75),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    // Fades out and shifts the cover image as the content scrolls
                    .graphicsLayer {
                        // For example, a scroll of 0 px gives alpha 1, 300 px gives 0.5 and 600 px
                        // makes the image fully transparent; min keeps the value from rising above
                        // 1.
                        alpha = min(1f, 1 - (scrollState.value / 600f))
                        // The image moves up 0.1 px for each scrolled pixel, so at 300 px it is
                        // shifted 30 px, lagging behind the content it scrolls with.
                        translationY = -scrollState.value * 0.1f
                    },
        )
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the header column all the width the switch does not take, which
            // pushes the switch to the end of the row.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.microphoneQualityIndicatorResources.mqEnableHdr,
                    modifier = Modifier.padding(top = 4.dp),
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.subtitleBold,
                )
            }
            // The test tag lets UI tests find this switch by the string
            // "MicrophoneQualityIndicatorEnabled", so renaming that string breaks those lookups.
            SoundPlusSwitch(
                null,
                checked = state.microphoneQualityIndicatorEnabled,
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .semantics { this.testTag = "MicrophoneQualityIndicatorEnabled" },
                onCheckedChange = onEnabledChange,
            )
        }

        Text(
            text = introText,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.body,
        )

        // Each of the three level rows has the same layout, a looping animation followed by its
        // label: high, then low, then very low.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // rememberLottieComposition loads the raw resource asynchronously, and its value stays
            // null until loading finishes, so the animation draws nothing at first.
            val highMicrophoneQualityIndicatorComposition =
                rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.microphone_quality_indicator_high),
                )
            LottieAnimation(
                composition = highMicrophoneQualityIndicatorComposition.value,
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = state.microphoneQualityIndicatorResources.mqLedHigh,
                modifier = Modifier.padding(start = 12.dp),
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body,
            )
        }

        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val lowMicrophoneQualityIndicatorComposition =
                rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.microphone_quality_indicator_low),
                )
            LottieAnimation(
                composition = lowMicrophoneQualityIndicatorComposition.value,
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = state.microphoneQualityIndicatorResources.mqLedLow,
                modifier = Modifier.padding(start = 12.dp),
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body,
            )
        }

        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val veryLowMicrophoneQualityIndicatorComposition =
                rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.microphone_quality_indicator_very_low),
                )
            LottieAnimation(
                composition = veryLowMicrophoneQualityIndicatorComposition.value,
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = state.microphoneQualityIndicatorResources.mqLedVeryLow,
                modifier = Modifier.padding(start = 12.dp),
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body,
            )
        }

        // Leaves space below the last level row so it does not sit against the bottom edge when
        // scrolled to the end.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Renders the stateless screen with fixed test resources and no-op callbacks. closeScreen is
 * false, so onClose is never reached, and showErrorDialog keeps its default from the state class.
 */
@Composable
@SuppressLint("UnrememberedMutableState")
fun MicrophoneQualityIndicatorScreenForTest() {
    val resources = MicrophoneQualityIndicatorResourceHelper.getResourcesForTest()
    val eventState =
        BaseViewModelEventState(
            closeScreen = false,
        )
    val state =
        MicrophoneQualityIndicatorUiState(
            microphoneQualityIndicatorResources = resources,
        )

    MicrophoneQualityIndicatorScreen(
        state = state,
        eventState = eventState,
        introText = MicrophoneQualityIndicatorResourceHelper.getMqIntroductionTxtForTest("Demo Conference Device"),
        onClose = {},
        onEnabledChange = {},
        onErrorDialogConfirm = {},
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewMicrophoneQualityIndicatorScreen() {
    // The test composable is wrapped in SoundPlusTheme so the SoundPlusTheme colors and typography
    // used in the screen resolve in the preview.
    SoundPlusTheme {
        MicrophoneQualityIndicatorScreenForTest()
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewShowErrorDialog() {
    SoundPlusTheme {
        // Sets showErrorDialog to true so this preview renders the error dialog over the screen,
        // with every callback left empty.
        MicrophoneQualityIndicatorScreen(
            state =
                MicrophoneQualityIndicatorUiState(
                    showErrorDialog = true,
                    microphoneQualityIndicatorResources = MicrophoneQualityIndicatorResourceHelper.getResourcesForTest(),
                ),
            eventState = BaseViewModelEventState(closeScreen = false),
            introText = MicrophoneQualityIndicatorResourceHelper.getMqIntroductionTxtForTest("Demo Conference Device"),
            onClose = {},
            onEnabledChange = {},
            onErrorDialogConfirm = {},
        )
    }
}
