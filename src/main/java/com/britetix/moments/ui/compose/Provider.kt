/*
 * Reads the composition locals as non-null values inside composables. The navigation controller
 * and headset getters call error, which throws IllegalStateException, when no value was provided.
 */
package com.britetix.moments.ui.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.britetix.moments.jabralib.model.Headset

/**
 * Use this Provider to get all composition locals
 */
object Provider {

    val navController: NavController
        @Composable get() = LocalNavController.current
            ?: error("navigation controller is not available")

    /**
     * LocalHeadset defaults to null, so read this only below a provider that supplies a headset.
     */
    val connectedHeadset: Headset
        @Composable get() = LocalHeadset.current
            ?: error("Headset is not available")

    val appState: LiveData<AppState>
        @Composable get() = LocalAppState.current
}
