/*
 * Renders the smart button settings screen and connects it to SmartButtonViewModel. The public
 * SmartButtonScreen collects the model's ui state and event state, registers the model with the
 * lifecycle, and forwards each non-null speed dial number from the LiveData to the model. It then
 * delegates to the internal stateless overload, passing callbacks that reset the model's dialog
 * and navigation flags. The stateless overload turns those flags into closing, navigating to the
 * picker or showing the error dialog. SmartButtonContent draws a scrolling cover image, two texts
 * and a tile grid, and a test helper plus two previews build a ui state from test resources
 * without a model.
 */
package com.britetix.moments.ui.composev2.smartbutton

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.BaseViewModelEventState
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialog
import com.britetix.moments.ui.composev2.base.components.SoundPlusTileGrid
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import kotlin.math.min

@Composable
fun SmartButtonScreen(
    model: SmartButtonViewModel,
    onCloseClicked: () -> Unit,
    onNavigateToSpeedDialPicker: () -> Unit,
    speedDialNumber: LiveData<String?>,
) {
    // collectAsState recomposes on every new uiState, so each flag change in the model reaches the
    // stateless overload below.
    val uiState by model.uiState.collectAsState()
    val baseViewModelEventState by model.baseViewModelEventState.collectAsState()

    // Called on each recomposition of this function, each time with the lifecycle of the current
    // LocalLifecycleOwner.
    model.observeLifecycle(LocalLifecycleOwner.current.lifecycle)

    // observeAsState starts from the LiveData's current value, which may be null, and updates on
    // each later emission.
    val speedDialNumberValue by speedDialNumber.observeAsState()
    // Runs when the value changes (the update refills the tiles, which recomposes this screen). Null
    // leaves the model untouched.
    LaunchedEffect(speedDialNumberValue) {
        speedDialNumberValue?.let {
            model.updateSpeedDialNumber(it)
        }
    }

    SmartButtonScreen(
        uiState,
        baseViewModelEventState,
        onCloseClicked,
        {
            // Dismiss callback: clears the dialog flag so the next uiState no longer shows
            // ShowErrorDialog.
            model.updateShowErrorDialogUIState(false)
        },
        {
            // The flag is cleared before navigating because the stateless overload calls this
            // callback during composition whenever the flag is true.
            model.updateNavigateToSpeedDialNumberUIState(false)
            onNavigateToSpeedDialPicker()
        },
    )
}

@VisibleForTesting
@Composable
internal fun SmartButtonScreen(
    uiState: SmartButtonUiState,
    baseViewModelEventState: BaseViewModelEventState,
    onCloseClicked: () -> Unit,
    onDismissDialogRequest: () -> Unit,
    onNavigateToSpeedDialPicker: () -> Unit,
) {
    // An effect keyed on closeScreen, so onCloseClicked is called once when it becomes true.
    LaunchedEffect(baseViewModelEventState.closeScreen) {
        if (baseViewModelEventState.closeScreen) {
            onCloseClicked()
        }
    }

    // Runs directly in composition rather than in an effect, so it fires on every recomposition
    // while navigateToSpeedDialNumber stays true.
    if (uiState.navigateToSpeedDialNumber) {
        onNavigateToSpeedDialPicker()
    }

    // The back arrow calls the same onCloseClicked as the closeScreen event, so both close paths
    // run the caller's code.
    Scaffold(
        topBar = { SoundPlusTopAppBar(null, onBackClick = { onCloseClicked() }) },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
        content = { paddingValues -> SmartButtonContent(paddingValues, uiState) },
    )

    // Shown only while showErrorDialog is true; its confirm button calls onDismissDialogRequest,
    // which in the model-backed overload clears that flag.
    if (uiState.showErrorDialog) {
        ShowErrorDialog(uiState) { onDismissDialogRequest() }
    }
}

@Composable
private fun SmartButtonContent(
    paddingValues: PaddingValues,
    uiState: SmartButtonUiState,
) {
    // Remembered so the scroll offset survives recomposition; the cover image's graphicsLayer
    // reads it on every scroll.
    val scrollState = rememberScrollState()
    Column(
        modifier =
        Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        // Cover image fades out and moves up slower than the content while scrolling
        Image(
            painter = painterResource(R.drawable.cover_image_smart_button_speak2_75),
            contentDescription = null,
            modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .graphicsLayer {
                    // Alpha falls linearly with the scroll offset in pixels: 0 gives 1, 300 gives
                    // 0.5, 600 gives 0.
                    alpha = min(1f, 1f - scrollState.value / 600f)
                    // Shifts the image up by a tenth of the offset, so a 400 px scroll moves it an
                    // extra 40 px.
                    translationY = -scrollState.value * 0.1f
                },
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            uiState.smartButtonResources.smartBtnTitle,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.subtitleBold,
        )

        Text(
            uiState.smartButtonResources.smartBtnIntroTxt,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.body,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Shows the tiles in tileCellDataList; their click handlers come from whoever built the
        // list.
        SoundPlusTileGrid(
            list = uiState.tileCellDataList,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Uses only the three common error strings from the resources and ignores the tile list, so
 * callers can pass an empty one.
 */
@Composable
fun ShowErrorDialog(
    uiState: SmartButtonUiState,
    onDismissDialogRequest: () -> Unit,
) {
    SoundPlusDialog(
        title = uiState.smartButtonResources.commonErrorHdr,
        text = uiState.smartButtonResources.commonErrorTxt,
        confirmText = uiState.smartButtonResources.commonOkBtn,
        primaryAction = onDismissDialogRequest,
    )
}

/**
 * The lint warning is suppressed because mutableStateListOf is created without remember, so each
 * recomposition builds a fresh ui state and tile list.
 */
@SuppressLint("UnrememberedMutableState")
@VisibleForTesting
@Composable
internal fun SmartButtonScreenForTest() {
    val resources = SmartButtonResourceHelper.getResourcesForTest()
    val viewModelEventState = BaseViewModelEventState(false)
    val initialSelectedControl = ButtonControlOption.PLAY_PAUSE
    val uiState =
        SmartButtonUiState(
            tileCellDataList = mutableStateListOf(),
            smartButtonResources = resources,
        )

    // Tiles are built with the play and pause option selected, an empty speed dial number and
    // no-op click handlers.
    uiState.tileCellDataList.addAll(
        SmartButtonTileHelper.createTileCellDataList(
            smartButtonResources = resources,
            selectedButtonControlOption = initialSelectedControl,
            speedDialNumber = "",
            onNoFunctionTileClicked = {},
            onPlayPauseTileClicked = {},
            onSpeedDialNumberTileClicked = {},
            onVoiceAssistantTileClicked = {},
        ),
    )

    // Every callback is a no-op, so the screen renders statically without closing or navigating.
    SmartButtonScreen(
        uiState,
        viewModelEventState,
        onCloseClicked = {},
        onDismissDialogRequest = {},
        onNavigateToSpeedDialPicker = {},
    )
}

/**
 * Wrapped in SoundPlusTheme because the screen reads SoundPlusTheme colors and typography.
 */
@Preview
@Composable
fun PreviewSmartButtonScreen() {
    SoundPlusTheme {
        SmartButtonScreenForTest()
    }
}

@Preview
@Composable
fun PreviewShowErrorDialog() {
    // The dialog is previewed alone with test resources and an empty tile list, and its dismiss
    // action does nothing.
    SoundPlusTheme {
        ShowErrorDialog(
            uiState =
            SmartButtonUiState(
                tileCellDataList = mutableStateListOf(),
                smartButtonResources = SmartButtonResourceHelper.getResourcesForTest(),
            ),
        ) { }
    }
}
