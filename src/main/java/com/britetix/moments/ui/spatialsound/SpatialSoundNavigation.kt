/*
 * Builds a one-destination navigation graph for the spatial sound screen, scoping its view model
 * to the back stack entry and forwarding the screen's close action to onClose.
 */
package com.britetix.moments.ui.spatialsound

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun SpatialSoundNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    onClose: () -> Unit
) {
    // The start destination is the route with the popOnDisconnect value applied, while the
    // destination below registers the bare route; both use the same base string.
    val spatialSoundRoute = withPopOnDisconnectValue("SPATIAL_SOUND_ROUTE", popOnDisconnect)
    NavHost(navController = navController, startDestination = spatialSoundRoute) {
        composableWithPopOnDisconnect(
            route = "SPATIAL_SOUND_ROUTE"
        ) { backStackEntry ->
            val viewModel: SpatialSoundScreenViewModel = hiltViewModel(backStackEntry)
            SpatialSoundScreen(viewModel) { onClose() }
        }
    }
}
