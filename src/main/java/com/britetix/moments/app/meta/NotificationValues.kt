package com.britetix.moments.app.meta

/**
 * Contains various values used in notification creation (id, channelId, etc).
 */
object NotificationValues {
    /**
     * Keep ids unique, since posting with an existing id replaces that notification.
     */
    const val DEFAULT_CHANNEL = "Default Channel"
    const val FWU_PROGRESS_ID = 1001
    const val ALEXA_ID = 1002
    const val SOUNDSCAPE_ID = 1003
    const val STEP_COUNTER_ID = 1004
    const val FIND_MY_BRITETIX_ID = 1005
    const val VOICE_ASSISTANT_ID = 1006
    const val MOMENTS_SERVICE_ID = 1007
    const val SMART_SOUND_SERVICE_ID = 1008
    const val FLURRY_PUSH_ID = 1009
}
