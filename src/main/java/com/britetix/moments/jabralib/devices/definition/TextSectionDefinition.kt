/*
 * Groups a text section's separator with its ordered string definitions.
 */
package com.britetix.moments.jabralib.devices.definition

data class TextSectionDefinition(
    val separator: String,
    val strings: List<StringDefinition>,
)
