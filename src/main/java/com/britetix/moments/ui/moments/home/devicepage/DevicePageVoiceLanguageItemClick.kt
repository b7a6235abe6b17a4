/*
 * Builds the click for the voice language entry: its action opens the voice language screen on the
 * page reached through two parent links, and its no-internet action shows the listener's popup.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.ui.home.devicepage.OnItemClickBuilder
internal class DevicePageVoiceLanguageItemClick(private val parent: DevicePageVoiceLanguageItem) :
    (OnItemClickBuilder) -> Unit {
    override fun invoke(builder: OnItemClickBuilder) {
        builder.action = {
            parent.parent.parent.openVoiceLanguageScreen()
        }
        builder.internetRequired {
            noInternetAction = {
                parent.parent.parent.listener.showNoInternetAvaiablePopup()
            }
        }
    }
}
