/*
 * Builds a one-destination navigation graph for wind mode. The chosen entry point goes into the
 * start route as a query argument, and the destination decodes it again before creating its view
 * model and screen.
 */
package com.britetix.moments.ui.composev2.windmode

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.windmode.NavigationDestinations.PARAM_WIND_MODE_UI_ENTRY_POINT
import com.britetix.moments.ui.composev2.windmode.NavigationDestinations.WIND_MODE_ROUTE
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
internal fun WindModeNavigation(
    navController: NavHostController = rememberNavController(),
    point: WindModeActivity.Companion.WindModeUiEntryPoint,
    popOnDisconnect: Boolean,
    onCloseScreen: () -> Unit,
) {
    // For DISCOVER the route begins "WIND_MODE_ROUTE?windModeUiEntryPoint=DISCOVER", and the pop
    // flag is then added to it.
    NavHost(
        navController = navController,
        startDestination =
        (
            WIND_MODE_ROUTE + "?$PARAM_WIND_MODE_UI_ENTRY_POINT=${point.name}"
            ).withPopOnDisconnectValue(popOnDisconnect),

    ) {
        composableWithPopOnDisconnect(
            route = WIND_MODE_ROUTE,
            extraArguments =
            listOf(
                navArgument(PARAM_WIND_MODE_UI_ENTRY_POINT) {
                    // The enum type turns the name in the query string back into a
                    // WindModeUiEntryPoint value.
                    type =
                        NavType.EnumType<WindModeActivity.Companion.WindModeUiEntryPoint>(
                            WindModeActivity.Companion.WindModeUiEntryPoint::class.java,
                        )
                    // This value is used when the route carries no entry point argument.
                    defaultValue = WindModeActivity.Companion.WindModeUiEntryPoint.SETTINGS
                },
            ),
            content = { entry ->
                val model: WindModeViewModel = hiltViewModel(entry)
                WindModeScreen(model = model, onBack = { onCloseScreen() })
            },
        )
    }
}
