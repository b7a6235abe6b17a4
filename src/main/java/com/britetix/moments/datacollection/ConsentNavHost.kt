/*
 * Wires the consent flow's three Compose destinations into one NavHost, which starts on the main
 * consent screen. The main screen's callbacks push the two read-more screens on top of it, and
 * each pops itself off on back. Back and allow on the main screen leave the graph through the
 * callbacks the caller passes in.
 */
package com.britetix.moments.datacollection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.R

@Composable
fun ConsentNavHost(
    navController: NavHostController = rememberNavController(),
    isInitialRun: Boolean,
    navigateUp: () -> Unit,
    navigateForward: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = ConsentNavigationDestinations.CONSENT_SCREEN
    ) {
        composeConsentScreen(
            isInitialRun,
            navigateToNecessaryConsentScreen = {
                navController.navigate(ConsentNavigationDestinations.CONSENT_NECESSARY_SCREEN)
            },
            navigateToStatisticsConsentScreen = {
                navController.navigate(ConsentNavigationDestinations.CONSENT_STATISTICS_SCREEN)
            },
            navigateUp = navigateUp,
            navigateForward = navigateForward
        )
        // Back on either read-more screen pops one entry, which returns to the consent screen
        // beneath it.
        composeNecessaryConsentScreen {
            navController.popBackStack()
        }
        composeStatisticsConsentScreen {
            navController.popBackStack()
        }
    }
}

/**
 * Registers the main consent route. isInitialRun is passed through as the screen's fromSettings
 * argument, and the read-more callbacks push the detail routes.
 */
private fun NavGraphBuilder.composeConsentScreen(
    isInitialRun: Boolean,
    navigateToNecessaryConsentScreen: () -> Unit,
    navigateToStatisticsConsentScreen: () -> Unit,
    navigateUp: () -> Unit,
    navigateForward: () -> Unit,
) {
    composable(route = ConsentNavigationDestinations.CONSENT_SCREEN) {
        DataCollectionInitialScreen(
            fromSettings = isInitialRun,
            onNecessaryReadMoreClicked = navigateToNecessaryConsentScreen,
            onStatisticsReadMoreClicked = navigateToStatisticsConsentScreen,
            onBackClicked = navigateUp,
            onAllowedClicked = navigateForward
        )
    }
}

/**
 * Registers the necessary-data detail route, which reuses the shared read-more screen with the
 * necessary title and explanation strings.
 */
private fun NavGraphBuilder.composeNecessaryConsentScreen(
    navigateUp: () -> Unit
) {
    composable(route = ConsentNavigationDestinations.CONSENT_NECESSARY_SCREEN) {
        DataCollectionReadMoreScreen(
            title = stringResource(R.string.necessary_title),
            description = stringResource(R.string.necessary_explanation_txt),
            onBack = navigateUp
        )
    }
}

/**
 * Works like the necessary route but shows the statistics title and explanation strings.
 */
private fun NavGraphBuilder.composeStatisticsConsentScreen(
    navigateUp: () -> Unit
) {
    composable(route = ConsentNavigationDestinations.CONSENT_STATISTICS_SCREEN) {
        DataCollectionReadMoreScreen(
            title = stringResource(R.string.statistics_title),
            description = stringResource(R.string.statistics_explanation_txt),
            onBack = navigateUp
        )
    }
}
