/*
 * Renders the single voice assistant settings screen, with a toggle, a description, an optional
 * instruction card, and a modal bottom sheet that confirms enabling or disabling the assistant or
 * offers a Spotify install. A view-model-bound overload collects the view model's state flows and
 * maps each screen callback to a view model call. It then hands off to a stateless overload that
 * decides what to draw only from SingleVoiceAssistantUiState and BaseViewModelEventState, so
 * previews and tests can drive it with fixed state. One-shot flags (closeScreen, openMyControls,
 * showBottomSheet) come in through state, and the callbacks are expected to clear them once they
 * have been acted on.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.BaseViewModelEventState
import com.britetix.moments.ui.composev2.base.components.SoundPlusBottomSheet
import com.britetix.moments.ui.composev2.base.components.SoundPlusSwitch
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import com.britetix.moments.ui.composev2.voiceassistant.SystemDefaultCarouselPage
import kotlinx.coroutines.launch

/**
 * Test entry point that wires every callback to a no-op, reports the Spotify app as installed and
 * starts with closeScreen false, so only the given uiState changes what is drawn.
 */
@Composable
fun SingleVoiceAssistantScreenForTest(state: SingleVoiceAssistantUiState) {
    SingleVoiceAssistantScreen(
        uiState = state,
        baseViewModelEventState = BaseViewModelEventState(false),
        onCloseScreen = { },
        onHideBottomSheet = { },
        onResetOpenShowState = { },
        onEnableVoiceAssistant = { },
        onDisableVoiceAssistant = { },
        onShowInstallSpotify = { },
        onSpotifyInstallDismissed = { },
        onEnableVoiceAssistantCheckedChange = { _ -> },
        onMyControlsOpened = { },
        onSpotifyTapToggled = { },
        isSpotifyApkInstalled = { true },
    )
}

/**
 * Bridges the view model to the stateless screen. Note that onSpotifyInstallDismissed forwards to
 * the caller's onResetOpenShowState and onMyControlsOpened forwards to the caller's
 * onHideBottomSheet, while the inner onHideBottomSheet and onResetOpenShowState call the view
 * model.
 */
@Composable
fun SingleVoiceAssistantScreen(
    viewModel: SingleVoiceAssistantViewModel,
    onCloseScreen: () -> Unit,
    onHideBottomSheet: () -> Unit,
    onResetOpenShowState: () -> Unit
) {
    // collectAsState turns the StateFlows into Compose state, so any new emission recomposes this
    // screen with the latest values.
    val uiState by viewModel.uiState.collectAsState()
    val baseViewModelEventState by viewModel.baseViewModelEventState.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Runs during composition with the lifecycle of the current LocalLifecycleOwner, so it is
    // invoked again on every recomposition of this function.
    viewModel.observeLifecycle(lifecycle)
    SingleVoiceAssistantScreen(
        uiState = uiState,
        baseViewModelEventState = baseViewModelEventState,
        onCloseScreen = onCloseScreen,
        onHideBottomSheet = {
            viewModel.onHideBottomSheet()
        },
        onResetOpenShowState = {
            viewModel.resetOpenShowState()
        },
        onEnableVoiceAssistant = { viewModel.enableVoiceAssistant() },
        onDisableVoiceAssistant = { viewModel.disableVoiceAssistant() },
        onShowInstallSpotify = { viewModel.showInstallSpotifyBottomSheet() },
        onSpotifyInstallDismissed = { onResetOpenShowState() },
        onEnableVoiceAssistantCheckedChange = { viewModel.onEnableSingleVoiceAssistantCheckedChange(it) },
        onMyControlsOpened = { onHideBottomSheet() },
        onSpotifyTapToggled = { viewModel.spotifyTapToggledAnalytics(true) },
        isSpotifyApkInstalled = { viewModel.isSpotifyApkInstalled() }
    )
}

/**
 * Stateless screen: all behaviour comes from the two state objects and the callbacks, and it holds
 * no state of its own beyond the sheet state and a coroutine scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleVoiceAssistantScreen(
    uiState: SingleVoiceAssistantUiState,
    baseViewModelEventState: BaseViewModelEventState,
    onCloseScreen: () -> Unit,
    onHideBottomSheet: () -> Unit,
    onResetOpenShowState: () -> Unit,
    onEnableVoiceAssistant: () -> Unit,
    onDisableVoiceAssistant: () -> Unit,
    onShowInstallSpotify: () -> Unit,
    onSpotifyInstallDismissed: () -> Unit,
    onEnableVoiceAssistantCheckedChange: (Boolean) -> Unit,
    onMyControlsOpened: () -> Unit,
    onSpotifyTapToggled: () -> Unit,
    isSpotifyApkInstalled: () -> Boolean,
) {
    // The scope is tied to this composition, so pending hide animations launched from sheet
    // callbacks are cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val modalSheetState = rememberModalBottomSheetState()
    // An effect keyed on closeScreen, so onCloseScreen is called once when it becomes true.
    LaunchedEffect(baseViewModelEventState.closeScreen) {
        // The effect also runs on first composition with the initial value, so this check keeps a
        // false flag from closing the screen.
        if (baseViewModelEventState.closeScreen) {
            onCloseScreen()
        }
    }

    // This runs inside composition, not in an effect, so it fires on every recomposition while
    // openMyControls is true. Calling onResetOpenShowState straight after is what clears the flag,
    // so the next state update stops it from repeating.
    if (uiState.openMyControls) {
        onMyControlsOpened()
        onResetOpenShowState()
    }

    // The sheet exists only while showBottomSheet is true. Every dismissal path below finishes by
    // resetting the open/show state, which removes the sheet from composition.
    if (uiState.showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launch {
                    // hide() suspends until the slide-out animation finishes, so the reset that
                    // follows removes the sheet only after it has left the screen.
                    modalSheetState.hide()
                    onResetOpenShowState()
                }
            },
            sheetState = modalSheetState,
            containerColor = SoundPlusTheme.colors.backgroundPrimary
        ) {
            // Which buttons appear, and which of the callbacks below can fire, depends on
            // uiState.bottomSheetType.
            BottomSheetContent(
                uiState,
                onEnableOk = {
                    coroutineScope.launch {
                        // The voice assistant is enabled right away, outside the coroutine, so
                        // that call does not wait for the hide animation; the sheet closes in
                        // parallel.
                        modalSheetState.hide()
                        onResetOpenShowState()
                    }
                    onEnableVoiceAssistant()
                },
                onDisableOk = {
                    if (isSpotifyApkInstalled()) {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            onDisableVoiceAssistant()
                            onResetOpenShowState()
                        }
                    } else {
                        // Each branch runs its calls in the order shown after the hide completes:
                        // the disable or install request comes before the reset.
                        coroutineScope.launch {
                            modalSheetState.hide()
                            onShowInstallSpotify()
                            onResetOpenShowState()
                        }
                    }
                },
                onInstallOk = {
                    onResetOpenShowState()
                    coroutineScope.launch {
                        modalSheetState.hide()
                        onSpotifyInstallDismissed()
                    }
                },
                onCancel = {
                    coroutineScope.launch {
                        modalSheetState.hide()
                        onResetOpenShowState()
                    }
                },
                onDisableCancel = {
                    onSpotifyTapToggled()
                    coroutineScope.launch {
                        modalSheetState.hide()
                        onResetOpenShowState()
                    }
                },
            )
        }
    }
    // The top bar's back action calls onCloseScreen directly, without going through the
    // closeScreen flag. The 8 dp padding applies around the whole scaffold.
    Scaffold(
        modifier = Modifier.padding(8.dp),
        topBar = { SoundPlusTopAppBar(title = "", onBackClick = { onCloseScreen() }) },
        containerColor = SoundPlusTheme.colors.backgroundPrimary
    ) { paddingValues ->
        SingleVoiceAssistantContent(paddingValues, uiState, onEnableVoiceAssistantCheckedChange)
    }
}

/**
 * Lays out the cover image, the toggle row and the description at the top, with the instruction
 * card below them, all inside one vertically scrolling ConstraintLayout.
 */
@Composable
private fun SingleVoiceAssistantContent(
    paddingValues: PaddingValues,
    uiState: SingleVoiceAssistantUiState,
    onEnableVoiceAssistantCheckedChange: (Boolean) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Vertical chain: content is pinned to the parent top, the spacer runs from the bottom of
        // content to the top of the card, and the card hangs below the spacer.
        val (content, spacer, card) = createRefs()
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
            }
        ) {
            // The scaffold's padding values are applied here, so the cover image starts below the
            // top bar. FillBounds stretches it to the full width, even if that distorts the aspect
            // ratio.
            Image(
                painter = painterResource(R.drawable.default_va_cover_image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillBounds
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take all width the switch does not use, which keeps
                // the switch at the end of the row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 16.dp)
                ) {
                    Text(
                        text = uiState.singleVoiceAssistantResources.commonVoiceAssistant,
                        modifier = Modifier.padding(top = 4.dp),
                        color = SoundPlusTheme.colors.textPrimary,
                        style = SoundPlusTheme.typography.subtitleBold
                    )
                }
                // A controlled switch: it shows uiState.enableVoiceAssistantChecked and only
                // forwards the new value. It flips only once the state comes back changed; in the
                // bound overload, that state comes from the view model. The Switch role is set for
                // accessibility services.
                SoundPlusSwitch(
                    null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .semantics { role = Role.Switch },
                    checked = uiState.enableVoiceAssistantChecked,
                    onCheckedChange = { checked ->
                        onEnableVoiceAssistantCheckedChange(checked)
                    },
                )
            }
            Text(
                text = uiState.singleVoiceAssistantResources.vaCommonDescriptionTxt,
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.topBarHeadline,
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .constrainAs(spacer) {
                    top.linkTo(content.bottom)
                    bottom.linkTo(card.top)
                }
        )
        VoiceAssistantCard(
            uiState,
            modifier = Modifier.constrainAs(card) {
                top.linkTo(spacer.bottom)
            }
        )
    }
}

/**
 * Draws the card only when the toggle is on and voiceAssistantCard is non-null; otherwise nothing
 * is emitted and the spacer has nothing below it.
 */
@Composable
private fun VoiceAssistantCard(uiState: SingleVoiceAssistantUiState, modifier: Modifier = Modifier) {
    if (uiState.enableVoiceAssistantChecked) {
        uiState.voiceAssistantCard?.let { card ->
            Card(
                modifier = modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = SoundPlusTheme.colors.cardSecondary),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // The card page draws its own content; this composable only supplies the rounded,
                // flat container around it.
                card.Content()
            }
        }
    }
}

@Preview
@Composable
fun PreviewSingleVoiceAssistantScreen() {
    SoundPlusTheme {
        SingleVoiceAssistantScreenForTest()
    }
}

/**
 * Builds a default state with only the test resources set, so every other field keeps its default
 * value from SingleVoiceAssistantUiState.
 */
@Composable
fun SingleVoiceAssistantScreenForTest() {
    SingleVoiceAssistantScreenForTest(
        SingleVoiceAssistantUiState(
            singleVoiceAssistantResources = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest()
        )
    )
}

@Preview
@Composable
fun PreviewEnableVoiceAssistantBottomSheet() {
    SoundPlusTheme(darkTheme = true) {
        BottomSheetContent(
            SingleVoiceAssistantUiState(
                bottomSheetType = BottomSheetType.ENABLE_VOICE_ASSISTANT,
                singleVoiceAssistantResources = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest()
            )
        )
    }
}

@Preview
@Composable
fun PreviewSpotifyInstallBottomSheetContent() {
    SoundPlusTheme {
        BottomSheetContent(
            SingleVoiceAssistantUiState(
                bottomSheetType = BottomSheetType.INSTALL_SPOTIFY,
                singleVoiceAssistantResources = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest()
            )
        )
    }
}

@Preview
@Composable
fun PreviewDisableVoiceAssistantBottomSheetContent() {
    SoundPlusTheme {
        BottomSheetContent(
            SingleVoiceAssistantUiState(
                bottomSheetType = BottomSheetType.DISABLE_VOICE_ASSISTANT,
                singleVoiceAssistantResources = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest()
            )
        )
    }
}

/**
 * Maps each of the three sheet types handled here to a SoundPlusBottomSheet. Every callback
 * defaults to a no-op, which lets previews pass only the state. The enable and install sheets
 * share onCancel, while the disable sheet routes cancel to onDisableCancel.
 */
@Composable
fun BottomSheetContent(
    uiState: SingleVoiceAssistantUiState,
    onEnableOk: () -> Unit = {},
    onDisableOk: () -> Unit = {},
    onInstallOk: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDisableCancel: () -> Unit = {},
) {
    when (uiState.bottomSheetType) {
        BottomSheetType.ENABLE_VOICE_ASSISTANT -> SoundPlusBottomSheet(
            title = uiState.singleVoiceAssistantResources.vaEnableVaDisableSpotifyHdr,
            buttonText = uiState.singleVoiceAssistantResources.commonOkBtn,
            cancelText = uiState.singleVoiceAssistantResources.commonCancelBtn,
            onButtonClick = onEnableOk,
            onCancelClick = onCancel
        )

        BottomSheetType.DISABLE_VOICE_ASSISTANT -> SoundPlusBottomSheet(
            title = uiState.singleVoiceAssistantResources.vaDisableVaEnableSpotifyHdr,
            buttonText = uiState.singleVoiceAssistantResources.commonOkBtn,
            cancelText = uiState.singleVoiceAssistantResources.commonCancelBtn,
            onButtonClick = onDisableOk,
            onCancelClick = onDisableCancel
        )

        // Only the install sheet has a body text, and its main button uses the store label and
        // onInstallOk rather than the common OK button.
        BottomSheetType.INSTALL_SPOTIFY -> SoundPlusBottomSheet(
            title = uiState.singleVoiceAssistantResources.vaInstallSpotifyHdr,
            body = uiState.singleVoiceAssistantResources.vaInstallSpotifyTxt,
            buttonText = uiState.singleVoiceAssistantResources.vaGoToGooglePlay,
            cancelText = uiState.singleVoiceAssistantResources.commonCancelBtn,
            onButtonClick = onInstallOk,
            onCancelClick = onCancel
        )
    }
}

@Preview
@Composable
fun PreviewVoiceAssistantCard() {
    // Card without an onClick action and with an empty second description.
    val carouselPage = SystemDefaultCarouselPage(
        title = "Use voice Assistant",
        description1 = "Press the button on the right earbud and then speak.",
        description2 = "",
        onClick = null,
    )
    SoundPlusTheme {
        VoiceAssistantCard(
            SingleVoiceAssistantUiState(
                enableVoiceAssistantChecked = true,
                voiceAssistantCard = carouselPage,
                singleVoiceAssistantResources = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest(),
            ),
            Modifier
        )
    }
}

@Preview
@Composable
fun PreviewVoiceAssistantMyControlsCard() {
    // Same card layout, but with an onClick and a second line of text used as the action label.
    val myControlsCarouselPage = SystemDefaultCarouselPage(
        title = "Use voice Assistant",
        description1 = "Voice assistant is not assigned to a button control on your earbuds. Go to MyControls to assign a button control.",
        description2 = "Go to MyControls",
        onClick = {},
    )
    SoundPlusTheme {
        VoiceAssistantCard(
            SingleVoiceAssistantUiState(
                enableVoiceAssistantChecked = true,
                voiceAssistantCard = myControlsCarouselPage,
                singleVoiceAssistantResources = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest(),
            ),
            Modifier
        )
    }
}
