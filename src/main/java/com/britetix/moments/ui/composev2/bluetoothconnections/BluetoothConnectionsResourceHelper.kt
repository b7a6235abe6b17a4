/*
 * Builds BluetoothConnectionsResources and formats the two device-removal messages, each in two
 * ways: through the project's getString helper for code outside composition, and through Compose's
 * stringResource for code that runs inside a composable. Each plain method has a composable pair
 * that reads the same resource ids. A string added to one builder must also be added to its pair.
 * Nothing is cached, so every call looks the strings up again.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object BluetoothConnectionsResourceHelper {
    fun getResources(): BluetoothConnectionsResources {
        return BluetoothConnectionsResources(
            setupBtConnectionModeHdr = getString(R.string.setup_bt_connection_mode_hdr),
            connectionModeTitle = getString(R.string.connection_mode_title),
            connectionModeTxt = getString(R.string.connection_mode_txt),
            btConnectionsPopupRemoveDeviceHdr = getString(R.string.bt_connections_popup_remove_device_hdr),
            btConnectionsPopupRemoveConnectedDeviceHdr = getString(R.string.bt_connections_popup_remove_connected_device_hdr),
            commonConnected = getString(R.string.common_connected),
            commonNotConnected = getString(R.string.common_not_connected),
            commonErrorHdr = getString(R.string.common_error_hdr),
            commonErrorTxt = getString(R.string.common_error_txt),
            commonOkBtn = getString(R.string.common_ok_btn),
            commonUnpairBtn = getString(R.string.common_unpair_btn),
            commonCancel = getString(R.string.common_cancel_btn),
            btConnectionsPopupDisableAutoReconnectHdr = getString(R.string.bt_connections_popup_disable_auto_reconnect_hdr),
            btConnectionsPopupDisableAutoReconnectTxt = getString(R.string.bt_connections_popup_disable_auto_reconnect_txt),
            commonDisableBtn = getString(R.string.common_disable_btn),
        )
    }

    /**
     * Passes template1 as the single format argument of the connected-device removal text, so the
     * caller supplies the value that gets inserted into it.
     */
    fun getBtConnectionsPopupRemoveConnectedDeviceTxt(template1: String) =
        getString(R.string.bt_connections_popup_remove_connected_device_txt, template1)

    /**
     * Composable pair of the method above. It uses the same resource and argument but resolves
     * them through stringResource, so it can only be called during composition.
     */
    @Composable
    fun getBtConnectionsPopupRemoveConnectedDeviceTxtTest(deviceName: String) =
        stringResource(R.string.bt_connections_popup_remove_connected_device_txt, deviceName)

    /**
     * Same pattern as the connected-device method, but it uses the removal text for a device that
     * is not connected.
     */
    fun getBtConnectionsPopupRemoveDeviceTxt(template1: String) =
        getString(R.string.bt_connections_popup_remove_device_txt, template1)

    @Composable
    fun getBtConnectionsPopupRemoveDeviceTxtForTest(deviceName: String) =
        stringResource(R.string.bt_connections_popup_remove_device_txt, deviceName)

    /**
     * Must run inside composition. It fills the same fields from the same ids as getResources,
     * including commonCancel from common_cancel_btn, so the two builders only give matching
     * results while they are kept in step.
     */
    @Composable
    fun getResourcesForTest(): BluetoothConnectionsResources {
        return BluetoothConnectionsResources(
            setupBtConnectionModeHdr = stringResource(R.string.setup_bt_connection_mode_hdr),
            connectionModeTitle = stringResource(R.string.connection_mode_title),
            connectionModeTxt = stringResource(R.string.connection_mode_txt),
            btConnectionsPopupRemoveDeviceHdr = stringResource(R.string.bt_connections_popup_remove_device_hdr),
            btConnectionsPopupRemoveConnectedDeviceHdr = stringResource(R.string.bt_connections_popup_remove_connected_device_hdr),
            commonConnected = stringResource(R.string.common_connected),
            commonNotConnected = stringResource(R.string.common_not_connected),
            commonErrorHdr = stringResource(R.string.common_error_hdr),
            commonErrorTxt = stringResource(R.string.common_error_txt),
            commonOkBtn = stringResource(R.string.common_ok_btn),
            commonUnpairBtn = stringResource(R.string.common_unpair_btn),
            commonCancel = stringResource(R.string.common_cancel_btn),
            btConnectionsPopupDisableAutoReconnectHdr = stringResource(R.string.bt_connections_popup_disable_auto_reconnect_hdr),
            btConnectionsPopupDisableAutoReconnectTxt = stringResource(R.string.bt_connections_popup_disable_auto_reconnect_txt),
            commonDisableBtn = stringResource(R.string.common_disable_btn)
        )
    }
}
