/*
 * Keeps voice assistant settings in shared preferences and works out which assistants a connected
 * device can use. The support checks ask the device's voice assistant handler, and a failed result
 * counts as unsupported. Alexa support is the exception: it is decided from the product id and the
 * device definition. The chosen assistant is stored as a resource string value and read back
 * through the same four resource ids. The per-device setup-skipped flag is watched by one
 * shared-preference change listener, which forwards changes to the callback held in
 * voiceAssistanceSetupSkipped; add registers it and remove tears it down.
 */
package com.britetix.moments.voiceassistant.alexa

import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.Variant
import com.britetix.moments.jabralib.devices.definition.isAlexaSupported
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.util.getString
import com.britetix.moments.util.Preferences
import com.britetix.moments.voiceassistant.alexaama.DeviceAlexaAMAMode
import com.britetix.moments.voiceassistant.googlebisto.DeviceGoogleBistoMode
import com.britetix.moments.voiceassistant.osdefault.OSDefaultMode

class PreferencesVoiceAssistantRepository : VoiceAssistantRepository {

    /**
     * At most one listener is registered at a time. A second add call without a remove keeps
     * watching the first device's key and only swaps the callback.
     */
    private var sharedPreferencesListener: VoiceAssistancePreferencesListener? = null
    /**
     * Called by the listener whenever the watched key changes. It starts out, and after removal
     * ends up, as an empty companion function.
     */
    private var voiceAssistanceSetupSkipped: (Device, Boolean) -> Unit =
        { device, setupSkipped -> defaultSetupSkippedListener(device, setupSkipped) }

    private fun getAlexTypeForProduct(device: Device): DeviceAlexaMode =
        if (device.definition.isAlexaSupported())
            DeviceAlexaMode.SUPPORTED
        else
            DeviceAlexaMode.UNSUPPORTED

    /**
     * Joins the device id and the resource string with no separator, so each device gets its own
     * key built from the same resource.
     */
    private fun getPrefKey(deviceId: String, @StringRes key: Int): String {
        return deviceId + MomentsApp.context.getString(key)
    }

    /**
     * Developer and evaluation boards report Alexa as supported whatever their definition says.
     * Every other product defers to isAlexaSupported on its definition.
     */
    override fun getAlexaSupportForDevice(device: Device): DeviceAlexaMode {
        return when (device.productId) {
            DeviceProductId.DEVELOPER_BOARD, DeviceProductId.DEVELOPER_BOARD_MS,
            DeviceProductId.EVALUATION_BOARD_UC, DeviceProductId.EVALUATION_BOARD_MS -> DeviceAlexaMode.SUPPORTED
            else -> getAlexTypeForProduct(device)
        }
    }

    /**
     * successOrNull yields null for a failed query, which falls into the else branch. A device
     * that cannot answer is therefore reported as unsupported; the Google and OS default checks
     * below behave the same way.
     */
    override suspend fun getAlexaAMASupportForDevice(device: Device): DeviceAlexaAMAMode {
        return when (device.voiceAssistantHandler.getIsAlexaAMASupported().successOrNull()) {
            true -> DeviceAlexaAMAMode.SUPPORTED
            else -> DeviceAlexaAMAMode.UNSUPPORTED
        }
    }

    override suspend fun getGoogleSupportForDevice(device: Device): DeviceGoogleBistoMode {
        return when (device.voiceAssistantHandler.getIsGoogleBistoSupported().successOrNull()) {
            true -> DeviceGoogleBistoMode.SUPPORTED
            else -> DeviceGoogleBistoMode.UNSUPPORTED
        }
    }

    override suspend fun getOSDefaultSupportForDevice(device: Device): OSDefaultMode {
        return when (device.voiceAssistantHandler.getIsVoiceAssistantSupported().successOrNull()) {
            true -> OSDefaultMode.SUPPORTED
            else -> OSDefaultMode.UNSUPPORTED
        }
    }

    /**
     * If nothing is stored, the empty default matches none of the four resource strings, so this
     * returns null rather than a default assistant.
     */
    override fun getPreferredVoiceAssistant(): VoiceAssistantApplication? {
        val preferredVoiceAssistantPrefKey =
            Preferences.getString(
                R.string.voice_assistant_selected_key, ""
            )
        return voiceAssistantApplicationFromPrefsKey(preferredVoiceAssistantPrefKey ?: "")
    }

    /**
     * Only a TOR device whose SKU maps to the TOR_AMAZON variant preselects Alexa. A non-TOR
     * product, a failed SKU read or any other variant all give SYSTEM_DEFAULT.
     */
    override suspend fun getPreselectedVoiceAssistant(device: Device): VoiceAssistantApplication {
        if (device.infoHandler.productId != DeviceProductId.TOR) {
            return VoiceAssistantApplication.SYSTEM_DEFAULT
        }

        val sku = when (val skuResult = device.infoHandler.getSKU().successOrNull()) {
            null -> return VoiceAssistantApplication.SYSTEM_DEFAULT
            else -> skuResult
        }

        return when (Variant.from(sku)) {
            Variant.TOR_AMAZON -> VoiceAssistantApplication.ALEXA
            else -> VoiceAssistantApplication.SYSTEM_DEFAULT
        }
    }

    override fun getAlexaEnabled(): Boolean = Preferences.getBoolean(
        R.string.alexa_enabled_preferences_key,
        false
    )

    /**
     * Defaults to true, so a device with no stored flag counts as having skipped setup. Deleting
     * the key brings back this default.
     */
    override fun getVoiceAssistanceSetupSkipped(deviceId: String) = Preferences.getBoolean(
        getPrefKey(deviceId, R.string.voice_assistance_setup_skipped), true
    )

    override fun getWakewordEnabled(): Boolean = Preferences.getBoolean(
        R.string.voice_assistant_wakeword_enabled,
        false
    )

    /**
     * Gaia devices answer from the handler alone, and a failed query gives false. Other devices
     * run all four checks in turn before combining them, so every suspend query is made even when
     * the first one already shows support.
     */
    override suspend fun isVoiceAssistantSupportedForDevice(device: Device): Boolean {
        if (device is GaiaAbstractDevice) {
            return device.voiceAssistantHandler.getIsVoiceAssistantSupported().successOrNull()
                ?: false
        }
        val phoneDefaultNotSupported =
            getOSDefaultSupportForDevice(device) == OSDefaultMode.UNSUPPORTED
        val alexaNotSupported = getAlexaSupportForDevice(device) == DeviceAlexaMode.UNSUPPORTED
        val alexaAmaNotSupported =
            getAlexaAMASupportForDevice(device) == DeviceAlexaAMAMode.UNSUPPORTED
        val googleAssistantNotSupported =
            getGoogleSupportForDevice(device) == DeviceGoogleBistoMode.UNSUPPORTED
        return !phoneDefaultNotSupported ||
            !alexaNotSupported ||
            !alexaAmaNotSupported ||
            !googleAssistantNotSupported
    }

    override fun setAlexaEnabled(enabled: Boolean) {
        Preferences.setBoolean(
            key = getString(R.string.alexa_enabled_preferences_key),
            value = enabled
        )
    }

    /**
     * Stores the resource's text rather than its id, so voiceAssistantApplicationFromPrefsKey can
     * compare the stored value with the same strings when reading.
     */
    override fun setPreferencedVoiceAssistant(voiceAssistant: VoiceAssistantApplication) {
        Preferences.setString(
            key = getString(R.string.voice_assistant_selected_key),
            value = getString(getAsStorablePrefsKey(voiceAssistant))
        )
    }

    override fun setVoiceAssistanceSetupSkipped(deviceId: String, skipped: Boolean) =
        Preferences.setBoolean(
            getPrefKey(deviceId, R.string.voice_assistance_setup_skipped),
            skipped
        )

    override fun setWakewordEnabled(enabled: Boolean) = Preferences.setBoolean(
        R.string.voice_assistant_wakeword_enabled,
        enabled
    )

    /**
     * The when is exhaustive over the enum, so a new assistant needs a case here and a matching
     * case in voiceAssistantApplicationFromPrefsKey.
     */
    private fun getAsStorablePrefsKey(voiceAssistant: VoiceAssistantApplication): Int {
        return when (voiceAssistant) {
            VoiceAssistantApplication.SYSTEM_DEFAULT -> R.string.voice_assistant_phone_default_selected
            VoiceAssistantApplication.ALEXA -> R.string.voice_assistant_alexa_selected
            VoiceAssistantApplication.ALEXAAMA -> R.string.voice_assistant_alexa_ama_selected
            VoiceAssistantApplication.GOOGLE_BISTO -> R.string.voice_assistant_google_bisto_selected
        }
    }

    /**
     * The inverse of getAsStorablePrefsKey. Any unrecognised or empty string maps to null.
     */
    private fun voiceAssistantApplicationFromPrefsKey(preferredVoiceAssistantPrefKey: String): VoiceAssistantApplication? {
        return when (preferredVoiceAssistantPrefKey) {
            getString(R.string.voice_assistant_phone_default_selected) -> VoiceAssistantApplication.SYSTEM_DEFAULT
            getString(R.string.voice_assistant_alexa_selected) -> VoiceAssistantApplication.ALEXA
            getString(R.string.voice_assistant_alexa_ama_selected) -> VoiceAssistantApplication.ALEXAAMA
            getString(R.string.voice_assistant_google_bisto_selected) -> VoiceAssistantApplication.GOOGLE_BISTO
            else -> null
        }
    }

    /**
     * Registers the preference listener only on the first call, but always replaces the callback.
     * It then calls the callback once at once, so the caller gets the current flag without waiting
     * for a change.
     */
    override fun addVoiceAssistanceSetupSkippedListener(
        device: Device,
        deviceId: String,
        listener: (Device, Boolean) -> Unit
    ) {
        if (sharedPreferencesListener == null) {
            sharedPreferencesListener = VoiceAssistancePreferencesListener(device, deviceId)
            PreferenceManager.getDefaultSharedPreferences(MomentsApp.context)
                .registerOnSharedPreferenceChangeListener(sharedPreferencesListener)
        }
        this.voiceAssistanceSetupSkipped = listener
        listener(device, getVoiceAssistanceSetupSkipped(deviceId))
    }

    /**
     * Swapping in the empty callback means a change delivered after this call is ignored instead
     * of reaching a stale caller.
     */
    override fun removeVoiceAssistanceSetupSkippedListener() {
        if (sharedPreferencesListener != null) {
            PreferenceManager.getDefaultSharedPreferences(MomentsApp.context)
                .unregisterOnSharedPreferenceChangeListener(sharedPreferencesListener)
            sharedPreferencesListener = null
        }
        voiceAssistanceSetupSkipped = { device, setupSkipped -> clearedSetupSkippedListener(device, setupSkipped) }
    }

    /**
     * After removal, getVoiceAssistanceSetupSkipped returns its default of true for this device.
     * If a listener is watching this key, it reports that default.
     */
    override fun deleteVoiceAssistanceSetupSkipped(deviceId: String) {
        Preferences.remove(getPrefKey(deviceId, R.string.voice_assistance_setup_skipped))
    }

    inner class VoiceAssistancePreferencesListener(
        private val device: Device,
        private val deviceId: String
    ) :
        SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Only changes to this device's setup-skipped key are forwarded. The value is read again
         * through Preferences with default true, so a removed key is reported as skipped.
         */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if (key == getPrefKey(deviceId, R.string.voice_assistance_setup_skipped)) {
                voiceAssistanceSetupSkipped(
                    device,
                    Preferences.getBoolean(
                        getPrefKey(deviceId, R.string.voice_assistance_setup_skipped), true
                    )
                )
            }
        }
    }

    /**
     * Holds empty callbacks that act as the "no listener" state before add and after remove.
     */
    companion object {

        private fun defaultSetupSkippedListener(
            device: Device,
            setupSkipped: Boolean
        ) {
        }

        private fun clearedSetupSkippedListener(
            device: Device,
            setupSkipped: Boolean
        ) {
        }
    }
}
