/*
 * Page style whose background is Grey500, taken directly rather than from SoundPlusTheme.colors.
 * Its other colours follow the theme slots used by PageStyleImpl.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.britetix.moments.ui.compose.theme.Grey500

object Qsg : PageStyleImpl() {
    override val backgroundColor: Color
        @Composable get() = Grey500

    override val textColor: Color
        @Composable get() = SoundPlusTheme.colors.textPrimary
}
