/*
 * Hosts Compose navigation between a home route and a sound-mode route, providing the navigation
 * controller, the view model's state and connected headset to nested composables. The observed
 * headset connection state then picks which route to show.
 */
package com.britetix.moments.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.jabralib.model.HeadsetConnectionState
import com.britetix.moments.ui.compose.screens.HomeScreen
import com.britetix.moments.ui.compose.screens.SoundModeScreen

/**
 * Central UI entry point. Wraps all navigation in a CompositionLocalProvider
 * so all composables have NavController, AppState, and Headset available.
 */
@Composable
fun AppNavigator(model: MainViewModel) {
    val navController = rememberNavController()

    CompositionLocalProvider(
        LocalNavController provides navController,
        LocalAppState provides model.state,
        LocalHeadset provides model.connectedHeadset,
    ) {
        // Home is shown first, before any state has been observed.
        NavHost(navController, startDestination = "main") {
            composable("main") { HomeScreen() }
            composable("soundMode") { SoundModeScreen() }
        }
    }

    // Observe state changes and navigate accordingly
    val appState = model.state.observeAsState().value
    // Null until the state first emits; connection states other than Connected or Disconnected
    // give no route, so nothing navigates.
    appState?.let { state ->
        val route = when (state.headsetConnectionState) {
            is HeadsetConnectionState.Connected -> "soundMode"
            is HeadsetConnectionState.Disconnected -> "main"
            else -> null
        }
        // Keyed on the route, so navigation runs only when the target changes, not on every
        // recomposition.
        LaunchedEffect(route) { route?.let { navController.navigate(it) } }
    }
}
