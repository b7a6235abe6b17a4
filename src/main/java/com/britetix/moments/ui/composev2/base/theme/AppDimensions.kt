/*
 * Holds default padding sizes as Dp values, from small to large.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppDimensions(
    val paddingSmall: Dp = 4.dp,
    val paddingMedium: Dp = 8.dp,
    val paddingLarge: Dp = 24.dp,
)
