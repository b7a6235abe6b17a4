/*
 * Configures the registration entry with its fixed id, a label naming the headset, and enablement
 * tied to connection; clicks go to the view model.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class RegisterYourHeadsetItem(val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        builder.id = DevicePageViewModel.DevicePageItem.REGISTER_YOUR_HS.id
        builder.text {
            // A null headset name falls back to an empty string.
            text = viewModel.resourceProvider.getString(R.string.device_details_device_registration, viewModel.headsetName.get() ?: "")
        }
        builder.isEnabled = viewModel.deviceConnected
        builder.onItemClicked {
            action = { viewModel.registerYourHeadsetClicked() }
        }
    }
}
