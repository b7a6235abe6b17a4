/*
 * Hosts a one-destination navigation graph for the firmware version picker. Its only route builds
 * FWUChangeVersionScreen with a Hilt view model scoped to that back-stack entry. It passes the
 * caller's back and selection callbacks straight through to the screen.
 */
package com.britetix.moments.ui.debug.firmware

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

@Composable
fun FWUChangeVersionNavigation(
    navController: NavHostController = rememberNavController(),
    onBack: () -> Unit,
    onFirmwareSelected: (String) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = "FWU_CHANGE_VERSION_ROUTE"
    ) {

        composable(
            route = "FWU_CHANGE_VERSION_ROUTE",
            arguments = listOf(
                navArgument("popOnDisconnect") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )

        ) {
            FWUChangeVersionScreen(
                model = hiltViewModel(it),
                onBack = onBack,
                onFirmwareSelected = onFirmwareSelected
            )
        }
    }
}
