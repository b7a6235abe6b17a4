/*
 * Installs the app theme as composition locals (colors, typography, dimensions, page styles and a
 * ripple configuration), and the SoundPlusTheme object reads them back for descendants. The
 * boolean overload picks darkColors or lightColors and forwards to the full overload, which
 * provides a remembered colors instance. The preview wrapper adds a black Surface.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

object SoundPlusTheme {
    val colors: SoundPlusColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: SoundPlusTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    /**
     * Shapes come from MaterialTheme rather than a SoundPlus local, and the SoundPlusTheme
     * function does not provide them.
     */
    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimensions.current

    val pageStyles: SoundPlusPageStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalPageStyles.current

    /**
     * Enabled container and content use two theme colors, while the disabled container and content
     * share one fixed color.
     */
    @Stable
    @Composable
    fun buttonPrimaryColors(): ButtonColors =
        ButtonDefaults.buttonColors(
            colors.uiElementQuaternary,
            colors.uiElementQuinary,
            Color(0x4D707070),
            Color(0x4D707070),
        )
}

/**
 * The defaults read the current locals, so a nested call with only content re-provides the
 * enclosing theme's values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoundPlusTheme(
    colors: SoundPlusColors = SoundPlusTheme.colors,
    typography: SoundPlusTypography = SoundPlusTheme.typography,
    dimensions: AppDimensions = SoundPlusTheme.dimensions,
    styles: SoundPlusPageStyles = SoundPlusTheme.pageStyles,
    content: @Composable () -> Unit
) {
    // One remembered instance survives recompositions, and its values are refreshed from colors on
    // each pass.
    val rememberedColors = remember { colors.copy() }.apply { updateColorsFrom(colors) }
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

@OptIn(ExperimentalMaterial3Api::class)
// Ripple in the primary action color, with four times the legacy dark-theme alpha.
@Composable
private fun soundPlusRippleConfiguration(): RippleConfiguration {
    val defaultRippleAlpha = RippleLegacyDefaults.defaultRippleAlpha(
        lightTheme = false,
        contentColor = Color.Black
    )
    // This runs before CompositionLocalProvider installs rememberedColors, so actionPrimary is
    // read from the outer LocalColors, not from the colors argument. For example, a legacy pressed
    // alpha of 0.05 would become 0.2.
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
 * darkTheme defaults to true here, while the preview wrapper follows the system setting.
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
        // The background stays black even when darkTheme is false, so light colors are previewed
        // over black.
        Surface(color = Color.Black) {
            content()
        }
    }
}
