/*
 * Composition local for dimensions; reads with no provider get a fresh AppDimensions().
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDimensions = staticCompositionLocalOf { AppDimensions() }
