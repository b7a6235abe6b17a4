/*
 * Hosts the firmware update screen in a NavHost with one destination. Its start route carries the
 * entry flow, the optional origin and an optional firmware to force. The route's fields become the
 * back stack entry's arguments, which the Hilt ViewModel created for that entry reads from its
 * SavedStateHandle.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUScreen
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import kotlin.reflect.typeOf

@Composable
fun FWUNavigation(
    navController: NavHostController = rememberNavController(),
    flow: FirmwareFlow,
    onBack: () -> Unit,
    manager: ImageManager,
    onFinish: () -> Unit,
    onEvent: (String) -> Unit,
    forceToVersion: Firmware?,
    origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin?,
) {
    // The enums travel as their names and are rebuilt with valueOf in FWUScreenViewModel; a null
    // origin stays null.
    val firmwareRoute = FwuRoute(flow.name, origin?.name, forceToVersion)
    NavHost(navController = navController, startDestination = firmwareRoute) {
        // Without this type map, navigation has no way to write the nullable Firmware field into
        // the route or bundle.
        composable<FwuRoute>(
            typeMap = mapOf(typeOf<Firmware?>() to firmwareNavType),
        ) { navBackStackEntry ->
            val viewModel = hiltViewModel<FWUScreenViewModel>(navBackStackEntry)
            FWUScreen(viewModel, flow, onBack, manager, onFinish, onEvent)
        }
    }
}
