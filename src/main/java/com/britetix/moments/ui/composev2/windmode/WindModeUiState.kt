/*
 * Holds the switch state shown by WindModeScreen; it defaults to off.
 */
package com.britetix.moments.ui.composev2.windmode

data class WindModeUiState(
    var isWindModeEnabled: Boolean = false,
)
