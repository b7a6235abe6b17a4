/*
 * Wraps an action identifier string in a data class, so two Action values are equal exactly when
 * their ids match, and groups the known id constants by incoming call, media and ongoing call
 * context.
 */
package com.britetix.moments.jabralib.headset.mycontrols.model

/**
 * Presents an action mapped to a command.
 */
data class Action(
    val id: String
) {
    /**
     * Mute and sidetone also exist in OngoingContext under different strings, so an Action built
     * from one never equals one built from the other.
     */
    object IncomingContext {
        const val ID_ACCEPT_END_CALL = "INCOMING_CONTEXT_ACCEPT_END_CALL"
        const val ID_REJECT_CALL = "INCOMING_CONTEXT_REJECT_CALL"
        const val ID_SIDETONE = "INCOMING_CONTEXT_SIDETONE"
        const val ID_MUTE = "INCOMING_CONTEXT_MUTE"
        const val ID_HOLD_CALL = "INCOMING_CONTEXT_HOLD_CALL"
        const val ID_NONE = "INCOMING_CONTEXT_NONE"
    }

    object MediaContext {
        const val ID_PLAY_PAUSE = "MEDIA_CONTEXT_PLAY_PAUSE"
        const val ID_NEXT = "MEDIA_CONTEXT_NEXT"
        const val ID_PREVIOUS = "MEDIA_CONTEXT_PREVIOUS"
        const val ID_VOICE_ASSISTANT = "MEDIA_CONTEXT_VOICE_ASSISTANT"
        const val ID_INVOKE_MS_TEAMS = "MEDIA_CONTEXT_INVOKE_MS_TEAMS"
        const val ID_SOUND_MODES = "MEDIA_CONTEXT_SOUND_MODES"
        /**
         * Each context has its own NONE id string, so a NONE Action from one context is not equal
         * to another context's NONE.
         */
        const val ID_NONE = "MEDIA_CONTEXT_NONE"
    }

    object OngoingContext {
        const val ID_END_ONGOING_CALL = "ONGOING_CONTEXT_END_ONGOING_CALL"
        const val ID_HOLD_ONGOING_CALL = "ONGOING_CONTEXT_HOLD_ONGOING_CALL"
        const val ID_MUTE = "ONGOING_CONTEXT_MUTE"
        const val ID_SIDETONE = "ONGOING_CONTEXT_SIDETONE"
        const val ID_NONE = "ONGOING_CONTEXT_NONE"
    }
}
