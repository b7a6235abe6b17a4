/*
 * Fills a device page builder with a technical-info label and a click action that has the listener
 * open the technical info screen.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class TechnicalInfoItem(val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        builder.text {
            text = viewModel.resourceProvider.getString(R.string.technical_info)
        }
        builder.onItemClicked {
            action = {
                viewModel.listener.openTechnicalInfoScreen()
            }
        }
    }
}
