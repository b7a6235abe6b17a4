/*
 * Wires a wind-noise toggle screen to its view model and renders it. The stateful overload
 * collects the model's UI state and base event state and calls onBack once closeScreen turns true.
 * It then hands plain state and callbacks to the stateless overload, which draws a FeatureScreen
 * with a cover image around a switch and an explanatory text. Switch changes flow to the model's
 * onWindModeChange, and the switch reflects whatever isWindModeEnabled the model emits next.
 */
package com.britetix.moments.ui.composev2.windmode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusSwitch
import com.britetix.moments.ui.composev2.base.components.SoundPlusText
import com.britetix.moments.ui.composev2.base.screen.FeatureScreen
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle

@Composable
fun WindModeScreen(
    model: WindModeViewModel,
    onBack: () -> Unit,
) {
    // collectAsState recomposes this screen on each new uiState emission.
    val uiState = model.uiState.collectAsState()
    val baseState = model.baseViewModelEventState.collectAsState()
    observeLifecycle(model, LocalLifecycleOwner.current.lifecycle)

    // An effect keyed on closeScreen, so onBack is called once when it becomes true.
    LaunchedEffect(baseState.value.closeScreen) {
        if (baseState.value.closeScreen) {
            onBack()
        }
    }

    // The bound reference model::onWindModeChange routes toggles straight to the view model, so
    // the stateless overload never needs the model and the preview can call it.
    WindModeScreen(
        uiState = uiState.value,
        onBack = onBack,
        onWindModeChange = model::onWindModeChange,
    )
}

@Composable
fun WindModeScreen(
    uiState: WindModeUiState,
    onBack: () -> Unit,
    onWindModeChange: (isEnabled: Boolean) -> Unit,
) {
    FeatureScreen(
        image = painterResource(id = R.drawable.cover_image_wind_noise),
        onBack = onBack,
    ) {
        WindModeContent(uiState, onWindModeChange)
    }
}

@Composable
private fun WindModeContent(
    uiState: WindModeUiState,
    onWindModeChange: (isEnabled: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // The checked value comes only from uiState, so a tap shows the new position only after
        // the model emits updated state.
        SoundPlusSwitch(
            label = R.string.wind_noise_reduction_title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            checked = uiState.isWindModeEnabled,
            onCheckedChange = onWindModeChange,
        )

        SoundPlusText(
            id = R.string.wind_noise_reduction_txt,
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            style = SoundPlusTheme.typography.body,
        )
    }
}

@Preview
@Composable
fun PreviewWindModeScreen() {
    SoundPlusTheme {
        // A default WindModeUiState renders the switch in its off position.
        WindModeScreen(
            uiState = WindModeUiState(),
            onBack = {},
            onWindModeChange = {},
        )
    }
}
