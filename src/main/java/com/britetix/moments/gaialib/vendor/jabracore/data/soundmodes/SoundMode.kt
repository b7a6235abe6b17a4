/*
 * Maps ids 0–2 to the off, ANC and hear-through sound modes.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes

enum class SoundMode(val id: Int) {
    OFF(0),
    ANC(1),
    HEARTHROUGH(2);

    companion object {
        /**
         * Matches the number of enum entries, ids 0 through 2.
         */
        const val SOUND_MODES_LOOP_SIZE = 3

        /**
         * Returns null for any unknown id.
         */
        fun fromId(id: Int): SoundMode? {
            for (mode in SoundMode.values()) {
                if (mode.id == id) {
                    return mode
                }
            }
            return null
        }
    }
}
