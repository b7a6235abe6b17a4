/*
 * Turns a GAIA device's firmware upgrade callbacks into app-level progress states and shares them
 * with listeners. Building the handler registers one progress callback and one failure callback on
 * the device. Progress events are sorted by type and state into upload percentages, validation,
 * confirmation replies or end handling. Failures are split into disconnect or error, and each of
 * those then aborts the upgrade. States go through one helper that stores them and notifies
 * listeners, and a caller must set the file URI before starting the upgrade.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

import android.net.Uri
import android.util.Log
import com.britetix.moments.gaialib.repositories.GaiaDevice
import unnamed.CommitAction
import com.britetix.moments.gaialib.repositories.upgrade.ConfirmationType
import unnamed.ErrorWrapper
import com.britetix.moments.gaialib.repositories.upgrade.GaiaUpdateOptions
import com.britetix.moments.gaialib.repositories.upgrade.ProgressState
import com.britetix.moments.gaialib.repositories.upgrade.ProgressType
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeEndState
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet

/**
 * mainDispatcher is used only to register the device callbacks, while ioDispatcher runs the aborts
 * launched after failures and the finalise step.
 */
class GaiaDeviceFirmwareUpdateHandler(
    private val gaiaDevice: GaiaDevice,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : FirmwareUpdateHandlerGaia {
    /**
     * Stays null until setFileUri is called, and startFirmwareUpdate does nothing while it is
     * null.
     */
    private var firmwareUri: Uri? = null
    override fun onFirmwareProgressReceived(upgradeProgress: UpgradeProgress) {
        Log.d(
            TAG,
            "onFirmwareProgressReceived: " +
                "type: ${upgradeProgress.type.name} , " +
                "state: ${upgradeProgress.state.name} , " +
                "progress: ${upgradeProgress.progress}",
        )
        if (upgradeProgress.confirmation != null) {
            Log.d(TAG, "onFirmwareProgressReceived: confirmation: ${upgradeProgress.confirmation?.name}")
        }

        // progress state is firmware upload, transfer
        if (upgradeProgress.type == ProgressType.STATE && upgradeProgress.state == ProgressState.UPLOAD) {
            // A STATE event in UPLOAD marks the start of the transfer, so listeners get 0 before
            // any percentage events arrive.
            updateFirmwareUpdateProgress(
                FirmwareUpdateProgress.InProgress(0),
            )
        } else if (upgradeProgress.type == ProgressType.UPLOAD_PROGRESS &&
            upgradeProgress.state == ProgressState.UPLOAD
        ) {
            // Events whose type and state match no branch are only logged and change nothing.
            updateFirmwareUpdateProgress(
                FirmwareUpdateProgress.InProgress(
                    upgradeProgress.progress.toInt(),
                ),
            )
        } else if (upgradeProgress.type == ProgressType.STATE && upgradeProgress.state == ProgressState.VALIDATION) {
            updateFirmwareUpdateProgress(FirmwareUpdateProgress.Validation)
        } else if (upgradeProgress.type == ProgressType.CONFIRMATION) {
            onConfirmationReceived(upgradeProgress)
        } else if (upgradeProgress.type == ProgressType.END) {
            onEndReceived(upgradeProgress)
        }
    }

    /**
     * Listeners first receive Disconnected, then the abort runs on a new IO coroutine whose scope
     * is not kept, so nothing can cancel it.
     */
    override fun onFirmwareDisconnectedReceived(upgradeFail: ErrorWrapper) {
        Log.d(
            TAG,
            "onFirmwareDisconnectedReceived: error: ${upgradeFail.upgradeError?.message} " +
                "status: ${upgradeFail.errorCode.name} " +
                "gaia status: ${upgradeFail.response?.value}",
        )
        updateFirmwareUpdateProgress(FirmwareUpdateProgress.Disconnected)
        // The abort sets the stored state to Idle without notifying anyone, so a listener added
        // afterwards is given Idle rather than Disconnected.
        CoroutineScope(ioDispatcher).launch { abortFirmwareUpdate() }
    }

    override fun onFirmwareErrorReceived(upgradeFail: ErrorWrapper) {
        Log.d(
            TAG,
            "onFirmwareErrorReceived: error: ${upgradeFail.upgradeError?.message} " +
                "status: ${upgradeFail.errorCode.name} " +
                "gaia status: ${upgradeFail.response?.value}",
        )
        updateFirmwareUpdateProgress(
            FirmwareUpdateProgress.Error(Exception("onFirmwareErrorReceived error: ${upgradeFail.upgradeError?.message}")),
        )
        CoroutineScope(ioDispatcher).launch { abortFirmwareUpdate() }
    }

    /**
     * Only an upgradeError with code 105 counts as a disconnect, and a null upgradeError sends the
     * failure down the error path.
     */
    private fun isFailedBecauseOfDisconnect(upgradeFail: ErrorWrapper): Boolean {
        val error = upgradeFail.upgradeError ?: return false
        // 105 is the error code reported when the device disconnected during the upgrade
        return error.code == 105
    }

    /**
     * Replies to the device's confirmation requests without asking the user: a finished transfer
     * is committed silently, low battery aborts, and a different file cancels. These launches use
     * Dispatchers.Main directly, not the injected mainDispatcher.
     */
    private fun onConfirmationReceived(upgradeProgress: UpgradeProgress) {
        when (upgradeProgress.confirmation) {
            ConfirmationType.TRANSFER_COMPLETE ->
                CoroutineScope(Dispatchers.Main).launch {
                    gaiaDevice.confirmFirmwareUpgrade(
                        ConfirmationType.TRANSFER_COMPLETE,
                        CommitAction.SILENT_COMMIT,
                    )
                }

            ConfirmationType.BATTERY_LOW_ON_DEVICE ->
                CoroutineScope(Dispatchers.Main).launch {
                    gaiaDevice.confirmFirmwareUpgrade(
                        ConfirmationType.BATTERY_LOW_ON_DEVICE,
                        CommitAction.ABORT,
                    )
                }

            ConfirmationType.WARNING_FILE_IS_DIFFERENT ->
                CoroutineScope(Dispatchers.Main).launch {
                    gaiaDevice.confirmFirmwareUpgrade(
                        ConfirmationType.WARNING_FILE_IS_DIFFERENT,
                        CommitAction.CANCEL,
                    )
                }

            ConfirmationType.IN_PROGRESS -> {}
            ConfirmationType.COMMIT -> {}
            null -> {}
        }
    }

    /**
     * Only ABORTED and SILENT_COMMIT publish a state. The final reset to Idle is not sent to
     * listeners, so a listener can still hold TransferComplete while
     * getCurrentFirmwareUpdateProgress returns Idle.
     */
    private fun onEndReceived(upgradeProgress: UpgradeProgress) {
        Log.d(TAG, "End received: ${upgradeProgress.endState?.name}")
        when (upgradeProgress.endState) {
            UpgradeEndState.COMPLETE -> {}
            UpgradeEndState.ABORTED -> updateFirmwareUpdateProgress(FirmwareUpdateProgress.Disconnected)
            UpgradeEndState.SILENT_COMMIT -> updateFirmwareUpdateProgress(FirmwareUpdateProgress.TransferComplete)
            UpgradeEndState.UPGRADE_IN_PROGRESS_WITH_DIFFERENT_ID -> {}
            null -> {}
        }
        currentFirmwareUpdateProgress = FirmwareUpdateProgress.Idle
    }

    /**
     * Holds the last state, which is read by the getter and replayed to each newly added listener.
     */
    private var currentFirmwareUpdateProgress: FirmwareUpdateProgress = FirmwareUpdateProgress.Idle

    override fun getCurrentFirmwareUpdateProgress(): FirmwareUpdateProgress = currentFirmwareUpdateProgress

    /**
     * The copy-on-write set allows listeners to be added or removed while an update loops over
     * them, and the same lambda instance is stored only once.
     */
    private val listeners =
        CopyOnWriteArraySet<(FirmwareUpdateProgress) -> Unit>()

    init {
        // Registration is asynchronous, so device events sent before this coroutine runs are not
        // received by this handler.
        CoroutineScope(mainDispatcher).launch {
            gaiaDevice.setFirmwareUpgradeListeners(
                { upgradeProgress -> onFirmwareProgressReceived(upgradeProgress) },
                { upgradeFail ->
                    if (isFailedBecauseOfDisconnect(upgradeFail)) {
                        onFirmwareDisconnectedReceived(upgradeFail)
                    } else {
                        onFirmwareErrorReceived(upgradeFail)
                    }
                },
            )
        }
    }

    companion object {
        const val TAG = "GaiaDeviceFirmwareUpdateHandler"
    }

    /**
     * The listener is added before the replay, so it gets the current state right away on the
     * caller's thread, and it gets it again even if it was already registered.
     */
    override fun addFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit) {
        listeners.add(listener)
        // Readd the current state
        listener(currentFirmwareUpdateProgress)
    }

    override fun removeFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * The state is stored before the loop, so a listener that reads
     * getCurrentFirmwareUpdateProgress during its callback sees the new value.
     */
    private fun updateFirmwareUpdateProgress(firmwareUpdateProgress: FirmwareUpdateProgress) {
        currentFirmwareUpdateProgress = firmwareUpdateProgress
        listeners.forEach {
            it.invoke(firmwareUpdateProgress)
        }
    }

    override suspend fun setFileUri(uri: Uri) {
        firmwareUri = uri
    }

    override suspend fun startLanguageFirmwareUpdate(languageCode: Int) {
    }

    /**
     * A GaiaUpdateOptions is built from the stored URI, and nothing is sent to the device if no
     * URI has been set.
     */
    override suspend fun startFirmwareUpdate() {
        firmwareUri?.apply {
            gaiaDevice.startFirmwareUpgrade(GaiaUpdateOptions(this))
        }
    }

    /**
     * This is not a suspend function, so it runs on the caller's thread, and listeners are not
     * told about the reset to Idle.
     */
    override fun abortFirmwareUpdate() {
        currentFirmwareUpdateProgress = FirmwareUpdateProgress.Idle
        gaiaDevice.abortFirmwareUpgrade()
    }

    /**
     * Switches to ioDispatcher and returns success(true) without contacting the device.
     */
    override suspend fun finaliseFirmwareUpdate(): Result<Boolean> =
        withContext(ioDispatcher) {
            Result.success(true)
        }
}
