/*
 * Bundles twelve read-only strings, including error headers and texts, button labels, a title, an
 * intro and warnings, into one value that is passed as a unit.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

/**
 * As a data class, instances holding equal strings compare equal.
 */
data class SpeedDialNumberResources(
    val commonErrorHdr: String,
    val commonErrorTxt: String,
    val numberErrorHdr: String,
    val numberErrorTxt: String,
    val commonOkBtn: String,
    val commonSaveBtn: String,
    val butConfigSpeedDial: String,
    val speedDialTitle: String,
    val speedDialIntro: String,
    val speedDialAddNumber: String,
    val speedDialWarningEnsureCorrect: String,
    val speedDialWarningEmergency: String
)
