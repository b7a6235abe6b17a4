/*
 * Wraps content in MaterialTheme with a dark or light color scheme, the shared typography and
 * Shapes.
 */
package com.britetix.moments.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Overrides background and surface with greys as well; all other roles keep the Material 3 dark
 * defaults.
 */
private val DarkColorPalette = darkColorScheme(
    primary = Yellow500,
    onPrimary = Grey900,
    background = Grey600,
    surface = Grey500,
    onSurface = Grey100
)

/**
 * Overrides only primary, onPrimary and onSurface; every other role keeps the Material 3 light
 * defaults.
 */
private val LightColorPalette = lightColorScheme(
    primary = Yellow500,
    onPrimary = Grey900,
    onSurface = Grey900
)

@Composable
fun BritetixMomentsTheme(darkTheme: Boolean = true, content: @Composable() () -> Unit) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colorScheme = colors,
        typography = typography,
        shapes = Shapes,
        content = content
    )
}
