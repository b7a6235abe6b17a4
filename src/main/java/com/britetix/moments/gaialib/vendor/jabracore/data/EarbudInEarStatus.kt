/*
 * Pairs an in-ear status for the left side with one for the right side, each decoded from an
 * integer id where 0 is not supported, 1 is in ear and 2 is out of ear.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

class EarbudInEarStatus(
    val leftEarbudStatus: Status,
    val rightEarbudStatus: Status
) {
    enum class Status(val id: Int) {
        NOT_SUPPORTED(0),
        IN_EAR(1),
        OUT_OF_EAR(2);

        companion object {
            fun fromId(id: Int): Status? {
                for (status in values()) {
                    if (status.id == id) {
                        return status
                    }
                }
                // Unmatched ids return null, which the non-null constructor parameters will not
                // accept.
                return null
            }
        }
    }
}
