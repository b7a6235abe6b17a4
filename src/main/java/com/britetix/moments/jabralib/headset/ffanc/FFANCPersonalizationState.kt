/*
 * Holds a level and balance pair, with two level ceilings: 8 and 0xFF (255).
 */
package com.britetix.moments.jabralib.headset.ffanc

data class FFANCPersonalizationState(val level: Int, val balance: Int) {
    companion object {
        const val SUPPRESSION_MAX_LEVEL = 8
        const val CALIBRATION_MAX_LEVEL = 0xFF
    }
}
