package com.britetix.moments.ui.composev2.smartbutton.speeddial

/**
 * [CountryAndCode] holds a country's phone code, region code and display name.
 */
data class CountryAndCode(
    val phoneCode: Int,
    val countryCode: String,
    val countryName: String,
)
