/*
 * Configures a device-page item labelled with the legal disclaimer text; a click opens the
 * disclaimer URL through the view model's listener. Unlike contact support, no internet
 * requirement is attached.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class LegalDisclaimerItem(private val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {
    override fun invoke(item: DevicePageItemBuilder) {
        item.text {
            text = get(R.string.legal_disclaimer)
        }
        item.onItemClicked {
            action = {
                openUrl(get(R.string.legal_disclaimer_url))
            }
        }
    }

    private fun get(id: Int): String {
        return viewModel.resourceProvider.getString(id)
    }

    private fun openUrl(url: String) {
        viewModel.listener.openUrl(url)
    }
}
