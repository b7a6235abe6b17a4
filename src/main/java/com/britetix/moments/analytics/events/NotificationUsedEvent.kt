/*
 * Records a press on a button in one of two notifications, where each notification and button
 * carries an analyticsValue string for reporting.
 */
package com.britetix.moments.analytics.events

class NotificationUsedEvent(
    val notification: Notification,
    val button: Button,
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.NOTIFICATION_USED

    /**
     * Each constant maps one notification kind to its reported name.
     */
    enum class Notification(val analyticsValue: String) {
        SOUNDSCAPE("soundscapeNotificationUsed"),
        ACTIVITY_WIDGET("activityNotificationUsed")
    }

    /**
     * Soundscape and Activity are plain grouping objects, not Button subclasses, so only Play,
     * Pause, Start, Stop and Reset are Button values.
     */
    sealed class Button(val analyticsValue: String) {
        object Soundscape {
            object Play : Button("play")
            object Pause : Button("pause")
        }

        object Activity {
            object Start : Button("start")
            object Stop : Button("stop")
            object Reset : Button("reset")
        }
    }
}
