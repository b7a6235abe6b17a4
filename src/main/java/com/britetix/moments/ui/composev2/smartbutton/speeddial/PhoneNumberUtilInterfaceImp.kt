/*
 * Adapts a libphonenumber PhoneNumberUtil to the speed dial interface. tryFormatNumber reads the
 * typed local number and the selected region from the UI state, then turns the parse, emergency
 * and validity checks into a FormattingResult. tryParseNumber works on stored digits instead of UI
 * state.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

class PhoneNumberUtilInterfaceImp(
    private val phoneNumberUtil: PhoneNumberUtil,
) : PhoneNumberUtilInterface {
    override fun countryCodes(): List<CountryAndCode> {
        val supportedRegions = phoneNumberUtil.supportedRegions
        val mCountryCodes = mutableListOf<CountryAndCode>()
        supportedRegions.forEach {
            val phoneCode = phoneNumberUtil.getCountryCodeForRegion(it)
            // Each supported region becomes one entry, with its country name localized to the
            // device's default language.
            val countryName = Locale(Locale.getDefault().language, it).displayCountry
            mCountryCodes.add(
                CountryAndCode(phoneCode, it, countryName),
            )
        }
        // The list is sorted on the localized name, so the order of entries changes with the
        // device locale.
        return mCountryCodes.sortedBy { it.countryName }
    }

    override fun tryFormatNumber(state: SpeedDialNumberUiState): FormatResult {
        // Empty input skips parsing entirely and yields an empty string with EMPTY.
        if (state.speedDialLocalNumber.isEmpty()) {
            return FormatResult(
                formattedString = "",
                formatResult = FormatResult.FormattingResult.EMPTY,
            )
        } else {
            return try {
                val phoneNumber =
                    phoneNumberUtil.parse(
                        state.speedDialLocalNumber,
                        state.selectedCountryCode.countryCode,
                    )
                // The emergency check runs first, on the raw typed string and region, so a number
                // that is both an emergency number and valid reports EMERGENCY.
                FormatResult(
                    formattedString = phoneNumberUtil
                        .format(
                            phoneNumber,
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
                        ),
                    formatResult = when {
                        // is Emergency Number
                        phoneNumberUtil.shortNumberInfo
                            .isEmergencyNumber(state.speedDialLocalNumber, state.selectedCountryCode.countryCode) -> FormatResult.FormattingResult.EMERGENCY
                        // is Valid
                        phoneNumberUtil.isValidNumber(phoneNumber) -> FormatResult.FormattingResult.VALID
                        // is not Valid
                        else -> FormatResult.FormattingResult.INVALID
                    },
                )
            } catch (e: NumberParseException) {
                // On a parse failure the typed text is returned unchanged, so the field keeps
                // showing what the user entered.
                return FormatResult(
                    formattedString = state.speedDialLocalNumber,
                    formatResult = FormatResult.FormattingResult.EXCEPTION,
                )
            }
        }
    }

    @Throws(NumberParseException::class)
    override fun tryParseNumber(
        number: String,
        defaultCountryCode: String,
    ): PhoneNumberUtilInterface.CountryCodeAndLocalNumber {
        // The added plus makes the parser read the leading digits as the calling code, e.g.
        // "4915112345678" gives countryCode 49 and localNumber 15112345678; parse failures
        // propagate to the caller.
        val savedNumber =
            phoneNumberUtil.parse(
                "+$number",
                defaultCountryCode,
            )
        return PhoneNumberUtilInterface.CountryCodeAndLocalNumber(
            localNumber = savedNumber.nationalNumber,
            countryCode = savedNumber.countryCode,
        )
    }
}
