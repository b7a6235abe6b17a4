/*
 * Holds the ANC gain and left-right balance levels; supported defaults to true.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes

class AncValues(
    val ancGainLevel: Int,
    val ancLeftRightBalanceLevel: Int,
    val supported: Boolean = true,
)
