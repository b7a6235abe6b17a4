/*
 * Previews the top app bar with a title, a true second positional argument, an empty actions slot
 * and a no-op back handler. It also previews the filled back arrow icon by itself.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun previewTopAppBarWithNavigation() {
    SoundPlusTopAppBar(
        "SoundPlusTopAppBar",
        true,
        actions = { previewTopAppBarTitle() },
        onBackClick = {}
    )
}

// Intentionally empty slot content for the preview
@Composable
fun previewTopAppBarTitle() {
}

/**
 * Standalone preview of the filled back arrow, using the material icons set.
 */
@Composable
fun previewBackIcon() {
    Icon(
        Icons.Filled.ArrowBack,
        "backIcon"
    )
}
