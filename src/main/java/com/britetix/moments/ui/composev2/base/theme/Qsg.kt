package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.britetix.moments.ui.compose.theme.grey500

/**
 * Differs from PageStyleImpl only in its background, a fixed grey500 that does not follow the
 * theme.
 */
object Qsg : PageStyleImpl() {
    @Composable
    override fun getBackgroundColor(): Color = grey500

    @Composable
    override fun getTextColor(): Color = SoundPlusTheme.colors.textPrimary
}
