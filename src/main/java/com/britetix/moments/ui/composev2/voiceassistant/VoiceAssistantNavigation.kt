package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.composableWithPopOnDisconnect
import com.britetix.moments.ui.composev2.withPopOnDisconnectValue

@Composable
fun VoiceAssistantNavigation(
    navController: NavHostController = rememberNavController(),
    popOnDisconnect: Boolean,
    onDismiss: () -> Unit,
    content: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onAccept: () -> Unit,
    sheetContent: (String) -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onMute: () -> Unit,
    onAction: () -> Unit,
    onNavigateBack: () -> Unit,
    onState: (String) -> Unit,
) {
    // The popOnDisconnect flag reaches the destination only through this start route, so the route
    // string here must stay the same as the one registered with composableWithPopOnDisconnect
    // below.
    val startDestination = "VOICE_ASSISTANT_ROUTE".withPopOnDisconnectValue(popOnDisconnect)
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        composableWithPopOnDisconnect(
            route = "VOICE_ASSISTANT_ROUTE",
        ) {
            // hiltViewModel(it) scopes the view model to this back stack entry, so it is cleared
            // when the entry is popped.
            VoiceAssistantScreen(
                voiceAssistantViewModel = hiltViewModel(it),
                onDismiss = { onDismiss() },
                content = content,
                onOpenSettings = onOpenSettings,
                onAccept = onAccept,
                sheetContent = sheetContent,
                onRetry = onRetry,
                onCancel = onCancel,
                onMute = onMute,
                onNavigateBack = onNavigateBack,
                onAction = onAction,
                onState = onState,
            )
        }
    }
}
