/*
 * Configures the device page row that shows an FAQ label naming the headset. When the row is
 * tapped, it asks the component for the FAQ link and hands that link to the listener to open.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class DeviceFaqItem(private val scope: DevicePageItemsScope) : Function1<DevicePageItemBuilder, Unit> {
    override fun invoke(p1: DevicePageItemBuilder) {
        p1.apply {
            // If the headset name is null, orEmpty puts an empty string into the formatted label.
            text { setText(scope.viewModel.resourceProvider.getString(R.string.device_faq, scope.viewModel.getHeadsetName().get().orEmpty())) }
            onItemClicked {
                setAction {
                    // The link arrives through a callback, so openUrl runs only when the component
                    // delivers it.
                    scope.viewModel.component.getFaqLink { faqLink ->
                        scope.viewModel.listener.openUrl(faqLink)
                    }
                }
            }
        }
    }
}
