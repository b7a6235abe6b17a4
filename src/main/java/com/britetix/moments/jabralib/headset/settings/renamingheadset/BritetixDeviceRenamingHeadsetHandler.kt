/*
 * Reads and writes the headset's name through a shared settings handler by fetching one setting
 * under a fixed identifier and treating it as a renaming setting. Reads and writes run on the
 * injected dispatcher, while the support check runs on the caller's context.
 */
package com.britetix.moments.jabralib.headset.settings.renamingheadset

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.isRenamingSupported
import com.britetix.moments.jabralib.headset.settings.RenamingHeadsetSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [RenamingHeadsetHandler] that reads and writes the renaming setting
 * through the [SettingsHandler].
 *
 * @property settingsHandler The handler responsible for managing general device settings.
 * @property dispatcher The coroutine dispatcher to use for operations, typically for IO tasks.
 */
internal class BritetixDeviceRenamingHeadsetHandler(
    private val settingsHandler: SettingsHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RenamingHeadsetHandler {
    /**
     * Lookup errors are passed through with their exception, and a setting of another type becomes
     * an error.
     */
    override suspend fun getHeadsetName(): Result<String> {
        return withContext(dispatcher) {
            val setting = settingsHandler.getSetting("743C3C26-CDD5-4362-BE18-DB6442837FC1")
            when (setting) {
                is Result.Success -> {
                    // A safe cast turns a setting of the wrong type into null, so it yields an
                    // error instead of a ClassCastException.
                    val renamingHeadsetSetting = setting.value as? RenamingHeadsetSetting
                    if (renamingHeadsetSetting == null) {
                        Result.Error("No Renaming headset setting found")
                    } else {
                        Result.Success(renamingHeadsetSetting.getNameFromHeadset())
                    }
                }
                is Result.Error -> {
                    Result.Error(setting.exception)
                }
            }
        }
    }

    /**
     * The device definition is checked first, so the setting is fetched only for devices whose
     * definition allows renaming, and connectedDevice may be null here.
     */
    override suspend fun isSupported() =
        if (HeadsetManager.connectedDevice?.definition.isRenamingSupported()) {
            // Gives true only when successOrNull returns a value, so a failed lookup is reported
            // as Success(false) rather than as an error.
            Result.Success(settingsHandler.getSetting("743C3C26-CDD5-4362-BE18-DB6442837FC1").successOrNull() != null)
        } else {
            Result.Success(false)
        }

    override suspend fun setNewNameHeadset(name: String): Result<Unit> {
        return withContext(dispatcher) {
            val setting = settingsHandler.getSetting("743C3C26-CDD5-4362-BE18-DB6442837FC1")
            when (setting) {
                is Result.Success -> {
                    val renamingHeadsetSetting = setting.value as? RenamingHeadsetSetting
                    if (renamingHeadsetSetting == null) {
                        Result.Error("No  Renaming headset  setting found")
                    } else {
                        // The fetched setting object is changed in place and pushed back, and the
                        // push's result becomes the method's result.
                        renamingHeadsetSetting.name = name
                        settingsHandler.pushSetting(renamingHeadsetSetting)
                    }
                }
                is Result.Error -> {
                    Result.Error(setting.exception)
                }
            }
        }
    }
}
