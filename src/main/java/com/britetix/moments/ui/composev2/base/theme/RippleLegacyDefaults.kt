/*
 * Chooses a set of ripple alpha values from the theme's brightness and the luminance of the
 * content colour.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

object RippleLegacyDefaults {
    val lightThemeHighContrastRippleAlpha = RippleAlpha(
        0.16f,
        0.24f,
        0.08f,
        0.24f,
    )
    val lightThemeLowContrastRippleAlpha = RippleAlpha(
        0.08f,
        0.12f,
        0.04f,
        0.12f,
    )
    val darkThemeRippleAlpha = RippleAlpha(
        0.08f,
        0.12f,
        0.04f,
        0.1f,
    )

    /**
     * In a light theme, content luminance above 0.5 picks the stronger high-contrast set (white,
     * at 1.0, does); a luminance of 0.5 or less picks the weaker set (black, at 0.0, does). A dark
     * theme always gets darkThemeRippleAlpha, whatever the content colour.
     */
    fun defaultRippleAlpha(lightTheme: Boolean, contentColor: Color): RippleAlpha =
        if (lightTheme) {
            if (contentColor.luminance() > 0.5) {
                lightThemeHighContrastRippleAlpha
            } else {
                lightThemeLowContrastRippleAlpha
            }
        } else {
            darkThemeRippleAlpha
        }
}
