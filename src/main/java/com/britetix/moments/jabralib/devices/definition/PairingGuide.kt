/*
 * Holds the pairing guide as a list of pages kept in list order.
 */
package com.britetix.moments.jabralib.devices.definition

data class PairingGuide(
    val pages: List<PairingGuidePage>,
)
