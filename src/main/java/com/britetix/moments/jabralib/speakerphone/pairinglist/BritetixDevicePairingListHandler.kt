/*
 * Fetches the pairing list setting from the device through the settings handler and returns a
 * DevicePairingList holding a support flag, the selected index and the device list. Handler errors
 * are passed on with their exception.
 */
package com.britetix.moments.jabralib.speakerphone.pairinglist

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.headset.settings.PairingListSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Result.Error
import com.britetix.moments.jabralib.util.Result.Success

internal class BritetixDevicePairingListHandler(private val settingsHandler: SettingsHandler) :
    PairingListHandler {

    override suspend fun getPairingList(): Result<DevicePairingList> {
        return when (val result = settingsHandler.getSettingFromDevice("5B54A328-4AD2-4775-A058-5630163B1BD4")) {
            is Success -> {
                // A successful fetch whose value is not a PairingListSetting, null included,
                // returns an error early instead of a list.
                val setting = result.value as? PairingListSetting
                    ?: return Error("No pairing list setting found.")

                // The support flag is worked out here, apart from the fetched setting, so a list
                // can come back marked unsupported.
                Success(
                    DevicePairingList(
                        isSupported(),
                        setting.currentSelectedIndex,
                        setting.deviceList,
                    )
                )
            }
            is Error -> Error(result.exception)
        }
    }
    /**
     * Reads only the global connected device; when none is connected, a null product id goes to
     * the toggle check.
     */
    override suspend fun isSupported(): Boolean {
        return DeviceToggle.PairingList.isSupported(HeadsetManager.connectedDevice?.productId)
    }
}
