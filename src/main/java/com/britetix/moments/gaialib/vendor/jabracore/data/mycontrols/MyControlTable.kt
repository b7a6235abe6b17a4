/*
 * Holds a control type id and the action ids for single, double and triple presses on each earbud,
 * all as raw Ints.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols

data class MyControlTable(
    val controlType: Int,
    val singlePressLeftEarbud: Int,
    val singlePressRightEarbud: Int,
    val doublePressLeftEarbud: Int,
    val doublePressRightEarbud: Int,
    val triplePressLeftEarbud: Int,
    val triplePressRightEarbud: Int
) {
    companion object {
        /**
         * Equals the count of the seven constructor fields.
         */
        const val PAYLOAD_SIZE = 7
    }
}
