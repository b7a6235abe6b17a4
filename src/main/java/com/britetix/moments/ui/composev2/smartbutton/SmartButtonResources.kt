/*
 * Bundles ten strings into one immutable value; the tile helper reads the four tile labels from
 * it, and the UI state holds one instance.
 */
package com.britetix.moments.ui.composev2.smartbutton

data class SmartButtonResources(
    val smartBtnTitle: String,
    val butConfigPlayPause: String,
    val butConfigVa: String,
    val butConfigNoFunk: String,
    val commonErrorHdr: String,
    val commonErrorTxt: String,
    val commonOkBtn: String,
    val butConfigSpeedDial: String,
    val butConfigSpeedDialNotSet: String,
    val smartBtnIntroTxt: String,
)
