/*
 * Read and write access to the per-product smart sound prompts flag.
 */
package com.britetix.moments.smartsound

import com.britetix.moments.jabralib.devices.DeviceProductId

interface SmartSoundSettingsRepository {
    fun areSmartSoundPromptsEnabled(productId: DeviceProductId): Boolean
    fun setAreSmartSoundPromptsEnabled(productId: DeviceProductId, enabled: Boolean)
}
