/*
 * Names the insight after the notification's analyticsValue and sends the button's analyticsValue
 * as its only parameter.
 */
package com.britetix.moments.analytics.insights.notification

import com.britetix.moments.analytics.events.NotificationUsedEvent
import com.britetix.moments.analytics.insights.InsightEvent

class NotificationUsedInsightEvent(
    notification: NotificationUsedEvent.Notification,
    private var button: NotificationUsedEvent.Button,
) : InsightEvent {

    companion object {
        private const val BUTTON_KEY = "button"
    }

    /**
     * Set once at construction from the notification, so the name differs by notification instead
     * of being a fixed string.
     */
    override var name: String = notification.analyticsValue

    override val eventParams: Map<String, String>
        get() = mapOf(BUTTON_KEY to button.analyticsValue)
}
