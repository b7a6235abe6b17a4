/*
 * Holds a dongle's name as a StringDefinition, parsed by its registered deserializer.
 */
package com.britetix.moments.jabralib.devices.definition

data class DongleInfoDefinition(
    val name: StringDefinition
)
