/*
 * Re-evaluates on every DeviceConnectionState emission. It remembers the most recent connected
 * device, asks the checker for a fresh verdict and may set one of two uninstall states. A state is
 * set only once a Connected state has arrived and the verdict is Yes. Otherwise the previous value
 * stays.
 */
package com.britetix.moments.uninstalljabraservice

import androidx.lifecycle.MediatorLiveData

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.MomentSwitchSupport
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.util.safeLet
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker.ShouldUninstall

/**
 * LiveData class that informs if the conditions are meet for suggesting user to uninstall BritetixService app
 */
class BritetixServiceUninstallLiveData(
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    britetixServiceUninstallChecker: BritetixServiceUninstallChecker
) :
    MediatorLiveData<BritetixServiceUninstallState>() {

    /**
     * Kept after a disconnect, because non-Connected states leave it unchanged, so later checks
     * still use the last connected device.
     */
    var connectedDevice: Device? = null

    init {
        addSource(deviceConnectionStateLiveData) { state ->
            if (state is DeviceConnectionState.Connected) {
                connectedDevice = state.device
            }
            checkBritetixServiceState(britetixServiceUninstallChecker.shouldBritetixServiceBeUninstalled())
        }
    }

    private fun checkBritetixServiceState(britetixServiceState: BritetixServiceUninstallChecker.ShouldUninstall) {
        // The safe cast maps a No verdict to null, so only a Yes reaches the block below as
        // jsState.
        val updatedJsState = britetixServiceState as? BritetixServiceUninstallChecker.ShouldUninstall.Yes
        // Moment switch support wins. A supported device yields UninstallJsToEnableSoundPlusButton
        // whatever the flag says, and otherwise JsNotNeeded is set only when
        // areAppsRequiringBritetixServiceInstalled is false.
        safeLet(connectedDevice, updatedJsState) { device, jsState ->
            if (device.infoHandler.headsetData.momentSwitchSupport is MomentSwitchSupport.Supported) {
                value = BritetixServiceUninstallState.UninstallJsToEnableSoundPlusButton
            } else if (isBritetixServiceInstalledAndNotNeeded(jsState)) {
                value = BritetixServiceUninstallState.JsNotNeeded
            }
        }
    }

    /**
     * The checker always builds Yes with the flag false, so every Yes verdict passes this test.
     */
    private fun isBritetixServiceInstalledAndNotNeeded(jsState: ShouldUninstall): Boolean =
        jsState is ShouldUninstall.Yes && !jsState.areAppsRequiringBritetixServiceInstalled
}
