/*
 * Configures a device-page item that shows the contact-support label and, when clicked, opens the
 * support URL through the view model's listener. The click is wrapped in an internet requirement
 * whose no-internet action shows the no-internet popup.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class ContactSupportItem(private val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {
    override fun invoke(item: DevicePageItemBuilder) {
        item.text {
            text = get(R.string.about_contact_support)
        }
        item.onItemClicked {
            action = ContactSupportAction()
            internetRequired {
                noInternetAction = {
                    showNoInternetAvaiablePopup()
                }
            }
        }
    }

    /**
     * The URL string is resolved only when the action runs, not when the item is built.
     */
    private inner class ContactSupportAction : () -> Unit {
        override fun invoke() {
            openUrl(get(R.string.about_contact_support_url))
        }
    }

    private fun get(id: Int): String {
        return viewModel.resourceProvider.getString(id)
    }

    private fun openUrl(url: String) {
        viewModel.listener.openUrl(url)
    }

    private fun showNoInternetAvaiablePopup() {
        viewModel.listener.showNoInternetAvaiablePopup()
    }
}
