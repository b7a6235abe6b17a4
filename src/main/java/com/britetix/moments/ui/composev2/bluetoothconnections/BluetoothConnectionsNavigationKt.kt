/*
 * Builds a one-destination navigation graph for the Bluetooth connections screen, passes the
 * pop-on-disconnect flag in through the start route and forwards the screen's close action to
 * onClose.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.bluetoothconnections.NavigationDestinations.BLUETOOTH_CONNECTIONS_SCREEN_ROUTE
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun BluetoothConnectionsNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    onClose: () -> Unit
) {
    // The start route carries the flag value, while the destination below is registered under the
    // same base route through composableWithPopOnDisconnect.
    val startDestination = BLUETOOTH_CONNECTIONS_SCREEN_ROUTE.withPopOnDisconnectValue(popOnDisconnect)

    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // hiltViewModel(backStackEntry) scopes the screen's view model to this back-stack entry.
        composableWithPopOnDisconnect(
            BLUETOOTH_CONNECTIONS_SCREEN_ROUTE
        ) { backStackEntry ->
            BluetoothConnectionsScreen(
                model = hiltViewModel(backStackEntry)
            ) {
                onClose()
            }
        }
    }
}
