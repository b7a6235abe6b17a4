/*
 * Holds the key of a firmware-status pattern string.
 */
package com.britetix.moments.jabralib.devices.definition

data class TechnicalInfoDefinition(
    val firmwareStatusPatternStringKey: String
)
