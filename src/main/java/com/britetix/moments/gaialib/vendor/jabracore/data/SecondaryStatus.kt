/*
 * Records which side is secondary and whether its link holds, each decoded from an integer id by
 * its enum's fromId.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

class SecondaryStatus(
    val role: Role,
    val status: Status
) {
    enum class Role(val id: Int) {
        /**
         * Ids here start at 1 and there is no not-supported value, so id 0 maps to null.
         */
        LEFT_IS_SECONDARY(1), RIGHT_IS_SECONDARY(2);

        companion object {
            fun fromId(id: Int): Role? {
                for (role in values()) {
                    if (role.id == id) {
                        return role
                    }
                }
                return null
            }
        }
    }

    enum class Status(val id: Int) {
        /**
         * Id 1 means the link is ok and 2 that it is lost, and any other id gives null.
         */
        LINK_OK(1), LINK_LOST(2);

        companion object {
            fun fromId(id: Int): Status? {
                for (status in values()) {
                    if (status.id == id) {
                        return status
                    }
                }
                return null
            }
        }
    }
}
