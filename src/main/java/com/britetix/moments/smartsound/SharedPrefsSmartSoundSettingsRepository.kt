/*
 * Persists a per-product on/off flag for smart sound prompts in SharedPreferences. The key is a
 * fixed prefix plus the product's pid, and the value defaults to false when unset.
 */
package com.britetix.moments.smartsound

import android.content.SharedPreferences
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.ui.util.editAndApply

class SharedPrefsSmartSoundSettingsRepository(private val sharedPreferences: SharedPreferences) : SmartSoundSettingsRepository {

    override fun areSmartSoundPromptsEnabled(productId: DeviceProductId): Boolean {
        // A pid that was never written reads as false.
        return sharedPreferences.getBoolean("$SMART_SOUND_PROMPTS_KEY_BASE${productId.pid}", false)
    }

    override fun setAreSmartSoundPromptsEnabled(productId: DeviceProductId, enabled: Boolean) {
        sharedPreferences.editAndApply {
            putBoolean("$SMART_SOUND_PROMPTS_KEY_BASE${productId.pid}", enabled)
        }
    }

    companion object {
        private const val SMART_SOUND_PROMPTS_KEY_BASE = "SMART_SOUND_PROMPTS_KEY_BASE"
    }
}
