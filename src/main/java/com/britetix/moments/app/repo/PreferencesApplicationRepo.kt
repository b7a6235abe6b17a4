/*
 * Implements ApplicationRepo on a named SharedPreferences file and reads country code and Play
 * Services state from a SharedPrefsAppRepo. Flag setters write straight to the preferences. One
 * change listener turns edits of the two FMJ keys into callbacks that receive the freshly read
 * value. It is registered when the first FMJ listener is added and unregistered once both listener
 * sets are empty. Map type, the location-service choice and the China and country checks combine
 * the stored country code, the dev-build debug country and the device locale.
 */
package com.britetix.moments.app.repo

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import java.util.Locale

class PreferencesApplicationRepo(
    private val context: Context,
    private val prefsAppRepo: SharedPrefsAppRepo = SharedPrefsAppRepo()
) : ApplicationRepo {

    /**
     * Opened lazily on first access, under the name "com.britetix.moments" plus the suffix below.
     */
    private val sharedPreferences by lazy { getPreferences("com.britetix.moments$PREFERENCES_FILE_SUFFIX") }

    /**
     * Callbacks are kept in sets, so adding the same lambda twice stores it once, and removing one
     * needs that same reference.
     */
    private var fmjActivatedChangedListeners: MutableSet<(Boolean) -> Unit> = mutableSetOf()
    private var fmjEnabledChangedListeners: MutableSet<(Boolean) -> Unit> = mutableSetOf()
    /**
     * Ensures fmjSharedPreferencesChangeListener is registered at most once and is unregistered
     * only while it is registered.
     */
    private var registered = false

    private companion object {
        const val PREFERENCES_FILE_SUFFIX = "_app_preferences"

        const val FMJ_ACTIVATED_KEY = "FMJ_ACTIVATED_KEY"
        const val FMJ_ENABLED_KEY = "FMJ_ENABLED_KEY"
        const val FMJ_VOLUME_ALERT_PLAYER_KEY = "FMJ_VOLUME_ALERT_PLAYER_KEY"
        const val IN_CALL_ENABLED = "IN_CALL_ENABLED"
        const val PUSH_TOKEN_KEY = "PUSH_TOKEN_KEY"
        const val CODE_CN = "cn"

        private fun putFmjActivated(_activated: Boolean, it: SharedPreferences.Editor) = it.putBoolean(FMJ_ACTIVATED_KEY, _activated)
        /**
         * Runs for every key changed in this file, but only the two FMJ keys notify anyone. Each
         * reads the stored value again rather than using the edit. A null key matches no branch
         * and is ignored.
         */
        private fun onPreferenceChanged(
            repoRef: PreferencesApplicationRepo,
            sharedPreferences: SharedPreferences,
            key: String?
        ) {
            when (key) {
                FMJ_ENABLED_KEY -> repoRef.reportChange(repoRef.fmjEnabledChangedListeners, repoRef.getFindMyBritetixEnabled())
                FMJ_ACTIVATED_KEY -> repoRef.reportChange(repoRef.fmjActivatedChangedListeners, repoRef.getFindMyBritetixActivated())
            }
        }

        private fun putInCallEnabled(isInCallEnabled: Boolean, it: SharedPreferences.Editor) =
            it.putBoolean(IN_CALL_ENABLED, isInCallEnabled)

        private fun putPushToken(token: String, it: SharedPreferences.Editor) = it.putString(PUSH_TOKEN_KEY, token)
        private fun putFmjVolumeAlertDisplayed(displayed: Boolean, it: SharedPreferences.Editor) = it.putBoolean(FMJ_VOLUME_ALERT_PLAYER_KEY, displayed)
    }

    /**
     * Needs both a Chinese device language and a China country code. For example, language zh with
     * stored code "CN" gives true, while zh with "TW" gives false.
     */
    override fun fromChina(): Boolean {
        return isLanguageChinese() && isCountryCodeChina()
    }

    private fun isLanguageChinese(): Boolean {
        val deviceLanguage = Locale.getDefault().language
        // SIMPLIFIED_CHINESE and TRADITIONAL_CHINESE both have language "zh", so any Chinese
        // locale matches, whatever its region.
        return deviceLanguage == Locale.SIMPLIFIED_CHINESE.language || deviceLanguage == Locale.TRADITIONAL_CHINESE.language
    }

    private fun isCountryCodeChina(): Boolean {
        val deviceCountryCode: String? = prefsAppRepo.countryCode
        // dev builds use the debug country code instead
        val networkCountryCode: String? = if (AppInfo.isDevBuild()) {
            FeatureToggles.DebugCountryCode.countryCode
        } else {
            deviceCountryCode
        }
        // The comparison ignores case, so "CN" and "cn" both match; a null code gives false.
        return networkCountryCode?.lowercase(Locale.getDefault()) == CODE_CN
    }

    /**
     * Every add also makes sure the preference listener is registered; after the first add this is
     * a no-op.
     */
    override fun addFindMyBritetixActivatedListener(listener: (Boolean) -> Unit) {
        this.fmjActivatedChangedListeners.add(listener)
        this.registerPreferenceListener()
    }

    override fun addFindMyBritetixEnabledListener(listener: (Boolean) -> Unit) {
        this.fmjEnabledChangedListeners.add(listener)
        this.registerPreferenceListener()
    }

    override fun getFindMyBritetixActivated(): Boolean = sharedPreferences.getBoolean(FMJ_ACTIVATED_KEY, false)

    override fun getFindMyBritetixEnabled(): Boolean = sharedPreferences.getBoolean(FMJ_ENABLED_KEY, false)

    /**
     * Defaults to true when never written; isInCallEnabledSet tells an explicit value apart from
     * this default.
     */
    override fun getInCallEnabled(): Boolean = sharedPreferences.getBoolean(IN_CALL_ENABLED, true)

    fun isInCallEnabledSet(): Boolean = sharedPreferences.contains(IN_CALL_ENABLED)

    /**
     * Returns an empty string, not null, when no token has been stored.
     */
    override fun getPushToken(): String? = sharedPreferences.getString(PUSH_TOKEN_KEY, "")

    override fun getFmjVolumeAlertDisplayed(): Boolean = sharedPreferences.getBoolean(FMJ_VOLUME_ALERT_PLAYER_KEY, false)

    /**
     * The order matters. A China country code wins even when Play Services is present; otherwise
     * Play Services selects GOOGLE, and the fallback is MAPBOX.
     */
    override fun getSupportedMapType(): ApplicationRepo.MapType {
        return when {
            isCountryCodeChina() -> ApplicationRepo.MapType.MAPBOX_NINE_DASH_LINE
            prefsAppRepo.hasGooglePlayServices -> ApplicationRepo.MapType.GOOGLE
            else -> {
                ApplicationRepo.MapType.MAPBOX
            }
        }
    }

    /**
     * True only when both the stored (or debug) code and the device locale's country equal the
     * argument, ignoring case. For example, stored "de", locale country "DE" and argument "De"
     * give true; a null stored code gives false.
     */
    override fun isFromCountry(countryCode: String): Boolean {
        val localCountryCode: String? = prefsAppRepo.countryCode

        // dev builds use the debug country code instead
        val merged: String? = if (AppInfo.isDevBuild()) {
            FeatureToggles.DebugCountryCode.countryCode
        } else {
            localCountryCode
        }

        // both the stored country code and the device locale's country have to match
        return merged != null &&
            merged.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT) &&
            Locale.getDefault().country.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT)
    }

    /**
     * Unregisters only when both sets end up empty; removing a lambda that was never added just
     * re-checks that condition.
     */
    override fun removeFindMyBritetixActivatedListener(listener: (Boolean) -> Unit) {
        this.fmjActivatedChangedListeners.remove(listener)
        this.unregisterPreferenceListener()
    }

    override fun removeFindMyBritetixEnabledListener(listener: (Boolean) -> Unit) {
        this.fmjEnabledChangedListeners.remove(listener)
        this.unregisterPreferenceListener()
    }

    override fun setFindMyBritetixActivated(activated: Boolean) {
        sharedPreferences.editAndApply {
            putFmjActivated(activated, this)
        }
    }

    /**
     * Commits synchronously, so the write has finished before this returns. Listeners on
     * FMJ_ENABLED_KEY hear about it through the preference change callback.
     */
    @SuppressLint("ApplySharedPref")
    override fun setFindMyBritetixEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(FMJ_ENABLED_KEY, enabled).commit()
    }

    override fun setFmjVolumeAlertDisplayed(displayed: Boolean) {
        sharedPreferences.editAndApply {
            putFmjVolumeAlertDisplayed(displayed, this)
        }
    }

    override fun setIsInCallEnabled(enabled: Boolean) {
        sharedPreferences.editAndApply {
            putInCallEnabled(enabled, this)
        }
    }

    override fun setPushToken(token: String) {
        sharedPreferences.editAndApply {
            putPushToken(token, this)
        }
    }

    /**
     * True when Play Services is absent or Mapbox is the chosen map. With Play Services and a
     * China code (MAPBOX_NINE_DASH_LINE), this returns false.
     */
    override fun useDeviceLocationServices(): Boolean {
        return !prefsAppRepo.hasGooglePlayServices || useMapBoxMaps()
    }

    /**
     * Only plain MAPBOX counts; MAPBOX_NINE_DASH_LINE gives false.
     */
    override fun useMapBoxMaps(): Boolean {
        return getSupportedMapType() == ApplicationRepo.MapType.MAPBOX
    }

    private fun registerPreferenceListener() {
        if (!this.registered) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this.fmjSharedPreferencesChangeListener)
            this.registered = true
        }
    }

    /**
     * Calls every callback synchronously with the same value, in set iteration order.
     */
    private fun reportChange(set: MutableSet<(Boolean) -> Unit>, value: Boolean) {
        set.forEach {
            it(value)
        }
    }

    /**
     * Held in a field because SharedPreferences keeps its listeners weakly, so a lambda that is
     * not referenced elsewhere could be collected. Unregistering also needs this same instance.
     */
    private val fmjSharedPreferencesChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            onPreferenceChanged(this, prefs, key)
        }

    /**
     * Runs after every removal but acts only once no listener is left in either set.
     */
    private fun unregisterPreferenceListener() {
        if (this.registered && this.nobodyListens()) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this.fmjSharedPreferencesChangeListener)
            this.registered = false
        }
    }

    private fun nobodyListens() = this.fmjActivatedChangedListeners.isEmpty() && this.fmjEnabledChangedListeners.isEmpty()
}
