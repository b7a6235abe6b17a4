/*
 * The four states the firmware version screen shows; Success carries the device name, current
 * version and available versions.
 */
package com.britetix.moments.ui.debug.firmware

sealed interface FWUChangeVersionUiState {

    data class Success(
        val data: FWUChangeVersionData
    ) : FWUChangeVersionUiState

    object Loading : FWUChangeVersionUiState

    data class Error(val errorMessage: String) : FWUChangeVersionUiState

    object Disconnected : FWUChangeVersionUiState
}
