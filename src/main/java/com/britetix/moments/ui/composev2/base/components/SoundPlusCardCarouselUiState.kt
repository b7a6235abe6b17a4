/*
 * Holds the tallest measured page height; zero means not yet measured.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SoundPlusCardCarouselUiState(
    val largestCarouselHeight: Dp = 0.dp
)
