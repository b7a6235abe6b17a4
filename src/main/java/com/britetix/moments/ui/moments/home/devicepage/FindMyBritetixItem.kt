/*
 * Fills a device page builder with a Find My Britetix label and a click action that records
 * analytics, then navigates.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent

class FindMyBritetixItem(val viewModel: DevicePageViewModel) : (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        // Sets only text and click action; id, enabled state and highlight are left untouched on
        // the builder.
        builder.text {
            text = viewModel.resourceProvider.getString(R.string.about_list_fmj)
        }
        builder.onItemClicked {
            // Logs entry with origin MENU before opening Find My Britetix.
            action = {
                Analytics.logFmjEntered(FindMyBritetixFirstTimeEnteredInsightEvent.Origin.MENU)
                viewModel.listener.openFindMyBritetix()
            }
        }
    }
}
