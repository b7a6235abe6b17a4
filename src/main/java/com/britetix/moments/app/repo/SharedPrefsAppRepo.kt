/*
 * Implements AppRepo with properties that read and write the preferences from getPreferences() on
 * every access, keeping no cached state. Most keys are constants, but the rate-app URL and rated
 * flag use keys taken from string resources. Missing values fall back to defaults: false for
 * flags, null for the country code and rate URL, NONE for consent, and the system locale's
 * language tag for the language.
 */
package com.britetix.moments.app.repo

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.getString
import java.util.Locale

class SharedPrefsAppRepo : AppRepo {
    private companion object {
        const val LANGUAGE_CODE_KEY = "LANGUAGE_CODE_KEY"
        const val COUNTRY_CODE_KEY = "COUNTRY_CODE_KEY"
        const val SIM_COUNTRY_CODE_KEY = "SIM_COUNTRY_CODE_KEY"
        const val PLAY_SERVICES_KEY = "PLAY_SERVICES_KEY"
        const val ALEXA_API_KEY_KEY = "ALEXA_API_KEY_KEY"
        const val CONSENTS_KEY = "CONSENTS_KEY"

        private fun putWasAppRated(rateApp: SharedPrefsAppRepo, wasRated: Boolean, it: SharedPreferences.Editor) =
            it.putBoolean(rateApp.wasAppRatedKey, wasRated)

        private fun putCountryCode(code: String, it: SharedPreferences.Editor) =
            it.putString(COUNTRY_CODE_KEY, code)

        private fun putLanguageCode(code: String, it: SharedPreferences.Editor) =
            it.putString(LANGUAGE_CODE_KEY, code)

        private fun putHasGooglePlayServices(hasServices: Boolean, it: SharedPreferences.Editor) =
            it.putBoolean(PLAY_SERVICES_KEY, hasServices)

        private fun putRateAppUrl(rateAppRepo: SharedPrefsAppRepo, url: String, it: SharedPreferences.Editor) =
            it.putString(rateAppRepo.rateAppKey, url)

        private fun putConsentLevel(consentLevel: ConsentLevel, it: SharedPreferences.Editor) =
            it.putString(CONSENTS_KEY, consentLevel.toString())
    }

    /**
     * Both keys are read once when the instance is created, and the resource text itself serves as
     * the preference key.
     */
    private val rateAppKey: String = getString(R.string.nps_app_url)
    private val wasAppRatedKey = getString(R.string.nps_app_rated)

    override var appRated: Boolean
        get() = getPreferences().getBoolean(wasAppRatedKey, false)
        set(wasRated) {
            getPreferences().editAndApply {
                putWasAppRated(this@SharedPrefsAppRepo, wasRated, this)
            }
        }

    /**
     * Delegates to AppInfo with the application context instead of storing anything itself.
     */
    override fun timeSinceInstall(): Long = AppInfo.timeSinceInstall(MomentsApp.context)

    override var consentGivenForDataCollection: ConsentLevel
        get() {
            // The enum is stored as its actual string, and fromActual maps unknown or missing
            // values back to NONE.
            val consentLevel = getPreferences().getString(CONSENTS_KEY, ConsentLevel.NONE.toString())
            return ConsentLevel.fromActual(consentLevel)
        }
        set(consentLevel) {
            getPreferences().editAndApply {
                putConsentLevel(consentLevel, this)
            }
        }

    /**
     * Stays null until setCountryCode has stored a value.
     */
    override val countryCode: String?
        get() = getPreferences().getString(COUNTRY_CODE_KEY, null)

    override fun setCountryCode(code: String) {
        getPreferences().editAndApply {
            putCountryCode(code, this)
        }
    }

    override var hasGooglePlayServices: Boolean
        get() = getPreferences().getBoolean(PLAY_SERVICES_KEY, false)
        set(hasServices) {
            getPreferences().editAndApply {
                putHasGooglePlayServices(hasServices, this)
            }
        }

    override var hasAlexaApiKey: Boolean
        get() = getPreferences().getBoolean(ALEXA_API_KEY_KEY, false)
        set(hasKey) {
            getPreferences().editAndApply {
                putBoolean(ALEXA_API_KEY_KEY, hasKey)
            }
        }

    override var languageCode: String
        get() {
            // Uses the first system locale, regardless of any app locale override. For example,
            // en-GB becomes "en-gb" after lowercasing, and "en-us" is used when no locale is
            // found.
            val systemLocale: Locale? = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            val systemLocaleLanguageTag = systemLocale?.toLanguageTag()?.lowercase(Locale.getDefault())
            val defaultLanguageCodeSupplier: String = systemLocaleLanguageTag ?: "en-us"
            // A stored code wins when present; the elvis only guards the nullable return type of
            // getString.
            return getPreferences().getString(LANGUAGE_CODE_KEY, defaultLanguageCodeSupplier)
                ?: defaultLanguageCodeSupplier
        }
        set(languageCode) {
            getPreferences().editAndApply {
                putLanguageCode(languageCode, this)
            }
        }

    override val rateAppUrl: String?
        get() = getPreferences().getString(rateAppKey, null)

    /**
     * Stored under the resource-derived rateAppKey, the same key the rateAppUrl getter reads.
     */
    override fun setRateAppUrl(url: String) {
        getPreferences().editAndApply {
            putRateAppUrl(this@SharedPrefsAppRepo, url, this)
        }
    }
}
