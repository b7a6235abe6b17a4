/*
 * Shows the notification permission screen inside a navigation graph with one destination, passing
 * the caller's continue and skip callbacks straight through. The outer composable remembers its
 * own controller, so callers need not supply one.
 */
package com.britetix.moments.ui.notificationpermission

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun NotificationPermissionNavHost(
    navController: NavHostController,
    onContinue: () -> Unit,
    onSkip: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = "NOTIFICATION_PERMISSION_ROUTE",
    ) {
        // This route string must match startDestination exactly, or NavHost cannot find its start
        // destination.
        composable("NOTIFICATION_PERMISSION_ROUTE") {
            NotificationPermissionScreen(
                onPermissionResult = onContinue,
                onNotNow = onSkip,
            )
        }
    }
}

@Composable
fun NotificationPermissionNavigation(
    onContinue: () -> Unit,
    onSkip: () -> Unit,
) {
    NotificationPermissionNavHost(
        navController = rememberNavController(),
        onContinue = onContinue,
        onSkip = onSkip,
    )
}
