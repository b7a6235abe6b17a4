/*
 * Serves one voice assistant and wakeword API by delegating to three helpers built from the same
 * DeviceProvider. The lock manager records which assistant is selected, the control manager
 * handles listener reservation and sessions, and the support provider reports whether the features
 * exist. Most methods return through callbacks rather than return values. The deprecated wakeword
 * calls work differently: each one looks up the connected device and uses that device's wakeword
 * manager.
 */
package com.britetix.moments.jabralib.headset.voiceassistant

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.getWakewordManager
import com.britetix.moments.jabralib.headset.wakeword.WakewordManager
import com.britetix.moments.jabralib.util.Result

@Suppress("DEPRECATION")
class BritetixSdkVoiceAssistantManager(
    private val deviceProvider: DeviceProvider
) : VoiceAssistantManager, WakewordManager {

    /**
     * Each helper is created once per instance and holds the same deviceProvider.
     */
    private val voiceAssistantLockManager = VoiceAssistantLockManager(deviceProvider)
    private val voiceAssistantControlManager = VoiceAssistantControlManager(deviceProvider)
    private val voiceAssistantSupportProvider = VoiceAssistantSupportProvider(deviceProvider)

    override fun areVoiceAssistantFeaturesAvailable(callback: (isAvailable: Boolean) -> Unit) =
        voiceAssistantSupportProvider.isVoiceAssistantFeatureSupported(callback)

    override fun setVoiceAssistantApplication(
        voiceAssistant: VoiceAssistantApplication,
        callback: (isSet: Boolean) -> Unit
    ) {
        voiceAssistantLockManager.lock(voiceAssistant, callback)
    }

    override fun getVoiceAssistantApplication(
        onProvided: (voiceAssistant: VoiceAssistantApplication?) -> Unit,
        onError: (message: String) -> Unit
    ) = voiceAssistantLockManager.read({
            voiceAssistant ->
        onProvided(VoiceAssistantApplication.fromId(voiceAssistant))
    }, onError)

    /**
     * The listener is handed to the control manager's reserve together with the assistant. release
     * takes no listener or assistant, so removal never names which one it drops.
     */
    override fun addVoiceAssistantControlListener(
        voiceAssistant: VoiceAssistantApplication,
        voiceAssistantControlListener: VoiceAssistantControlListener,
        callback: (isAdded: Boolean) -> Unit
    ) = voiceAssistantControlManager
            .reserve(voiceAssistant, callback, voiceAssistantControlListener)

    override fun removeVoiceAssistantControlListener(callback: (isRemoved: Boolean) -> Unit) =
        voiceAssistantControlManager.release(callback)

    /**
     * Sessions go through the same control manager that holds the reserved listener.
     */
    override fun startSession(callback: (isStarted: Boolean) -> Unit) =
        voiceAssistantControlManager.startSession(callback)

    override fun endSession(callback: (isStopped: Boolean) -> Unit) =
        voiceAssistantControlManager.endSession(callback)

    @Deprecated("Use Device.wakewordManager instead")
    override suspend fun getWakewordEnabled(): Result<Boolean> {
        // The device is looked up on every call rather than cached, so the call uses whichever
        // device is connected at that moment.
        val connectedDevice = deviceProvider.getConnectedDevice()
            ?: return Result.Error("getWakewordEnabled: No connected device")

        // A connected device with no wakeword manager yields the same "No connected device" error
        // as having no device, so callers cannot tell the two apart.
        return connectedDevice.getWakewordManager()
            ?.getWakewordEnabled()
            ?: Result.Error("getWakewordEnabled: No connected device")
    }

    @Deprecated("Use Device.wakewordManager instead")
    override suspend fun setWakewordEnabled(enabled: Boolean): Result<Unit> {
        val connectedDevice = deviceProvider.getConnectedDevice()
            ?: return Result.Error("setWakewordEnabled: No connected device")

        // Same fallback as the getter: a missing wakeword manager is reported as no connected
        // device.
        return connectedDevice.getWakewordManager()
            ?.setWakewordEnabled(enabled)
            ?: Result.Error("setWakewordEnabled: No connected device")
    }

    /**
     * Implemented by callers and passed through addVoiceAssistantControlListener to the control
     * manager's reserve.
     */
    interface VoiceAssistantControlListener {
        fun onCancel()
        fun onStart()
        fun onRelease()
    }
}
