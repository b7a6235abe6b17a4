/*
 * Data class carrying one wake-word flag, with generated equality, hashing and copy.
 */
package com.britetix.moments.jabralib.devices.definition

data class AmaAlexaConfigurationDefinition(
    val wakewordSupported: Boolean
)
