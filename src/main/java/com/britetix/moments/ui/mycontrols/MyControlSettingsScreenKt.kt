/*
 * Shows the settings page for the automatic UI swap option: a section header, a looping Lottie
 * animation, a text-and-switch row and an info paragraph. Every string comes from the resources
 * held in MyControlsSettingsModeUiState, and the switch position comes from its
 * automaticUISwapEnabled flag. The ViewModel overload collects uiState and passes it to the
 * stateless screen, and it sends switch changes to updateMyControlSwapUIEnabled. The test and
 * preview functions build a state from test resources and pass no-op callbacks.
 */
package com.britetix.moments.ui.mycontrols

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.britetix.moments.R
import com.britetix.moments.ui.compose.theme.BritetixYellow
import com.britetix.moments.ui.composev2.automaticUISwap.MyControlsSettingsViewModel
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
private fun MyControlSettingsContent(
    paddingValues: PaddingValues,
    state: MyControlsSettingsViewModel.MyControlsSettingsModeUiState,
    onAutomaticUISwapChanged: (Boolean) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition;
    // verticalScroll lets the content scroll when it is taller than the space the Scaffold leaves.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(scrollState),
    ) {
        // Background comes before the size modifiers, so the fill covers the whole 56dp band;
        // wrapContentHeight then centres the text vertically inside that fixed band.
        Text(
            text = state.myControlSettingsResources.myControlSettingsMsSection,
            modifier = Modifier
                .background(SoundPlusTheme.colors.surfaceSecondary)
                .fillMaxWidth()
                .height(56.dp)
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(start = 16.dp, end = 16.dp),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.topBarHeadline,
        )
        // The composition is a delegated state that updates once the raw resource has been parsed,
        // which recomposes the animation below.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.microsoft_controls))

        // Loops the animation (practically) forever
        LottieAnimation(
            composition,
            iterations = Int.MAX_VALUE,
        )

        // Swap text and switch share one row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because of weight(1f), the text column takes only the width left after the switch is
            // measured, so long text wraps instead of pushing the switch off the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.myControlSettingsResources.myControlsSettingsMsSwapTxt,
                    modifier = Modifier.padding(top = 4.dp),
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.body,
                )
            }
            // The switch keeps no state of its own: it shows whatever the state says, so a toggle
            // only appears after the caller updates automaticUISwapEnabled.
            Switch(
                checked = state.automaticUISwapEnabled,
                onCheckedChange = { onAutomaticUISwapChanged(it) },
                colors =
                SwitchDefaults.colors(
                    checkedThumbColor = BritetixYellow,
                ),
                modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp).semantics {
                        // UI tests use this tag to find the switch.
                        testTag = "EnableAutomaticUISwapSwitch"
                    },
            )
        }
        Text(
            text = state.myControlSettingsResources.myControlsSettingsMsInfoTxt,
            modifier = Modifier.padding(16.dp),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.paragraphRegular,
        )
    }
}

/**
 * The stateless entry point. The Scaffold's inner padding is passed to the content so the column
 * starts below the top bar.
 */
@Suppress("LongMethod")
@Composable
fun MyControlSettingsScreen(
    state: MyControlsSettingsViewModel.MyControlsSettingsModeUiState,
    onAutomaticUISwapChanged: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                title = state.myControlSettingsResources.myControlSettingsTitle,
                onBackClick = onBack,
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { padding ->
        MyControlSettingsContent(
            paddingValues = padding,
            state = state,
            onAutomaticUISwapChanged,
        )
    }
}

/**
 * Only the resources are supplied and every other state field keeps its default; the empty
 * callbacks mean toggling the switch here never changes it.
 */
@Composable
fun MyControlSettingsScreenForTest() {
    val resourcesForTest = MyControlSettingsResourceHelper.getResourcesForTest()
    val state = MyControlsSettingsViewModel.MyControlsSettingsModeUiState(
        myControlSettingsResources = resourcesForTest,
    )
    MyControlSettingsScreen(state = state, onAutomaticUISwapChanged = {}, onBack = {})
}

/**
 * The annotation renders both a light and a dark preview. SoundPlusTheme wraps the screen because
 * the content reads its colours and typography from SoundPlusTheme.
 */
@PreviewLightDark
@Composable
fun PreviewMyControlsSettingsScreen() {
    SoundPlusTheme {
        MyControlSettingsScreenForTest()
    }
}

/**
 * Connects the ViewModel to the stateless screen, which owns the layout.
 */
@Composable
fun MyControlSettingsScreen(
    model: MyControlsSettingsViewModel,
    onBack: () -> Unit,
) {
    // collectAsState recomposes the screen on each new uiState emission, so the switch follows the
    // value the ViewModel stores after updateMyControlSwapUIEnabled.
    val state by model.uiState.collectAsState()
    MyControlSettingsScreen(
        state = state,
        onAutomaticUISwapChanged = { model.updateMyControlSwapUIEnabled(it) },
        onBack = onBack,
    )
}
