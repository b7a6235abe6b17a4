/*
 * Holds composable lambdas as object fields, so each one is created once and the same instance is
 * reused by the speed dial screen. They include a clear icon tinted from the theme and wrappers
 * around test content.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.smartbutton.speeddial.dialog.CountryCodeDialog

/**
 * Shared composable lambdas used by the speed dial number screen.
 */
internal object SpeedDialNumberScreenComposableSingletons {
    internal val clearIconContent: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_clear_icon),
            contentDescription = null,
            tint = SoundPlusTheme.colors.iconPrimary,
        )
    }
    internal val speedDialNumberScreenForTestContent: @Composable () -> Unit = @Composable {
        SpeedDialNumberScreenForTest()
    }
    internal val countryCodeDialogContent: @Composable () -> Unit = @Composable {
        val resources = SpeedDialResourceHelper.getResourcesForTest()
        val countryCodes = getFakeCountryCodes()
        // Builds a fixed state from test resources and fake country codes; the callbacks do
        // nothing, so selecting or dismissing in the dialog has no effect.
        val state = SpeedDialNumberUiState(
            countryCodes = countryCodes,
            speedDialNumberResources = resources,
        )
        CountryCodeDialog(
            state = state,
            onSelect = {},
            onDismiss = {},
        )
    }
}
