package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable

/**
 * Anything not overridden here comes from PageStyleImpl.
 */
object Urgent : PageStyleImpl() {
    @Composable
    override fun getBackgroundColor() = SoundPlusTheme.colors.feedbackTertiary

    @Composable
    override fun getElementBackgroundColor() = SoundPlusTheme.colors.actionTertiary

    @Composable
    override fun getTextColor() = SoundPlusTheme.colors.actionTertiary
}
