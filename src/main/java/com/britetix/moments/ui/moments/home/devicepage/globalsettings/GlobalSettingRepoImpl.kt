/*
 * Keeps the on-head detection state of the connected headset in SharedPreferences as a string, so
 * the UI can read it synchronously and be told when it changes. initializeWithDeviceSettings seeds
 * the stored value from the device's feature support and settings list, setOnHeadDetectionState
 * pushes a new value to the device and then stores it, and clearRepo resets it. One shared
 * preference listener stays registered while any callback is held and passes each relevant key
 * change on to every callback.
 */
package com.britetix.moments.ui.moments.home.devicepage.globalsettings

import android.content.SharedPreferences
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.getFeatureSupportHandler
import com.britetix.moments.jabralib.headset.getSettingsHandler
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.moments.test.mapping.getOnHeadDetectionSetting
import com.britetix.moments.ui.moments.utils.editAndCommit
import com.britetix.moments.ui.moments.utils.loge

class GlobalSettingRepoImpl(
    private val deviceProvider: DeviceProvider,
    private val pref: SharedPreferences
) : GlobalSettingsRepo {
    /**
     * Ensures dataChangedListener is registered with pref at most once, however many callbacks are
     * added.
     */
    private var changeListenerRegistered = false
    /**
     * Writes to other keys in the same preferences file do not notify callbacks.
     */
    private val globalSettingKeys = setOf(ON_HEAD_DETECTION_KEY)
    private val dataChangedListeners: MutableSet<() -> Unit> = mutableSetOf()

    // Notifies listeners only when one of the global setting keys changes
    private val dataChangedListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPref: SharedPreferences?, key: String?) {
            if (globalSettingKeys.contains(key)) {
                reportDataChange()
            }
        }
    }

    /**
     * The feature check comes first, so a failed or false support query stores Unavailable even if
     * deviceSettings holds an on-head detection setting. Otherwise a setting found in the list
     * stores Available with its enabled flag, and no setting stores Unavailable.
     */
    override suspend fun initializeWithDeviceSettings(device: Device, deviceSettings: List<DeviceSetting>) {
        // An error result becomes null, which the check below treats like false.
        val isFeatureSupported = device.getFeatureSupportHandler().isOnHeadDetectionFeatureSupported().successOrNull()
        if (isFeatureSupported != true) {
            saveOnHeadDetectionToRepo(GlobalSettingsRepo.OnHeadDetectionState.Unavailable)
            return
        }

        val setting = deviceSettings.getOnHeadDetectionSetting()
        if (setting != null) {
            saveOnHeadDetectionToRepo(
                if (setting.enabled) {
                    GlobalSettingsRepo.OnHeadDetectionState.Available(true)
                } else {
                    GlobalSettingsRepo.OnHeadDetectionState.Available(false)
                }
            )
        } else {
            saveOnHeadDetectionToRepo(GlobalSettingsRepo.OnHeadDetectionState.Unavailable)
        }
    }

    override fun settingsAvailable() = getOnHeadDetectionState() is GlobalSettingsRepo.OnHeadDetectionState.Available
    /**
     * Any string other than "true" or "false", including the default for a key never written,
     * reads as Unavailable; after clearRepo stores an empty string this returns Unavailable.
     */
    override fun getOnHeadDetectionState(): GlobalSettingsRepo.OnHeadDetectionState =
        when (pref.getString(ON_HEAD_DETECTION_KEY, EMPTY)) {
            TRUE -> GlobalSettingsRepo.OnHeadDetectionState.Available(true)
            FALSE -> GlobalSettingsRepo.OnHeadDetectionState.Available(false)
            else -> GlobalSettingsRepo.OnHeadDetectionState.Unavailable
        }

    /**
     * Does nothing without a connected device. The setting is fetched from the device by its fixed
     * id, changed, pushed back and only then stored locally; an error result is logged and nothing
     * is stored, and a value of another type is skipped.
     */
    override suspend fun setOnHeadDetectionState(
        onHeadDetectionState: GlobalSettingsRepo.OnHeadDetectionState
    ) {
        val device = deviceProvider.getConnectedDevice() ?: return
        val result = device.getSettingsHandler().getSetting(
            "8B395329-7ADA-4D67-87C5-77A365DF7646"
        )
        when (result) {
            is Result.Success -> {
                (result.value as? OnHeadDetectionSetting)?.let { setting ->
                    setEnabled(setting, onHeadDetectionState)
                    device.getSettingsHandler().pushSetting(setting)
                    // Because saving follows the push, listeners see the new state only after it
                    // was sent to the device.
                    saveOnHeadDetectionToRepo(onHeadDetectionState)
                }
            }
            is Result.Error -> loge("Could not set onHeadDetectionState: ${result.exception}")
        }
    }

    override fun clearRepo() = saveOnHeadDetectionToRepo(GlobalSettingsRepo.OnHeadDetectionState.Unavailable)

    /**
     * Unavailable maps to disabled, so passing it turns the feature off on the device.
     */
    private fun setEnabled(
        setting: OnHeadDetectionSetting,
        onHeadDetectionState: GlobalSettingsRepo.OnHeadDetectionState
    ) {
        setting.enabled = when (onHeadDetectionState) {
            is GlobalSettingsRepo.OnHeadDetectionState.Available -> onHeadDetectionState.enabled
            GlobalSettingsRepo.OnHeadDetectionState.Unavailable -> false
        }
    }

    private fun saveOnHeadDetectionToRepo(onHeadDetectionState: GlobalSettingsRepo.OnHeadDetectionState) {
        pref.editAndCommit {
            // Available is stored as "true" or "false" and Unavailable as an empty string, the
            // encoding getOnHeadDetectionState reads back.
            val saveString = when (onHeadDetectionState) {
                is GlobalSettingsRepo.OnHeadDetectionState.Available -> if (onHeadDetectionState.enabled) {
                    TRUE
                } else {
                    FALSE
                }
                GlobalSettingsRepo.OnHeadDetectionState.Unavailable -> EMPTY
            }
            putString(ON_HEAD_DETECTION_KEY, saveString)
        }
    }

    override fun listenForChanges(dataChanged: () -> Unit) {
        // The same lambda added twice is kept once, since callbacks live in a set.
        dataChangedListeners.add(dataChanged)
        if (!changeListenerRegistered) {
            pref.registerOnSharedPreferenceChangeListener(dataChangedListener)
            changeListenerRegistered = true
        }
    }

    override fun stopListeningToChanges(dataChanged: () -> Unit) {
        // The preference listener is unregistered only when the last callback is removed.
        dataChangedListeners.remove(dataChanged)
        if (dataChangedListeners.isEmpty() && changeListenerRegistered) {
            pref.unregisterOnSharedPreferenceChangeListener(dataChangedListener)
            changeListenerRegistered = false
        }
    }

    private fun reportDataChange() {
        // Callbacks get no arguments and must reread the state through getOnHeadDetectionState.
        dataChangedListeners.forEach { it() }
    }

    companion object {
        private const val EMPTY = ""
        private const val TRUE = "true"
        private const val FALSE = "false"
        private const val ON_HEAD_DETECTION_KEY = "ON_HEAD_DETECTION_KEY"
    }
}
