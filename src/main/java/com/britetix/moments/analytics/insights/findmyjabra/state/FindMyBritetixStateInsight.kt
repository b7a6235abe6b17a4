/*
 * On a device-disconnect event, works out the feature state from two ApplicationRepo flags and,
 * only if both are set, from a location check, then passes a FindMyBritetixStateInsightEvent to
 * the listener. onEvent builds a callback that captures the disconnect event and gives it to
 * getFindMyBritetixState. In the first two branches the listener is called right away. In the last
 * branch the call happens whenever the checker runs its lambda.
 */
package com.britetix.moments.analytics.insights.findmyjabra.state

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.DeviceDisconnectEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.ui.util.LocationRequirementChecker

/**
 * Reports the Find My Britetix state each time a device disconnects, tagged with that device's
 * product name.
 */
class FindMyBritetixStateInsight(
    private val listener: InsightListener,
    private val locationRequirementChecker: LocationRequirementChecker,
    private val applicationRepo: ApplicationRepo
) : Insight {

    /**
     * Only device disconnects reach this insight, and onEvent checks the type again before it
     * casts.
     */
    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.DEVICE_DISCONNECT)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.DEVICE_DISCONNECT) {
            // The cast relies on DEVICE_DISCONNECT events being DeviceDisconnectEvent; any other
            // class throws ClassCastException.
            val disconnectEvent = analyticsEvent as DeviceDisconnectEvent
            // The lambda keeps the disconnect event, so a result that arrives later is still
            // tagged with that device's productName.
            val callback: (FindMyBritetixStateInsightEvent.State) -> Unit = {
                listener.onInsightFulfilled(
                    FindMyBritetixStateInsightEvent(
                        productName = disconnectEvent.productName,
                        state = it
                    )
                )
            }
            getFindMyBritetixState(callback)
        }
    }

    private fun getFindMyBritetixState(callback: (FindMyBritetixStateInsightEvent.State) -> Unit) {
        // Order matters: activation is checked first, so a non-activated feature reports INACTIVE
        // even if the enabled flag is true.
        when {
            !applicationRepo.getFindMyBritetixActivated() -> callback(FindMyBritetixStateInsightEvent.State.INACTIVE)
            !applicationRepo.getFindMyBritetixEnabled() -> callback(FindMyBritetixStateInsightEvent.State.DISABLED)
            else -> {
                // Enabled but without location settings and permissions the feature is broken
                locationRequirementChecker.checkLocationSettingsAndPermissions {
                    // The checker's boolean picks the state: true gives ENABLED and false gives
                    // BROKEN.
                    callback(
                        if (it) {
                            FindMyBritetixStateInsightEvent.State.ENABLED
                        } else {
                            FindMyBritetixStateInsightEvent.State.BROKEN
                        }
                    )
                }
            }
        }
    }
}
