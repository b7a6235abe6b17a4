/*
 * Hosts a one-screen navigation graph for the My Controls settings screen. The NavHost starts on
 * MY_CONTROLS_SETTINGS_ROUTE, whose entry gets a MyControlsSettingsViewModel from Hilt, scoped to
 * that back stack entry, and hands it to MyControlSettingsScreen.
 */
package com.britetix.moments.ui.composev2.spotifytap

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.britetix.moments.ui.composev2.automaticUISwap.MyControlsSettingsViewModel
import com.britetix.moments.ui.composev2.spotifytap.NavigationSettingsDestinations.MY_CONTROLS_SETTINGS_ROUTE
import com.britetix.moments.ui.mycontrols.MyControlSettingsScreen

@Composable
fun MyControlsSettingsNavigation(
    navController: NavHostController = rememberNavController(),
    onDestinationChanged: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = MY_CONTROLS_SETTINGS_ROUTE,
    ) {
        composable(
            route = MY_CONTROLS_SETTINGS_ROUTE,
            arguments = listOf(
                navArgument("popOnDisconnect") {
                    // Declares a boolean popOnDisconnect argument that falls back to false when a
                    // navigation call supplies none.
                    type = NavType.BoolType
                    defaultValue = false
                },
            ),
        ) { backStackEntry ->
            val vm = hiltViewModel<MyControlsSettingsViewModel>(backStackEntry)
            // The screen's callback is wrapped in a lambda that forwards to onDestinationChanged.
            MyControlSettingsScreen(vm, { onDestinationChanged() })
        }
    }
}
