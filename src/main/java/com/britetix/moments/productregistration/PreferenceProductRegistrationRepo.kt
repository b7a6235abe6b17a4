/*
 * Stores a product registration form in shared preferences. The name, email, country, consent, app
 * key and app version are each held under one fixed key, so they are shared by all devices. Only
 * the registered flag is stored per device, under a key built from the device id and a resource
 * string. getForm rebuilds the form from those keys. getDeviceIsRegistered and
 * deleteDeviceIsRegistered read and remove just the per-device flag.
 */
package com.britetix.moments.productregistration

import android.util.Patterns
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.util.Preferences
import java.util.Objects

class PreferenceProductRegistrationRepo : ProductRegistrationRepo {
    /**
     * Prefixes the device id to the resource string, e.g. "abc" plus the key text gives "abc"
     * followed by that text, keeping each device's flag separate.
     */
    private fun getPrefKey(deviceId: String, key: Int) =
        deviceId + MomentsApp.context.getString(key)

    override fun setForm(
        deviceId: String,
        form: ProductRegistrationForm,
    ) {
        // Null form fields are saved as "", so getForm returns "" rather than null for them.
        Preferences.setString(R.string.product_reg_first_name_key, form.firstName ?: "")
        Preferences.setString(R.string.product_reg_last_name_key, form.lastName ?: "")
        Preferences.setString(R.string.product_reg_email_key, form.email ?: "")
        Preferences.setString(R.string.product_reg_country_key, form.country ?: "")
        Preferences.setBoolean(R.string.product_reg_consent_key, form.consent)
        // The only per-device value; the other fields overwrite those saved for any earlier
        // device.
        Preferences.setBoolean(getPrefKey(deviceId, R.string.product_reg_registered_key), form.registered)
        Preferences.setString(R.string.product_reg_app_key, form.appKey)
        Preferences.setString(R.string.product_reg_app_version, form.appVersion)
    }

    override fun getForm(deviceId: String): ProductRegistrationForm {
        // The deviceId only affects the registered flag; every other field is the same for all
        // devices, defaulting to "" or false when never saved.
        return ProductRegistrationForm(
            firstName = Preferences.getString(R.string.product_reg_first_name_key, ""),
            lastName = Preferences.getString(R.string.product_reg_last_name_key, ""),
            email = Preferences.getString(R.string.product_reg_email_key, ""),
            country = Preferences.getString(R.string.product_reg_country_key, ""),
            consent = Preferences.getBoolean(R.string.product_reg_consent_key, false),
            registered = Preferences.getBoolean(getPrefKey(deviceId, R.string.product_reg_registered_key), false),
            pattern = Objects.requireNonNull(Patterns.EMAIL_ADDRESS),
            appKey = Preferences.getString(R.string.product_reg_app_key, ""),
            appVersion = Preferences.getString(R.string.product_reg_app_version, ""),
        )
    }

    override fun getDeviceIsRegistered(deviceId: String): Boolean {
        val prefKey = getPrefKey(deviceId, R.string.product_reg_registered_key)
        // Reads the same composed key setForm writes, defaulting to false when absent.
        return getPreferences().getBoolean(prefKey, false)
    }

    override fun deleteDeviceIsRegistered(deviceId: String) {
        val prefKey = getPrefKey(deviceId, R.string.product_reg_registered_key)
        // Removing the key makes later reads of this device's flag fall back to false.
        getPreferences().editAndApply {
            remove(prefKey)
        }
    }
}
