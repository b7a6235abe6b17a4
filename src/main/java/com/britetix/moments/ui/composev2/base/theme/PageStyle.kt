/*
 * The four colours a page style supplies. The getters are @Composable, so they are read only
 * during composition and can follow the current theme.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface PageStyle {
    val textColor: Color
        @Composable get

    val backgroundColor: Color
        @Composable get

    val elementTextColor: Color
        @Composable get

    val elementBackgroundColor: Color
        @Composable get
}
