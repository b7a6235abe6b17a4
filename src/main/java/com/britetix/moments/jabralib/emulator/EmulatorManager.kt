/*
 * Lets a developer attach, detach and configure an emulated headset through HeadsetManager. The
 * product id and SKU stored by setEmulatedDeviceProductIdAndSku are read only when
 * connectEmulatedDevice builds the device, so they must be set before connecting. The connected
 * device is always looked up from headsetManager.connectedDevice rather than held here.
 */
package com.britetix.moments.jabralib.emulator

import android.content.Context
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.definition.definition
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmulatorManager(
    private val context: Context,
    val headsetManager: HeadsetManager,
    val emulatedDeviceRepository: EmulatedDeviceRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private var emulatedDevice: EmulatedDevice? = null
    private var emulatedDeviceSku: String? = null
    /**
     * Used until setEmulatedDeviceProductIdAndSku is called; after that, a null product id gives
     * DEVELOPER_BOARD, not this default.
     */
    private var emulatedDeviceProductId: DeviceProductId = DeviceProductId.TITAN

    fun connectEmulatedDevice() {
        // if emulated device already exists, do nothing
        if (isEmulatedDeviceConnected()) return
        // The device is built and connected asynchronously, so isEmulatedDeviceConnected may still
        // return false right after this returns.
        CoroutineScope(dispatcher).launch {
            headsetManager.connectEmulatedDevice(
                EmulatedDevice(
                    productId = emulatedDeviceProductId,
                    definition = emulatedDeviceProductId.definition(context),
                    deviceSku = emulatedDeviceSku,
                    emulatedDeviceRepository = emulatedDeviceRepository
                )
            )
        }
    }

    fun disconnectEmulatedDevice() {
        headsetManager.connectedDevice.takeIf { it is EmulatedDevice }?.let { emulatedDevice ->
            headsetManager.disconnectEmulatedDevice(emulatedDevice as EmulatedDevice)
            this.emulatedDevice = null
        }
    }

    fun isEmulatedDeviceConnected(): Boolean {
        return headsetManager.connectedDevice is EmulatedDevice
    }

    fun setBrokenMILink(state: EarbudConnectionState) {
        val device = headsetManager.connectedDevice as? EmulatedDevice ?: return
        CoroutineScope(dispatcher).launch {
            // MySound is turned on only when both earbuds are connected; any other state turns it
            // off.
            val milink = state == EarbudConnectionState.BothEarbudsConnected
            device.earbudConnectionHandler.setEarbudConnectionState(
                state
            )
            device.mySoundHandler.setMySoundEnabled(
                milink
            )
        }
    }

    fun setEmulatedDeviceProductIdAndSku(productId: DeviceProductId?, sku: String?) {
        // A null product id selects DEVELOPER_BOARD; the SKU is stored as given, null included.
        emulatedDeviceProductId = productId ?: DeviceProductId.DEVELOPER_BOARD
        emulatedDeviceSku = sku
    }
}
