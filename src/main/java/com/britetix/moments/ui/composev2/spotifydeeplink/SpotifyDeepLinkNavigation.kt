/*
 * Builds a one-destination NavHost for the Spotify deep link screen and passes the activity's open
 * and close callbacks through to SpotifyDeepLinkScreen.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun SpotifyDeepLinkNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    onOpenSpotify: () -> Unit,
    onClose: () -> Unit,
) {
    // The start destination combines the route with popOnDisconnect through
    // withPopOnDisconnectValue, while composableWithPopOnDisconnect registers the same base route.
    NavHost(
        navController = navController,
        startDestination =
        withPopOnDisconnectValue(
            NavigationDestinations.SPOTIFY_DEEP_LINK_ROUTE,
            popOnDisconnect,
        ),
    ) {
        // hiltViewModel(navEntry) scopes the view model to this back stack entry, so it survives
        // recomposition and is cleared when the entry is popped.
        composableWithPopOnDisconnect(
            NavigationDestinations.SPOTIFY_DEEP_LINK_ROUTE,
        ) { navEntry ->
            val viewModel: SpotifyDeepLinkViewModel = hiltViewModel(navEntry)
            SpotifyDeepLinkScreen(
                viewModel,
                onOpenSpotify,
                onClose,
            )
        }
    }
}
