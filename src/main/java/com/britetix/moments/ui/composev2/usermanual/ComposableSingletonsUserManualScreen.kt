/*
 * Previews UserManualScreen in three states that differ only in two flags: both false, only
 * showRightEarbud true, and only showMirrored true. No preview sets both flags. Each passes a
 * single image built by ef5.b(100, 100) and empty click callbacks.
 */
package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import unnamed.ef5

@Preview
@Composable
private fun previewUserManualScreenDefault() {
    val userManualUiState = UserManualUiState(
        showRightEarbud = false,
        showMirrored = false,
        images = listOf(
            ef5.b(100, 100)
        )
    )
    // onSwapClick does nothing, so the preview cannot flip between states. Each flag combination
    // needs its own preview function.
    UserManualScreen(
        userManualUiState = userManualUiState,
        onButtonClick = {},
        onBackClick = {},
        onSwapClick = {}
    )
}

@Preview
@Composable
private fun previewUserManualScreenAlt() {
    val userManualUiState = UserManualUiState(
        showRightEarbud = true,
        showMirrored = false,
        images = listOf(
            ef5.b(100, 100)
        )
    )
    UserManualScreen(
        userManualUiState = userManualUiState,
        onButtonClick = {},
        onBackClick = {},
        onSwapClick = {}
    )
}

@Preview
@Composable
private fun previewUserManualScreenB() {
    val userManualUiState = UserManualUiState(
        showRightEarbud = false,
        showMirrored = true,
        images = listOf(
            ef5.b(100, 100)
        )
    )
    UserManualScreen(
        userManualUiState = userManualUiState,
        onButtonClick = {},
        onBackClick = {},
        onSwapClick = {}
    )
}
