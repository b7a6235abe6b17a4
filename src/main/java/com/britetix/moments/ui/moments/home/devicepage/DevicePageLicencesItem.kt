/*
 * Configures the licences entry with a localized label and a DevicePageLicencesAction built from
 * this item as its click, but sets no id or enabled flag.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

internal class DevicePageLicencesItem(private val parent: DevicePageItemsBlock) :
    (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {

        builder.text {
            text = parent.parent.resourceProvider.getString(R.string.licences)
        }
        builder.onItemClicked {
            action = DevicePageLicencesAction(this@DevicePageLicencesItem)
        }
    }
}
