/*
 * Configures the firmware-update item of the device page from the view model's current state. The
 * label switches to the progress text while the state is IN_PROGRESS. The item is enabled only
 * while the device is connected, and a click opens the firmware update screen.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class FirmwareUpdateItem(private val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {

    override fun invoke(item: DevicePageItemBuilder) {
        item.id = DevicePageViewModel.DevicePageItem.FWU.id
        item.text {
            text = if (isFirmwareUpdateInProgress()) {
                get(R.string.firmware_update_progress)
            } else {
                get(R.string.firmware_update_available)
            }
        }
        item.enabled = isDeviceConnected()
        item.onItemClicked {
            // Availability is checked again when the item is clicked, so the entered event is
            // logged only if the state is still AVAILABLE at that moment.
            action = {
                openFirmwareUpdate()
                if (isFirmwareUpdateAvailable()) {
                    logFirmwareUpdateEntered()
                }
            }
            // This check runs while the item is built, so the internet requirement and its popup
            // are attached only to an item that was AVAILABLE then; in any other state the click
            // has no internet requirement.
            if (isFirmwareUpdateAvailable()) {
                internetRequired {
                    noInternetAction = {
                        showNoInternetAvaiablePopup()
                    }
                }
            }
        }
    }

    private fun isFirmwareUpdateAvailable() =
        viewModel.firmwareUpdateState == DevicePageComponent.FeatureState.AVAILABLE

    private fun isFirmwareUpdateInProgress() =
        viewModel.firmwareUpdateState == DevicePageComponent.FeatureState.IN_PROGRESS

    private fun isDeviceConnected() = viewModel.deviceConnected

    private fun get(id: Int): String {
        return viewModel.resourceProvider.getString(id)
    }

    private fun openFirmwareUpdate() {
        viewModel.openFirmwareUpdateScreen()
    }

    private fun logFirmwareUpdateEntered() {
        viewModel.listener.logFirmwareUpdateEntered()
    }

    private fun showNoInternetAvaiablePopup() {
        viewModel.listener.showNoInternetAvaiablePopup()
    }
}
