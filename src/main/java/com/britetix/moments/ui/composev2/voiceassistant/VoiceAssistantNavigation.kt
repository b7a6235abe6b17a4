/*
 * Hosts a navigation graph with a single voice assistant destination and passes each callback the
 * caller supplies straight through to that screen. The caller handles all navigation outside this
 * graph. The graph itself only chooses the start destination and gives the screen its view model.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

/**
 * The controller defaults to one remembered for this composition, so callers pass their own only
 * when they need to drive the graph.
 */
@Composable
fun VoiceAssistantNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    onCloseScreen: () -> Unit,
    openLoginAlexaScreen: (String) -> Unit,
    openAMAGooglePlayStore: () -> Unit,
    onOpenMyControlsActivity: () -> Unit,
    onOpenFaqBistoFlow: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onShowFullScreenIntentNotificationPopup: () -> Unit,
    onStartAlexaFlow: () -> Unit,
    onOpenGoogleAssistantBistoActivationDeeplink: () -> Unit,
    onLogoClicked: () -> Unit,
    openFAQScreen: (String) -> Unit,
) {
    // Keep this route string identical to the one registered below, since both are handed to the
    // paired pop-on-disconnect helpers.
    val startDestination = "VOICE_ASSISTANT_ROUTE".withPopOnDisconnectValue(popOnDisconnect)
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        composableWithPopOnDisconnect(
            route = "VOICE_ASSISTANT_ROUTE",
        ) {
            // hiltViewModel(it) scopes the model to this back stack entry, so the model lives
            // exactly as long as that entry does.
            VoiceAssistantScreen(
                model = hiltViewModel(it),
                onBackClick = { onCloseScreen() },
                onAlexaSettingsClick = openLoginAlexaScreen,
                onAlexaPlayStoreClick = openAMAGooglePlayStore,
                onMyControlsClick = onOpenMyControlsActivity,
                onBistoFaqClick = onOpenFaqBistoFlow,
                onPhoneSettingsClick = onOpenSettings,
                onExactAlarmSettingClick = onShowFullScreenIntentNotificationPopup,
                onAlexaLoginClick = onStartAlexaFlow,
                onLogoutOfAlexa = onLogoClicked,
                onOpenBistoActivationDeeplink = onOpenGoogleAssistantBistoActivationDeeplink,
                onFaqClick = openFAQScreen,
            )
        }
    }
}
