/*
 * Sets a device-page header's text to the about_sound_p_app string from the view model's resource
 * provider, with no click action.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class SoundPAppHeaderItem(private val viewModel: DevicePageViewModel) : (DevicePageHeaderItemBuilder) -> Unit {
    override fun invoke(header: DevicePageHeaderItemBuilder) {
        header.text = get(R.string.about_sound_p_app)
    }

    private fun get(id: Int): String {
        return viewModel.resourceProvider.getString(id)
    }
}
