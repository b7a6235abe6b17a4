/*
 * Keeps a firmware-update banner string in step with the connected headset and the current update
 * state. The view model subscribes to the headset component when it is built. Device connects,
 * firmware-state changes and start each call updateBannerText, which writes the observable
 * firmwareText that the bound layout reads. A banner click goes to the home listener to open the
 * update flow.
 */
package com.britetix.moments.ui.home.momentspage.firmwarestatus

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.headset.HeadsetComponent
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class FirmwareStatusViewModel(
    lifecycleOwner: LifecycleOwner,
    component: HeadsetComponent,
    private val listener: HomeViewModel.Listener
) : LifecycleViewModel(lifecycleOwner), HeadsetComponent.ChangeListener {
    override val bindingLayoutRes: Int = R.layout.view_firmware_status
    val firmwareText = ObservableField<String>()

    private var connectedDevice: Device? = null
    var firmwareUpdateState: FWUStatus = FWUStatus.NothingHappening

    init {
        component.subscribeToChanges(this)
    }

    /**
     * Text is shown only while an update is in progress. Speakerphones always get the downloading
     * text, and other devices get the cradle prompt when putInCradleRequired is set. Any other
     * state sets null to hide the banner. An in-progress state with no known device leaves the
     * text as it was.
     */
    private fun updateBannerText() {
        val fwuState = firmwareUpdateState
        if (fwuState is FWUStatus.FirmwareUpdateInProgress) {
            connectedDevice?.let { device ->
                if (device.definition.isSpeakerphone()) {
                    firmwareText.set(getString(R.string.banner_fwu_speak_downloading_update))
                } else {
                    if (fwuState.putInCradleRequired) {
                        firmwareText.set(getString(R.string.banner_fwu_place_in_cradle))
                    } else {
                        firmwareText.set(getString(R.string.banner_fwu_downloading_update))
                    }
                }
            }
        } else {
            firmwareText.set(null)
        }
    }

    override fun onDeviceConnected(device: Device) {
        connectedDevice = device
        updateBannerText()
    }

    /**
     * Clears only the stored device; firmwareText keeps its value until the next start or
     * firmware-state change.
     */
    override fun onDeviceDisconnected() {
        connectedDevice = null
    }

    override fun onStart() {
        super.onStart()
        updateBannerText()
    }

    override fun onFirmwareUpdateChanged(state: FWUStatus) {
        firmwareUpdateState = state
        updateBannerText()
    }

    override fun onHasQuickStartGuideEnabledChange(hasQuickStartGuideEnabled: Boolean) {}
    override fun onVoiceAssistantSupportedChanged(voiceAssistantSupported: Boolean) {}
    override fun onShowGlobalSettingsChanged(showGlobalSettings: Boolean) {}
    override fun onButtonControlChanged(isButtonControlSupported: Boolean) {}
    override fun onDeviceNameChanged(name: String) {}

    fun onBannerClicked() {
        listener.openFirmwareUpdateFlow()
    }
}
