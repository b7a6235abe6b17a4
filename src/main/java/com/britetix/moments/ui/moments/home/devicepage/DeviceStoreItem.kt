/*
 * Fills a device page builder with a store label and a click action opening the online store.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class DeviceStoreItem(val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        builder.text {
            text = viewModel.resourceProvider.getString(R.string.device_store)
        }
        builder.onItemClicked {
            action = {
                viewModel.component.getOnlineStoreUrl {
                    viewModel.listener.openUrl(it)
                }
            }
        }
    }
}
