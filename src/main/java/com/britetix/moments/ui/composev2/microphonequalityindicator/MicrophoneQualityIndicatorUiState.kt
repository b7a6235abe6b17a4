/*
 * Holds two on/off flags plus the strings used to render them, both flags starting false.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

data class MicrophoneQualityIndicatorUiState(
    var microphoneQualityIndicatorEnabled: Boolean = false,
    var showErrorDialog: Boolean = false,
    val microphoneQualityIndicatorResources: MicrophoneQualityIndicatorResources = MicrophoneQualityIndicatorResourceHelper.getResources()
)
