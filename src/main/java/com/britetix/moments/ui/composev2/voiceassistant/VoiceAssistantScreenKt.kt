/*
 * Builds the voice assistant settings screen in Compose. The stateful VoiceAssistantScreen
 * collects the view model's UI state and event state and passes them to a stateless overload,
 * together with callbacks that wrap model calls. The stateless overload draws a scaffold with a
 * tile grid and an optional card carousel, plus dialogs and a modal bottom sheet driven by flags
 * in the state. One-shot flags such as openMyControlsActivity are acted on during composition and
 * then cleared through onResetOpenShowState, so the model has to reset them or the action runs
 * again on the next recomposition. The test and preview functions feed the stateless overload a
 * fixed sample state.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.composev2.base.BaseViewModelEventState
import com.britetix.moments.ui.composev2.base.components.SoundPlusCardCarousel
import com.britetix.moments.ui.composev2.base.components.SoundPlusCardCarouselUiState
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialog
import com.britetix.moments.ui.composev2.base.components.SoundPlusDrawerButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDrawerCancelButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusProgressIndicator
import com.britetix.moments.ui.composev2.base.components.SoundPlusTileGrid
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import kotlinx.coroutines.launch

/**
 * Stateless sheet body: a drag-handle bar, a centred header, an optional scrollable body text and
 * two full-width buttons. The positive button forwards data.buttonEvent to onButtonEvent, so which
 * action runs is decided by whoever built the BottomSheetData, not here; the cancel button only
 * calls onCancel.
 */
@Composable
private fun BottomSheetContent(
    data: BottomSheetData,
    onButtonEvent: (event: ButtonEvent) -> Unit,
    onCancel: () -> Unit
) {
    // wrapContentHeight lets the column, and so the sheet, take only as much height as its
    // children need instead of filling the screen.
    Column(
        modifier = Modifier
            .background(color = SoundPlusTheme.colors.backgroundPrimary)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 24.dp
                )
                .height(2.dp)
                .width(80.dp)
                .clip(RoundedCornerShape(50))
                .background(color = SoundPlusTheme.colors.uiElementPrimary)
        )

        Text(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    end = 24.dp
                ),
            text = data.headerText,
            color = SoundPlusTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = SoundPlusTheme.typography.titleLight
        )

        // When contentText is null the whole scrolling column is skipped, so the positive button
        // sits directly under the header.
        data.contentText?.let {
            // weight(1f, false) measures this child after its unweighted siblings and lets it
            // shrink without forcing it to fill, so long body text scrolls inside the remaining
            // space while the buttons below stay on screen; short text keeps its natural height.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f, false)
            ) {
                Text(
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = 32.dp,
                            end = 24.dp
                        ),
                    text = it,
                    color = SoundPlusTheme.colors.textPrimary,
                    textAlign = if (data.alignTextLeft) TextAlign.Start else TextAlign.Center,
                    style = SoundPlusTheme.typography.body
                )
            }
        }

        // Tapping sends the event stored in data unchanged; VoiceAssistantScreen maps it to a
        // callback and ignores any event it does not list.
        SoundPlusDrawerButton(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp
                )
                .fillMaxWidth(),
            text = data.buttonPositiveText,
            onClick = { onButtonEvent(data.buttonEvent) }
        )

        // The 48 dp bottom padding is the sheet's bottom margin, since the column itself has none.
        SoundPlusDrawerCancelButton(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 12.dp,
                    end = 24.dp,
                    bottom = 48.dp
                )
                .fillMaxWidth(),
            text = data.buttonNegativeText,
            onClick = { onCancel() }
        )
    }
}

/**
 * Renders the sheet content that VoiceAssistantBottomSheetHelper builds for the BISTO_DEEPLINK
 * type, with no-op callbacks, for design-time inspection.
 */
@Composable
fun BottomSheetContentPreview() {
    val voiceAssistantUiState = VoiceAssistantUiState(bottomSheetType = VoiceAssistantBottomSheetType.BISTO_DEEPLINK)
    val bottomSheetData = VoiceAssistantBottomSheetHelper.createBottomSheetContent(voiceAssistantUiState)
    BottomSheetContent(data = bottomSheetData, onButtonEvent = { }, onCancel = { })
}

/**
 * Stateless screen: every input comes from state and eventState, and every user action or one-shot
 * flag is reported through a callback. The caller owns all state changes; this function only
 * remembers the coroutine scope, the sheet state and the pager state.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun VoiceAssistantScreen(
    state: VoiceAssistantUiState,
    eventState: BaseViewModelEventState,
    onBackClick: () -> Unit,
    onHideBottomSheet: () -> Unit,
    onAlexaSettingsClick: () -> Unit,
    onAlexaPlayStoreClick: () -> Unit,
    onMyControlsClick: () -> Unit,
    onBistoFaqClick: (url: String) -> Unit,
    onPhoneSettingsClick: () -> Unit,
    onExactAlarmSettingClick: () -> Unit,
    onResetOpenShowState: () -> Unit,
    onBistoConfirmSelectClick: () -> Unit,
    onBistoDismissSelectClick: () -> Unit,
    onBistoSelectClick: () -> Unit,
    onAlexaAMAClick: () -> Unit,
    onDefaultAssistantSelectClick: () -> Unit,
    resetCarouselToFirstPageCompleted: () -> Unit,
    onLargestCarouselHeightCalculated: (largestCarouselHeight: Dp) -> Unit,
    onAlexaLoginClick: () -> Unit,
    onStartBistoDeeplinkActivationFlow: () -> Unit,
    onOpenBistoActivationDeeplink: () -> Unit,
    onLogoutOfAlexa: () -> Unit,
    onSpotifyTapToggled: () -> Unit,
    onFaqClick: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept here, not inside the carousel, so the reset effect below can scroll the same pager the
    // carousel shows.
    val pagerState = rememberPagerState()

    // An effect keyed on closeScreen, so onBackClick fires once when it becomes true.
    LaunchedEffect(eventState.closeScreen) {
        if (eventState.closeScreen) {
            onBackClick.invoke()
        }
    }

    // The effect is keyed on coroutineScope, which does not change while this composable stays in
    // composition, so it runs once each time the flag turns true. It scrolls to page 0 and then
    // reports completion so the model can clear the flag. If the flag turns false first, the
    // branch leaves composition and the effect is cancelled.
    if (state.resetCarouselToFirstPage) {
        LaunchedEffect(coroutineScope) {
            pagerState.scrollToPage(0)
            resetCarouselToFirstPageCompleted()
        }
    }

    // These checks run directly in composition, not in effects. Each one fires its callback on
    // every recomposition while its flag is true and then asks for the flags to be cleared. They
    // are independent ifs, so if several flags are true at once, each action runs in the order
    // written.
    if (state.openAlexaAMASettingsPage) {
        onAlexaSettingsClick()
        onResetOpenShowState()
    }
    if (state.openAlexaAMAGoogleStorePage) {
        onAlexaPlayStoreClick()
        onResetOpenShowState()
    }
    if (state.openMyControlsActivity) {
        onMyControlsClick()
        onResetOpenShowState()
    }
    if (state.openBistoFaqInstructionsPage) {
        // A null bistoFaqUrl is passed on as an empty string instead of null.
        onBistoFaqClick(state.bistoFaqUrl.orEmpty())
        onResetOpenShowState()
    }
    if (state.openPhoneAppSettings) {
        onPhoneSettingsClick()
        onResetOpenShowState()
    }
    if (state.openExactAlarmSetting) {
        onExactAlarmSettingClick()
        onResetOpenShowState()
    }
    if (state.logoutOfAlexa) {
        onLogoutOfAlexa()
        onResetOpenShowState()
    }
    if (state.openGoogleAssistantBistoActivationDeeplink) {
        onOpenBistoActivationDeeplink()
        onResetOpenShowState()
    }

    // The dialog stays on screen while showBistoSelectDialog is true; it disappears only when the
    // model clears that flag, which in the stateful overload both buttons do through
    // dismissGoogleBistoSelectDialog.
    if (state.showBistoSelectDialog) {
        SoundPlusDialog(
            title = state.voiceAssistantResources.vaBistoBtnCtrlWVaPopupHdr,
            text = state.voiceAssistantResources.vaBistoRebootBtnCtrlWVaPopupTxt,
            confirmText = state.voiceAssistantResources.commonRebootBtn,
            dismissText = state.voiceAssistantResources.commonCancelBtn,
            primaryAction = { onBistoConfirmSelectClick() },
            secondaryAction = { onBistoDismissSelectClick() }
        )
    }

    // Both buttons call onResetOpenShowState; "Learn more" first opens the FAQ with the fixed
    // topic string "LE Audio". No other callback in this block closes the dialog.
    if (state.showVANotAvailableDialog) {
        SoundPlusDialog(
            title = state.voiceAssistantResources.popupBtLeAudioSettingNAHdr,
            text = state.voiceAssistantResources.popupBtLeAudioSettingNATxt,
            confirmText = state.voiceAssistantResources.commonLearnMore,
            dismissText = state.voiceAssistantResources.commonDismissBtn,
            primaryAction = {
                onFaqClick("LE Audio")
                onResetOpenShowState()
            },
            secondaryAction = { onResetOpenShowState() }
        )
    }

    // The sheet is composed whenever bottomSheetType is anything other than NONE, and its text
    // comes from that type through the helper below.
    if (state.bottomSheetType != VoiceAssistantBottomSheetType.NONE) {
        val backgroundTertiary = SoundPlusTheme.colors.backgroundTertiary
        // On dismiss by tap outside or back, the flags are reset immediately and the hide
        // animation is launched afterwards, because sheetState.hide() is a suspend function and
        // needs a coroutine.
        ModalBottomSheet(
            onDismissRequest = {
                onResetOpenShowState()
                coroutineScope.launch {
                    sheetState.hide()
                }
            },
            sheetState = sheetState,
            containerColor = backgroundTertiary,
            dragHandle = null
        ) {
            // Rebuilt from the whole current state on each composition of the sheet, so header,
            // text and button event always match the latest bottomSheetType.
            val data = VoiceAssistantBottomSheetHelper.createBottomSheetContent(state)
            BottomSheetContent(
                data = data,
                onButtonEvent = { buttonEvent ->
                    when (buttonEvent) {
                        // Each handler waits in a coroutine for sheetState.hide() to finish before
                        // calling its callback, so the sheet slides out before navigation or a
                        // model change happens. Events that fall through to else do nothing, and
                        // the sheet stays open.
                        ButtonEvent.OpenAlexaInPlayStoreEvent -> {
                            coroutineScope.launch {
                                sheetState.hide()
                                onAlexaPlayStoreClick()
                            }
                        }
                        ButtonEvent.ShowBistoFaqInstructionsEvent -> {
                            coroutineScope.launch {
                                sheetState.hide()
                                onBistoFaqClick(state.bistoFaqUrl.orEmpty())
                            }
                        }
                        // The three Spotify events first select the matching assistant (Alexa,
                        // Bisto or the system default) and then report the toggle through
                        // onSpotifyTapToggled, always in that order.
                        ButtonEvent.DisableSpotifyFromAlexaEvent -> {
                            coroutineScope.launch {
                                sheetState.hide()
                                onAlexaAMAClick()
                                onSpotifyTapToggled()
                            }
                        }
                        ButtonEvent.DisableSpotifyFromBistoEvent -> {
                            coroutineScope.launch {
                                sheetState.hide()
                                // For Bisto this only asks for the reboot confirmation dialog; in
                                // the stateful overload the assistant is switched only when that
                                // dialog is confirmed.
                                onBistoSelectClick()
                                onSpotifyTapToggled()
                            }
                        }
                        ButtonEvent.DisableSpotifyFromDefaultEvent -> {
                            coroutineScope.launch {
                                sheetState.hide()
                                onDefaultAssistantSelectClick()
                                onSpotifyTapToggled()
                            }
                        }
                        ButtonEvent.StartAlexaLoginFlow -> {
                            coroutineScope.launch {
                                sheetState.hide()
                                onAlexaLoginClick()
                            }
                        }
                        ButtonEvent.StartBistoDeeplinkActivationFlow -> {
                            coroutineScope.launch {
                                sheetState.hide()
                                onStartBistoDeeplinkActivationFlow()
                            }
                        }
                        else -> Unit
                    }
                },
                onCancel = {
                    coroutineScope.launch {
                        // Cancel hides first and resets afterwards, the reverse of
                        // onDismissRequest, so the flags stay set until the slide-out animation
                        // ends.
                        sheetState.hide()
                        onResetOpenShowState()
                    }
                }
            )
        }
    }
    val backgroundPrimary = SoundPlusTheme.colors.backgroundPrimary

    // The top bar's back action calls onBackClick directly, the same callback the closeScreen
    // effect uses.
    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                state.voiceAssistantResources.vaTitle,
                true,
                onBackClick = {
                    onBackClick()
                }
            )
        },
        containerColor = backgroundPrimary
    ) { paddingValues ->
        if (state.tileCellDataList.isNotEmpty()) {
            // The progress indicator is shown until the tile list is non-empty, so an empty tile
            // list is treated as still loading even if carousel pages exist.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                SoundPlusTileGrid(
                    list = state.tileCellDataList
                )
                Spacer(
                    modifier = Modifier
                        .size(16.dp)
                )

                // The carousel takes the shared pagerState and reports its largest page height
                // through onLargestCarouselHeightCalculated. That height comes back through the
                // state as carouselState.
                if (state.carouselPageList.isNotEmpty()) {
                    SoundPlusCardCarousel(
                        state = state.carouselState,
                        pages = state.carouselPageList,
                        pagerState = pagerState,
                        onLargestHeightCalculated = onLargestCarouselHeightCalculated
                    )
                }
            }
        } else {
            SoundPlusProgressIndicator()
        }
    }
}

/**
 * Sample screen with fixed data: three assistant apps, Google Bisto selected, and six carousel
 * pages. The lists are created without remember, hence the lint suppression, so a new list is
 * built on every recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun VoiceAssistantScreenForTest() {
    val voiceAssistantResourceHelper = VoiceAssistantResourceHelper
    val resources = voiceAssistantResourceHelper.getVoiceAssistantResourcesForTest()
    val appListForTest = listOf(VoiceAssistantApplication.GOOGLE_BISTO, VoiceAssistantApplication.SYSTEM_DEFAULT, VoiceAssistantApplication.ALEXAAMA)
    val selectedVAForTest = ButtonControlOption.GOOGLE_BISTO
    // toMutableStateList turns the helper's result into an observable list, which is what
    // tileCellDataList is given here.
    val tileDataListForTest = VoiceAssistantTileHelper.createTileCellDataList(
        resources,
        appListForTest,
        selectedVAForTest,
        false,
        true,
        true,
        true,
        true,
        { },
        { },
        { },
        { },
        false
    ).toMutableStateList()

    // Pages are added below in the order they appear in the carousel: system default, three Bisto
    // pages, then two Alexa pages.
    val carouselList = mutableStateListOf<SoundPlusCarouselPage>()
    val systemDefault = SystemDefaultCarouselPage(
        title = resources.vaUseVaHdr,
        description1 = voiceAssistantResourceHelper.getUseVoiceAssistantDescriptionForTest("Double press", "left earbud"),
        description2 = resources.goToMc,
        onClick = null
    )
    val googleBistoPage1 = GoogleBistoCarouselPage1(
        title = resources.vaCardUseBistoHdr,
        description1 = voiceAssistantResourceHelper.getGoogleBistoDescriptionForTest(resources.vaRightBackslash),
        description2 = resources.goToMc,
        clickEvent = { }
    )
    val googleBistoPage2 = GoogleBistoCarouselPage2(
        title = resources.vaCardHeyGoogleHdr,
        description = resources.vaCardHeyGoogleTxt
    )
    val googleBistoPage3 = GoogleBistoCarouselPage3(
        title = resources.vaActivateGoogleHdr,
        description = resources.vaActivateGoogleBistoGenericTxt,
        buttonText = resources.commonViewFaq,
        onClick = { }
    )
    val alexaPage = AlexaCarouselPage1(
        initialState = false,
        title = resources.vaCardAlexaVoiceAccessHdr,
        description1 = resources.vaCardAlexaVoiceAccessTxt,
        description2 = resources.vaAlexaVoiceAccessSetting,
        onUpdateVoiceAssistantWakewordStatus = { it }
    )
    val alexaPage2 = AlexaCarouselPage2(
        title = resources.vaCardUseAlexaHdr,
        description1 = resources.vaCardAlexaVoiceAccessTxt,
        description2 = resources.vaAlexaVoiceAccessSetting,
        onClick = { }
    )
    carouselList.addAll(listOf(systemDefault, googleBistoPage1, googleBistoPage2, googleBistoPage3, alexaPage, alexaPage2))

    // Only tiles, carousel pages and resources are set; every other field keeps its constructor
    // default. closeScreen is false, so the back effect never fires and all callbacks are no-ops.
    VoiceAssistantScreen(
        state = VoiceAssistantUiState(
            tileCellDataList = tileDataListForTest,
            carouselPageList = carouselList,
            voiceAssistantResources = resources
        ),
        eventState = BaseViewModelEventState(closeScreen = false),
        onBackClick = { },
        onHideBottomSheet = { },
        onAlexaSettingsClick = { },
        onAlexaPlayStoreClick = { },
        onMyControlsClick = { },
        onBistoFaqClick = { _ -> },
        onPhoneSettingsClick = { },
        onExactAlarmSettingClick = { },
        onResetOpenShowState = { },
        onBistoConfirmSelectClick = { },
        onBistoDismissSelectClick = { },
        onBistoSelectClick = { },
        onAlexaAMAClick = { },
        onDefaultAssistantSelectClick = { },
        resetCarouselToFirstPageCompleted = { },
        onLargestCarouselHeightCalculated = { _ -> },
        onAlexaLoginClick = { },
        onStartBistoDeeplinkActivationFlow = { },
        onOpenBistoActivationDeeplink = { },
        onLogoutOfAlexa = { },
        onSpotifyTapToggled = { },
        onFaqClick = { _ -> }
    )
}

@Composable
fun PreviewVoiceAssistantScreen() {
    SoundPlusTheme {
        VoiceAssistantScreenForTest()
    }
}

/**
 * Stateful entry point: it collects the model's flows and maps each stateless callback to model
 * calls and the host's navigation lambdas. Most navigation wrappers call
 * model.resetOpenShowState() before forwarding, so the model's one-shot flags are cleared before
 * the host acts; the stateless screen then calls onResetOpenShowState a second time.
 */
@Composable
fun VoiceAssistantScreen(
    model: VoiceAssistantViewModel,
    onBackClick: () -> Unit,
    onAlexaSettingsClick: (serialNumber: String) -> Unit,
    onAlexaPlayStoreClick: () -> Unit,
    onMyControlsClick: () -> Unit,
    onBistoFaqClick: (url: String) -> Unit,
    onPhoneSettingsClick: () -> Unit,
    onExactAlarmSettingClick: () -> Unit,
    onAlexaLoginClick: () -> Unit,
    onLogoutOfAlexa: () -> Unit,
    onOpenBistoActivationDeeplink: () -> Unit,
    onFaqClick: (String) -> Unit
) {
    // collectAsState recomposes this function on each new UI state, and the stateless screen
    // re-evaluates every flag check above.
    val state by model.uiState.collectAsState()
    val eventState by model.baseViewModelEventState.collectAsState()
    // Called on every composition of this function, with the lifecycle of the current
    // LocalLifecycleOwner.
    model.observeLifecycle(LocalLifecycleOwner.current.lifecycle)

    VoiceAssistantScreen(
        state = state,
        eventState = eventState,
        onBackClick = onBackClick,
        onHideBottomSheet = { model.hideBottomSheet() },
        onAlexaSettingsClick = {
            model.resetOpenShowState()
            onAlexaSettingsClick(model.serialNumber)
        },
        onAlexaPlayStoreClick = {
            model.resetOpenShowState()
            onAlexaPlayStoreClick()
        },
        onMyControlsClick = { onMyControlsClick() },
        onBistoFaqClick = { url ->
            model.resetOpenShowState()
            onBistoFaqClick(url)
        },
        onPhoneSettingsClick = {
            model.resetOpenShowState()
            onPhoneSettingsClick() },
        onExactAlarmSettingClick = {
            model.resetOpenShowState()
            onExactAlarmSettingClick() },
        onResetOpenShowState = { model.resetOpenShowState() },
        onBistoConfirmSelectClick = {
            model.setGoogleBistoActive()
            model.dismissGoogleBistoSelectDialog()
            model.resetOpenShowState()
        },
        onBistoDismissSelectClick = {
            model.dismissGoogleBistoSelectDialog()
        },
        onBistoSelectClick = {
            model.showBistoSelectDialog()
            model.resetOpenShowState()
        },
        onAlexaAMAClick = {
            model.setAlexaAMAActive()
            model.resetOpenShowState()
        },
        onDefaultAssistantSelectClick = {
            model.setDefaultVoiceAssistantActive()
            model.resetOpenShowState() },
        resetCarouselToFirstPageCompleted = { model.resetCarouselToFirstPageCompleted() },
        onLargestCarouselHeightCalculated = { model.largestCarouselHeightCalculated(it) },
        onAlexaLoginClick = {
            model.resetOpenShowState()
            onAlexaLoginClick()
        },
        onStartBistoDeeplinkActivationFlow = { model.startBistoDeeplinkActivationFlow() },
        onOpenBistoActivationDeeplink = { onOpenBistoActivationDeeplink() },
        onLogoutOfAlexa = {
            model.resetOpenShowState()
            onLogoutOfAlexa()
        },
        onSpotifyTapToggled = { model.spotifyTapToggledAnalytics() },
        onFaqClick = { onFaqClick(it) }
    )
}

/**
 * Wraps the model-reported largest carousel height in the carousel's UI state, and builds a new
 * object on each access, so the measured height from onLargestCarouselHeightCalculated returns to
 * the carousel after it passes through the model.
 */
private val VoiceAssistantUiState.carouselState: SoundPlusCardCarouselUiState
    get() = SoundPlusCardCarouselUiState(
        largestCarouselHeight = largestCarouselHeight
    )
