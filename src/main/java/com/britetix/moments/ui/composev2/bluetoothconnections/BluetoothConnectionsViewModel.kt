/*
 * Drives a screen that shows and edits the headset's Bluetooth connection mode and its list of
 * paired devices. Data enters through the get use cases and the observed ConnectionModeLiveData,
 * is mapped into a BluetoothConnectionsUiState held in a StateFlow, and user actions go back out
 * through the update use cases. The paired-device list lives in one Compose snapshot list that is
 * cleared, refilled and sorted in place, and the UI state points at that same list. Deleting takes
 * two calls in order: onDeleteItem records the chosen row, then
 * deleteWarningDialogOnRemoveButtonClicked removes it.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.di.AppModule
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.livedata.features.ConnectionModeLiveData
import com.britetix.moments.jabralib.usecases.GetConnectionModeUseCase
import com.britetix.moments.jabralib.usecases.GetDevicePairingListUseCase
import com.britetix.moments.jabralib.usecases.UpdateConnectionModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateDevicePairingListUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.connectionmode.ConnectionModeCard
import com.britetix.moments.ui.util.loge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also a DefaultLifecycleObserver, so it only receives connection mode changes once a screen
 * registers it with a lifecycle.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class BluetoothConnectionsViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    deviceProvider: DeviceProvider,
    private val headsetPreferences: HeadsetPreferences,
    private val personalizeItemRepository: PersonalizeItemRepository,
    private val connectionModeLiveData: ConnectionModeLiveData,
    private val getConnectionModeUseCase: GetConnectionModeUseCase,
    private val updateConnectionModeUseCase: UpdateConnectionModeUseCase,
    private val getDevicePairingListUseCase: GetDevicePairingListUseCase,
    private val updateDevicePairingListUseCase: UpdateDevicePairingListUseCase,
    private val preferencesCardRepository: PreferencesCardRepository,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {

    /**
     * Single source of truth for the screen: the auto-reconnect switch, the device list, the name
     * shown in dialogs, and the visibility flag of each dialog.
     */
    private val _uiState = MutableStateFlow(BluetoothConnectionsUiState())
    val uiState: StateFlow<BluetoothConnectionsUiState> = _uiState.asStateFlow()

    /**
     * Position in the displayed, sorted list of the row awaiting delete confirmation; set only
     * when that row is not connected.
     */
    private var deleteIndex = 0

    /**
     * Reused across refreshes rather than replaced, so the list the UI state holds sees each
     * clear, add and sort.
     */
    private val devicePairingSnapshotStateList = mutableStateListOf<DeviceInfoItem>()

    /**
     * Row chosen by onDeleteItem; its index field is the device's position in the headset's own
     * list, not its sorted position.
     */
    private var deleteItem = DeviceInfoItem()

    // Load the connection mode and the paired devices
    init {
        // Connection mode and pairing list are loaded once, when the ViewModel is created.
        viewModelScope.launch {
            withContext(mainDispatcher) {
                fetchData()
            }
        }
        // Opening this screen counts as visiting the personalize item and permanently dismisses
        // the connection mode card.
        setPersonalizeItemVisited()
        setCardDismissedForever()
    }

    private fun setCardDismissedForever() {
        // Uses the global HeadsetManager device provider, not the injected deviceProvider, to
        // choose the device the card belongs to.
        preferencesCardRepository.setCardDismissedForever(
            ConnectionModeCard,
            HeadsetManager.deviceProvider.connectedDevice,
        )
    }

    private fun setPersonalizeItemVisited() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                personalizeItemRepository.setPersonalizeItemVisited(
                    headsetPreferences.lastConnectedHeadsetId,
                    PersonalizeItem.BLUETOOTH_CONNECTION_MODE.id,
                )
            }
        }
    }

    private fun applyConnectionMode(connectionModeResult: ConnectionMode) {
        // The switch shows the inverse of the headset flag: enabled true gives autoReconnect
        // false, while enabled false or null gives autoReconnect true.
        val useLocalConnectionMode = !(connectionModeResult.enabled ?: false)
        updateConnectionModeUIState(useLocalConnectionMode)
    }

    private suspend fun fetchData() {
        // A failed mode read leaves the switch unchanged, and the pairing list is still fetched
        // afterwards.
        getConnectionModeUseCase()
            .onSuccess { applyConnectionMode(it) }
        fetchDevicePairingList()
    }

    @VisibleForTesting
    internal fun updateConnectionModeUIState(useLocalConnectionMode: Boolean, clearDevicePairing: Boolean = false) {
        _uiState.update {
            if (clearDevicePairing) {
                // Clears the existing list object in place instead of handing the state a new
                // empty list.
                it.devicePairingList.clear()
            }
            it.copy(
                autoReconnect = useLocalConnectionMode,
            )
        }
    }

    /**
     * Held as one instance so that onPause can remove exactly the observer that onResume added.
     */
    val connectionModeLiveDataObserver = Observer<ConnectionMode?> {
        onConnectionModeChanged(it)
    }

    private fun convertStringToDeviceInfo(index: Int, string: String): DeviceInfoItem {
        try {
            // dividers uses to split the received device info string
            // for example "1;Headset_name"
            val indexOfDivider = string.indexOf(";")

            // get connection state ("1" connected, "0" not connected)
            val deviceConnectionState = string.substring(0, indexOfDivider)
            // get headset name ("Headset_name")
            val deviceName = string.substring(indexOfDivider + 1, string.length)
            return DeviceInfoItem(
                index = index,
                name = deviceName,
                connected = deviceConnectionState == "1",
            )
        } catch (e: Exception) {
            loge("Error parsing bluetooth name and connection state.")
            // Falls back to the DeviceInfoItem default index, since no position is passed, and
            // shows as not connected.
            return DeviceInfoItem(
                name = "Error parsing bluetooth name",
                connected = false,
            )
        }
    }

    private fun applyDevicePairingList(devicePairingListResult: DevicePairingList) {
        // Return ordered list of connected devices on top, then by name
        _uiState.update {
            updateDevicePairingSnapshotStateListWithDevicePairingList(devicePairingListResult)
            // Connected devices come first, then names ignoring case: "0;beta", "1;Zed", "0;Alpha"
            // gives Zed (index 1), Alpha (index 2), beta (index 0).
            devicePairingSnapshotStateList.sortWith(
                compareBy<DeviceInfoItem> { item -> item.connected }.reversed()
                    .thenBy(String.CASE_INSENSITIVE_ORDER) { item -> item.name },
            )
            // The state receives the same snapshot list object that was just refilled and sorted.
            it.copy(devicePairingList = devicePairingSnapshotStateList)
        }
    }

    private fun updateDevicePairingSnapshotStateListWithDevicePairingList(devicePairingList: DevicePairingList) {
        devicePairingSnapshotStateList.clear()

        // Counts every entry, parse failures included, so each item's index matches its position
        // in the list the headset returned.
        var indexOfDevice = 0

        devicePairingList.devicePairingList?.forEach {
            // The when has only an else branch, so every converted entry is added, including error
            // items.
            when (val stateDeviceInfo = convertStringToDeviceInfo(indexOfDevice, it)) {
                else -> {
                    devicePairingSnapshotStateList.add(stateDeviceInfo)
                    indexOfDevice++
                }
            }
        }
    }

    // region onDeleteListItem
    fun onDeleteItem(index: Int) {
        // index refers to the sorted list as displayed, which can differ from the headset's order.
        deleteItem = uiState.value.devicePairingList[index]

        _uiState.update {
            // The name is stored before choosing a dialog, so both the cannot-delete and the
            // warning dialog can show it.
            it.copy(deleteDeviceName = deleteItem.name)
        }

        if (deleteItem.connected) {
            // do not allow delete on the currently connected device
            updateShowCanNotDeleteDialogUIState(true)
        } else {
            // Kept for the later optimistic removal; the headset call itself uses
            // deleteItem.index.
            deleteIndex = index
            // display the delete device warning dialog
            updateShowDeleteWarningDialogUIState(true)
        }
    }

    /**
     * Dismisses the dialog shown when
     * trying to delete the connected device.
     */
    fun canNotDeleteDialogOnDismiss() {
        _uiState.update {
            it.copy(showCanNotDeleteDialog = false)
        }
    }

    /**
     * Logic for the Cancel button in dialog when
     * deleting a device.
     */
    fun deleteWarningDialogOnCancelButtonClicked() {
        _uiState.update {
            it.copy(showDeleteWarningDialog = false)
        }
    }

    /**
     * Logic for the Remove button in dialog when
     * deleting a device.
     */
    fun deleteWarningDialogOnRemoveButtonClicked() {
        // Depends on onDeleteItem having already set deleteItem and deleteIndex for the row being
        // confirmed.
        updateShowDeleteWarningDialogUIState(false)
        deleteItem(deleteItem)
    }

    private fun deleteItem(item: DeviceInfoItem) {
        viewModelScope.launch {
            // The work runs in a new scope on mainDispatcher, so its lifetime is not bound to
            // viewModelScope.
            CoroutineScope(mainDispatcher).launch {
                val result = updateDevicePairingListUseCase(item.index)
                    .onSuccess { refreshDevicePairingList() }
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> updateShowGeneralErrorDialogUIState(true)
                }
            }
        }
        // Runs right after launching, without waiting for the headset reply, so the row disappears
        // at once; the removed item is stored back into deleteItem.
        deleteItem = uiState.value.devicePairingList.removeAt(deleteIndex)
    }

    // endregion

    // region Connection Mode
    /**
     * Callback invoked when the observed Connection Mode changes.
     */
    private fun onConnectionModeChanged(connectionMode: ConnectionMode?) {
        // Same inversion as applyConnectionMode, but also accepts a null value emitted by the
        // LiveData.
        val useLocalConnectionMode = !(connectionMode?.enabled ?: false)
        updateConnectionModeUIState(useLocalConnectionMode)
    }

    fun onDisableAutoReconnectClicked() {
        // Passing false sends true to the headset; on success the switch turns off and the device
        // list is cleared.
        updateConnectionMode(false)
        _uiState.update {
            it.copy(showToggleReconnectOffWarningDialog = false)
        }
    }

    fun onDisableAutoReconnectDismissed() {
        _uiState.update {
            it.copy(showToggleReconnectOffWarningDialog = false)
        }
    }

    /**
     * Only opens the confirmation dialog; nothing is sent until onDisableAutoReconnectClicked.
     */
    fun showToggleReconnectOffWarningDialog() {
        _uiState.update {
            it.copy(showToggleReconnectOffWarningDialog = true)
        }
    }

    fun updateConnectionMode(enabled: Boolean) {
        viewModelScope.launch {
            CoroutineScope(mainDispatcher).launch {
                // The use case receives the inverse of the switch value, matching the inversion
                // used when reading the mode.
                val result = updateConnectionModeUseCase(!enabled)
                    .onSuccess { applyConnectionModeResult(enabled) }
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> updateShowGeneralErrorDialogUIState(true)
                }
            }
        }
    }

    private fun applyConnectionModeResult(enabled: Boolean) {
        // The second argument clears the paired-device list whenever the mode changes
        // successfully.
        updateConnectionModeUIState(enabled, true)
        // Logged with the switch value, not with the inverted value that was sent to the headset.
        Analytics.logFeatureUsed(ConnectionMode(true, enabled))
    }
    // endregion

    private fun refreshDevicePairingList() {
        // Refresh the updated Device List data after deleting a device
        viewModelScope.launch {
            // Called from the delete success callback; it starts its own coroutine so the fetch
            // does not run inside that callback.
            withContext(mainDispatcher) {
                fetchDevicePairingList()
            }
        }
    }

    @VisibleForTesting
    internal suspend fun fetchDevicePairingList() {
        // A failed fetch leaves the current list and ordering as they were, without showing an
        // error.
        getDevicePairingListUseCase()
            .onSuccess { applyDevicePairingList(it) }
    }

    // region DefaultLifecycleObserver
    override fun onCreate(owner: LifecycleOwner) {
        // no-op
    }

    override fun onStart(owner: LifecycleOwner) {
        // no-op
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Mode changes are only observed while the screen is resumed, tied to the owner's
        // lifecycle.
        connectionModeLiveData.observe(owner, connectionModeLiveDataObserver)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Removing the same observer instance ends updates until the next onResume.
        connectionModeLiveData.removeObserver(connectionModeLiveDataObserver)
    }

    override fun onStop(owner: LifecycleOwner) {
        // no-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no-op
    }

    // endregion

    // region UI Actions
    fun updateShowGeneralErrorDialogUIState(display: Boolean) {
        // Public so screens can close the error dialog that failed delete or mode updates open.
        _uiState.update {
            it.copy(showErrorDialog = display)
        }
    }

    private fun updateShowCanNotDeleteDialogUIState(display: Boolean) {
        _uiState.update {
            it.copy(showCanNotDeleteDialog = display)
        }
    }

    private fun updateShowDeleteWarningDialogUIState(display: Boolean) {
        _uiState.update {
            it.copy(showDeleteWarningDialog = display)
        }
    }

    // endregion
}
