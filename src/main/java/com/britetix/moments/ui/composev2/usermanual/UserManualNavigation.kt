/*
 * Builds a two-screen navigation graph: the user manual screen and a language picker opened from
 * it. Both routes are built through withPopOnDisconnectValue with the same popOnDisconnect flag,
 * so the flag carries from start destination to picker. Each screen gets its own Hilt view model
 * tied to its back stack entry. Closing the picker pops back to the manual, and leaving the manual
 * calls onBack.
 */
package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun UserManualNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    onBack: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = withPopOnDisconnectValue(
            "USER_MANUAL_ROUTE",
            popOnDisconnect
        )
    ) {
        composableWithPopOnDisconnect("USER_MANUAL_ROUTE") {
            // Passing the back stack entry keeps this view model for as long as the route stays on
            // the back stack.
            val viewModel = hiltViewModel<UserManualViewModel>(it)
            UserManualScreen(
                viewModel = viewModel,
                onLanguageClick = {
                    navController.navigate(
                        withPopOnDisconnectValue(
                            "USER_MANUAL_SELECT_LANGUAGE_ROUTE",
                            popOnDisconnect
                        )
                    )
                },
                onNavigateBack = onBack
            )
        }
        composableWithPopOnDisconnect("USER_MANUAL_SELECT_LANGUAGE_ROUTE") {
            val viewModel = hiltViewModel<UserManualLanguageViewModel>(it)
            UserManualLanguageScreen(
                model = viewModel,
                onClose = {
                    navController.popBackStack()
                }
            )
        }
    }
}
