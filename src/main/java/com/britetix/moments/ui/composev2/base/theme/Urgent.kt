/*
 * Gives a page style whose colors come from the current SoundPlusTheme: a tertiary feedback
 * background, with tertiary action color for elements and text.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable

object Urgent : PageStyleImpl() {
    /**
     * Composable getters read the theme at each access, so colors follow whichever theme is active
     * where they're used.
     */
    override val backgroundColor
        @Composable get() = SoundPlusTheme.colors.feedbackTertiary

    override val elementBackgroundColor
        @Composable get() = SoundPlusTheme.colors.actionTertiary

    override val textColor
        @Composable get() = SoundPlusTheme.colors.actionTertiary
}
