/*
 * Three independent capability flags; the data class compares them by value, in declaration order.
 */
package com.britetix.moments.jabralib.devices.definition

data class BistoConfigurationDefinition(
    val wakewordSupported: Boolean,
    val rebootActivationSupported: Boolean,
    val deepLinkActivationSupported: Boolean
)
