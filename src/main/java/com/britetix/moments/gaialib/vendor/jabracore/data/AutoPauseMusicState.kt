/*
 * Links each auto-pause music setting to an integer id: 0 is not supported, 1 is enabled and 2 is
 * disabled.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

enum class AutoPauseMusicState(val id: Int) {
    NOT_SUPPORTED(0),
    ENABLED(1),
    DISABLED(2);

    companion object {
        fun fromId(id: Int): AutoPauseMusicState? {
            for (value in values()) {
                if (value.id == id) {
                    return value
                }
            }
            // An id outside 0 to 2 yields null.
            return null
        }
    }
}
