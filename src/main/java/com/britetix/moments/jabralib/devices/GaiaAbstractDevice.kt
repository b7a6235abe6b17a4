/*
 * Builds one Gaia-backed device object that exposes every feature handler the Device interface
 * asks for, all sharing the single GaiaDevice connection passed in. Each handler is a lazy
 * property whose initializer calls a factory in the companion object, so nothing is built until
 * first read. Factories that need other handlers or the firmware client read them through the
 * device, which creates those dependencies on demand in whatever order reads happen. After first
 * creation, every caller of a property sees the same instance. The constructor product id is kept
 * only inside the initializers that capture it.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.AmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.GaiaDeviceAmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeHandler
import com.britetix.moments.jabralib.headset.ambiencemode.handler.GaiaDeviceAmbienceModeHandler
import com.britetix.moments.jabralib.headset.assets.handler.AssetHandler
import com.britetix.moments.jabralib.headset.assets.handler.GaiaDeviceAssetHandler
import com.britetix.moments.jabralib.headset.battery.BatteryHandler
import com.britetix.moments.jabralib.headset.battery.GaiaDeviceBatteryHandler
import com.britetix.moments.jabralib.headset.button.AutomaticUISwapHandler
import com.britetix.moments.jabralib.headset.button.ButtonHandler
import com.britetix.moments.jabralib.headset.button.GaiaDeviceButtonHandler
import com.britetix.moments.jabralib.headset.buttoncontrol.handler.ButtonControlHandler
import com.britetix.moments.jabralib.headset.buttoncontrol.handler.GaiaDeviceButtonControlHandler
import com.britetix.moments.jabralib.headset.calltone.GaiaDeviceCallToneHandler
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionHandler
import com.britetix.moments.jabralib.headset.earbudconnection.GaiaDeviceEarbudConnectionHandler
import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.headset.equalizer.handler.GaiaDeviceEqualizerHandler
import com.britetix.moments.jabralib.headset.events.EventsHandler
import com.britetix.moments.jabralib.headset.events.GaiaDeviceEventsHandler
import com.britetix.moments.jabralib.headset.features.FeatureHandler
import com.britetix.moments.jabralib.headset.features.GaiaDeviceFeatureHandler
import com.britetix.moments.jabralib.headset.features.HeadsetFeatureMapper
import com.britetix.moments.jabralib.headset.features.ambiencemode.AmbienceModeFeatureHandler
import com.britetix.moments.jabralib.headset.features.ambiencemode.GaiaDeviceAmbienceModeFeatureHandler
import com.britetix.moments.jabralib.headset.features.musicequalizer.GaiaDeviceMusicEqualizerHandler
import com.britetix.moments.jabralib.headset.features.musicequalizer.MusicEqualizerHandler
import com.britetix.moments.jabralib.headset.features.spatialsound.GaiaDeviceSpatialSoundFeatureHandler
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSoundFeatureHandler
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.featuresupport.GaiaDeviceFeatureSupportHandler
import com.britetix.moments.jabralib.headset.ffanc.handler.FFANCHandler
import com.britetix.moments.jabralib.headset.ffanc.handler.GaiaDeviceFFANCHandler
import com.britetix.moments.jabralib.headset.firmwareinfo.FirmwareInfoHandler
import com.britetix.moments.jabralib.headset.firmwareinfo.GaiaDeviceFirmwareInfoHandler
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateHandlerGaia
import com.britetix.moments.jabralib.headset.firmwareupdate.GaiaDeviceFirmwareUpdateHandler
import com.britetix.moments.jabralib.headset.headdetection.GaiaDeviceWearingDetectionHandler
import com.britetix.moments.jabralib.headset.headdetection.WearingDetectionHandler
import com.britetix.moments.jabralib.headset.http.FirmwareClientImpl
import com.britetix.moments.jabralib.headset.info.GaiaDeviceInfoHandler
import com.britetix.moments.jabralib.headset.info.InfoHandler
import com.britetix.moments.jabralib.headset.language.GaiaDeviceLanguageInfoHandler
import com.britetix.moments.jabralib.headset.language.LanguageInfoHandler
import com.britetix.moments.jabralib.headset.leaudio.GaiaDeviceLEAudioHandler
import com.britetix.moments.jabralib.headset.leaudio.LEAudioHandler
import com.britetix.moments.jabralib.headset.manifestavailability.ManifestHandler
import com.britetix.moments.jabralib.headset.manualbusylight.handler.GaiaDeviceManualBusyLightHandler
import com.britetix.moments.jabralib.headset.manualbusylight.handler.ManualBusyLightHandler
import com.britetix.moments.jabralib.headset.mycontrols.handler.GaiaDeviceMyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mysound.handler.GaiaDeviceMySoundHandler
import com.britetix.moments.jabralib.headset.mysound.handler.MySoundHandler
import com.britetix.moments.jabralib.headset.sealtest.handler.GaiaDeviceSealTestHandler
import com.britetix.moments.jabralib.headset.sealtest.handler.SealTestHandler
import com.britetix.moments.jabralib.headset.sensordata.GaiaDeviceSensorDataHandler
import com.britetix.moments.jabralib.headset.sensordata.SensorDataHandler
import com.britetix.moments.jabralib.headset.settings.handler.GaiaDeviceSettingsHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.renamingheadset.GaiaDeviceRenamingHeadsetHandler
import com.britetix.moments.jabralib.headset.settings.renamingheadset.RenamingHeadsetHandler
import com.britetix.moments.jabralib.headset.spatialsound.GaiaDeviceSpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spotify.GaiaSpotifyAPI
import com.britetix.moments.jabralib.headset.spotify.SpotifyTapFeatureHandler
import com.britetix.moments.jabralib.headset.spotify.SpotifyTapFeatureHandlerType
import com.britetix.moments.jabralib.headset.stepcounter.GaiaDeviceStepCounterHandler
import com.britetix.moments.jabralib.headset.stepcounter.StepCounterHandler
import com.britetix.moments.jabralib.headset.streaming.GaiaDeviceStreamingHandler
import com.britetix.moments.jabralib.headset.streaming.StreamingHandler
import com.britetix.moments.jabralib.headset.voiceassistant.handler.GaiaDeviceVoiceAssistantHandler
import com.britetix.moments.jabralib.headset.voiceassistant.handler.VoiceAssistantHandler
import com.britetix.moments.jabralib.headset.wakeword.GaiaDeviceWakewordHandler
import com.britetix.moments.jabralib.headset.wakeword.WakewordHandler
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.speakerphone.connectionmode.ConnectionModeHandler
import com.britetix.moments.jabralib.speakerphone.connectionmode.GaiaDeviceConnectionModeHandler
import com.britetix.moments.jabralib.speakerphone.microphonequalityindicator.GaiaDeviceMicrophoneQualityIndicatorHandler
import com.britetix.moments.jabralib.speakerphone.microphonequalityindicator.MicrophoneQualityIndicatorHandler
import com.britetix.moments.jabralib.speakerphone.pairinglist.GaiaDevicePairingListHandler
import com.britetix.moments.jabralib.speakerphone.pairinglist.PairingListHandler
import com.britetix.moments.jabralib.speakerphone.smartbutton.SmartButtonHandler
import com.britetix.moments.jabralib.speakerphone.speeddial.GaiaDeviceSpeedDialNumberHandler
import com.britetix.moments.jabralib.speakerphone.speeddial.SpeedDialNumberHandler

/**
 * The suppression silences the static-analysis size warning, which the long list of handler
 * properties would otherwise trigger.
 */
@Suppress("LargeClass")
class GaiaAbstractDevice(
    override val definition: DeviceDefinition,
    productId: DeviceProductId,
    val gaiaDevice: GaiaDevice,
) : Device {
    /**
     * Starts as null and can only be assigned from inside this class, so callers must handle the
     * null case.
     */
    override var manifestHandler: ManifestHandler? = null
        private set
    /**
     * True for dev or EAP builds as reported by AppInfo. It is read only by createFirmwareClient,
     * and it is set in the constructor before any lazy initializer can run, so the client always
     * sees its final value.
     */
    private val testingEnvironment: Boolean = AppInfo.isDevBuild() || AppInfo.isEapBuild()

    /**
     * Shared by the firmware-info, asset and language-info handlers. Because it is lazy, all three
     * get the same client instance, built the first time any of them is created.
     */
    val firmwareClient: FirmwareClientImpl by lazy { createFirmwareClient(this) }

    /**
     * Created with this device plus the FFANC and ambience-carousel handlers, so reading it first
     * also builds those two. The my-controls, ambience-mode and voice-assistant handlers depend on
     * it in turn.
     */
    override val featureSupportHandler: FeatureSupportHandler by lazy {
        createFeatureSupportHandler(this)
    }
    override val settingsHandler: SettingsHandler by lazy { createSettingsHandler() }
    override val featureHandler: FeatureHandler by lazy { createFeatureHandler(this) }
    override val buttonHandler: ButtonHandler by lazy { createButtonHandler() }
    /**
     * Declared with the concrete Gaia type rather than an interface type, so code holding this
     * class gets the full Gaia-specific handler API.
     */
    override val callToneHandler: GaiaDeviceCallToneHandler by lazy { createCallToneHandler() }
    override val assetHandler: AssetHandler by lazy { createAssetHandler(this) }
    /**
     * The raw constructor productId is captured by this lambda. That is why the parameter needs no
     * backing property: it stays reachable only through the lazy initializers that use it.
     */
    override val languageInfoHandler: LanguageInfoHandler by lazy { createLanguageInfoHandler(this,productId) }
    override val streamingHandler: StreamingHandler by lazy { createStreamingHandler() }
    override val equalizerHandler: EqualizerHandler by lazy { createEqualizerHandler(this) }
    /**
     * Forces equalizerHandler to exist first, so both properties share the one equalizer instance.
     */
    override val musicEqualizerHandler: MusicEqualizerHandler by lazy { createMusicEqualizerHandler(this) }
    override val mySoundHandler: MySoundHandler by lazy { createMySoundHandler() }
    override val myControlsHandler: MyControlsHandler by lazy { createMyControlsHandler(this) }
    override val sensorDataHandler: SensorDataHandler by lazy { createSensorDataHandler() }
    override val voiceAssistantHandler: VoiceAssistantHandler by lazy { createVoiceAssistantHandler(this) }
    override val stepCounterHandler: StepCounterHandler by lazy { createStepCounterHandler() }
    override val wakewordHandler: WakewordHandler by lazy { createWakewordHandler() }
    override val earbudConnectionHandler: EarbudConnectionHandler by lazy { createEarbudConnectionHandler(this) }

    override val batteryHandler: BatteryHandler by lazy { createBatteryHandler(this) }
    override val wearingDetectionHandler: WearingDetectionHandler by lazy { createWearingDetectionHandler(this) }
    /**
     * Gets the constructor productId and the name taken from the definition. The productId
     * property at the end of the class reads through this handler, so querying productId builds
     * it.
     */
    override val infoHandler: InfoHandler by lazy { createInfoHandler(productId, this) }
    override val eventsHandler: EventsHandler by lazy { createEventsHandler() }
    override val firmwareInfoHandler: FirmwareInfoHandler by lazy { createFirmwareInfoHandler(productId, this) }
    /**
     * Like callToneHandler, the declared type here is a concrete class, so callers see the Gaia
     * firmware-update type directly.
     */
    override val firmwareUpdateHandler: FirmwareUpdateHandlerGaia by lazy { createFirmwareUpdateHandler(this) }
    override val manualBusyLightHandler: ManualBusyLightHandler by lazy { createManualBusyLightHandler() }
    override val ambienceCarouselHandler: AmbienceCarouselHandler by lazy { createAmbienceCarouselHandler(this) }
    /**
     * Example: if this is the first handler read, it pulls in featureSupportHandler, which builds
     * ffancHandler and ambienceCarouselHandler. The later read of ambienceCarouselHandler then
     * returns that cached carousel, so both handlers share one instance.
     */
    override val ambienceModeHandler: AmbienceModeHandler by lazy { createAmbienceModeHandler(this) }
    override val ffancHandler: FFANCHandler by lazy { createFfancHandler(this) }
    override val ambienceModeFeatureHandler: AmbienceModeFeatureHandler by lazy { createAmbienceModeFeatureHandler(this) }
    override val sealTestHandler: SealTestHandler by lazy { createSealTestHandler(this) }
    override val renamingHandler: RenamingHeadsetHandler by lazy { createRenamingHandler() }
    override val buttonControlsHandler: ButtonControlHandler by lazy { createButtonControlsHandler(this) }
    override val smartButtonHandler: SmartButtonHandler by lazy { createSmartButtonHandler(this) }
    override val speedDialNumberHandler: SpeedDialNumberHandler by lazy { createSpeedDialNumberHandler() }
    /**
     * The declared type is SpotifyTapFeatureHandlerType, while its factory builds a
     * SpotifyTapFeatureHandler around this device.
     */
    override val spotifyTapFeatureHandler: SpotifyTapFeatureHandlerType by lazy { createSpotifyTapFeatureHandler(this) }
    override val connectionModeHandler: ConnectionModeHandler by lazy { createConnectionModeHandler() }
    override val pairingListHandler: PairingListHandler by lazy { createPairingListHandler() }
    override val microphoneQualityIndicatorHandler: MicrophoneQualityIndicatorHandler by lazy { createMicrophoneQualityIndicatorHandler() }
    override val spatialSoundHandler: SpatialSoundHandler by lazy { createSpatialSoundHandler() }
    override val spatialSoundFeatureHandler: SpatialSoundFeatureHandler by lazy { createSpatialSoundFeatureHandler() }
    override val leAudioHandler: LEAudioHandler by lazy { createLeAudioHandler() }

    /**
     * Factories are public and take the device explicitly. Each call builds a new object, so
     * calling one directly gives an instance separate from the one cached in the matching
     * property. Only the dependencies they read through the device are shared.
     */
    companion object {
        fun createFirmwareUpdateHandler(device: GaiaAbstractDevice) =
            GaiaDeviceFirmwareUpdateHandler(device.gaiaDevice)

        fun createButtonControlsHandler(device: GaiaAbstractDevice) =
            GaiaDeviceButtonControlHandler(device.gaiaDevice)

        /**
         * A new HeadsetFeatureMapper is made on each call. The equalizer comes from the device's
         * cached property, not from a fresh createEqualizerHandler call.
         */
        fun createMusicEqualizerHandler(device: GaiaAbstractDevice) =
            GaiaDeviceMusicEqualizerHandler(
                HeadsetFeatureMapper(),
                device.equalizerHandler,
                device.gaiaDevice,
            )

        fun createEqualizerHandler(device: GaiaAbstractDevice) =
            GaiaDeviceEqualizerHandler(device.gaiaDevice)

        fun createStreamingHandler() = GaiaDeviceStreamingHandler()
        fun createAmbienceModeFeatureHandler(device: GaiaAbstractDevice) =
            GaiaDeviceAmbienceModeFeatureHandler(device.gaiaDevice)

        fun createEventsHandler() = GaiaDeviceEventsHandler()
        /**
         * The id comes first here, the reverse of createLanguageInfoHandler's parameter order.
         */
        fun createInfoHandler(id: DeviceProductId, device: GaiaAbstractDevice) =
            GaiaDeviceInfoHandler(
                id,
                device.gaiaDevice,
                device.definition.getDeviceNameStringValue(),
            )

        fun createWakewordHandler() = GaiaDeviceWakewordHandler()
        /**
         * Reads device.firmwareClient, so the first firmware-info request also creates the shared
         * client.
         */
        fun createFirmwareInfoHandler(id: DeviceProductId, device: GaiaAbstractDevice) =
            GaiaDeviceFirmwareInfoHandler(
                id,
                device.gaiaDevice,
                device.firmwareClient,
            )

        fun createStepCounterHandler() = GaiaDeviceStepCounterHandler()
        fun createManualBusyLightHandler() = GaiaDeviceManualBusyLightHandler()
        fun createBatteryHandler(device: GaiaAbstractDevice) =
            GaiaDeviceBatteryHandler(device.gaiaDevice)

        fun createPairingListHandler() = GaiaDevicePairingListHandler()
        fun createFfancHandler(device: GaiaAbstractDevice) =
            GaiaDeviceFFANCHandler(device.gaiaDevice)

        /**
         * Takes the Android context from the Gaia connection and the build-type flag. It reads the
         * private testingEnvironment, which is allowed because the companion sits inside the
         * class.
         */
        fun createFirmwareClient(device: GaiaAbstractDevice) = FirmwareClientImpl(
            device.gaiaDevice.context,
            device.testingEnvironment
        )

        fun createMyControlsHandler(device: GaiaAbstractDevice) =
            GaiaDeviceMyControlsHandler(device.gaiaDevice, device.featureSupportHandler)

        /**
         * Gets the device itself as well as its raw connection. Reading ffancHandler and
         * ambienceCarouselHandler here creates both before this handler is built.
         */
        fun createFeatureSupportHandler(device: GaiaAbstractDevice) =
            GaiaDeviceFeatureSupportHandler(
                device,
                device.gaiaDevice,
                device.ffancHandler,
                device.ambienceCarouselHandler,
            )


        fun createFeatureHandler(device: GaiaAbstractDevice) =
            GaiaDeviceFeatureHandler(device.gaiaDevice)

        fun createSpeedDialNumberHandler() = GaiaDeviceSpeedDialNumberHandler()
        fun createSensorDataHandler() = GaiaDeviceSensorDataHandler()
        /**
         * Wraps the raw connection in a GaiaSpotifyAPI and also passes the whole device, so the
         * tap handler can reach other device state beyond the connection.
         */
        fun createSpotifyTapFeatureHandler(device: GaiaAbstractDevice) =
            SpotifyTapFeatureHandler(GaiaSpotifyAPI(device.gaiaDevice), device)

        /**
         * Uses the cached feature-support and carousel handlers. It therefore shares them with
         * voice-assistant, my-controls and any other handler that takes them from the device.
         */
        fun createAmbienceModeHandler(device: GaiaAbstractDevice) =
            GaiaDeviceAmbienceModeHandler(
                device.gaiaDevice,
                device.featureSupportHandler,
                device.ambienceCarouselHandler,
            )

        fun createEarbudConnectionHandler(device: GaiaAbstractDevice) =
            GaiaDeviceEarbudConnectionHandler(device.gaiaDevice)

        /**
         * Built only from the device definition. Unlike most factories here, it needs no
         * GaiaDevice connection.
         */
        fun createSmartButtonHandler(device: GaiaAbstractDevice) =
            SmartButtonHandler(device.definition)

        /**
         * This and several nearby factories take no arguments, so the handlers they build get
         * neither the connection nor the device from this class.
         */
        fun createMySoundHandler() = GaiaDeviceMySoundHandler()
        fun createLeAudioHandler() = GaiaDeviceLEAudioHandler()
        fun createSpatialSoundHandler() = GaiaDeviceSpatialSoundHandler()
        fun createMicrophoneQualityIndicatorHandler() = GaiaDeviceMicrophoneQualityIndicatorHandler()
        fun createSpatialSoundFeatureHandler() = GaiaDeviceSpatialSoundFeatureHandler()
        fun createButtonHandler() = GaiaDeviceButtonHandler()
        fun createAmbienceCarouselHandler(device: GaiaAbstractDevice) =
            GaiaDeviceAmbienceCarouselHandler(device.gaiaDevice)

        /**
         * Like createMyControlsHandler, it pairs the raw connection with the shared
         * feature-support handler, so reading it first also builds the FFANC and carousel
         * handlers.
         */
        fun createVoiceAssistantHandler(device: GaiaAbstractDevice) =
            GaiaDeviceVoiceAssistantHandler(device.gaiaDevice, device.featureSupportHandler)

        /**
         * Passes the device and the shared firmware client instead of the raw connection. Any
         * GaiaDevice access must therefore go through the device object.
         */
        fun createAssetHandler(device: GaiaAbstractDevice) =
            GaiaDeviceAssetHandler(device, device.firmwareClient)

        fun createSettingsHandler() = GaiaDeviceSettingsHandler()
        fun createRenamingHandler() = GaiaDeviceRenamingHeadsetHandler()
        fun createConnectionModeHandler() = GaiaDeviceConnectionModeHandler()
        fun createSealTestHandler(device: GaiaAbstractDevice) =
            GaiaDeviceSealTestHandler(device.gaiaDevice)

        fun createWearingDetectionHandler(device: GaiaAbstractDevice) =
            GaiaDeviceWearingDetectionHandler(device.gaiaDevice)

        fun createCallToneHandler() = GaiaDeviceCallToneHandler()
        /**
         * Parameter order is device then id. The lazy property at its call site passes this and
         * the constructor productId in that order.
         */
        fun createLanguageInfoHandler(device: GaiaAbstractDevice, id: DeviceProductId) = GaiaDeviceLanguageInfoHandler(
            device.gaiaDevice,id, device.firmwareClient)
    }

    /**
     * There is no backing field. Each read delegates to infoHandler, so the first read triggers
     * that handler's lazy creation.
     */
    override val productId: DeviceProductId
        get() = infoHandler.productId
    override val automaticUISwapHandler: AutomaticUISwapHandler
        get() = TODO("Not yet implemented")

}
