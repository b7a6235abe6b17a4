package com.britetix.moments.ui.composev2.smartbutton.speeddial

/**
 * [CountryAndCodeWithIndex] wrapper object adding an index to [CountryAndCode]
 */
data class CountryAndCodeWithIndex(
    val data: CountryAndCode,
    val index: Int,
)
