/*
 * Links integer ids to hear-through states, with 0 meaning not supported, 1 on and 2 off.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

enum class HearThroughState(val id: Int) {
    NOT_SUPPORTED(0),
    ON(1),
    OFF(2);

    companion object {
        fun fromId(id: Int): HearThroughState? {
            for (state in values()) {
                if (state.id == id) {
                    return state
                }
            }
            // Any other id returns null.
            return null
        }
    }
}
