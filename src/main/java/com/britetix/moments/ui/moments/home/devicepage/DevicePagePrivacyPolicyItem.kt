/*
 * Configures the privacy policy entry with a localized label. Its click asks the page listener to
 * open a URL that is also read from string resources.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

internal class DevicePagePrivacyPolicyItem(private val parent: DevicePageItemsBlock) :
    (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        builder.text {
            text = parent.parent.resourceProvider.getString(R.string.privacy_policy)
        }
        builder.onItemClicked {
            action = {
                parent.parent.listener.openUrl(parent.parent.resourceProvider.getString(R.string.privacy_policy_url))
            }
        }
    }
}
