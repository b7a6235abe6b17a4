/*
 * Declares the contract for voice-assistant settings: the preferred assistant, per-device
 * setup-skipped flags with a change listener, global Alexa and wakeword toggles, and per-device
 * support checks for Alexa, Alexa AMA, Google Bisto and the OS default assistant. Most support
 * checks are suspend functions and need a coroutine, while getAlexaSupportForDevice and the stored
 * preferences are plain calls.
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.voiceassistant.alexaama.DeviceAlexaAMAMode
import com.britetix.moments.voiceassistant.googlebisto.DeviceGoogleBistoMode
import com.britetix.moments.voiceassistant.osdefault.OSDefaultMode

interface VoiceAssistantRepository {

    suspend fun isVoiceAssistantSupportedForDevice(device: Device): Boolean

    fun setPreferencedVoiceAssistant(voiceAssistant: VoiceAssistantApplication)

    fun getPreferredVoiceAssistant(): VoiceAssistantApplication?

    suspend fun getPreselectedVoiceAssistant(device: Device): VoiceAssistantApplication?

    fun setVoiceAssistanceSetupSkipped(deviceId: String, skipped: Boolean)

    fun getVoiceAssistanceSetupSkipped(deviceId: String): Boolean

    fun deleteVoiceAssistanceSetupSkipped(deviceId: String)

    /**
     * The setup-skipped flag is keyed by deviceId, and the listener gets a Device with the
     * Boolean; the matching removal method takes no arguments.
     */
    fun addVoiceAssistanceSetupSkippedListener(
        device: Device,
        deviceId: String,
        listener: (Device, Boolean) -> Unit
    )

    fun removeVoiceAssistanceSetupSkippedListener()
    fun getAlexaSupportForDevice(device: Device): DeviceAlexaMode
    suspend fun getAlexaAMASupportForDevice(device: Device): DeviceAlexaAMAMode
    suspend fun getGoogleSupportForDevice(device: Device): DeviceGoogleBistoMode
    suspend fun getOSDefaultSupportForDevice(device: Device): OSDefaultMode

    fun getAlexaEnabled(): Boolean
    fun setAlexaEnabled(enabled: Boolean)
    fun getWakewordEnabled(): Boolean
    fun setWakewordEnabled(enabled: Boolean)
}
