/*
 * Bundles nine display strings, including an error title, error text and an OK label, into one
 * value.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

data class MicrophoneQualityIndicatorResources(
    val mqTitle: String,
    val mqEnableHdr: String,
    val mqLedHigh: String,
    val mqLedLow: String,
    val mqLedVeryLow: String,
    val commonErrorHdr: String,
    val commonErrorTxt: String,
    val commonOkBtn: String,
    val mqIntroductionTxt: String
)
