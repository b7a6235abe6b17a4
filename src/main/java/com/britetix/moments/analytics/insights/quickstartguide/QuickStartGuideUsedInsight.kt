/*
 * Turns one quick start guide session into a single usage report. An opened event starts a session
 * and records the time. Later events in that session record the hotspot count, each distinct
 * hotspot clicked and whether go-to-top was used. A closed event sends a
 * QuickStartGuideUsedInsightEvent to the listener and then clears all state. Backgrounding the app
 * clears the state without reporting, so that session is dropped.
 */
package com.britetix.moments.analytics.insights.quickstartguide

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AppBackgroundedEvent
import com.britetix.moments.analytics.events.QsgClosedEvent
import com.britetix.moments.analytics.events.QsgGoToTopClickedEvent
import com.britetix.moments.analytics.events.QsgHotspotClickedEvent
import com.britetix.moments.analytics.events.QsgHotspotsLoadedEvent
import com.britetix.moments.analytics.events.QsgOpenedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener
import com.britetix.moments.quickstartguide.QsgHotspot
import com.britetix.moments.ui.util.safeLet

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class QuickStartGuideUsedInsight(
    private val listener: InsightListener,
) : Insight {
    /**
     * Event types this insight subscribes to; onEvent handles exactly these six and does nothing
     * with any other event type.
     */
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(
        AnalyticsEvent.Companion.Type.QSG_OPENED,
        AnalyticsEvent.Companion.Type.QSG_HOTSPOTS_LOADED,
        AnalyticsEvent.Companion.Type.QSG_HOTSPOT_CLICKED,
        AnalyticsEvent.Companion.Type.QSG_GO_TO_TOP_CLICKED,
        AnalyticsEvent.Companion.Type.QSG_CLOSED,
        AnalyticsEvent.Companion.Type.APP_BACKGROUNDED,
    )

    /**
     * Non-null marks an open session. It and qsgOpenedTime are always set together and always
     * cleared together in resetInsight.
     */
    private var openedEvent: QsgOpenedEvent? = null
    private var qsgOpenedTime: LocalDateTime? = null
    private var totalNumberOfHotspots: Int? = null
    private var goToTopClicked = false
    /**
     * A set, so clicking the same hotspot several times counts once, as judged by QsgHotspot
     * equality.
     */
    private val visitedHotspots = mutableSetOf<QsgHotspot>()

    @Suppress("CyclomaticComplexMethod")
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Every event except an opened event is dropped while no session is open. So a close that
        // follows a background event, or arrives with no open before it, reports nothing.
        if (openedEvent != null || analyticsEvent is QsgOpenedEvent) {
            when (analyticsEvent) {
                /*
              Order in which we receive events
              1. QsgOpenedEvent is produced when the user open QSG.
              2. QsgHotspotsLoadedEvent is produced when the data has been loaded
              3. QsgHotspotClickedEvent is produced each time user open a hotspot
              4. QsgGoToTopClickedEvent is produced each time user press go to top
              5. QsgClosedEvent is produced when the user close QSG.
             */
                is QsgOpenedEvent -> {
                    // A second opened event with no close in between replaces the stored event and
                    // restarts the clock. It keeps the visited hotspots and the go-to-top flag.
                    openedEvent = analyticsEvent
                    qsgOpenedTime = LocalDateTime.now()
                }
                is QsgHotspotsLoadedEvent -> {
                    totalNumberOfHotspots = analyticsEvent.totalNumberOfHotspots
                }
                is QsgHotspotClickedEvent -> {
                    visitedHotspots.add(analyticsEvent.qsgHotspot)
                }
                is QsgGoToTopClickedEvent -> {
                    goToTopClicked = true
                }
                // Insight is default reset when QSG is closed.
                // Insight data is also reset on APP_BACKGROUNDED
                is AppBackgroundedEvent -> {
                    resetInsight()
                }
                is QsgClosedEvent -> {
                    // The block receives both values as non-null types, so a session whose
                    // hotspots never loaded closes without a report. The reset below runs in
                    // either case.
                    safeLet(openedEvent, totalNumberOfHotspots) { openedEvent, totalNumberOfHotspots ->
                        reportQuickStartGuideUsed(analyticsEvent, openedEvent, totalNumberOfHotspots)
                    }
                    resetInsight()
                }
            }
        }
    }

    private fun reportQuickStartGuideUsed(analyticsEvent: QsgClosedEvent, openedEvent: QsgOpenedEvent, totalNumberOfHotspots: Int) {
        // Duration is whole seconds from open to now, truncated. For example, opened at 10:00:00.8
        // and closed at 10:00:03.5 gives 2.
        listener.onInsightFulfilled(
            QuickStartGuideUsedInsightEvent(
                productName = openedEvent.productName,
                duration = ChronoUnit.SECONDS.between(qsgOpenedTime, LocalDateTime.now()).toInt(),
                openedFrom = openedEvent.openedFrom,
                totalNumberOfHotspots = totalNumberOfHotspots,
                uniqueHotspotsTapped = visitedHotspots.count(),
                goToTopTapped = goToTopClicked,
                closedFrom = analyticsEvent.closedFrom,
            )
        )
    }

    /**
     * Returns the insight to its no-session state so the next opened event starts from empty
     * counts. Both the close and the background branches need it.
     */
    private fun resetInsight() {
        openedEvent = null
        qsgOpenedTime = null
        goToTopClicked = false
        totalNumberOfHotspots = null
        visitedHotspots.clear()
    }
}
