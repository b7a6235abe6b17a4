/*
 * Maps an integer id to a button control setting, from 0 for voice assistant through 3 for single
 * function left.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

enum class ButtonControlState(val id: Int) {
    VOICE_ASSISTANT(0),
    DISABLED(1),
    SPOTIFY_ONE_TOUCH(2),
    SINGLE_FUNCTION_LEFT(3);

    companion object {
        fun fromId(id: Int): ButtonControlState? {
            for (value in values()) {
                if (value.id == id) {
                    return value
                }
            }
            // Ids outside 0 to 3 give null.
            return null
        }
    }
}
