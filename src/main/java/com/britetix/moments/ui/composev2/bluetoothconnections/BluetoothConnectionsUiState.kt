/*
 * Holds everything the Bluetooth connections screen reads: the auto-reconnect flag, an observable
 * list of paired devices, a device name for deletion, the product name, four dialog flags and
 * resources loaded from BluetoothConnectionsResourceHelper.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The dialog flags are var, so setting one changes this instance in place, and copy() shares the
 * same device list.
 */
data class BluetoothConnectionsUiState(
    var autoReconnect: Boolean = false,
    val devicePairingList: SnapshotStateList<DeviceInfoItem> = SnapshotStateList<DeviceInfoItem>(),
    val deleteDeviceName: String = "",
    val productName: String = "",
    var showErrorDialog: Boolean = false,
    var showDeleteWarningDialog: Boolean = false,
    var showCanNotDeleteDialog: Boolean = false,
    var showToggleReconnectOffWarningDialog: Boolean = false,
    val bluetoothConnectionsResources: BluetoothConnectionsResources =
        BluetoothConnectionsResourceHelper.getResources()
)
