/*
 * Maps the integer ids 0–2 to the three control categories.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols

enum class ControlType(val id: Int) {
    INCOMING_CALLS(0),
    ACTIVE_CALLS(1),
    MEDIA_CONTROL(2);

    companion object {

        /**
         * Returns null for any other id, such as 3 or -1.
         */
        fun fromId(id: Int): ControlType? {
            for (type in ControlType.values()) {
                if (type.id == id) {
                    return type
                }
            }
            return null
        }
    }
}
