/*
 * Declares the composition locals that Provider reads. The navigation controller and headset
 * default to null.
 */
package com.britetix.moments.ui.compose

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.britetix.moments.jabralib.model.Headset

val LocalNavController =
    staticCompositionLocalOf<NavController?> { null }

val LocalHeadset =
    compositionLocalOf<Headset?> { null }

/**
 * There is no usable default: reading this without a provider throws.
 */
val LocalAppState =
    compositionLocalOf<LiveData<AppState>> { error("No app state found") }
