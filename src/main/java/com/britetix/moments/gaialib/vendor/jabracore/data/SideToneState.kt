/*
 * Maps an integer id to a sidetone setting: 0 is unsupported, 1 is enabled and 2 is disabled.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

enum class SideToneState(val id: Int) {
    UNSUPPORTED(0),
    SIDETONE_ENABLED(1),
    SIDETONE_DISABLED(2);

    companion object {
        fun fromId(id: Int): SideToneState? {
            for (value in values()) {
                if (value.id == id) {
                    return value
                }
            }
            // Other ids yield null.
            return null
        }
    }
}
