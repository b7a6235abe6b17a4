/*
 * Lists supported voice assistant names alongside three nullable configuration definitions, one
 * per assistant kind.
 */
package com.britetix.moments.jabralib.devices.definition

data class VoiceAssistantDefinition(

    val supportedVoiceAssistants: List<String>,

    val alexaConfiguration: AlexaConfigurationDefinition?,

    val amaAlexaConfiguration: AmaAlexaConfigurationDefinition?,

    val bistoConfiguration: BistoConfigurationDefinition?,
)
