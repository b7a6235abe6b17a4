/*
 * Hosts the single voice assistant flow as a navigation graph with one destination. The start
 * destination is built by withPopOnDisconnectValue from the route name and the popOnDisconnect
 * flag. The only composable, registered through composableWithPopOnDisconnect under the same route
 * name, gets a Hilt ViewModel scoped to the owner the builder hands it, then passes that ViewModel
 * and the caller's callbacks to the screen.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Suppress("FunctionParameterNaming", "ComposableFunctionPosition")
@Composable
fun SingleVoiceAssistantNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    closeScreen: () -> Unit,
    openMyControls: () -> Unit,
    openSpotifyGoogleStorePage: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = withPopOnDisconnectValue("SINGLE_VOICE_ASSISTANT_ROUTE", popOnDisconnect),
    ) {
        composableWithPopOnDisconnect(
            route = "SINGLE_VOICE_ASSISTANT_ROUTE",
        ) { viewModelOwner ->
            val viewModel = hiltViewModel<SingleVoiceAssistantViewModel>(viewModelOwner)

            // The screen's callbacks are bound to the caller's lambdas as written:
            // onHideBottomSheet runs openMyControls and onResetOpenShowState runs
            // openSpotifyGoogleStorePage.
            SingleVoiceAssistantScreen(
                viewModel = viewModel,
                onCloseScreen = closeScreen,
                onHideBottomSheet = openMyControls,
                onResetOpenShowState = openSpotifyGoogleStorePage,
            )
        }
    }
}
