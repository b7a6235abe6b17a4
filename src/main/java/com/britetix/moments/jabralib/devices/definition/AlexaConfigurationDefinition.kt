/*
 * Immutable pair of Alexa identifiers, one for development and one for production.
 */
package com.britetix.moments.jabralib.devices.definition

data class AlexaConfigurationDefinition(
    val developmentId: String,
    val productionId: String
)
