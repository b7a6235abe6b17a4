/*
 * Immutable snapshot of the user manual screen: loading and error flags, chosen language, offered
 * manual languages and rendered page images.
 */
package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.ui.graphics.ImageBitmap

data class UserManualUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val selectedLanguage: String = "",
    val availableUserManuals: List<UserManualLanguage> = emptyList(),
    val pdfImageList: List<ImageBitmap?> = emptyList(),
)
