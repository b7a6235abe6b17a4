/*
 * Emulates firmware update, firmware info and voice-guidance language queries for an
 * EmulatedDevice. Version numbers come from EmulatedDeviceRepository, and most other answers are
 * fixed values. startFirmwareUpdate launches a timed coroutine that pushes progress through
 * updateProgressInternal. That method stores the progress in currentProgress and hands it to every
 * registered listener. The coroutine then disconnects and reconnects the parent device through
 * HeadsetManager.
 */
package com.britetix.moments.jabralib.emulator.firmwareupdate

import com.britetix.jabraassetservice.data.model.firmware.Firmware
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.emulator.EmulatedDevice
import com.britetix.moments.jabralib.emulator.EmulatedDeviceRepository
import com.britetix.moments.jabralib.emulator.NotEmulatedException
import com.britetix.moments.jabralib.headset.firmwareinfo.FirmwareInfo
import com.britetix.moments.jabralib.headset.firmwareinfo.FirmwareInfoHandler
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateHandlerEmulator
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateProgress
import com.britetix.moments.jabralib.headset.language.LanguageInfoHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ErrorWrapper
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress
import java.util.concurrent.CopyOnWriteArraySet

class EmulatedFirmwareUpdate(
    private val emulatedDeviceRepository: EmulatedDeviceRepository,
    private val parent: EmulatedDevice,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    FirmwareUpdateHandlerEmulator, FirmwareInfoHandler, LanguageInfoHandler {

    /**
     * The copy-on-write set lets listeners be added or removed while updateProgressInternal
     * iterates, and registering the same lambda twice keeps only one entry.
     */
    private val listeners = CopyOnWriteArraySet<(FirmwareUpdateProgress) -> Unit>()
    /**
     * Holds the last progress pushed; new listeners receive it at once, and finalise and abort
     * reset it to Idle without notifying anyone.
     */
    private var currentProgress: FirmwareUpdateProgress = FirmwareUpdateProgress.Idle
    override suspend fun isFirmwareLockEnabled(): Result<Boolean> {
        log("isFirmwareLockEnabled()")
        return Result.Success(false)
    }

    override suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit> {
        log("setFirmwareLockEnabled()")
        return Result.Error(NotEmulatedException())
    }

    override fun getCurrentFirmwareUpdateProgress(): FirmwareUpdateProgress {
        log("getCurrentFirmwareUpdateProgress()")
        return currentProgress
    }

    override suspend fun getCurrentFirmwareVersion(): Result<String> {
        log("getCurrentFirmwareVersion()")
        return Result.Success(emulatedDeviceRepository.currentFirmwareVersion)
    }

    override suspend fun getCurrentLanguage(): Result<String> {
        log("getCurrentLanguage()")
        return Result.Success("EMU")
    }

    override suspend fun getCurrentLanguageCode(): Result<Int> {
        log("getCurrentLanguageCode()")
        // Code 1 is also a key in the map returned by getLanguagesForVoiceGuidance.
        return Result.Success(1) // TODO: we might need a real code
    }

    override suspend fun getFirmwareUpdateInfo(): Result<FirmwareInfo> {
        log("getFirmwareUpdateInfo()")
        return Result.Success(
            FirmwareInfo(
                emulatedDeviceRepository.nextFirmwareVersion,
                "https://www.google.com"
            )
        )
    }

    override suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>> {
        log("getLanguagesForVoiceGuidance()")
        return Result.Success(mapOf(1 to "Emulated 1", 2 to "Emulated 2"))
    }

    override suspend fun startLanguageFirmwareUpdate(languageCode: Int) {
        log("startLanguageFirmwareUpdate()")
    }

    /**
     * Reports a match for any code.
     */
    override suspend fun isExpectedLanguage(expectedLanguageCode: Int): Result<Boolean> {
        return Result.Success(true)
    }

    override suspend fun getLatestAvailableFirmwareVersion(): Result<String> {
        log("getLatestAvailableFirmwareVersion()")
        return Result.Success(emulatedDeviceRepository.nextFirmwareVersion)
    }

    /**
     * Always reports an update, whatever the current and next versions in the repository.
     */
    override suspend fun isFirmwareUpdateAvailable(): Result<Boolean> {
        log("isFirmwareUpdateAvailable()")
        return Result.Success(true)
    }

    override suspend fun getAvailableFirmwareInfo(): Result<List<Firmware>> {
        log("getAvailableFirmwareInfo()")
        return Result.Success(emptyList())
    }

    /**
     * Progress and errors from the real upgrade path are ignored here; only
     * startFakeFirmwareUpdateProcess produces progress.
     */
    override fun onFirmwareProgressReceived(upgradeProgress: UpgradeProgress) {
    }

    override fun onFirmwareErrorReceived(upgradeFail: ErrorWrapper) {
    }

    override fun addFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit) {
        listeners += listener
        // The new listener is called immediately, on the caller's thread, with the stored
        // progress, before any later update.
        listener.invoke(currentProgress)
    }

    override fun removeFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit) {
        listeners -= listener
    }

    /**
     * Returns kotlin.Result rather than the library's Result type, and always succeeds.
     */
    override suspend fun finaliseFirmwareUpdate(): kotlin.Result<Boolean> {
        log("finaliseFirmwareUpdate()")
        currentProgress = FirmwareUpdateProgress.Idle
        return kotlin.Result.success(true)
    }

    override fun abortFirmwareUpdate() {
        currentProgress = FirmwareUpdateProgress.Idle
    }

    override suspend fun startFirmwareUpdate() {
        log("startFirmwareUpdate()")

        startFakeFirmwareUpdateProcess()
    }

    // emulated process for firmwre update
    private fun startFakeFirmwareUpdateProcess() {
        // Timeline: a 500 ms wait, then InProgress(0), then one step every 500 ms up to
        // InProgress(100) about 5.5 s in. Completed follows 200 ms later, the disconnect comes 2 s
        // after that and the reconnect 2 s after the disconnect, roughly 9.7 s in all.
        CoroutineScope(dispatcher).launch {
            delay(500)
            // 0..100 step 10 yields 11 values: 0, 10, and so on up to 100.
            for (i in 0..100 step 10) {
                // Skipping the delay on the first pass reports 0 right after the initial 500 ms.
                if (i > 0) delay(500)
                updateProgressInternal(FirmwareUpdateProgress.InProgress(i))
            }
            delay(200)
            updateProgressInternal(FirmwareUpdateProgress.Completed)
            delay(2000)
            // Disconnects and later reconnects the same parent instance, not a new EmulatedDevice.
            HeadsetManager.disconnectEmulatedDevice(parent)
            delay(2000)
            HeadsetManager.connectEmulatedDevice(parent)
        }
    }

    /**
     * Listeners run one after another on the thread of the calling coroutine, and each gets the
     * value just stored.
     */
    private fun updateProgressInternal(
        updatedProgress: FirmwareUpdateProgress
    ) {
        currentProgress = updatedProgress
        listeners.forEach { it.invoke(currentProgress) }
    }
}
