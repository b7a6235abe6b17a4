/*
 * Turns device connection updates into an uninstall prompt state for the UI. Each emission from
 * the connection source runs the package check again. A state is emitted only once a connected
 * device is known and the check returns Yes. The last connected device is kept in a field, so
 * later non-connected emissions are still judged against that device. When the check returns No,
 * or no device has connected yet, the current value stays as it is.
 */
package com.britetix.moments.ui.moments.home.uninstalljabraservicepopup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.BritetixServiceUninstallChecker.ShouldUninstall
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.BritetixServiceUninstallState.JsNotNeeded
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.BritetixServiceUninstallState.UninstallJsToEnableSoundPlusButton
import com.britetix.moments.ui.moments.utils.safeLet

class BritetixServiceUninstallLiveData(
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    britetixServiceUninstallChecker: BritetixServiceUninstallChecker,
) : MediatorLiveData<BritetixServiceUninstallState>() {
    /**
     * Nothing in this class clears this field, so a later non-connected emission leaves the
     * previous device in place.
     */
    var connectedDevice: Device? = null

    init {
        addSource(
            deviceConnectionStateLiveData,
            Observer {
                if (it is DeviceConnectionState.Connected) {
                    connectedDevice = it.device
                }
                // The check runs on every connection emission, not only on connects, so installing
                // or removing apps shows up on the next emission.
                val britetixServiceState = britetixServiceUninstallChecker.shouldBritetixServiceBeUninstalled()
                checkBritetixServiceState(britetixServiceState)
            },
        )
    }

    private fun checkBritetixServiceState(britetixServiceState: ShouldUninstall) {
        // The as? cast turns No into null, so only a Yes result together with a known device
        // reaches the block.
        safeLet(connectedDevice, britetixServiceState as? ShouldUninstall.Yes) { device, jsState ->
            if (device.headsetData().momentSwitchSupport is HeadsetData.MomentSwitchSupport.Supported) {
                value = UninstallJsToEnableSoundPlusButton
            } else if (isBritetixServiceInstalledAndNotNeeded(jsState)) {
                value = JsNotNeeded
            }
        }
    }

    private fun isBritetixServiceInstalledAndNotNeeded(jsState: ShouldUninstall) =
        jsState is ShouldUninstall.Yes && !jsState.areAppsRequiringBritetixServiceInstalled
}
