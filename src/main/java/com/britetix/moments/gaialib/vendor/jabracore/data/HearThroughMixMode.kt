/*
 * Maps an integer id to a hear-through mix mode: 0 is not supported, 1 is mix and 2 is no mix.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

enum class HearThroughMixMode(val id: Int) {
    NOT_SUPPORTED(0),
    MIX(1),
    NO_MIX(2);

    companion object {
        fun fromId(id: Int): HearThroughMixMode? {
            for (mode in values()) {
                if (mode.id == id) {
                    return mode
                }
            }
            // Other ids give null.
            return null
        }
    }
}
