/*
 * Holds one page style each for normal, urgent and qsg pages.
 */
package com.britetix.moments.ui.composev2.base.theme

data class SoundPlusPageStyles(
    val normal: PageStyle,
    val urgent: PageStyle,
    val qsg: PageStyle,
)
