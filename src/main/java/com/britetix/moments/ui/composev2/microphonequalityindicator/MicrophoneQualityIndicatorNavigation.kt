/*
 * Builds a one-destination navigation graph for the microphone quality indicator. The start
 * destination is the route with the pop-on-disconnect value applied through
 * withPopOnDisconnectValue. The destination itself is registered through
 * composableWithPopOnDisconnect under the bare route. It gets a Hilt view model and forwards close
 * requests to onClose.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun MicrophoneQualityIndicatorNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    onClose: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = "MICROPHONE_QUALITY_INDICATOR_SCREEN".withPopOnDisconnectValue(popOnDisconnect),
    ) {
        composableWithPopOnDisconnect(
            route = "MICROPHONE_QUALITY_INDICATOR_SCREEN",
        ) {
            // Passing the back stack entry as the owner scopes the view model to this destination
            // rather than to the activity.
            val viewModel: MicrophoneQualityIndicatorViewModel = hiltViewModel(viewModelStoreOwner = it)
            MicrophoneQualityIndicatorScreen(viewModel = viewModel, onClose = { onClose() })
        }
    }
}
