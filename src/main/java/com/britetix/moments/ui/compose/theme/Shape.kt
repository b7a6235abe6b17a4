/*
 * Sets the Material 3 shape scale for the theme: small shapes are strongly rounded at 22dp, medium
 * ones almost square at 2dp and large ones square.
 */
package com.britetix.moments.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(22.dp),
    medium = RoundedCornerShape(2.dp),
    large = RoundedCornerShape(0.dp)
)
