/*
 * Pairs a string key and localization flag with its resolved resource.
 */
package com.britetix.moments.jabralib.devices.definition

data class StringDefinition(
    val resourceStringId: String,
    val isLocalized: Boolean,
    val resourceId: Int?,
    val resourceStringValue: String?
)
