/*
 * Compose preview of BritetixTertiaryButton labelled OK with an empty click handler.
 */
package com.britetix.moments.datacollection

import androidx.compose.runtime.Composable

@Composable
@PreviewDefault
fun previewOkTertiaryButton() {
    BritetixTertiaryButton("OK") { }
}
