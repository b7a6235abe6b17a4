/*
 * Stores product registration data in app preferences. Name, email, country and consent live under
 * fixed keys, so one set serves every device. The registered flag, first connection date and
 * dismissal flag are per device, keyed by prefixing the device id to a string resource key. Reads
 * and writes use either the Preferences helper with resource ids or getPreferences() with the
 * built string keys.
 */
package com.britetix.moments.ui.productregistration

import android.util.Patterns
import androidx.annotation.StringRes
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getLocalDateTime
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.putLocalDateTime
import com.britetix.moments.util.Preferences
import org.threeten.bp.LocalDateTime

class PreferenceProductRegistrationRepo : ProductRegistrationRepo {
    /**
     * Only the registered flag is device-scoped, so saving for one device overwrites the personal
     * fields seen for all devices.
     */
    override fun save(deviceId: String, form: ProductRegistrationForm) {
        Preferences.setString(R.string.product_reg_first_name_key, form.firstName)
        Preferences.setString(R.string.product_reg_last_name_key, form.lastName)
        Preferences.setString(R.string.product_reg_email_key, form.email)
        Preferences.setString(R.string.product_reg_country_key, form.country)
        Preferences.setBoolean(R.string.product_reg_consent_key, form.consent)
        Preferences.setBoolean(
            getPrefKey(
                deviceId,
                R.string.product_reg_registered_key
            ),
            form.registered
        )
    }

    /**
     * Unset fields come back as empty strings and false, and the form receives Android's email
     * address pattern as its last argument.
     */
    override fun getFormById(deviceId: String): ProductRegistrationForm {
        val firstName = Preferences.getString(R.string.product_reg_first_name_key, "")
        val lastName = Preferences.getString(R.string.product_reg_last_name_key, "")
        val email = Preferences.getString(R.string.product_reg_email_key, "")
        val country = Preferences.getString(R.string.product_reg_country_key, "")
        val consent = Preferences.getBoolean(R.string.product_reg_consent_key, false)
        val registered = Preferences.getBoolean(
            getPrefKey(
                deviceId,
                R.string.product_reg_registered_key
            ),
            false
        )

        return ProductRegistrationForm(
            firstName,
            lastName,
            email,
            country,
            consent,
            registered,
            Patterns.EMAIL_ADDRESS
        )
    }

    /**
     * Returns whatever getLocalDateTime yields under the device-scoped key;
     * ProductRegistrationPrompter treats null as no connection recorded.
     */
    override fun getFirstConnectedDate(deviceId: String): LocalDateTime? {
        val prefKey = getPrefKey(deviceId, R.string.product_reg_first_connection_date_key)
        return getPreferences().getLocalDateTime(prefKey)
    }

    override fun setFirstConnectedDate(deviceId: String, date: LocalDateTime) {
        val prefKey = getPrefKey(deviceId, R.string.product_reg_first_connection_date_key)
        getPreferences().editAndApply { putLocalDateTime(prefKey, date) }
    }

    override fun isNotificationDismissed(deviceId: String): Boolean {
        val prefKey =
            getPrefKey(deviceId, R.string.product_reg_notification_dismissed_key)
        return getPreferences().getBoolean(prefKey, false)
    }

    override fun setNotificationDismissed(deviceId: String, dismissed: Boolean) {
        val prefKey =
            getPrefKey(deviceId, R.string.product_reg_notification_dismissed_key)
        getPreferences().editAndApply { putBoolean(prefKey, dismissed) }
    }

    /**
     * Reads the same key that save writes, so it matches getFormById(deviceId).registered.
     */
    override fun hasDeviceBeenRegistered(deviceId: String): Boolean =
        getPreferences().getBoolean(
            getPrefKey(
                deviceId,
                R.string.product_reg_registered_key
            ),
            false
        )

    /**
     * Plain concatenation with no separator: device id "ab" and key text "cd" give "abcd". It
     * resolves the string through MomentsApp.context.
     */
    private fun getPrefKey(deviceId: String, @StringRes key: Int) =
        deviceId + MomentsApp.context.getString(key)
}
