package com.britetix.moments.jabralib.devices.definition

/**
 * Combines an onboarding support flag with the default ordered list of ambience mode names.
 */
data class MyControlsDefinition(
    val isSupportedInOnboarding: Boolean,
    val defaultAmbienceModeLoop: List<String>,
)
