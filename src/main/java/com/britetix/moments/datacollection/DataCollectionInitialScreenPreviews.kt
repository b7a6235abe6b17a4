/*
 * Compose previews of DataCollectionInitialScaffold that fill its seven callbacks by position with
 * empty lambdas.
 */
package com.britetix.moments.datacollection

import androidx.compose.runtime.Composable

@Composable
@PreviewDefault
fun previewInitialScreenWithDefaults() {
    DataCollectionInitialScaffold(
        DataCollectionUiState(true),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

@Composable
@PreviewDefault
fun previewInitialScreenWithNullTrail() {
    DataCollectionInitialScaffold(
        DataCollectionUiState(true, false),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
