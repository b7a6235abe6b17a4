/*
 * Drives one firmware-update session for the connected device. Connection changes, earbud state,
 * update progress and UI actions all become FWUEvents. processEvent passes each event through
 * FWUStateReducer to get the next FWUState. A collector on uiState reacts to each new state: it
 * toggles the foreground notification and the FWUStateFlow flags, and starts, finalizes, restarts
 * or clears the update. DeviceConnectionStateChangeListener owns the listener registrations and
 * the chosen device, and it must be cleared before it is started again. The per-session Job lets
 * clear cancel that session's coroutines.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.ProtocolType
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.util.Result
import android.bluetooth.BluetoothManager
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.app.AppSessionWatcher
import com.britetix.moments.di.AppModule
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateProgress
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.ScenarioCountPreferences
import com.britetix.moments.ratings.SuccessScenario
import com.britetix.moments.ui.composev2.firmwareupdate.operations.FWUOperationDelegateException
import com.britetix.moments.ui.composev2.firmwareupdate.operations.FWUOperationDelegateFactory
import com.britetix.moments.ui.composev2.firmwareupdate.state.DetailedConnectionState
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState.FWURestart
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState.FinalizeUpdateProvider
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState.StartUpdateProvider
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState.FWUEmptyState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState.FWUNavUp
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState.FWUNavUpdateSuccess
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState.FWUStateWithDeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUStateReducer
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.PercentValue
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpState
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType
import com.britetix.moments.ui.composev2.firmwareupdate.state.isPausedToPutInCradle
import com.britetix.moments.ui.composev2.firmwareupdate.state.isProcessingFwuUpdate
import com.britetix.moments.ui.composev2.firmwareupdate.state.toDeviceData
import com.britetix.moments.ui.util.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SystemServices

/**
 * Returns the primary and secondary ESN. It throws when the result is a failure or has no PRIMARY
 * entry. The secondary is null when the map has no SECONDARY entry.
 */
fun Result<out Map<DeviceEsn, String>>.getDevicesIds(): Pair<String, String?> {
    val multiEsn: Map<DeviceEsn, String> = successOrThrow { Exception("Cannot get getMultiEsn", it) }
    return Pair(multiEsn[DeviceEsn.PRIMARY]!!, multiEsn[DeviceEsn.SECONDARY])
}

/**
 * True for true-wireless earbuds that cannot be updated one bud at a time, either because they use
 * GAIA or because their definition requires both buds. A null requiresBothEarbudsConnected counts
 * as not required.
 */
fun DeviceDefinition.isEarbudAndNotSupportSingleEarbudUpdate() =
    productType == DeviceProductId.BritetixProductType.TRUE_WIRELESS_EARBUDS &&
        (protocolType == ProtocolType.GAIA || firmwareUpdate.requiresBothEarbudsConnected == true)

/**
 * Compares ids in either order, so earbuds that swap primary and secondary still match. ("A","B")
 * vs ("B","A") gives true. ("A",null) vs ("B","A") gives true. ("A","C") vs ("A","B") gives false
 * because "C" is in neither slot.
 */
fun Pair<String, String?>.isTheSameDevice(secondPair: Pair<String, String?>): Boolean {
    return (first == secondPair.first || first == secondPair.second) &&
        (second == null || second == secondPair.first || second == secondPair.second)
}

/**
 * FWUCoordinator is the core component managing firmware updates
 * and its uiState will be fed to the UI.
 * It will also pass commands to the FWUForegroundNotification.
 *
 * This class is stateful, but the state can be prematurely cleared with the clear method.
 */
class FWUCoordinator(
    private val deviceProvider: DeviceProvider,
    private val headsetPreferences: HeadsetPreferences,
    private val foregroundNotificationInterface: FWUForegroundNotificationInterface,
    private val fwuStateFlow: FWUStateFlow,
    @AppModule.IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    private val reducer: FWUStateReducer
    private val _uiState: MutableStateFlow<FWUState>
    val uiState: StateFlow<FWUState>
    private val fwuAnalytics: FWUAnalytics
    /**
     * Replaced by start for each session and cancelled by clear. The listener launches its
     * connection coroutines inside this job.
     */
    private var job: Job
    private val scenarioCountDataProvider: ScenarioCountDataProvider
    /**
     * Built with a reference to processEvent, so every device callback reaches the reducer.
     */
    private val deviceConnectionStateChangeListener =
        DeviceConnectionStateChangeListener(processEvent = ::processEvent, dispatcher)

    init {
        reducer = FWUStateReducer()
        job = Job()
        // Starts empty with no device data. onViewModelStart requires this state, and
        // FWUAnalytics.isEnteredState checks for it.
        _uiState = MutableStateFlow(FWUState.FWUEmptyState(null, null))
        uiState = _uiState.asStateFlow()
        fwuAnalytics = FWUAnalytics(uiState)

        scenarioCountDataProvider = ScenarioCountDataProvider(
            scenarioRepo = ScenarioCountPreferences(),
            appSessionRepo = AppSessionWatcher,
            headsetRepo = headsetPreferences,
        )

        // Reacts to every uiState change for the lifetime of the coordinator.
        CoroutineScope(dispatcher).launch {
            // StateFlow is conflated and skips equal values, so this collector may never see a
            // state that is replaced quickly. It runs on the dispatcher, not on the thread that
            // emitted the state.
            uiState.collect { fwuState ->
                when (fwuState.isProcessingFwuUpdate()) {
                    true -> {
                        fwuStateFlow.isFirmwareUpdateInProgress = true
                        fwuStateFlow.isFirmwarePausedToPutInCradle = fwuState.isPausedToPutInCradle()
                        foregroundNotificationInterface.startForeground()
                    }
                    false -> {
                        fwuStateFlow.isFirmwareUpdateInProgress = false
                        foregroundNotificationInterface.stopForeground()
                    }
                }

                if (fwuState is FWUStateWithDeviceData) {
                    val currentStep = fwuState.currentStep
                    // This reacts to states rather than events, so every delivered state whose
                    // step reports shouldStart triggers a call.
                    if (currentStep is StartUpdateProvider && currentStep.shouldStart()) {
                        startUpdate(fwuState.deviceData)
                    }
                    if (currentStep is FinalizeUpdateProvider && currentStep.shouldStart()) {
                        finalizeUpdate()
                    }
                    // clear does not reset the listener's firmwareFlow, so lastFirmwareFlow still
                    // returns this session's flow. The firmware already chosen in the device data
                    // becomes the forced version. start also resets uiState to empty.
                    if (currentStep is FWURestart) {
                        clear()
                        start(deviceConnectionStateChangeListener.lastFirmwareFlow(), fwuState.deviceData.newFirmware)
                    }
                    // Ends the session's listeners and coroutines but keeps the pop-up state on
                    // screen. The reset to empty happens when the user dismisses it (see the
                    // callback below).
                    if (currentStep is PopUpState && currentStep.popUp.clearOnHappen) {
                        clear()
                    }
                }
                if (fwuState is FWUNavUp) {
                    clear()
                }
                // Sets the success dialog flag, ends the session and records a success scenario.
                // The state itself is not reset here.
                if (fwuState is FWUNavUpdateSuccess) {
                    fwuStateFlow.setShowSuccessDialog(true)
                    fwuStateFlow.isFirmwareUpdateInProgress = false
                    clear()
                    addSuccessScenarioData(fwuState)
                }
                // Falls back to NONE when there is no pop-up. updatePopUpState is called for every
                // state, so a previous pop-up can be replaced by NONE.
                val popUpType = (fwuState as? FWUStateWithDeviceData)?.let { state ->
                    (state.currentStep as? PopUpState)?.popUp
                } ?: PopUpType.NONE
                val deviceName = (fwuState as? FWUStateWithDeviceData)?.let { state ->
                    state.deviceName
                }
                // Cancel and OK-nav-up reset to the empty state and end the session. Any other
                // pop-up event goes through the reducer like a normal event.
                fwuStateFlow.updatePopUpState(popUpType, deviceName) { fwuEvent ->
                    when (fwuEvent) {
                        FWUEvent.PopUpCancelClick, FWUEvent.PopUpOkClickNavUp -> {
                            resetState()
                            clear()
                        }
                        else -> { processEvent(fwuEvent) }
                    }
                }
            }
        }
    }

    /**
     * Only the firmware-update and language-change flows add a scenario count. Every other flow
     * records nothing.
     */
    private fun addSuccessScenarioData(fwuNavUpdateSuccess: FWUNavUpdateSuccess) {
        val productId = fwuNavUpdateSuccess.deviceData.deviceProductId
        val productIdAsString = productId.asString()
        when (fwuNavUpdateSuccess.deviceData.firmwareFlow) {
            FirmwareFlow.FIRMWARE_UPDATE -> {
                scenarioCountDataProvider.addScenarioCount(
                    SuccessScenario.FirmwareUpdate(productIdAsString)
                )
            }
            FirmwareFlow.LANGUAGE_CHANGE -> {
                scenarioCountDataProvider.addScenarioCount(
                    SuccessScenario.ChangeHeadsetLanguage(productIdAsString)
                )
            }
            else -> return
        }
    }

    /**
     * Cancels this session's coroutines and unregisters every listener, but leaves uiState as it
     * is. Callers that want a fresh screen also call resetState. Coroutines launched in a
     * cancelled job never run, so start must install a new Job before the listener is used again.
     */
    private fun clear() {
        log("FWU FWUCoordinator clear")
        job.cancel()
        deviceConnectionStateChangeListener.clear(deviceProvider)
    }

    /**
     * Runs in a scope without the session job, so clear does not cancel a finalization that has
     * already begun. If there is no device, this is reported as a disconnect.
     */
    private fun finalizeUpdate() {
        CoroutineScope(dispatcher).launch {
            val device = deviceConnectionStateChangeListener.device
            if (device == null) {
                processEvent(FWUEvent.DeviceDisconnected((SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                return@launch
            }
            log("FWU finalizeUpdate")
            device.firmwareUpdateHandler.finaliseFirmwareUpdate()
                .onFailure {
                    processEvent(FWUEvent.ErrorEvent.ExceptionHappen(it, (SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                }
                .onSuccess {
                    processEvent(FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateFinalizeReceived(true))
                }
        }
    }

    /**
     * Replaces the state no matter what it held before.
     */
    private fun resetState() {
        _uiState.update { FWUState.FWUEmptyState(null, null) }
    }

    /**
     * The listener throws if the previous session was not cleared. So every path that ends a
     * session must call clear before a new start.
     */
    private fun start(
        firmwareFlow: FirmwareFlow,
        forceNewFirmware: Firmware?
    ) {
        log("FWU FWUCoordinator start !!!")
        resetState()
        job = Job()
        deviceConnectionStateChangeListener.start(deviceProvider, job, firmwareFlow, forceNewFirmware)
    }

    /**
     * A missing device becomes DeviceDisconnected, using the current Bluetooth state.
     */
    private fun startUpdate(deviceData: DeviceData) {
        val device = deviceConnectionStateChangeListener.device
        if (device == null) {
            processEvent(FWUEvent.DeviceDisconnected((SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
            return
        }
        // For devices with this toggle, the firmware version of the last connected headset is
        // stored as the "updated from" version before the transfer starts.
        if (DeviceToggle.DeleteFFANCActivationAfterImprovedFirmwareUpdate.isSupported(device.productId)) {
            val fromHeadsetId = headsetPreferences.lastConnectedHeadsetId
            val oldFwVersion = headsetPreferences.getFwVersionById(fromHeadsetId)
            headsetPreferences.setFirmwareUpdateFromById(deviceId = fromHeadsetId, fwVersion = oldFwVersion)
        }
        // Like finalization, this runs outside the session job, so clear does not cancel the
        // launch itself.
        CoroutineScope(dispatcher).launch {
            log("FWU newFirmware update ${deviceData.newFirmware}")
            (
                deviceData.newFirmware?.let { firmware ->
                    FWUOperationDelegateFactory.startFirmwareUpdate(
                        device = device,
                        firmware = firmware,
                        firmwareFlow = deviceConnectionStateChangeListener.lastFirmwareFlow(),
                    ).onFailure {
                        processEvent(FWUEvent.ErrorEvent.ExceptionHappen(it, (SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                    }
                }
                ?: run {
                    val exception =
                        FWUOperationDelegateException("Missing new firmware")
                    processEvent(FWUEvent.ErrorEvent.ExceptionHappen(exception, (SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                }
                )
        }
    }

    /**
     * Does nothing while an update is being processed, so leaving the screen does not abort a
     * running update. Otherwise the analytics cancellation is logged first, while the current step
     * is still in uiState, and then the state is reset and the session cleared.
     */
    fun clearState() {
        when (uiState.value.isProcessingFwuUpdate()) {
            true -> Unit
            false -> {
                fwuAnalytics.onClear()
                resetState()
                clear()
            }
        }
    }

    /**
     * Starts only from the empty state, so entering the screen again during a session keeps that
     * session instead of restarting it. Analytics onStart runs after start.
     */
    fun onViewModelStart(firmwareFlow: FirmwareFlow, origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin?, forceNewFirmware: Firmware?) {
        if (uiState.value is FWUEmptyState) {
            start(firmwareFlow, forceNewFirmware)
            fwuAnalytics.onStart(firmwareFlow, origin)
        }
    }

    /**
     * An ExceptionHappen event clears the session before the reducer sees it. Analytics then reads
     * the old state, and only after that does the reducer compute the new one.
     */
    fun processEvent(fwuEvent: FWUEvent) {
        if (fwuEvent is FWUEvent.ErrorEvent.ExceptionHappen) {
            clear()
        }
        fwuAnalytics.onProcessEvent(fwuEvent)
        _uiState.update {
            reducer.reduce(_uiState.value, fwuEvent)
        }
    }

    /**
     * Listens to device connection changes for one session. On the first Connected event it builds
     * the device data, stores the device and its ESN ids, and attaches the progress listener.
     * Later Connected events are only checked against those ids.
     */
    class DeviceConnectionStateChangeListener(private val processEvent: (event: FWUEvent) -> Unit, private val dispatcher: CoroutineDispatcher) {

        private val firmwareProgressListener =
            FirmwareProgressListener(processEvent = processEvent)
        private var currentDevice: Device? = null
        val device: Device? get() = currentDevice
        /**
         * Set together with currentDevice on the first successful connection. If either is
         * non-null, start refuses to run.
         */
        private var deviceToReconnectIds: Pair<String, String?>? = null
        /**
         * Assigned in start before the connection listener is registered, so callbacks always find
         * it set.
         */
        private lateinit var job: Job
        private var forceNewFirmware: Firmware? = null
        private var firmwareFlow: FirmwareFlow = FirmwareFlow.FIRMWARE_UPDATE

        /**
         * Detaches the progress and earbud listeners and aborts an update that is still in
         * progress. It then unregisters from the provider and forgets the device, the ids and the
         * forced firmware. firmwareFlow keeps its value for lastFirmwareFlow.
         */
        fun clear(deviceProvider: DeviceProvider) {
            log("FWU clear")
            currentDevice?.let { deviceObject ->
                deviceObject.firmwareUpdateHandler.removeFirmwareUpdateProgressListener(firmwareProgressListener)
                if (deviceObject.definition.isEarbudAndNotSupportSingleEarbudUpdate()) {
                    deviceObject.earbudConnectionHandler.removeEarbudConnectionStateListener(this::onEarbudConnectionStateChange)
                }
                if (deviceObject.firmwareUpdateHandler.getCurrentFirmwareUpdateProgress() is FirmwareUpdateProgress.InProgress) {
                    deviceObject.firmwareUpdateHandler.abortFirmwareUpdate()
                }
            }
            deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
            deviceToReconnectIds = null
            currentDevice = null
            forceNewFirmware = null
        }

        /**
         * Precondition: clear has run since the last start.
         */
        fun start(deviceProvider: DeviceProvider, job: Job, firmwareFlow: FirmwareFlow, forceNewFirmware: Firmware?) {
            log("FWU start")
            if (currentDevice != null || deviceToReconnectIds != null) {
                throw Exception("DeviceConnectionStateChangeListener start without clear")
            }
            this.job = job
            this.forceNewFirmware = forceNewFirmware
            this.firmwareFlow = firmwareFlow
            deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        }

        @SuppressWarnings("TooGenericExceptionCaught")
        fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
            when (deviceConnectionState) {
                is DeviceConnectionState.Configuring -> Unit
                is DeviceConnectionState.Connected -> {
                    val device = deviceConnectionState.device
                    // Added on every Connected event for these earbuds, reconnects included.
                    if (device.definition.isEarbudAndNotSupportSingleEarbudUpdate()) {
                        device.earbudConnectionHandler.addEarbudConnectionStateListener(::onEarbudConnectionStateChange)
                    }
                    CoroutineScope(dispatcher + job).launch {
                        // After the first connection, a Connected event only compares ids: a match
                        // gives DeviceReconnected, anything else gives IncorrectDeviceConnected.
                        // The device data is not rebuilt and currentDevice stays the same.
                        deviceToReconnectIds?.let { restoredDeviceIds ->
                            val newIds = device.infoHandler.getMultiEsn().getDevicesIds()
                            if (restoredDeviceIds.isTheSameDevice(newIds)) {
                                processEvent(FWUEvent.DeviceReconnected)
                            } else {
                                processEvent(FWUEvent.IncorrectDeviceConnected)
                            }
                            return@launch
                        }
                        // If building the device data fails, the ids and device stay unset.
                        // currentDevice is set before DeviceConnected is processed, so an update
                        // started from the resulting state can find the device.
                        try {
                            val deviceData = device.toDeviceData(
                                firmwareFlow = firmwareFlow,
                                forceNewFirmware = forceNewFirmware
                            )
                            deviceToReconnectIds = device.infoHandler.getMultiEsn().getDevicesIds()
                            currentDevice = device
                            processEvent(FWUEvent.DeviceConnected(deviceData))
                            currentDevice!!.firmwareUpdateHandler.addFirmwareUpdateProgressListener(
                                firmwareProgressListener
                            )
                        } catch (e: Exception) {
                            // Any failure while reading device data or ids becomes
                            // ExceptionHappen, which ends the session.
                            processEvent(FWUEvent.ErrorEvent.ExceptionHappen(e, (SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                        }
                    }
                }
                is DeviceConnectionState.Disconnected -> {
                    // The progress listener is detached on disconnect and on error.
                    deviceConnectionState.device.firmwareUpdateHandler.removeFirmwareUpdateProgressListener(firmwareProgressListener)
                    processEvent(FWUEvent.DeviceDisconnected((SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                }
                is DeviceConnectionState.Error -> {
                    deviceConnectionState.device.firmwareUpdateHandler.removeFirmwareUpdateProgressListener(firmwareProgressListener)
                    processEvent(FWUEvent.ErrorEvent.ExceptionHappen(deviceConnectionState.error.toString(), (SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                }
            }
        }

        fun lastFirmwareFlow(): FirmwareFlow {
            return firmwareFlow
        }

        /**
         * Registered only for earbuds that need both buds. One connected bud reports a state that
         * does not support a single-bud update, and both buds clear that state.
         */
        private fun onEarbudConnectionStateChange(state: EarbudConnectionState) {
            when (state) {
                EarbudConnectionState.OnlyLeftEarbudConnected,
                EarbudConnectionState.OnlyRightEarbudConnected ->
                    processEvent(FWUEvent.DetailedConnectionStateChanged(DetailedConnectionState.SingleEarbudConnectedAndUpdatingSingleNotSupported))
                EarbudConnectionState.BothEarbudsConnected ->
                    processEvent(FWUEvent.DetailedConnectionStateChanged(DetailedConnectionState.NotNeededOrBothConnected))
                is EarbudConnectionState.Error ->
                    processEvent(
                        FWUEvent.ErrorEvent.ExceptionHappen(
                            reasonString = "Exception getting EarbudConnectionState",
                            bluetoothEnabled = (SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled
                        )
                    )
            }
        }
    }

    /**
     * Implements the function type, so the instance itself can be registered and removed as the
     * progress listener.
     */
    class FirmwareProgressListener(val processEvent: (event: FWUEvent) -> Unit) : (FirmwareUpdateProgress) -> Unit {

        private var lastReportedProgress: FirmwareUpdateProgress? = null
        override fun invoke(progress: FirmwareUpdateProgress) {
            log("FWU -> FirmwareProgressListener progress=[$progress]")
            when (progress) {
                is FirmwareUpdateProgress.Idle -> processEvent(FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareIdleReceived)
                is FirmwareUpdateProgress.InProgress -> {
                    // Compares with != against the last progress. An InProgress equal to the
                    // previous one, such as 42% followed by 42%, is reported once.
                    if (progress != lastReportedProgress) {
                        processEvent(FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateProgressReceived(PercentValue(progress.percentage)))
                    }
                }
                is FirmwareUpdateProgress.Validation -> Unit
                is FirmwareUpdateProgress.TransferComplete -> {
                    log("FWU FWUCoordinator FirmwareUpdateProgress.TransferComplete !!!")
                    processEvent(FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateCompleteReceived)
                }
                is FirmwareUpdateProgress.Completed -> {
                    log("FWU FWUCoordinator FirmwareUpdateProgress.Completed !!!")
                    processEvent(FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateCompleteReceived)
                }
                is FirmwareUpdateProgress.Error -> processEvent(FWUEvent.ErrorEvent.ExceptionHappen(progress.reason, (SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
                is FirmwareUpdateProgress.Disconnected -> processEvent(FWUEvent.DeviceDisconnected((SystemServices.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled))
            }
            // Updated for every kind of progress, so an InProgress that follows any other kind is
            // always reported.
            lastReportedProgress = progress
        }
    }
}
