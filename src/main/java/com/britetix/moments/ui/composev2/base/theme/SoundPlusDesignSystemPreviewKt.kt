/*
 * Shows the design-system sample sheet with SoundPlusTheme applied around it.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.Composable

@Composable
fun SoundPlusDesignSystemPreview() {
    SoundPlusTheme {
        designSystemPreviewContent()
    }
}
