/*
 * Wraps content in composition locals that supply the given colors, typography and dimensions,
 * plus a ripple drawn in black. The first overload does the providing. The second picks darkColors
 * or lightColors from a flag and forwards to the first with the current typography and dimensions.
 * The ripple alphas come from RippleLegacyDefaults for a dark theme with black content and are
 * passed on unscaled. No page styles are provided here, so LocalPageStyles keeps whatever an outer
 * provider set.
 */
@file:JvmName("SoundPlusSpecialRippleThemeKt")

package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * The defaults read the current locals, so calling with only content re-provides the enclosing
 * theme's values along with the black ripple.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoundPlusSpecialRippleTheme(
    colors: SoundPlusColors = SoundPlusTheme.colors,
    typography: SoundPlusTypography = SoundPlusTheme.typography,
    dimensions: AppDimensions = SoundPlusTheme.dimensions,
    content: @Composable () -> Unit,
) {
    // remember keeps the first copy across recompositions, and updateColorsFrom is called on that
    // same instance with the current colors each time this runs.
    val contentColor = remember { colors.copy() }.apply { updateColorsFrom(colors) }
    CompositionLocalProvider(
        LocalRippleConfiguration provides soundPlusSpecialRippleThemeRippleConfiguration(),
        LocalColors provides contentColor,
        LocalDimensions provides dimensions,
        LocalTypography provides typography,
    ) {
        content()
    }
}

/**
 * darkTheme defaults to true, so callers get darkColors unless they pass false.
 */
@Composable
fun SoundPlusSpecialRippleTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colors =
        if (darkTheme) {
            darkColors()
        } else {
            lightColors()
        }

    SoundPlusSpecialRippleTheme(
        colors = colors,
        typography = SoundPlusTheme.typography,
        dimensions = SoundPlusTheme.dimensions,
        content = content,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun soundPlusSpecialRippleThemeRippleConfiguration(): RippleConfiguration {
    // The ripple color is fixed to black rather than taken from the theme colors.
    return RippleConfiguration(
        Color.Black,
        soundPlusSpecialRippleAlpha(),
    )
}

private fun soundPlusSpecialRippleAlpha(): RippleAlpha {
    val resource =
        RippleLegacyDefaults.defaultRippleAlpha(
            contentColor = Color.Black,
            lightTheme = false,
        )
    // Copies the four legacy alphas one for one, whereas soundPlusRippleConfiguration multiplies
    // each by four.
    return RippleAlpha(
        pressedAlpha = resource.pressedAlpha,
        focusedAlpha = resource.focusedAlpha,
        draggedAlpha = resource.draggedAlpha,
        hoveredAlpha = resource.hoveredAlpha,
    )
}
