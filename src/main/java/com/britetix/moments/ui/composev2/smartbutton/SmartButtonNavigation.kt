/*
 * Defines the two-screen graph for the smart button settings. The main screen opens the speed dial
 * screen, and the number chosen there comes back through the main entry's saved state.
 * NavigationActions is remembered per controller and supplies both moves. Each screen gets its
 * view model from Hilt, scoped to its own back stack entry.
 */
package com.britetix.moments.ui.composev2.smartbutton

import android.os.Vibrator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue
import com.britetix.moments.ui.composev2.smartbutton.speeddial.SpeedDialNumberScreen
import com.britetix.moments.ui.composev2.smartbutton.speeddial.SpeedDialNumberViewModel

@Composable
@Suppress("LongMethod")
fun SmartButtonNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    closeScreen: () -> Unit
) {
    // Keyed on navController, so the actions are rebuilt only when a different controller is
    // passed.
    val navigationActions = remember(navController) {
        NavigationActions(navController)
    }

    val startDestination = withPopOnDisconnectValue(
        NavigationDestinations.SMART_BUTTON_ROUTE,
        popOnDisconnect
    )

    NavHost(navController = navController, startDestination = startDestination) {
        composableWithPopOnDisconnect(NavigationDestinations.SMART_BUTTON_ROUTE) { parentEntry ->
            val vm = hiltViewModel<SmartButtonViewModel>(parentEntry)

            SmartButtonScreen(
                model = vm,
                onCloseClicked = { closeScreen() },
                onNavigateToSpeedDialPicker = { navigationActions.navigateToSpeedDialEditNumber() },
                speedDialNumber = parentEntry.savedStateHandle.getLiveData<String?>("speedDialNumber")
            )
        }
        composable(route = NavigationDestinations.SPEED_DIAL_ROUTE) { parentEntry ->
            val vm = hiltViewModel<SpeedDialNumberViewModel>(parentEntry)
            SpeedDialNumberScreen(
                model = vm,
                onCloseScreen = { speedDialNumber -> navigationActions.navigateBack(speedDialNumber) },
                vibrator = LocalContext.current.getSystemService(Vibrator::class.java)!!
            )
        }
    }
}
