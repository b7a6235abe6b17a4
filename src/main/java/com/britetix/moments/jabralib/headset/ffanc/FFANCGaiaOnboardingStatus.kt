/*
 * Maps numeric onboarding ids to enum values; an unknown id yields null.
 */
package com.britetix.moments.jabralib.headset.ffanc

enum class FFANCGaiaOnboardingStatus(val id: Int) {
    ONBOARD(1),
    NOT_ONBOARD(2);

    companion object {
        fun fromId(id: Int): FFANCGaiaOnboardingStatus? {
            return values().firstOrNull { it.id == id }
        }
    }
}
