/*
 * Consent screen state: statistics opt-in starts off and the buttons are shown by default.
 */
package com.britetix.moments.datacollection

data class DataCollectionUiState(
    val isStatisticsOptIn: Boolean = false,
    val showButtons: Boolean = true,
)
