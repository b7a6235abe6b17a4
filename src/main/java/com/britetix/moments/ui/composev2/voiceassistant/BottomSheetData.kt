/*
 * Holds a bottom sheet's header, optional content, two button texts, event and alignment flag.
 */
package com.britetix.moments.ui.composev2.voiceassistant

data class BottomSheetData(
    val headerText: String,
    val contentText: String?,
    val buttonPositiveText: String,
    val buttonNegativeText: String,
    val buttonEvent: ButtonEvent,
    val alignTextLeft: Boolean = false
)
