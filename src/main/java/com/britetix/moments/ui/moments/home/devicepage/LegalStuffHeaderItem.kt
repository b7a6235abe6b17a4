/*
 * Sets a device-page header's text to the legal-stuff string from the view model's resource
 * provider; no click action is set.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class LegalStuffHeaderItem(private val viewModel: DevicePageViewModel) : (DevicePageHeaderItemBuilder) -> Unit {
    override fun invoke(header: DevicePageHeaderItemBuilder) {
        header.text = get(
            R.string.about_legal_stuff
        )
    }

    private fun get(id: Int): String {
        return viewModel.resourceProvider.getString(id)
    }
}
