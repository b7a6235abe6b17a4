/*
 * Declares the phone-number operations the speed dial code relies on: listing regions with their
 * calling codes, classifying a typed number for display, and splitting a stored number into its
 * calling code and national digits.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import io.michaelrocks.libphonenumber.android.NumberParseException

/**
 * Interface over [io.michaelrocks.libphonenumber.android.PhoneNumberUtil]
 * for listing country codes, formatting and parsing numbers.
 */
interface PhoneNumberUtilInterface {
    fun countryCodes(): List<CountryAndCode>
    fun tryFormatNumber(state: SpeedDialNumberUiState): FormatResult
    @Throws(NumberParseException::class)
    fun tryParseNumber(
        number: String,
        defaultCountryCode: String,
    ): CountryCodeAndLocalNumber

    data class CountryCodeAndLocalNumber(
        val localNumber: Long,
        val countryCode: Int,
    )
}
