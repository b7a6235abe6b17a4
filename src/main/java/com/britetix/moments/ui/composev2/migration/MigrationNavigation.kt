/*
 * Builds a navigation graph with one destination, "MIGRATION_ROUTE". The start route and the
 * registered route both go through the popOnDisconnect helpers, and the destination renders
 * MigrationScreen with its view model.
 */
package com.britetix.moments.ui.composev2.migration

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun MigrationNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean
) {
    NavHost(
        navController = navController,
        startDestination = withPopOnDisconnectValue(
            "MIGRATION_ROUTE",
            popOnDisconnect
        )
    ) {
        // The route string here must stay the same as the one used for startDestination, or the
        // start destination would not match this entry.
        composableWithPopOnDisconnect(
            "MIGRATION_ROUTE",
            listOf(
                navArgument("migrationUiEntryPoint") {
                    // The argument is a string that may hold null.
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) { backStackEntry ->
            // View model scoped to this back stack entry
            MigrationScreen(hiltViewModel<MigrationViewModel>(backStackEntry))
        }
    }
}
