/*
 * Maps integer ids to button actions in three blocks: media (0–5), incoming-call (6–11) and
 * active-call (12–16). Each block starts with a no-functionality entry.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols

enum class ControlActions(val id: Int) {
    NO_FUNCTIONALITY_FOR_MEDIA(0),
    PLAY_PAUSE(1),
    NEXT_TRACK(2),
    PREVIOUS_TRACK(3),
    VOICE_ASSISTANT(4),
    SOUND_MODES(5),
    NO_FUNCTIONALITY_INCOMING_CALLS(6),
    REJECT_INCOMING_CALL(7),
    ACCEPT_INCOMING_CALL(8),
    ACCEPT_INCOMING_CALL_AND_HOLD(9),
    MUTE_UNMUTE_MICROPHONE(10),
    SIDETONE_ON_OFF_INCOMING_CALL(11),
    NO_FUNCTIONALITY_ACTIVE_CALLS(12),
    END_ACTIVE_CALL(13),
    HOLD_ACTIVE_CALL(14),
    MUTE_UNMUTE_ONGOING_CALL(15),
    SIDETONE_ON_OFF_ACTIVE_CALL(16);

    companion object {
        /**
         * Scans all entries for a matching id and returns null for anything outside 0–16, such as
         * 17, so callers must handle unknown ids.
         */
        fun fromId(id: Int): ControlActions? {
            for (actions in ControlActions.values()) {
                if (actions.id == id) {
                    return actions
                }
            }
            return null
        }
    }
}
