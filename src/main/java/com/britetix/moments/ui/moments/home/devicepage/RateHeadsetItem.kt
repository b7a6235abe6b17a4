/*
 * Configures the rate-headset entry with its fixed id, a label naming the headset, enablement tied
 * to connection, and highlighting from the pending rate notification; clicks go to the view model.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.CallToActionManager
import com.britetix.moments.ui.moments.home.PendingNotification

class RateHeadsetItem(val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        builder.id = DevicePageViewModel.DevicePageItem.RATE_HEADSET.id
        builder.text {
            // A null headset name becomes an empty string in the label.
            text = viewModel.resourceProvider.getString(R.string.device_details_rate_device, viewModel.headsetName.get() ?: "")
        }
        builder.isEnabled = viewModel.deviceConnected
        builder.isHighlighted = CallToActionManager.observableNotification(PendingNotification.RATE_HEADSET)
        builder.onItemClicked {
            action = { viewModel.openRateHeadsetScreen() }
        }
    }
}
