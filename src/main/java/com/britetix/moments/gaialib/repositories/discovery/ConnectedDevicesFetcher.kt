/*
 * Lists the classic or dual-mode Bluetooth devices connected over the A2DP and headset profiles.
 * getConnectedDevices asks the default adapter for both profile proxies. Each proxy arrives in
 * serviceListener and is stored. onProfileConnected then reports that profile's devices to the
 * listener and closes the stored proxies. The listener may get one onComplete per profile, or
 * onError if the adapter is missing or a proxy request is refused.
 */
package com.britetix.moments.gaialib.repositories.discovery

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import unnamed.BluetoothStatus
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState

internal class ConnectedDevicesFetcher {

    companion object {
        private const val TAG = "ConnectedDevicesFetcher"
    }

    /**
     * Set by getConnectedDevices and shared by both profile callbacks. While it is null,
     * onProfileConnected reports nothing and closes no proxy.
     */
    var connectedDevicesListener: ConnectedDevicesListener? = null
    /**
     * Kept so that release can close it; it is only assigned from serviceListener.
     */
    var a2dpProfileProxy: BluetoothProfile? = null
    var headsetProfileProxy: BluetoothProfile? = null

    private fun getConnectionStatus(
        context: Context,
        profile: Int,
    ): BluetoothStatus {
        val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

        return if (adapter == null) {
            BluetoothStatus.NO_BLUETOOTH
        } else {
            if (adapter.getProfileProxy(context, serviceListener, profile)) {
                BluetoothStatus.IN_PROGRESS
            } else BluetoothStatus.DISCOVERY_FAILED
        }
    }

    private fun onProfileConnected(
        profile: Int,
        bluetoothProfile: BluetoothProfile,
    ) {
        connectedDevicesListener?.let { listener ->
            val discoveredList = mutableListOf<DiscoveredDevice>()
            val devicesList = bluetoothProfile.connectedDevices
            for (device: BluetoothDevice in devicesList) {
                val uuids = device.uuids
                // Devices of any other type are skipped, as are classic or dual devices whose
                // uuids are null.
                if (device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC
                    || device.type == BluetoothDevice.DEVICE_TYPE_DUAL
                ) {
                    uuids?.let {
                        discoveredList.add(
                            DiscoveredDevice(
                                device.name ?: "",
                                device.address ?: "",
                                ConnectionState.CONNECTED,
                                uuids
                            )
                        )
                    }
                }
            }

            listener.onComplete(profile, discoveredList)
            // Closes every proxy stored so far, so after the first profile arrives only its own
            // proxy is closed.
            release()
        }
    }

    private fun release() {
        // Without a Bluetooth adapter this only logs a warning.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            Log.w(TAG, "Adapter is null")
            return
        }

        a2dpProfileProxy?.let { adapter.closeProfileProxy(BluetoothProfile.A2DP, it) }
        headsetProfileProxy?.let { adapter.closeProfileProxy(BluetoothProfile.HEADSET, it) }
    }

    private val serviceListener: BluetoothProfile.ServiceListener =
        object : BluetoothProfile.ServiceListener {
            override fun onServiceDisconnected(profile: Int) {}

            override fun onServiceConnected(
                profile: Int,
                proxy: BluetoothProfile?,
            ) {
                // A null proxy is ignored, and so is any profile other than A2DP and headset.
                proxy?.run {
                    when (profile) {
                        BluetoothProfile.A2DP,
                        BluetoothProfile.HEADSET,
                        -> {
                            if (profile == BluetoothProfile.A2DP) a2dpProfileProxy = this else headsetProfileProxy = this
                            onProfileConnected(profile, this)
                        }
                    }
                }
            }
        }

    fun getConnectedDevices(
        context: Context,
        connectedDevicesListener: ConnectedDevicesListener,
    ) {
        this.connectedDevicesListener = connectedDevicesListener

        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            this.connectedDevicesListener?.onError(BluetoothStatus.NO_BLUETOOTH)
            release()
            return
        }

        // Both requests are made before either result is checked. A true result only means the
        // proxy will arrive later through serviceListener.
        val a2dpResult = adapter.getProfileProxy(context, serviceListener, BluetoothProfile.A2DP)
        val headsetResult = adapter.getProfileProxy(context, serviceListener, BluetoothProfile.HEADSET)
        // If either request was refused, DISCOVERY_FAILED is reported and any stored proxies are
        // closed.
        if (a2dpResult && headsetResult){
            return
        }
        this.connectedDevicesListener?.onError(BluetoothStatus.DISCOVERY_FAILED)
        release()
    }

    /**
     * Results come per profile, so waiting for both the A2DP and headset lists is left to the
     * caller.
     */
    interface ConnectedDevicesListener {
        // can be called once for each profile
        fun onComplete(
            profileId: Int,
            devices: List<DiscoveredDevice>
        )

        fun onError(error: BluetoothStatus)
    }
}
