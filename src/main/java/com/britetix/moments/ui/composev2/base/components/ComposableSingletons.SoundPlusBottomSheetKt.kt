/*
 * Previews the bottom sheet twice, first with only header, button and cancel text, then with a
 * body too, and with no-op button and cancel handlers.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.runtime.Composable

@Composable
fun previewBottomSheetWithoutBody() {
    // The body is left at its default value
    SoundPlusBottomSheet(
        "Header",
        buttonText = "Confirm",
        cancelText = "Cancel",
        onButtonClick = {},
        onCancelClick = {}
    )
}

@Composable
fun previewBottomSheetWithBody() {
    // Header, body, button and cancel text are all passed by position here.
    SoundPlusBottomSheet(
        "Header", "Body",
        "Confirm",
        "Cancel",
        onButtonClick = {},
        onCancelClick = {}
    )
}
