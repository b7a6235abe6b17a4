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

@Composable
fun SpotifyTapNavigation(
    navController: NavHostController = rememberNavController(),
    point: SpotifyTapUiEntryPoint,
    popOnDisconnect: Boolean,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    // The `when` covers every entry point with no `else`, so a new entry point will not compile
    // until it is given a value here.
    val startDestination = when (point) {
        SpotifyTapUiEntryPoint.ONBOARDING -> "onboarding"
        SpotifyTapUiEntryPoint.DISCOVER -> "discoverCard"
        SpotifyTapUiEntryPoint.VOICE_ASSISTANT -> "voiceAssistant"
        SpotifyTapUiEntryPoint.SETTINGS -> "menu"
    }

    NavHost(
        navController = navController,
        startDestination = withPopOnDisconnectValue(
            route = "SPOTIFY_TAP_ROUTE?spotifyTapUiEntryPoint=$startDestination",
            popOnDisconnect = popOnDisconnect
        )
    ) {
        // The route is registered without its query, and the value from `startDestination` is read
        // back as the `spotifyTapUiEntryPoint` argument.
        composableWithPopOnDisconnect(
            route = "SPOTIFY_TAP_ROUTE",
            extraArguments = listOf(
                navArgument("spotifyTapUiEntryPoint") {
                    type = NavType.StringType
                    // Nullable, so the route still matches when it is opened without the argument.
                    nullable = true
                }
            )
        ) { _, viewModelStoreOwner ->
            val viewModel: SpotifyTapViewModel = hiltViewModel(viewModelStoreOwner)
            SpotifyTapScreen(viewModel, { onDismiss() }, onAction)
        }
    }
}
