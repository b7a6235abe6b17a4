/*
 * Hosts the Spotify Tap feature in a navigation graph with a single destination, whose start route
 * carries the entry point, and shows a screen with an enable switch and a confirming bottom sheet.
 * SpotifyTapNavigation turns the entry point into a query value. The route's view model comes from
 * Hilt. The stateful SpotifyTapScreen collects that model's UI state and base state and hands
 * plain callbacks to the stateless overload. The sheet's text and the stateful screen's button
 * handler both branch on the state's bottomSheetType, so the text shown and the action taken stay
 * paired. The screen closes through the back action or through a closeScreen flag in the base
 * state.
 */
package com.britetix.moments.ui.composev2.spotifytap

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.spotifytap.SpotifyTapActivity.Companion.SpotifyTapUiEntryPoint
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusBottomSheet
import com.britetix.moments.ui.composev2.base.screen.FeatureScreen
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle

@Composable
fun SpotifyTapNavigation(
    navController: NavHostController = rememberNavController(),
    point: SpotifyTapUiEntryPoint,
    popOnDisconnect: Boolean,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    // The when is an expression over the enum, so adding an entry point without a branch here
    // stops compilation; for example, SETTINGS starts the screen with spotifyTapUiEntryPoint=menu.
    val startDestination = when (point) {
        SpotifyTapUiEntryPoint.ONBOARDING -> "onboarding"
        SpotifyTapUiEntryPoint.DISCOVER -> "discoverCard"
        SpotifyTapUiEntryPoint.VOICE_ASSISTANT -> "voiceAssistant"
        SpotifyTapUiEntryPoint.SETTINGS -> "menu"
    }

    // The start destination is the full route with the query filled in, passed through
    // withPopOnDisconnectValue together with popOnDisconnect, while the pattern registered below
    // is the bare route name.
    NavHost(
        navController = navController,
        startDestination = withPopOnDisconnectValue(
            route = "SPOTIFY_TAP_ROUTE?spotifyTapUiEntryPoint=$startDestination",
            popOnDisconnect = popOnDisconnect
        )
    ) {
        // This is the graph's only destination, so every entry point lands on the same screen and
        // differs only by the query value it carries.
        composableWithPopOnDisconnect(
            route = "SPOTIFY_TAP_ROUTE",
            extraArguments = listOf(
                navArgument("spotifyTapUiEntryPoint") {
                    type = NavType.StringType
                    // Nullable, so the argument may be left out of the route and the destination
                    // still matches.
                    nullable = true
                }
            )
        ) { viewModelStoreOwner ->
            val viewModel: SpotifyTapViewModel = hiltViewModel(viewModelStoreOwner)
            // onAction reaches the screen as onOpenStorePage, so it runs only when the install
            // sheet's button is pressed; onDismiss serves both the back action and closeScreen.
            SpotifyTapScreen(viewModel, { onDismiss() }, onAction)
        }
    }
}

/**
 * Collects the view model's state and wires the sheet buttons: install opens the store page,
 * enable and disable change Spotify Tap on the headset, cancel only logs the cancelled toggle.
 * Every button hides the sheet first.
 */
@Composable
fun SpotifyTapScreen(model: SpotifyTapViewModel, onClose: () -> Unit, onOpenStorePage: () -> Unit) {
    val uiState by model.uiState.collectAsState()
    val baseState by model.baseViewModelEventState.collectAsState()
    // Inside the NavHost, LocalLifecycleOwner is this destination's back stack entry, so the model
    // is tied to that entry's lifecycle rather than the activity's.
    observeLifecycle(model, LocalLifecycleOwner.current.lifecycle)

    // Keyed on closeScreen, the effect restarts only when the flag changes, so onClose runs once
    // per change to true and not on every recomposition; a change back to false does nothing.
    LaunchedEffect(baseState.closeScreen) {
        if (baseState.closeScreen) {
            onClose()
        }
    }

    // Hands the model's handlers to the stateless overload, which holds no state of its own and
    // can be shown with a fixed SpotifyTapUiState.
    SpotifyTapScreen(
        uiState = uiState,
        onBack = onClose,
        onEnableSpotifyTapCheckedChange = model::onEnableSpotifyTapCheckedChange,
        onBottomSheetButtonClick = {
            model.hideBottomSheet()
            when (uiState.bottomSheetType) {
                // The action comes from the same bottomSheetType that BottomSheetContent used to
                // pick the sheet's text, so, for example, the DISABLE_SPOTIFY_TAP sheet's button
                // calls disableSpotifyTap.
                SpotifyBottomSheetType.INSTALL_SPOTIFY -> onOpenStorePage()
                SpotifyBottomSheetType.ENABLE_SPOTIFY_TAP -> model.enableSpotifyTap()
                SpotifyBottomSheetType.DISABLE_SPOTIFY_TAP -> model.disableSpotifyTap()
            }
        },
        onBottomSheetCancel = {
            model.hideBottomSheet()
            model.spotifyTapToggleCancelledAnalytics()
        },
    )
}

/**
 * ModalBottomSheet and rememberModalBottomSheetState are experimental in Material 3, hence the
 * opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpotifyTapScreen(
    uiState: SpotifyTapUiState,
    onBack: () -> Unit,
    onEnableSpotifyTapCheckedChange: (Boolean) -> Unit,
    onBottomSheetButtonClick: () -> Unit,
    onBottomSheetCancel: () -> Unit,
) {
    // All text comes from the resources held in the state and is not looked up here.
    val resources = uiState.spotifyTapResources
    FeatureScreen(
        title = resources.spotifyTitle,
        image = painterResource(id = R.drawable.spotify_tap_cover_image),
        onBack = onBack,
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // weight(1f) gives the header all the width the switch leaves free, which pushes the
            // switch to the row's end.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = resources.spotifyEnableSpotifyTapHdr,
                    modifier = Modifier.weight(1f),
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.body,
                )
                // The switch only reports the requested value, and its checked state follows
                // uiState, so it stays where it is until the model updates
                // enableSpotifyTapChecked.
                Switch(
                    modifier = Modifier.testTag("EnableSpotifyTapSwitch"),
                    checked = uiState.enableSpotifyTapChecked,
                    onCheckedChange = onEnableSpotifyTapCheckedChange,
                )
            }
            // Only a known missing Spotify app shows the caption; null means not checked yet.
            if (uiState.spotifyInstalled == false) {
                Text(
                    text = resources.vaNotInstalledCaption,
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.caption,
                )
            }
            Text(
                text = resources.spotifyIntroTxt,
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body,
            )
        }
    }

    // Tapping the scrim or swiping the sheet away calls onBottomSheetCancel, like the cancel
    // button, so in the stateful screen both paths hide the sheet and log the cancel.
    // skipPartiallyExpanded makes the sheet open fully expanded, and with dragHandle null no
    // handle is drawn.
    if (uiState.showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = onBottomSheetCancel,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = SoundPlusTheme.colors.backgroundTertiary,
            dragHandle = null,
        ) {
            BottomSheetContent(uiState, onBottomSheetButtonClick, onBottomSheetCancel)
        }
    }
}

/**
 * The sheet for the state's bottomSheetType: install Spotify, enable Spotify Tap (which turns off
 * the voice assistant on the button) or disable it (which turns the voice assistant back on).
 */
@Composable
fun BottomSheetContent(
    uiState: SpotifyTapUiState,
    onButtonClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    val resources = uiState.spotifyTapResources
    // Every branch gets the same two callbacks, and what the button does is decided by the caller;
    // the default callbacks do nothing, so the sheet can be shown without handlers.
    when (uiState.bottomSheetType) {
        SpotifyBottomSheetType.INSTALL_SPOTIFY -> SoundPlusBottomSheet(
            title = resources.vaInstallSpotifyHdr,
            body = resources.vaInstallSpotifyTxt,
            buttonText = resources.vaGoToGooglePlay,
            cancelText = resources.commonCancelBtn,
            onButtonClick = onButtonClick,
            onCancelClick = onCancelClick,
        )
        SpotifyBottomSheetType.ENABLE_SPOTIFY_TAP -> SoundPlusBottomSheet(
            title = resources.spotifyEnableSpotifyDisableVaHdr,
            body = resources.spotifyEnableSpotifyDisableVaTxt,
            buttonText = resources.spotifyEnableSpotifyTapBtn,
            cancelText = resources.commonCancelBtn,
            onButtonClick = onButtonClick,
            onCancelClick = onCancelClick,
        )
        SpotifyBottomSheetType.DISABLE_SPOTIFY_TAP -> SoundPlusBottomSheet(
            title = resources.spotifyDisableSpotifyEnableVaHdr,
            body = resources.spotifyDisableSpotifyEnableVaTxt,
            buttonText = resources.spotifyDisableSpotifyTapBtn,
            cancelText = resources.commonCancelBtn,
            onButtonClick = onButtonClick,
            onCancelClick = onCancelClick,
        )
    }
}

/**
 * The screen with test resources and Spotify installed; every callback does nothing.
 */
@Composable
fun SpotifyTapScreenForTest() {
    // With spotifyInstalled set to true, the not-installed caption is left out, since only false
    // shows it.
    SpotifyTapScreen(
        uiState = SpotifyTapUiState(
            spotifyInstalled = true,
            spotifyTapResources = SpotifyTapResourceHelper.getSpotifyTapResourcesForTest(),
        ),
        onBack = {},
        onEnableSpotifyTapCheckedChange = {},
        onBottomSheetButtonClick = {},
        onBottomSheetCancel = {},
    )
}
