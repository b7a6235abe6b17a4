/*
 * Base page style whose colours all map to SoundPlusTheme colour slots: text and element text use
 * textPrimary, the page background uses cardSecondary, and the element background uses
 * actionSecondary. Subclasses override single getters and inherit the rest.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

abstract class PageStyleImpl : PageStyle {
    override val textColor: Color
        @Composable get() = SoundPlusTheme.colors.textPrimary

    override val backgroundColor: Color
        @Composable get() = SoundPlusTheme.colors.cardSecondary

    override val elementTextColor: Color
        @Composable get() = SoundPlusTheme.colors.textPrimary

    override val elementBackgroundColor: Color
        @Composable get() = SoundPlusTheme.colors.actionSecondary
}
