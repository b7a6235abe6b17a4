package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.runtime.Composable

// Empty slot content; the scope is the slot's receiver and is not used.
@Composable
internal fun fwuScreenPreview(scope: Any) {
}

/**
 * Empty body; it renders nothing.
 */
@Composable
internal fun fwuScreenSpacerPreview() {
}
