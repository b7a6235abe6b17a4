/*
 * Read-only accessors for the colors, typography and dimensions that the nearest enclosing
 * provider has placed in their composition locals.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Simply copy of [SoundPlusTheme], but with additional change in [RippleConfiguration]
 *
 */
object SoundPlusSpecialRippleTheme {

    /**
     * Reads the same LocalColors as SoundPlusTheme.colors, so both objects return the same
     * instance within one scope.
     */
    val colors: SoundPlusColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: SoundPlusTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimensions.current
}
