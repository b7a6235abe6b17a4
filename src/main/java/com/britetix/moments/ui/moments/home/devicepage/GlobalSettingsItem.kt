/*
 * Configures the global settings row with the GLOBAL_SETTINGS id and a fixed label, plus a tap
 * action that opens the global settings screen through the view model.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class GlobalSettingsItem(private val scope: DevicePageItemsScope) : Function1<DevicePageItemBuilder, Unit> {
    override fun invoke(p1: DevicePageItemBuilder) {
        p1.apply {
            setId(DevicePageViewModel.DevicePageItem.GLOBAL_SETTINGS.id)
            text { setText(scope.viewModel.resourceProvider.getString(R.string.global_settings_list_item)) }
            // The enabled flag follows deviceConnected at the moment this builder runs.
            setEnabled(scope.viewModel.deviceConnected)
            onItemClicked { setAction { scope.viewModel.openGlobalSettingsScreen() } }
        }
    }
}
