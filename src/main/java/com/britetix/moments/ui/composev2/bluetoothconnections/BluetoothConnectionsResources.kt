/*
 * Holds the fifteen resolved strings for the Bluetooth connections UI as one immutable value,
 * which either builder in BluetoothConnectionsResourceHelper can fill.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

/**
 * As a data class, two instances holding the same texts compare equal. The builders pass named
 * arguments, so reordering these fields does not break them.
 */
data class BluetoothConnectionsResources(
    val setupBtConnectionModeHdr: String,
    val connectionModeTitle: String,
    val connectionModeTxt: String,
    val btConnectionsPopupRemoveDeviceHdr: String,
    val btConnectionsPopupRemoveConnectedDeviceHdr: String,
    val commonConnected: String,
    val commonNotConnected: String,
    val commonErrorHdr: String,
    val commonErrorTxt: String,
    val commonOkBtn: String,
    val commonUnpairBtn: String,
    val commonCancel: String,
    val btConnectionsPopupDisableAutoReconnectHdr: String,
    val btConnectionsPopupDisableAutoReconnectTxt: String,
    val commonDisableBtn: String,
)
