/*
 * Assembles an in-memory Device whose features are all answered by local handler objects, each
 * created once as a property when the device is constructed. Most handlers are standalone emulated
 * classes, but some receive this device itself, one firmware object fills three handler roles, and
 * one MyControls object fills two, so those share state. Properties initialize top to bottom, so a
 * handler that uses another must be declared after it.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.emulator.firmwareupdate.EmulatedFirmwareUpdate
import com.britetix.moments.jabralib.emulator.mycontrols.EmulatedMyControls
import com.britetix.moments.jabralib.emulator.settings.EmulatedFeatureHandler
import com.britetix.moments.jabralib.emulator.settings.EmulatedSettingsHandler
import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.AmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeHandler
import com.britetix.moments.jabralib.headset.assets.handler.AssetHandler
import com.britetix.moments.jabralib.headset.battery.BatteryHandler
import com.britetix.moments.jabralib.headset.button.AutomaticUISwapHandler
import com.britetix.moments.jabralib.headset.button.ButtonHandler
import com.britetix.moments.jabralib.headset.buttoncontrol.handler.ButtonControlHandler
import com.britetix.moments.jabralib.headset.calltone.CallToneHandler
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionHandler
import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.headset.events.EventsHandler
import com.britetix.moments.jabralib.headset.features.FeatureHandler
import com.britetix.moments.jabralib.headset.features.ambiencemode.AmbienceModeFeatureHandler
import com.britetix.moments.jabralib.headset.features.musicequalizer.MusicEqualizerHandler
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSoundFeatureHandler
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.ffanc.handler.FFANCHandler
import com.britetix.moments.jabralib.headset.firmwareinfo.FirmwareInfoHandler
import com.britetix.moments.jabralib.headset.headdetection.WearingDetectionHandler
import com.britetix.moments.jabralib.headset.info.InfoHandler
import com.britetix.moments.jabralib.headset.language.LanguageInfoHandler
import com.britetix.moments.jabralib.headset.leaudio.LEAudioHandler
import com.britetix.moments.jabralib.headset.manifestavailability.ManifestHandler
import com.britetix.moments.jabralib.headset.manualbusylight.handler.ManualBusyLightHandler
import com.britetix.moments.jabralib.headset.mycontrols.handler.BritetixDeviceMyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mysound.handler.MySoundHandler
import com.britetix.moments.jabralib.headset.sealtest.handler.SealTestHandler
import com.britetix.moments.jabralib.headset.sensordata.SensorDataHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.renamingheadset.RenamingHeadsetHandler
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spotify.EmulatedSpotifyTapFeatureHandler
import com.britetix.moments.jabralib.headset.spotify.SpotifyTapFeatureHandlerType
import com.britetix.moments.jabralib.headset.stepcounter.StepCounterHandler
import com.britetix.moments.jabralib.headset.streaming.StreamingHandler
import com.britetix.moments.jabralib.headset.voiceassistant.handler.VoiceAssistantHandler
import com.britetix.moments.jabralib.headset.wakeword.WakewordHandler
import com.britetix.moments.jabralib.speakerphone.connectionmode.ConnectionModeHandler
import com.britetix.moments.jabralib.speakerphone.microphonequalityindicator.MicrophoneQualityIndicatorHandler
import com.britetix.moments.jabralib.speakerphone.pairinglist.PairingListHandler
import com.britetix.moments.jabralib.speakerphone.smartbutton.SmartButtonHandler
import com.britetix.moments.jabralib.speakerphone.speeddial.SpeedDialNumberHandler

/**
 * Create an emulated Device instance.
 * @param productId product id of emulated device, default is DEVELOPER_BOARD
 * @param definition describing device definition for this emulator
 * @param deviceSku optional sku.
 * @param emulatedDeviceRepository an interface that contains mutable versions
 *  of current and next firmware versions that an emulated device can advertise.
 */
class EmulatedDevice(
    productId: DeviceProductId = DeviceProductId.DEVELOPER_BOARD,
    override val definition: DeviceDefinition,
    deviceSku: String? = null,
    emulatedDeviceRepository: EmulatedDeviceRepository,
) : Device {

    /**
     * Initialized from the constructor parameter of the same name, which defaults to
     * DEVELOPER_BOARD; inside the property initializers below, the bare name productId resolves to
     * that parameter, which holds the same value.
     */
    override val productId: DeviceProductId = productId

    override val musicEqualizerHandler: MusicEqualizerHandler = EmulatedMusicEqualizerHandler()

    /**
     * Receives this device while it is still being constructed, so properties declared after this
     * line are still null at that moment and must not be read from the handler's own constructor.
     * It is declared before myControlsHandler, which reads it.
     */
    override val featureSupportHandler: FeatureSupportHandler = EmulatedFeatureSupportHandler(this)

    override val settingsHandler: SettingsHandler = EmulatedSettingsHandler()

    override val featureHandler: FeatureHandler = EmulatedFeatureHandler()

    override val manifestHandler: ManifestHandler = EmulatedManifestHandler()

    override val batteryHandler: BatteryHandler = EmulatedBatteryHandler()

    override val buttonHandler: ButtonHandler = EmulatedButtonHandler()

    override val callToneHandler: CallToneHandler = EmulatedCallToneHandler()

    override val assetHandler: AssetHandler = EmulatedAssetHandler()

    override val wakewordHandler: WakewordHandler = EmulatedWakewordHandler()

    override val streamingHandler: StreamingHandler = EmulatedStreamingHandler()

    override val equalizerHandler: EqualizerHandler = EmulatedEqualizerHandler()

    override val mySoundHandler: MySoundHandler = EmulatedMySoundHandler()
    /**
     * One instance serves as both the settings source and the proxy of myControlsHandler, so a
     * change made through one role is seen through the other.
     */
    private val emulatedMyControls = EmulatedMyControls()
    /**
     * Unlike its neighbours, this is the regular handler class wired to emulated collaborators; it
     * depends on featureSupportHandler, which is already set because it is declared above.
     */
    override val myControlsHandler: MyControlsHandler = BritetixDeviceMyControlsHandler(
        featureSupportHandler = featureSupportHandler,
        settingsHandler = emulatedMyControls,
        proxy = emulatedMyControls,
    )
    override val sensorDataHandler: SensorDataHandler = EmulatedSensorDataHandler()

    override val stepCounterHandler: StepCounterHandler = EmulatedStepCounterHandler()

    override val voiceAssistantHandler: VoiceAssistantHandler = EmulatedVoiceAssistantHandler()

    override val earbudConnectionHandler: EarbudConnectionHandler = EmulatedEarbudConnectionHandler()

    override val wearingDetectionHandler: WearingDetectionHandler = EmulatedWearingDetectionHandler()

    /**
     * Gets the identity values passed to the constructor; deviceSku is null unless the caller
     * supplied one and is passed through unchanged.
     */
    override val infoHandler: InfoHandler = EmulatedInfoHandler(productId, deviceSku)

    override val eventsHandler: EventsHandler = EmulatedEventsHandler()

    /**
     * Built once and shared by the three properties below, so language info, firmware info and
     * firmware updates all see the same versions; the constructor's repository reaches the device
     * only through this object.
     */
    private val emulatedFirmwareUpdate =
        EmulatedFirmwareUpdate(emulatedDeviceRepository, this)
    override val languageInfoHandler: LanguageInfoHandler = emulatedFirmwareUpdate
    override val firmwareInfoHandler: FirmwareInfoHandler = emulatedFirmwareUpdate
    /**
     * Declared with the concrete emulator type rather than an interface, so code holding an
     * EmulatedDevice can use it as an EmulatedFirmwareUpdate without a cast.
     */
    override val firmwareUpdateHandler: EmulatedFirmwareUpdate = emulatedFirmwareUpdate

    override val manualBusyLightHandler: ManualBusyLightHandler = EmulatedManualBusyLightHandler()

    override val ambienceModeHandler: AmbienceModeHandler = EmulatedAmbienceModeHandler()

    override val ambienceCarouselHandler: AmbienceCarouselHandler = EmulatedAmbienceCarouselHandler()

    override val ffancHandler: FFANCHandler = EmulatedFFANCHandler()

    override val ambienceModeFeatureHandler: AmbienceModeFeatureHandler = EmulatedAmbienceModeFeatureHandler()

    override val sealTestHandler: SealTestHandler = EmulatedSealTestHandler()

    /**
     * Like featureSupportHandler, gets a reference to this partly built device; every property
     * from buttonControlsHandler onward is still null when it is created.
     */
    override val renamingHandler: RenamingHeadsetHandler = EmulatedRenamingHeadsetHandler(this)

    override val buttonControlsHandler: ButtonControlHandler = EmulatedButtonControlHandler()

    /**
     * Not an emulated class: the regular handler is built from the device definition, which is
     * already available because it is a constructor property.
     */
    override val smartButtonHandler: SmartButtonHandler = SmartButtonHandler(definition)

    override val spotifyTapFeatureHandler: SpotifyTapFeatureHandlerType = EmulatedSpotifyTapFeatureHandler()

    override val speedDialNumberHandler: SpeedDialNumberHandler = EmulatedSpeedDialNumberHandler()

    override val connectionModeHandler: ConnectionModeHandler = EmulatedConnectionModeHandler()

    override val pairingListHandler: PairingListHandler = EmulatedPairingListHandler()

    override val microphoneQualityIndicatorHandler: MicrophoneQualityIndicatorHandler =
        EmulatedMicrophoneQualityIndicatorHandler()

    override val automaticUISwapHandler: AutomaticUISwapHandler = EmulatedAutomaticUISwapHandler()
    /**
     * Also given this device during construction; spatialSoundFeatureHandler and leAudioHandler
     * are declared after it and are still null when it is created.
     */
    override val spatialSoundHandler: SpatialSoundHandler = EmulatedSpatialSoundHandler(this)
    override val spatialSoundFeatureHandler: SpatialSoundFeatureHandler = EmulatedSpatialSoundFeatureHandler()

    /**
     * Last property to initialize; only after this line do the handlers that were given this
     * device see every property set.
     */
    override val leAudioHandler: LEAudioHandler = EmulatedLEAudioHandler()
}
