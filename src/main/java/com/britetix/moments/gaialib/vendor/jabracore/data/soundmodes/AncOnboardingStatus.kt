/*
 * Maps ids 1 and 2 to the onboarded and not-onboarded states.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes

enum class AncOnboardingStatus(val id: Int) {
    ONBOARD(1),
    NOT_ONBOARD(2);

    companion object {

        /**
         * Id 0 or any other unknown value yields null rather than a default state.
         */
        fun fromId(id: Int): AncOnboardingStatus? {
            for (status in AncOnboardingStatus.values()) {
                if (status.id == id) {
                    return status
                }
            }
            return null
        }
    }
}
