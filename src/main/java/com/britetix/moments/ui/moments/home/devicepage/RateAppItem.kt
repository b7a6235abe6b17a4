/*
 * Configures the rate-app item of the device page, tagging it with the RATE_APP item id and a
 * localized label. A click hands off to the view model's openRateAppUrl, with no internet
 * requirement attached.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class RateAppItem(private val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {

    override fun invoke(item: DevicePageItemBuilder) {
        item.id = DevicePageViewModel.DevicePageItem.RATE_APP.id
        item.text {
            text = get(R.string.rate_this_app)
        }
        item.onItemClicked {
            action = {
                openRateAppUrl()
            }
        }
    }

    private fun openRateAppUrl() {
        viewModel.openRateAppUrl()
    }

    private fun get(id: Int): String {
        return viewModel.resourceProvider.getString(id)
    }
}
