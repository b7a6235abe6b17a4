/*
 * Coordinates firmware and language-pack updates for one device by passing start, stop and
 * finalise requests to the proxy and sending its progress reports to registered listeners.
 * Progress enters only through onFirmwareUpdateProgressChanged, which the proxy calls from its own
 * listener; that method stores the latest state and notifies every listener. A Completed or Error
 * report is delivered, but the stored state then falls back to Idle, so later subscribers and
 * getCurrentFirmwareUpdateProgress see Idle.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

import com.britetix.moments.jabralib.headset.language.LanguageInfoHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.ErrorWrapper
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress
import kotlinx.coroutines.Dispatchers

class BritetixDeviceFirmwareUpdateHandler(
    private val languageInfoHandler: LanguageInfoHandler,
    private val proxy: BritetixDeviceFirmwareUpdateProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FirmwareUpdateHandlerBritetix {
    /**
     * Latest progress seen by this handler; it is replayed to each new listener and reset to Idle
     * after a terminal report or an abort.
     */
    private var currentFirmwareUpdateProgress: FirmwareUpdateProgress = FirmwareUpdateProgress.Idle
    /**
     * Copy-on-write set, so listeners can be added or removed while a progress callback is
     * iterating; adding the same lambda twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<(FirmwareUpdateProgress) -> Unit>()

    override fun addFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit) {
        listeners.add(listener)
        // Replays the current state at once, so a new subscriber does not wait for the next
        // report.
        listener(currentFirmwareUpdateProgress)
    }

    override fun removeFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit) {
        listeners.remove(listener)
    }

    override suspend fun startFirmwareUpdate(force: Boolean) {
        // Language code 0 is passed for a plain firmware update.
        proxy.startFirmwareUpdate(0, force, ::onFirmwareUpdateProgressChanged)
    }

    override suspend fun startLanguageFirmwareUpdate(languageCode: Int) {
        when (val currentLanguageResult = languageInfoHandler.getCurrentLanguageCode()) {
            is Result.Success -> {
                val currentLanguageCode = currentLanguageResult.value.toInt()
                // Example: current language 3 and requested 3 give true; requested 5 gives false.
                // This flag goes into the proxy's forceUpload position.
                val suppressSameLanguageDialog = currentLanguageCode == languageCode

                proxy.startFirmwareUpdate(languageCode, suppressSameLanguageDialog, ::onFirmwareUpdateProgressChanged)
            }

            is Result.Error -> {
                // If the current language cannot be read, the flag is passed as true.
                proxy.startFirmwareUpdate(languageCode, true, ::onFirmwareUpdateProgressChanged)
            }
        }
    }

    override suspend fun finaliseFirmwareUpdate(): kotlin.Result<Boolean> {
        // Only finalising is moved to the dispatcher, which is Dispatchers.IO unless one is
        // injected.
        return withContext(dispatcher) {
            proxy.finaliseFirmwareUpdate()
        }
    }

    override fun abortFirmwareUpdate() {
        // The state is reset before the stop result arrives, and the stop callback only logs, so
        // listeners are not told about the abort.
        currentFirmwareUpdateProgress = FirmwareUpdateProgress.Idle
        proxy.stopFirmwareUpdate {
            log("FWU abortFirmwareUpdate result: $it")
        }
    }

    override fun onFirmwareProgressReceived(upgradeProgress: UpgradeProgress) {
    }

    override fun onFirmwareErrorReceived(upgradeFail: ErrorWrapper) {
    }

    override suspend fun setCustomFwuRootUrl(url: String) {
        proxy.setCustomFwuRootUrl(url)
    }

    override fun getCurrentFirmwareUpdateProgress(): FirmwareUpdateProgress {
        return currentFirmwareUpdateProgress
    }

    private fun onFirmwareUpdateProgressChanged(firmwareUpdateProgress: FirmwareUpdateProgress) {
        currentFirmwareUpdateProgress = firmwareUpdateProgress
        listeners.forEach { it.invoke(firmwareUpdateProgress) }

        if (firmwareUpdateProgress == FirmwareUpdateProgress.Completed ||
            firmwareUpdateProgress is FirmwareUpdateProgress.Error
        ) {
            // Listeners have already received the terminal value above; only the stored state is
            // reset.
            currentFirmwareUpdateProgress = FirmwareUpdateProgress.Idle
        }
    }
}
