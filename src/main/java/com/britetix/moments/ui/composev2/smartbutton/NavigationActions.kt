/*
 * Builds two navigation lambdas over one NavHostController: one pushes the speed dial route, and
 * the other hands a number back to the previous back stack entry, then pops.
 */
package com.britetix.moments.ui.composev2.smartbutton

import androidx.navigation.NavHostController

class NavigationActions(
    navController: NavHostController
) {
    val navigateToSpeedDialEditNumber: () -> Unit = {
        navController.navigate(NavigationDestinations.SPEED_DIAL_ROUTE)
    }

    // Hands the chosen number back to the previous screen before popping
    val navigateBack: (String) -> Unit = { speedDialNumber: String ->
        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set("speedDialNumber", speedDialNumber)
        navController.popBackStack()
    }
}
