package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import unnamed.f61

/**
 * Parameters default to SoundPlusTheme's current values, so a nested call overrides only what it
 * passes.
 */
@Composable
fun SoundPlusTheme(
    colors: SoundPlusColors = SoundPlusTheme.colors,
    typography: SoundPlusTypography = SoundPlusTheme.typography,
    dimensions: AppDimensions = SoundPlusTheme.dimensions,
    styles: SoundPlusPageStyles = SoundPlusTheme.pageStyles,
    content: @Composable () -> Unit
) {
    // The copy is made once per call site; later recompositions feed new colors into that same
    // instance instead of providing a new object.
    val rememberedColors = remember { colors.copy() }.apply { updateColorsFrom(colors) }
    // soundPlusRippleConfiguration() runs before these locals take effect, so its reads see the
    // enclosing scope.
    CompositionLocalProvider(
        LocalRippleConfiguration provides soundPlusRippleConfiguration(),
        LocalColors provides rememberedColors,
        LocalDimensions provides dimensions,
        LocalTypography provides typography,
        LocalPageStyles provides styles
    ) {
        content()
    }
}

// Ripple in the primary action color, with four times the legacy dark-theme alpha.
@Composable
private fun soundPlusRippleConfiguration(): RippleConfiguration {
    // Always the dark-theme alpha, whatever colors are passed in.
    val defaultRippleAlpha = RippleLegacyDefaults.defaultRippleAlpha(
        lightTheme = false,
        contentColor = f61.b.a()
    )
    return RippleConfiguration(
        color = SoundPlusTheme.colors.actionPrimary,
        rippleAlpha = RippleAlpha(
            draggedAlpha = defaultRippleAlpha.draggedAlpha * 4,
            focusedAlpha = defaultRippleAlpha.focusedAlpha * 4,
            hoveredAlpha = defaultRippleAlpha.hoveredAlpha * 4,
            pressedAlpha = defaultRippleAlpha.pressedAlpha * 4
        )
    )
}

/**
 * Defaults to dark, not the system setting as in the preview variant.
 */
@Composable
fun SoundPlusTheme(darkTheme: Boolean = true, content: @Composable () -> Unit) {
    val colors = if (darkTheme) {
        darkColors()
    } else {
        lightColors()
    }
    SoundPlusTheme(
        colors = colors,
        typography = SoundPlusTheme.typography,
        dimensions = SoundPlusTheme.dimensions,
        styles = SoundPlusTheme.pageStyles,
        content = content
    )
}

@Composable
fun SoundPlusThemeForPreview(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    SoundPlusTheme(darkTheme) {
        // Gives previews a background.
        Surface(color = f61.b.f()) {
            content()
        }
    }
}
