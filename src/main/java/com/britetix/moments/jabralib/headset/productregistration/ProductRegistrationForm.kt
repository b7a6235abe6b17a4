/*
 * Holds mutable registration form data and checks it. Names and country must be non-blank, and the
 * email must match the supplied pattern. The country name is resolved to a locale country code.
 */
package com.britetix.moments.jabralib.headset.productregistration

import java.util.Locale
import java.util.regex.Pattern

data class ProductRegistrationForm(
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var country: String?,
    var consent: Boolean,
    var registered: Boolean,
    val pattern: Pattern,
    val appKey: String,
    val appVersion: String,
) {

    private fun searchLocaleCountry(country: String): String? {
        val locales = Locale.getAvailableLocales().filter {
            // Matches, ignoring case, against the name in the default locale, the name in the
            // locale's own language, or the country code.
            country.equals(it.getDisplayCountry(Locale.getDefault()), true) ||
                country.equals(it.getDisplayCountry(it), true) ||
                country.equals(it.country, true)
        }

        return locales.firstOrNull()?.country
    }

    fun countryCode(): String? =
        country?.let {
            searchLocaleCountry(it)
        }

    fun isEmailValid(): Boolean = email?.let { pattern.matcher(it).matches() } ?: false

    fun isValid(): Boolean =
        firstName?.isNotBlank() ?: false &&
            lastName?.isNotBlank() ?: false &&
            isEmailValid() &&
            country?.isNotBlank() ?: false
}
