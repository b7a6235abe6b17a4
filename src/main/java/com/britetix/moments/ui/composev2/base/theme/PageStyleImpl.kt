package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shared defaults: both text colors use textPrimary, and the backgrounds use cardSecondary and
 * actionSecondary.
 */
abstract class PageStyleImpl : PageStyle {
    @Composable
    override fun getTextColor(): Color = SoundPlusTheme.colors.textPrimary

    @Composable
    override fun getBackgroundColor(): Color = SoundPlusTheme.colors.cardSecondary

    @Composable
    override fun getElementTextColor(): Color = SoundPlusTheme.colors.textPrimary

    @Composable
    override fun getElementBackgroundColor(): Color = SoundPlusTheme.colors.actionSecondary
}
