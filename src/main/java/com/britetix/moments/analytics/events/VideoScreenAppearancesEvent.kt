/*
 * Analytics event tagged VIDEO_SCREEN_APPEARANCES that pairs the VideoDeviceScreen that appeared
 * with the product name; the screen type comes from the screen-appearances insight event class.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsightEvent

class VideoScreenAppearancesEvent(
    val screen: VideoScreenAppearancesInsightEvent.VideoDeviceScreen,
    val productName: String,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_SCREEN_APPEARANCES
}
