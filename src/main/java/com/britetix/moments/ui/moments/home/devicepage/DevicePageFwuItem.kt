/*
 * Fills a device page item builder with the handset firmware update check entry. Its click opens
 * the check screen and logs the click, and the entry also registers a no-internet popup.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

internal class DevicePageFwuItem(private val parent: DevicePageItemsBlock) :
    (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        builder.id = DevicePageViewModel.DevicePageItem.CHECK_FWU.id
        builder.text {
            text = parent.parent.resourceProvider.getString(R.string.check_for_hs_update)
        }
        // Ties the enabled state to the page's deviceConnected flag.
        builder.enabled = parent.parent.deviceConnected

        builder.onItemClicked {
            action = {
                parent.parent.openFWUCheckScreen()
                parent.parent.listener.logFirmwareUpdateCheckClicked()
            }

            // Marks the click as needing internet, with the popup as the fallback action.
            internetRequired {
                noInternetAction = {
                    parent.parent.listener.showNoInternetAvaiablePopup()
                }
            }
        }
    }
}
