/*
 * Hosts the FAQ flow: a list screen as the start destination and an answer screen reached from it.
 * The start route may carry an initial search word, and both screens get Hilt view models scoped
 * to their back stack entries, whose arguments reach each model's SavedStateHandle.
 */
package com.britetix.moments.ui.composev2.faq

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun FaqNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    initialSearchWord: String?,
    onBack: () -> Unit,
) {
    // Recreated only when a different controller is passed.
    val actions = remember(navController) { NavigationActions(navController) }
    val defaultDestination = "FAQ_ROUTE"
    // The search word is URL-encoded into an optional query, e.g. "ear pads" gives
    // "FAQ_ROUTE?initialSearchWord=ear%20pads"; null leaves plain "FAQ_ROUTE".
    val startDestination =
        withPopOnDisconnectValue(
            defaultDestination +
                if (initialSearchWord != null) "?initialSearchWord=${Uri.encode(initialSearchWord)}" else "",
            popOnDisconnect,
        )
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        // Declares initialSearchWord as nullable so the start route matches with or without the
        // query.
        composableWithPopOnDisconnect(
            route = "FAQ_ROUTE",
            extraArguments = listOf(navArgument("initialSearchWord") { type = NavType.StringType; nullable = true }),
        ) {
            val model = hiltViewModel<FaqViewModel>(it)
            FaqScreen(
                model = model,
                onBack = { onBack() },
                navigateToAnswersScreen = { faq -> actions.navigateToAnswer(faq) },
            )
        }

        composable(
            route = "FAQ_ROUTE/{answerId}",
            arguments = listOf(
                navArgument("answerId") {
                    // Non-nullable, so this route needs an answerId path segment to match.
                    type = NavType.StringType
                },
            ),
        ) {
            val model = hiltViewModel<FaqAnswersViewModel>(it)
            FaqAnswersScreen(
                model = model,
                onBack = { actions.navigateUp() },
            )
        }
    }
}
