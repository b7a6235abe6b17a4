/*
 * Holds an optional image string and an Int header.
 */
package com.britetix.moments.ui.mycontrols.items

data class MyControlsHeadsetHighlightsItemViewModel(
    val image: String?,
    val header: Int,
)
