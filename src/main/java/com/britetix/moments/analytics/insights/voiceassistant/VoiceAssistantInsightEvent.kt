package com.britetix.moments.analytics.insights.voiceassistant

import com.britetix.moments.analytics.insights.InsightEvent

/**
 * A voice-assistant screen event: the assistant activated, or why it was not. The event goes
 * straight to the logger, and needs the user's full consent like every event not listed in
 * RequiresOptIn.
 */
class VoiceAssistantInsightEvent(
    override var name: String,
    override val eventParams: Map<String, String>,
) : InsightEvent
