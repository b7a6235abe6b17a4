/*
 * Holds one immutable set of device capability flags, all Boolean except availableMySoundFirmware,
 * which is a nullable String.
 */
package com.britetix.moments.jabralib.devices.definition

/**
 * No parameter has a default, so every flag must be supplied at construction. Most are adjacent
 * Booleans, so two swapped positional arguments still compile; named arguments keep them apart. As
 * a data class, equals, hashCode and copy use every field, and copy(isWindModeSupported = true)
 * changes only that flag.
 */
data class FeatureFlags(
    val isSupportedInProduction: Boolean,
    val isSealingTestSupported: Boolean,
    val isRenamingSupported: Boolean,
    val isCustomizeEqualizerSupported: Boolean,
    val isAdjustableAmbienceModeSupported: Boolean,
    val isFFANCSupported: Boolean,
    val isAncHtLoopModeSupported: Boolean,
    val isFirmwareUpdateEmphasized: Boolean,
    val isAdjustableValueANCSupported: Boolean,
    val isSoundscapeSupported: Boolean,
    val isPairingGuideSupported: Boolean,
    val isHiddenLanguageCodeSupported: Boolean,
    val isAdvancedEqualizerSupported: Boolean,
    val availableMySoundFirmware: String?,
    val isInCallSettingsSupported: Boolean,
    val isSmartSoundSupported: Boolean,
    val isManualBusyLightSupported: Boolean,
    val isMSTeamsLockSupported: Boolean,
    val isAmbienceModeLoopSupported: Boolean,
    val isConnectionModeSupported: Boolean,
    val isSmartButtonSupported: Boolean,
    val isMicQualityIndicatorSupported: Boolean,
    val isVoiceAssistantLockedInMyControls: Boolean,
    val isSpatialSoundForMediaSupported: Boolean,
    val isSpatialSoundForCommunicationSupported: Boolean,
    val isWindModeSupported: Boolean,
    val isAutomaticVolumeAdjustmentSupported: Boolean,
    val isHearThroughForMonoSupported: Boolean,
    val isMonoEarbudSupported: Boolean,
)
