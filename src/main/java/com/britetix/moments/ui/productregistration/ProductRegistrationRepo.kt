/*
 * Declares per-device storage for the registration form, first connection date, prompt dismissal
 * and registration status, as used by ProductRegistrationPrompter.
 */
package com.britetix.moments.ui.productregistration

import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm
import org.threeten.bp.LocalDateTime

interface ProductRegistrationRepo {
    fun save(deviceId: String, form: ProductRegistrationForm)
    fun getFormById(deviceId: String): ProductRegistrationForm
    fun getFirstConnectedDate(deviceId: String): LocalDateTime?
    fun setFirstConnectedDate(deviceId: String, date: LocalDateTime)
    fun isNotificationDismissed(deviceId: String): Boolean
    fun setNotificationDismissed(deviceId: String, dismissed: Boolean)
    fun hasDeviceBeenRegistered(deviceId: String): Boolean
}
