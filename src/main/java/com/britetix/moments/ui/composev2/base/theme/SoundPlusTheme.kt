package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import unnamed.kn0
import unnamed.on0
import unnamed.vxa
import unnamed.xc7

/**
 * Every member except shapes reads a composition local, so it needs a composable context and
 * reflects the nearest provider.
 */
object SoundPlusTheme {
    val colors: SoundPlusColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current

    val typography: SoundPlusTypography
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current

    val shapes: vxa
        @Composable
        @ReadOnlyComposable
        get() = xc7.a.b()

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = localDimensions.current

    val pageStyles: SoundPlusPageStyles
        @Composable
        @ReadOnlyComposable
        get() = localPageStyles.current

    /**
     * The last two colors are one fixed literal, not palette entries, so they stay the same under
     * light and dark palettes.
     */
    @Stable
    @Composable
    fun buttonPrimaryColors(): kn0 =
        on0.a.b(
            colors.uiElementQuaternary,
            colors.uiElementQuinary,
            Color(0x4D707070),
            Color(0x4D707070),
        )
}
