/*
 * Holds the immutable state of a screen for editing a speed dial number. It covers the typed
 * number, the values saved on the device, the chosen country, dialog and warning flags, and save
 * flags. formatNumber returns a copy whose formatted text, warning and haptic flag come from the
 * injected formatter.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

data class SpeedDialNumberUiState(
    val speedDialLocalNumber: String = "",
    val formattedSpeedDialLocalNumber: String = "",
    val speedDialCountryCodeSavedOnDevice: String = "",
    val speedDialLocalNumberSavedOnDevice: String = "",
    val dialogStatus: DialogStatus = DialogStatus.NONE,
    val warningStatus: WarningStatus = WarningStatus.NONE,
    val useHapticFeedback: Boolean = false,
    val countryCodes: List<CountryAndCode>,
    val selectedCountryIndex: Int = 0,
    val savingSpeedDialNumber: Boolean = false,
    val navigateUpAfterSave: Boolean = false,
    val defaultCountryWasDetected: Boolean = false,
    val speedDialNumberResources: SpeedDialNumberResources = SpeedDialResourceHelper.getResources()
) {
    /**
     * Throws if selectedCountryIndex is outside countryCodes, including when the list is empty.
     */
    val selectedCountryCode get() = countryCodes[selectedCountryIndex]

    /**
     * True if either part differs from what is saved, so the same digits under another country
     * count as new.
     */
    val numberIsNew get() =
        speedDialLocalNumber != speedDialLocalNumberSavedOnDevice ||
            speedDialCountryCodeSavedOnDevice != selectedCountryCode.countryCode

    val countryAndCodeWithIndexForDialog: MutableList<CountryAndCodeWithIndex> get() {
        return countryCodes.mapIndexed { index, it ->
            CountryAndCodeWithIndex(it, index)
        }.toMutableList().apply {
            // The selected entry is put first and so appears twice: with three countries and index
            // 2 the list has four items, and the first carries index 2.
            this.add(0, CountryAndCodeWithIndex(selectedCountryCode, selectedCountryIndex))
        }
    }

    fun formatNumber(phoneNumberUtil: PhoneNumberUtilInterface): SpeedDialNumberUiState {
        val tryFormatNumberResponse = phoneNumberUtil.tryFormatNumber(this)
        // Removes the phone code and the space after it; if that prefix is missing, the whole
        // string is kept.
        val formattedNumberMobileFormat = tryFormatNumberResponse.formattedString.substringAfter(
            "${selectedCountryCode.phoneCode} "
        )

        val warningStatus = when (tryFormatNumberResponse.formatResult) {
            FormatResult.FormattingResult.VALID, FormatResult.FormattingResult.EMPTY -> WarningStatus.NONE
            FormatResult.FormattingResult.INVALID, FormatResult.FormattingResult.EXCEPTION -> WarningStatus.ENSURE_CORRECT
            FormatResult.FormattingResult.EMERGENCY -> WarningStatus.EMERGENCY
        }

        return copy(
            formattedSpeedDialLocalNumber = formattedNumberMobileFormat,
            warningStatus = warningStatus,
            useHapticFeedback = !(tryFormatNumberResponse.formatResult == FormatResult.FormattingResult.VALID ||
                this.warningStatus != WarningStatus.NONE)
        )
    }

    enum class DialogStatus {
        NONE, DEVICE_ERROR, INVALID_NUMBER_ERROR, COUNTRY_CODE
    }

    enum class WarningStatus {
        NONE, ENSURE_CORRECT, EMERGENCY
    }
}
