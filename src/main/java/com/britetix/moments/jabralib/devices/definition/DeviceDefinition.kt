/*
 * Immutable description of one device product, bundling its identity, protocol and per-feature
 * definitions so callers read every capability from a single value.
 */
package com.britetix.moments.jabralib.devices.definition

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.ProtocolType

/**
 * Only myControls and forcedSoundModes are nullable, so they are the only sections a product may
 * omit; every other section must be supplied when the definition is built.
 */
data class DeviceDefinition(
    val productId: DeviceProductId,
    val featureFlags: FeatureFlags,
    val productType: DeviceProductId.BritetixProductType,
    val deviceName: StringDefinition,
    val hasWarranty: Boolean,
    val batteryType: BatteryType,
    val protocolType: ProtocolType,
    val deviceLink: DeviceLinkDefinition,
    val mapAnnotation: MapAnnotationDefinition,
    val firmwareUpdate: FirmwareUpdateDefinition,
    val settings: SettingsDefinition,
    val mySound: MySound,
    val voiceAssistant: VoiceAssistantDefinition,
    val myControls: MyControlsDefinition?,
    val pairingGuide: PairingGuide,
    val spotify: SpotifyDefinition,
    val technicalInfo: TechnicalInfoDefinition,
    val forcedSoundModes: ForcedSoundModesDefinition?,
    val dongleInfo: DongleInfoDefinition,
    val spatialSound: SpatialSoundDefinition,
    val leAudio: LEAudioDefinition,
)
