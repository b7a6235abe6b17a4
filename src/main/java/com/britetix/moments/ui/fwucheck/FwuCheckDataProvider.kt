/*
 * Passes a connected headset's firmware lock state, name and firmware info to UI callbacks.
 * subscribe stores the three callbacks and registers a connection listener. For each connection, a
 * coroutine on the dispatcher queries the lock state, then reports the lock flag, the display name
 * and the firmware info, in that order.
 */
package com.britetix.moments.ui.fwucheck

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.firmwareHandler
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FwuCheckDataProvider(
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    /**
     * Empty defaults mean that a call made before real callbacks are set does nothing.
     */
    private var headsetProvided: (String) -> Unit = {}
    private var fwuLockedProvided: (Boolean) -> Unit = {}
    private var firmwareInfoProvided: (FirmwareInfo) -> Unit = {}

    fun subscribe(
        headsetProvided: (String) -> Unit,
        fwuLockedProvided: (Boolean) -> Unit,
        firmwareInfoProvided: (FirmwareInfo) -> Unit
    ) {
        this.headsetProvided = headsetProvided
        this.fwuLockedProvided = fwuLockedProvided
        this.firmwareInfoProvided = firmwareInfoProvided

        // The callbacks are stored before the listener is added, so even a connection reported at
        // once reaches them.
        deviceProvider.addHeadsetConnectionListener(::headsetConnected)
    }

    fun unsubscribe() {
        deviceProvider.removeHeadsetConnectionListener(::headsetConnected)

        headsetProvided = { }
        firmwareInfoProvided = { }
    }

    private fun headsetConnected(device: Device) {
        // Each connection gets a new scope on the dispatcher (Main by default), so the suspend
        // query and all callbacks run there.
        CoroutineScope(dispatcher).launch {
            val result = device.firmwareHandler.isFirmwareLockEnabled()

            when (result) {
                is Result.Success -> {
                    fwuLockedProvided(result.value)
                    // Both branches report the lock state before the headset info, so the lock
                    // flag always arrives before the name.
                    getHeadsetInfo(device)
                }
                // The lock state can't be read; treat the headset as unlocked
                is Result.Error -> {
                    fwuLockedProvided(false)
                    getHeadsetInfo(device)
                }
            }
        }
    }

    private fun getHeadsetInfo(device: Device) {
        val headsetName = device.headsetData().displayName
        headsetProvided(headsetName)
        // The firmware info is read from headsetRepo, not from the device passed in.
        val firmwareInfo = FirmwareInfo.getFirmwareInfo(headsetRepo)
        firmwareInfoProvided(firmwareInfo)
    }
}
