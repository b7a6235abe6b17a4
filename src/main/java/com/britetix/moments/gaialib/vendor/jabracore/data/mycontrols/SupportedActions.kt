/*
 * Pairs a control type with its allowed actions; both may be null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols

data class SupportedActions(
    val controlType: ControlType?,
    val supportedActionsList: List<ControlActions>?,
)
