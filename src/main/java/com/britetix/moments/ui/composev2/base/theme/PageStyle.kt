package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface PageStyle {
    @Composable
    fun getTextColor(): Color

    @Composable
    fun getBackgroundColor(): Color

    @Composable
    fun getElementTextColor(): Color

    @Composable
    fun getElementBackgroundColor(): Color
}
