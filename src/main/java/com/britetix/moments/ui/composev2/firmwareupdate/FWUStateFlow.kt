/*
 * Holds a process-wide firmware-update state exposed as StateFlows and LiveData. The single
 * instance listens for headset connection changes and, on a coroutine, sets whether an unlocked
 * update is available and reloads the success-dialog flag from shared preferences. The status is
 * recomputed by combineState only when the in-progress, cradle-pause or availability flag actually
 * changes. Success-dialog writes go to preferences and the flow together, and each pop-up request
 * replaces the single pop-up state.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType
import com.britetix.moments.ui.composev2.firmwareupdate.state.toDeviceDataOrNull
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class FWUStateFlow private constructor(
    deviceProvider: DeviceProvider = HeadsetManager.deviceProvider,
    dispatcher: CoroutineContext = Dispatchers.IO
) {

    companion object {

        /**
         * Appended to the package name to form the preferences file name.
         */
        private const val DEFAULT_SUFFIX = "_fwu_state_flow"
        private const val SUCCESS_DIALOG = "SUCCESS_DIALOG"

        /**
         * Default consumer for the initial pop-up state; it discards the event.
         */
        private fun ignoreEvent(event: Any?) {
            // do nothing
        }

        @Volatile
        private var instance: FWUStateFlow? = null

        /**
         * Creates the instance on first call; construction registers the connection listener, so
         * it also starts listening.
         */
        fun getInstance(): FWUStateFlow {
            return instance ?: FWUStateFlow().also {
                instance = it
            }
        }

        private fun getStatePreferences(): SharedPreferences =
            getPreferences("com.britetix.moments$DEFAULT_SUFFIX")

        /**
         * Each change launches work in a new scope on the dispatcher, IO by default. Connected
         * sets availability only when device data exists, has an update and is not locked, so an
         * available but locked update gives false; any other state clears availability and the
         * dialog flow without touching preferences.
         */
        private fun onConnectionStateChanged(
            dispatcher: CoroutineContext,

            fwuStateFlow: FWUStateFlow,

            connectionState: DeviceConnectionState
        ) {
            CoroutineScope(dispatcher).launch {
                if (connectionState is DeviceConnectionState.Connected) {
                    val device = connectionState.device
                    val dataOrNull = device.toDeviceDataOrNull(FirmwareFlow.FIRMWARE_UPDATE)
                    fwuStateFlow.setFirmwareAvailable(
                        dataOrNull?.updateAvailable() == true && dataOrNull.isLocked.not()
                    )
                    fwuStateFlow._showSuccessDialogState.value =
                        fwuStateFlow.isShowSuccessDialog()
                } else {
                    fwuStateFlow.setFirmwareAvailable(false)
                    fwuStateFlow._showSuccessDialogState.value = false
                }
            }
        }

        /**
         * asLiveData collects the flow on Main only while the LiveData has active observers.
         */
        fun getFwuStateFlowLiveData(): LiveData<FWUStatus> {
            return getInstance().stateFlow.asLiveData(Dispatchers.Main)
        }

        fun getShowSuccessDialogFlowLiveData(): LiveData<Boolean> {
            return getInstance().showSuccessDialogFlow.asLiveData(Dispatchers.Main)
        }

        private fun putSuccessDialog(value: Boolean, edit: SharedPreferences.Editor) {
            edit.putBoolean(SUCCESS_DIALOG, value)
        }
    }

    private val sharedPreferences: SharedPreferences by lazy { FWUStateFlow.getStatePreferences() }

    private val _fwuPopUpState =
        MutableStateFlow(
            PopUpStateUpdate(
                PopUpType.NONE,
                "",
                ::ignoreEvent
            )
        )
    val fwuPopUpState: StateFlow<PopUpStateUpdate> = _fwuPopUpState.asStateFlow()
    /**
     * Runs before the flags below are initialised, while they still hold false, so the first value
     * is NothingHappening.
     */
    private val _state: MutableStateFlow<FWUStatus> = MutableStateFlow(
        value = combineState()
    )
    val stateFlow: StateFlow<FWUStatus> = _state.asStateFlow()
    /**
     * The setter rebuilds status only on a real change; toggling it outside an update yields an
     * equal value, which StateFlow does not re-emit.
     */
    var isFirmwarePausedToPutInCradle: Boolean = false
        set(value) {
            val previousValue = field
            field = value
            if (previousValue != value) {
                _state.update { combineState() }
            }
        }
    var isFirmwareUpdateInProgress: Boolean = false
        set(value) {
            val previousValue = field
            field = value
            if (previousValue != value) {
                _state.update { combineState() }
            }
        }

    private var isFirmwareAvailable: Boolean = false

    /**
     * Seeded from preferences at construction, so observers see the stored flag before any
     * connection event.
     */
    internal val _showSuccessDialogState: MutableStateFlow<Boolean> =
        MutableStateFlow(value = isShowSuccessDialog())
    val showSuccessDialogFlow: StateFlow<Boolean> =
        _showSuccessDialogState.asStateFlow()

    init {
        deviceProvider.addDeviceConnectionStateChangeListener { state ->
            onConnectionStateChanged(dispatcher, this, state)
        }
    }

    /**
     * In progress outranks availability: in progress and paused gives
     * FirmwareUpdateInProgress(true) even when an update is also available.
     */
    private fun combineState(): FWUStatus {
        return when {
            isFirmwareUpdateInProgress -> FWUStatus.FirmwareUpdateInProgress(
                isFirmwarePausedToPutInCradle
            )
            isFirmwareAvailable -> FWUStatus.FirmwareAvailable
            else -> FWUStatus.NothingHappening
        }
    }

    internal fun setFirmwareAvailable(value: Boolean) {
        val previousValue = isFirmwareAvailable
        isFirmwareAvailable = value
        if (previousValue != value) {
            _state.update { combineState() }
        }
    }

    fun isShowSuccessDialog(): Boolean {
        val isShowSuccessDialog = sharedPreferences.getBoolean(SUCCESS_DIALOG, false)
        log("FWU StateFlow getValue SUCCESS_DIALOG -> $isShowSuccessDialog")
        return isShowSuccessDialog
    }

    /**
     * Persists first, then pushes to the flow, so the next connection event reads the same value
     * observers saw.
     */
    fun setShowSuccessDialog(value: Boolean) {
        sharedPreferences.editAndApply {
            putSuccessDialog(value, this)
        }
        _showSuccessDialogState.value = value
        log("FWU StateFlow -> setValue SUCCESS_DIALOG -> $value")
    }

    /**
     * Replaces the whole pop-up state; the wrapped lambda casts its argument to FWUEvent before
     * forwarding it to consumer.
     */
    fun updatePopUpState(popUpType: PopUpType, deviceName: String?, consumer: (FWUEvent) -> Unit) {
        log("FWU updatePopUpState: $popUpType")
        _fwuPopUpState.update {
            PopUpStateUpdate(popUpType, deviceName) { consumer(it as FWUEvent) }
        }
    }
}
