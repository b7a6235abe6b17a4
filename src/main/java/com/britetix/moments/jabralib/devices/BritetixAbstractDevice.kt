/*
 * Adapts one SDK device object to the Device interface by giving each device feature its own
 * handler property. Each property's private factory builds the handler either over a new proxy on
 * the SDK device or on top of other handler properties of the same wrapper. Reading one property
 * can therefore create a chain of handlers. Every factory is called with this wrapper as its
 * device argument, so device.x inside a factory is the same cached property as x here.
 * Construction already runs one factory: musicEqualizerHandler is built eagerly and reads
 * equalizerHandler. The primary constructor parameters are stored before the property initializers
 * run.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.AmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.BritetixDeviceAmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.ambiencecarousel.proxy.BritetixDeviceAmbienceCarouselProxy
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeHandler
import com.britetix.moments.jabralib.headset.ambiencemode.handler.BritetixDeviceAmbienceModeHandler
import com.britetix.moments.jabralib.headset.ambiencemode.proxy.BritetixDeviceAmbienceModeProxy
import com.britetix.moments.jabralib.headset.assets.handler.AssetHandler
import com.britetix.moments.jabralib.headset.assets.handler.BritetixDeviceAssetHandler
import com.britetix.moments.jabralib.headset.assets.proxy.BritetixDeviceAssetProxy
import com.britetix.moments.jabralib.headset.battery.BatteryHandler
import com.britetix.moments.jabralib.headset.battery.BritetixDeviceBatteryHandler
import com.britetix.moments.jabralib.headset.battery.BritetixDeviceBatteryProxy
import com.britetix.moments.jabralib.headset.button.AutomaticUISwapHandler
import com.britetix.moments.jabralib.headset.button.ButtonHandler
import com.britetix.moments.jabralib.headset.button.BritetixDeviceAutomaticUISwapHandler
import com.britetix.moments.jabralib.headset.button.BritetixDeviceAutomaticUISwapProxy
import com.britetix.moments.jabralib.headset.button.BritetixDeviceButtonHandler
import com.britetix.moments.jabralib.headset.button.BritetixDeviceButtonProxy
import com.britetix.moments.jabralib.headset.buttoncontrol.handler.ButtonControlHandler
import com.britetix.moments.jabralib.headset.buttoncontrol.handler.BritetixDeviceButtonControlHandler
import com.britetix.moments.jabralib.headset.calltone.BritetixDeviceCallToneHandler
import com.britetix.moments.jabralib.headset.calltone.BritetixDeviceCallToneProxy
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionHandler
import com.britetix.moments.jabralib.headset.earbudconnection.BritetixDeviceEarbudConnectionHandler
import com.britetix.moments.jabralib.headset.earbudconnection.BritetixDeviceEarbudConnectionProxy
import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.headset.equalizer.handler.BritetixDeviceEqualizerHandler
import com.britetix.moments.jabralib.headset.equalizer.proxy.BritetixDeviceEqualizerProxy
import com.britetix.moments.jabralib.headset.events.EventsHandler
import com.britetix.moments.jabralib.headset.events.BritetixDeviceEventsHandler
import com.britetix.moments.jabralib.headset.events.BritetixDeviceEventsProxy
import com.britetix.moments.jabralib.headset.features.FeatureHandler
import com.britetix.moments.jabralib.headset.features.HeadsetFeatureMapper
import com.britetix.moments.jabralib.headset.features.BritetixDeviceFeatureHandler
import com.britetix.moments.jabralib.headset.features.ambiencemode.AmbienceModeFeatureHandler
import com.britetix.moments.jabralib.headset.features.ambiencemode.BritetixDeviceAmbienceModeFeatureHandler
import com.britetix.moments.jabralib.headset.features.musicequalizer.BritetixDeviceMusicEqualizerHandler
import com.britetix.moments.jabralib.headset.features.musicequalizer.MusicEqualizerHandler
import com.britetix.moments.jabralib.headset.features.spatialsound.BritetixDeviceSpatialSoundFeatureHandler
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSoundFeatureHandler
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.featuresupport.BritetixDeviceFeatureSupportHandler
import com.britetix.moments.jabralib.headset.featuresupport.BritetixDeviceFeatureSupportProxy
import com.britetix.moments.jabralib.headset.ffanc.handler.FFANCHandler
import com.britetix.moments.jabralib.headset.ffanc.handler.BritetixDeviceFFANCHandler
import com.britetix.moments.jabralib.headset.firmwareinfo.FirmwareInfoHandler
import com.britetix.moments.jabralib.headset.firmwareinfo.BritetixDeviceFirmwareInfoHandler
import com.britetix.moments.jabralib.headset.firmwareinfo.BritetixDeviceFirmwareInfoProxy
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateHandlerBritetix
import com.britetix.moments.jabralib.headset.firmwareupdate.BritetixDeviceFirmwareUpdateHandler
import com.britetix.moments.jabralib.headset.firmwareupdate.BritetixDeviceFirmwareUpdateProxy
import com.britetix.moments.jabralib.headset.headdetection.BritetixDeviceWearingDetectionHandler
import com.britetix.moments.jabralib.headset.headdetection.BritetixDeviceWearingDetectionProxy
import com.britetix.moments.jabralib.headset.headdetection.WearingDetectionHandler
import com.britetix.moments.jabralib.headset.info.InfoHandler
import com.britetix.moments.jabralib.headset.info.BritetixDeviceInfoHandler
import com.britetix.moments.jabralib.headset.info.BritetixDeviceInfoProxy
import com.britetix.moments.jabralib.headset.language.BritetixDeviceLanguageInfoHandler
import com.britetix.moments.jabralib.headset.language.BritetixDeviceLanguageProxy
import com.britetix.moments.jabralib.headset.language.LanguageInfoHandler
import com.britetix.moments.jabralib.headset.leaudio.BritetixDeviceLEAudioHandler
import com.britetix.moments.jabralib.headset.leaudio.BritetixDeviceLEAudioProxy
import com.britetix.moments.jabralib.headset.leaudio.LEAudioHandler
import com.britetix.moments.jabralib.headset.manifestavailability.BritetixDeviceManifestHandler
import com.britetix.moments.jabralib.headset.manifestavailability.ManifestHandler
import com.britetix.moments.jabralib.headset.manualbusylight.handler.BritetixDeviceManualBusyLightHandler
import com.britetix.moments.jabralib.headset.manualbusylight.handler.ManualBusyLightHandler
import com.britetix.moments.jabralib.headset.manualbusylight.proxy.BritetixDeviceManualBusyLightProxy
import com.britetix.moments.jabralib.headset.mycontrols.handler.BritetixDeviceMyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.proxy.BritetixDeviceMyControlsProxy
import com.britetix.moments.jabralib.headset.mysound.handler.BritetixDeviceMySoundHandler
import com.britetix.moments.jabralib.headset.mysound.handler.MySoundHandler
import com.britetix.moments.jabralib.headset.mysound.proxy.BritetixDeviceMySoundProxy
import com.britetix.moments.jabralib.headset.sealtest.handler.BritetixDeviceSealTestHandler
import com.britetix.moments.jabralib.headset.sealtest.handler.SealTestHandler
import com.britetix.moments.jabralib.headset.sealtest.proxy.BritetixDeviceSealTestProxy
import com.britetix.moments.jabralib.headset.sensordata.BritetixDeviceSensorDataHandler
import com.britetix.moments.jabralib.headset.sensordata.BritetixDeviceSensorDataProxy
import com.britetix.moments.jabralib.headset.sensordata.SensorDataHandler
import com.britetix.moments.jabralib.headset.settings.handler.BritetixDeviceSettingsHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.proxy.BritetixDeviceSettingsProxy
import com.britetix.moments.jabralib.headset.settings.renamingheadset.BritetixDeviceRenamingHeadsetHandler
import com.britetix.moments.jabralib.headset.settings.renamingheadset.RenamingHeadsetHandler
import com.britetix.moments.jabralib.headset.spatialsound.BritetixDeviceSpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.BritetixDeviceSpatialSoundProxy
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spotify.GNPSpotifyAPI
import com.britetix.moments.jabralib.headset.spotify.SpotifyTapFeatureHandler
import com.britetix.moments.jabralib.headset.spotify.SpotifyTapFeatureHandlerType
import com.britetix.moments.jabralib.headset.stepcounter.BritetixDeviceStepCounterHandler
import com.britetix.moments.jabralib.headset.stepcounter.StepCounterHandler
import com.britetix.moments.jabralib.headset.streaming.BritetixDeviceStreamingHandler
import com.britetix.moments.jabralib.headset.streaming.BritetixDeviceStreamingProxy
import com.britetix.moments.jabralib.headset.streaming.StreamingHandler
import com.britetix.moments.jabralib.headset.voiceassistant.handler.BritetixDeviceVoiceAssistantHandler
import com.britetix.moments.jabralib.headset.voiceassistant.handler.VoiceAssistantHandler
import com.britetix.moments.jabralib.headset.voiceassistant.proxy.BritetixDeviceVoiceAssistantProxy
import com.britetix.moments.jabralib.headset.wakeword.BritetixDeviceWakewordHandler
import com.britetix.moments.jabralib.headset.wakeword.WakewordHandler
import com.britetix.moments.jabralib.speakerphone.connectionmode.ConnectionModeHandler
import com.britetix.moments.jabralib.speakerphone.connectionmode.BritetixDeviceConnectionModeHandler
import com.britetix.moments.jabralib.speakerphone.microphonequalityindicator.BritetixDeviceMicrophoneQualityIndicatorHandler
import com.britetix.moments.jabralib.speakerphone.microphonequalityindicator.MicrophoneQualityIndicatorHandler
import com.britetix.moments.jabralib.speakerphone.pairinglist.BritetixDevicePairingListHandler
import com.britetix.moments.jabralib.speakerphone.pairinglist.PairingListHandler
import com.britetix.moments.jabralib.speakerphone.smartbutton.SmartButtonHandler
import com.britetix.moments.jabralib.speakerphone.speeddial.BritetixDeviceSpeedDialNumberHandler
import com.britetix.moments.jabralib.speakerphone.speeddial.SpeedDialNumberHandler
import com.britetix.sdk.api.BritetixDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Wraps one SDK BritetixDevice and exposes it through one handler per feature. Apart from
 * musicEqualizerHandler, every handler and its proxy is built only on first access. A device that
 * never uses a feature never creates anything for it. The dispatcher reaches only the settings
 * proxy, the feature handler and the music equalizer handler.
 */
class BritetixAbstractDevice(
    override val definition: DeviceDefinition,
    private val britetixDevice: BritetixDevice,
    productId: DeviceProductId,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : Device {

    /**
     * Each lazy block uses Kotlin's default synchronized mode. If several threads read a property
     * for the first time at once, only one handler is created, and every later read returns that
     * cached instance. If a factory throws, nothing is cached and the next read runs the factory
     * again.
     */
    override val ambienceCarouselHandler: AmbienceCarouselHandler by lazy { createAmbienceCarouselHandler(this) }
    /**
     * A first read here can create the ambience mode handler, and through it the feature support
     * handler, before this handler exists. The chain is traced at
     * createAmbienceModeFeatureHandler.
     */
    override val ambienceModeFeatureHandler: AmbienceModeFeatureHandler by lazy { createAmbienceModeFeatureHandler(this) }
    override val ambienceModeHandler: AmbienceModeHandler by lazy { createAmbienceModeHandler(this) }
    override val assetHandler: AssetHandler by lazy { createAssetHandler(this) }
    override val automaticUISwapHandler: AutomaticUISwapHandler by lazy { createAutomaticUISwapHandler(this) }
    override val batteryHandler: BatteryHandler by lazy { createBatteryHandler(this) }
    override val buttonControlsHandler: ButtonControlHandler by lazy { createButtonControlHandler(this) }
    override val buttonHandler: ButtonHandler by lazy { createButtonHandler(this) }
    override val callToneHandler: BritetixDeviceCallToneHandler by lazy { createCallToneHandler(this) }
    override val connectionModeHandler: ConnectionModeHandler by lazy { createConnectionModeHandler(this) }
    override val earbudConnectionHandler: EarbudConnectionHandler by lazy { createEarbudConnectionHandler(this) }
    /**
     * This property must stay declared above musicEqualizerHandler. Property initializers run in
     * declaration order, and the lazy delegate for this property has to be assigned before the
     * eager initializer below reads it. If the delegate is read before it is assigned,
     * construction fails.
     */
    override val equalizerHandler: EqualizerHandler by lazy { createEqualizerHandler(this) }
    override val eventsHandler: EventsHandler by lazy { createEventsHandler(this) }
    /**
     * The settings handler and the dispatcher go into this handler. The feature support handler
     * does not, so the two are unrelated despite the similar names.
     */
    override val featureHandler: FeatureHandler by lazy { createFeatureHandler(this) }
    override val featureSupportHandler: FeatureSupportHandler by lazy { createFeatureSupportHandler(this) }
    override val ffancHandler: FFANCHandler by lazy { createFfancHandler(this) }
    override val firmwareInfoHandler: FirmwareInfoHandler by lazy { createFirmwareInfoHandler(this) }
    override val firmwareUpdateHandler: FirmwareUpdateHandlerBritetix by lazy { createFirmwareUpdateHandler(this) }
    /**
     * Here productId means the constructor parameter, not the property of the same name. In
     * initializers, a primary constructor parameter shadows the member with the same name. Reading
     * the property instead would call infoHandler, which is still being created.
     */
    override val infoHandler: InfoHandler by lazy { createInfoHandler(this, productId) }
    override val languageInfoHandler: LanguageInfoHandler by lazy { createLanguageInfoHandler(this) }
    override val leAudioHandler: LEAudioHandler by lazy { createLeAudioHandler(this) }
    override val manifestHandler: ManifestHandler by lazy { createManifestHandler(this) }
    override val manualBusyLightHandler: ManualBusyLightHandler by lazy { createManualBusyLightHandler(this) }
    override val microphoneQualityIndicatorHandler: MicrophoneQualityIndicatorHandler by lazy { createMicrophoneQualityIndicatorHandler(this) }
    /**
     * This is the only eager handler. It runs during construction, so the equalizer handler and
     * its proxy come into being together with the wrapper, whether or not any caller ever uses
     * them. A new HeadsetFeatureMapper is created here. The ambience mode feature handler builds a
     * separate one of its own.
     */
    override val musicEqualizerHandler: MusicEqualizerHandler = BritetixDeviceMusicEqualizerHandler(equalizerHandler, HeadsetFeatureMapper(), dispatcher)
    override val myControlsHandler: MyControlsHandler by lazy { createMyControlsHandler(this) }
    override val mySoundHandler: MySoundHandler by lazy { createMySoundHandler(this) }
    override val pairingListHandler: PairingListHandler by lazy { createPairingListHandler(this) }
    /**
     * Nothing is stored for this property. Every read delegates to the info handler, so the first
     * read of productId creates the info handler and its proxy from the constructor's product id.
     * Later reads return whatever that handler reports.
     */
    override val productId: DeviceProductId
        get() = infoHandler.productId
    /**
     * Backed by the settings handler. Reading this property first creates the settings handler, if
     * it does not exist yet.
     */
    override val renamingHandler: RenamingHeadsetHandler by lazy { createRenamingHandler(this) }
    override val sealTestHandler: SealTestHandler by lazy { createSealTestHandler(this) }
    override val sensorDataHandler: SensorDataHandler by lazy { createSensorDataHandler(this) }
    /**
     * Every handler that takes device.settingsHandler goes through this single cached instance. As
     * a result, they all share one settings proxy rather than each opening its own.
     */
    override val settingsHandler: SettingsHandler by lazy { createSettingsHandler(this) }
    override val smartButtonHandler: SmartButtonHandler by lazy { createSmartButtonHandler(this) }
    override val spatialSoundFeatureHandler: SpatialSoundFeatureHandler by lazy { createSpatialSoundFeatureHandler(this) }
    override val spatialSoundHandler: SpatialSoundHandler by lazy { createSpatialSoundHandler(this) }
    override val speedDialNumberHandler: SpeedDialNumberHandler by lazy { createSpeedDialNumberHandler(this) }
    /**
     * The declared type is the interface SpotifyTapFeatureHandlerType, while the factory returns
     * the concrete SpotifyTapFeatureHandler.
     */
    override val spotifyTapFeatureHandler: SpotifyTapFeatureHandlerType by lazy { createSpotifyTapFeatureHandler(this) }
    override val stepCounterHandler: StepCounterHandler by lazy { createStepCounterHandler(this) }
    override val streamingHandler: StreamingHandler by lazy { createStreamingHandler(this) }
    override val voiceAssistantHandler: VoiceAssistantHandler by lazy { createVoiceAssistantHandler(this) }
    override val wakewordHandler: WakewordHandler by lazy { createWakewordHandler(this) }
    /**
     * Accessing this property may create the settings handler as well as this handler's own proxy.
     */
    override val wearingDetectionHandler: WearingDetectionHandler by lazy { createWearingDetectionHandler(this) }

    /**
     * This handler has no proxy of its own. It reads sensor data through the sensorDataHandler
     * property. The step counter and any direct sensor data users therefore share one sensor data
     * proxy, and the first step counter access creates that proxy.
     */
    private fun createStepCounterHandler(device: BritetixAbstractDevice) = BritetixDeviceStepCounterHandler(
        sensorDataHandler = device.sensorDataHandler,
    )

    /**
     * Besides its proxy, the handler receives the wrapper itself, so it can reach this device's
     * other properties and definition. Many factories below read this handler, so its proxy is
     * usually among the first ones created.
     */
    private fun createFeatureSupportHandler(device: BritetixAbstractDevice) = BritetixDeviceFeatureSupportHandler(
        proxy = BritetixDeviceFeatureSupportProxy(device.britetixDevice),
        device = device,
    )

    /**
     * Wakeword state goes through the shared settings handler, so no wakeword proxy exists.
     */
    private fun createWakewordHandler(device: BritetixAbstractDevice) = BritetixDeviceWakewordHandler(
        settingsHandler = device.settingsHandler,
    )

    /**
     * Worked chain on a fresh wrapper: reading ambienceModeFeatureHandler calls this factory,
     * which reads ambienceModeHandler. Its factory creates the ambience mode proxy and then reads
     * featureSupportHandler, which creates the feature support proxy. The result is three handlers
     * and two proxies from one read. When the others already exist, only this handler and its
     * mapper are new.
     */
    private fun createAmbienceModeFeatureHandler(device: BritetixAbstractDevice) = BritetixDeviceAmbienceModeFeatureHandler(
        ambienceModeHandler = device.ambienceModeHandler,
        headsetFeatureMapper = HeadsetFeatureMapper(),
    )

    /**
     * Argument order matters for creation order: the feature support handler is read first, then
     * the spatial sound handler. The spatial sound handler's own factory also reads feature
     * support, and it finds that handler already cached.
     */
    private fun createSpatialSoundFeatureHandler(device: BritetixAbstractDevice) = BritetixDeviceSpatialSoundFeatureHandler(
        featureSupportHandler = device.featureSupportHandler,
        spatialSoundHandler = device.spatialSoundHandler,
    )

    /**
     * A new BritetixDeviceMyControlsProxy is built here, in createMyControlsHandler and in
     * createSpotifyTapFeatureHandler. The three handlers each hold their own proxy over the same
     * britetixDevice, not a shared one.
     */
    private fun createButtonControlHandler(device: BritetixAbstractDevice) = BritetixDeviceButtonControlHandler(
        proxy = BritetixDeviceMyControlsProxy(device.britetixDevice),
    )

    /**
     * The firmware update factory also reads this handler. If the language handler does not exist
     * yet, the first firmware update access creates the language proxy as well.
     */
    private fun createLanguageInfoHandler(device: BritetixAbstractDevice) = BritetixDeviceLanguageInfoHandler(
        proxy = BritetixDeviceLanguageProxy(device.britetixDevice),
    )

    /**
     * The FFANC handler has no proxy. It works only through the ambience mode and feature support
     * handlers, so it creates both of them if they are missing and shares them with every other
     * feature that uses them.
     */
    private fun createFfancHandler(device: BritetixAbstractDevice) = BritetixDeviceFFANCHandler(
        ambienceModeHandler = device.ambienceModeHandler,
        featureSupportHandler = device.featureSupportHandler,
    )

    /**
     * Like mySound, sealTest, ambienceMode and spatialSound, this pairs a dedicated proxy with the
     * shared feature support handler.
     */
    private fun createManualBusyLightHandler(device: BritetixAbstractDevice) = BritetixDeviceManualBusyLightHandler(
        proxy = BritetixDeviceManualBusyLightProxy(device.britetixDevice),
        featureSupportHandler = device.featureSupportHandler,
    )

    /**
     * Many handlers read from settingsHandler rather than from britetixDevice: wakeword, manifest,
     * renaming, speed dial, connection mode, feature, microphone quality, pairing list, wearing
     * detection and my controls. The first of them to be accessed creates this handler and its
     * proxy. The settings proxy is the only proxy given the dispatcher.
     */
    private fun createSettingsHandler(device: BritetixAbstractDevice) = BritetixDeviceSettingsHandler(
        settingsProxy = BritetixDeviceSettingsProxy(device.britetixDevice, device.dispatcher),
    )

    /**
     * Manifest availability is read through the settings handler, not from a manifest proxy.
     */
    private fun createManifestHandler(device: BritetixAbstractDevice) = BritetixDeviceManifestHandler(
        settingsHandler = device.settingsHandler,
    )

    /**
     * The proxy gets both the SDK device and this wrapper, unlike the other proxies, which get
     * only britetixDevice.
     */
    private fun createBatteryHandler(device: BritetixAbstractDevice) = BritetixDeviceBatteryHandler(
        proxy = BritetixDeviceBatteryProxy(device.britetixDevice, device),
    )

    /**
     * Kotlin evaluates named arguments in the order they are written. So on a fresh wrapper, the
     * language info handler and its proxy are created before the firmware update proxy.
     */
    private fun createFirmwareUpdateHandler(device: BritetixAbstractDevice) = BritetixDeviceFirmwareUpdateHandler(
        languageInfoHandler = device.languageInfoHandler,
        proxy = BritetixDeviceFirmwareUpdateProxy(device.britetixDevice),
    )

    /**
     * The automatic UI swap proxy is separate from the button proxy, even though both handlers sit
     * in the button package.
     */
    private fun createAutomaticUISwapHandler(device: BritetixAbstractDevice) = BritetixDeviceAutomaticUISwapHandler(
        automaticUISwapProxy = BritetixDeviceAutomaticUISwapProxy(device.britetixDevice),
    )

    /**
     * This is one of the few handlers given the wrapper itself as well as a proxy and the feature
     * support handler. The ambience carousel can therefore read other device properties after it
     * is created.
     */
    private fun createAmbienceCarouselHandler(device: BritetixAbstractDevice) = BritetixDeviceAmbienceCarouselHandler(
        device = device,
        proxy = BritetixDeviceAmbienceCarouselProxy(device.britetixDevice),
        featureSupportHandler = device.featureSupportHandler,
    )

    /**
     * Renaming works through the settings handler. Renaming does not change the deviceName passed
     * to the info handler, which is taken once from the definition.
     */
    private fun createRenamingHandler(device: BritetixAbstractDevice) = BritetixDeviceRenamingHeadsetHandler(
        settingsHandler = device.settingsHandler,
    )

    /**
     * The Spotify API is backed by a fresh MyControls proxy wrapped in GNPSpotifyAPI. That proxy
     * is distinct from the one held by the MyControls and button control handlers. The wrapper is
     * also passed in as device.
     */
    private fun createSpotifyTapFeatureHandler(device: BritetixAbstractDevice) = SpotifyTapFeatureHandler(
        api = GNPSpotifyAPI(BritetixDeviceMyControlsProxy(device.britetixDevice)),
        device = device,
    )

    /**
     * This handler is built from the static definition alone and never touches britetixDevice.
     */
    private fun createSmartButtonHandler(device: BritetixAbstractDevice) = SmartButtonHandler(
        definition = device.definition,
    )

    /**
     * The button handler gets only its own proxy and depends on no other handler. Reading it never
     * creates settings or feature support state.
     */
    private fun createButtonHandler(device: BritetixAbstractDevice) = BritetixDeviceButtonHandler(
        buttonProxy = BritetixDeviceButtonProxy(device.britetixDevice),
    )

    /**
     * The proxy is created before the feature support handler is read, following the argument
     * order.
     */
    private fun createMySoundHandler(device: BritetixAbstractDevice) = BritetixDeviceMySoundHandler(
        proxy = BritetixDeviceMySoundProxy(device.britetixDevice),
        featureSupportHandler = device.featureSupportHandler,
    )

    /**
     * Other factories reach this handler (ambience mode feature, FFANC), so they all use the
     * single proxy created here.
     */
    private fun createAmbienceModeHandler(device: BritetixAbstractDevice) = BritetixDeviceAmbienceModeHandler(
        proxy = BritetixDeviceAmbienceModeProxy(device.britetixDevice),
        featureSupportHandler = device.featureSupportHandler,
    )

    /**
     * The eager musicEqualizerHandler initializer runs this during construction. The equalizer
     * proxy therefore exists from the moment the wrapper does.
     */
    private fun createEqualizerHandler(device: BritetixAbstractDevice) = BritetixDeviceEqualizerHandler(
        proxy = BritetixDeviceEqualizerProxy(device.britetixDevice),
    )

    /**
     * Seal test follows the same proxy plus feature support pattern as the ambience mode and my
     * sound handlers.
     */
    private fun createSealTestHandler(device: BritetixAbstractDevice) = BritetixDeviceSealTestHandler(
        proxy = BritetixDeviceSealTestProxy(device.britetixDevice),
        featureSupportHandler = device.featureSupportHandler,
    )

    /**
     * Speed dial numbers are handled through the shared settings handler.
     */
    private fun createSpeedDialNumberHandler(device: BritetixAbstractDevice) = BritetixDeviceSpeedDialNumberHandler(
        settingsHandler = device.settingsHandler,
    )

    /**
     * The id parameter is the constructor's product id, passed through from the infoHandler
     * initializer. deviceName is computed from the definition once, when the handler is first
     * created, and is not recomputed on later reads.
     */
    private fun createInfoHandler(device: BritetixAbstractDevice, id: DeviceProductId) = BritetixDeviceInfoHandler(
        proxy = BritetixDeviceInfoProxy(device.britetixDevice, id),
        deviceName = device.definition.getDeviceNameStringValue(),
    )

    /**
     * Connection mode is another settings backed handler, with no proxy of its own.
     */
    private fun createConnectionModeHandler(device: BritetixAbstractDevice) = BritetixDeviceConnectionModeHandler(
        settingsHandler = device.settingsHandler,
    )

    /**
     * Firmware info uses its own proxy and is independent of the firmware update handler.
     */
    private fun createFirmwareInfoHandler(device: BritetixAbstractDevice) = BritetixDeviceFirmwareInfoHandler(
        proxy = BritetixDeviceFirmwareInfoProxy(device.britetixDevice),
    )

    /**
     * LE audio has a single dedicated proxy and no other handler dependencies.
     */
    private fun createLeAudioHandler(device: BritetixAbstractDevice) = BritetixDeviceLEAudioHandler(
        proxy = BritetixDeviceLEAudioProxy(device.britetixDevice),
    )

    /**
     * The first access to this handler can create up to three proxies: feature support, settings,
     * and its own MyControls proxy. Its MyControls proxy is not the one used by the button control
     * or Spotify handlers.
     */
    private fun createMyControlsHandler(device: BritetixAbstractDevice) = BritetixDeviceMyControlsHandler(
        featureSupportHandler = device.featureSupportHandler,
        settingsHandler = device.settingsHandler,
        proxy = BritetixDeviceMyControlsProxy(device.britetixDevice),
    )

    /**
     * The asset, streaming and earbud connection handlers each take only a dedicated proxy, passed
     * positionally.
     */
    private fun createAssetHandler(device: BritetixAbstractDevice) = BritetixDeviceAssetHandler(BritetixDeviceAssetProxy(device.britetixDevice))

    private fun createStreamingHandler(device: BritetixAbstractDevice) = BritetixDeviceStreamingHandler(BritetixDeviceStreamingProxy(device.britetixDevice))

    private fun createEarbudConnectionHandler(device: BritetixAbstractDevice) = BritetixDeviceEarbudConnectionHandler(BritetixDeviceEarbudConnectionProxy(device.britetixDevice))

    /**
     * The feature handler gets the same dispatcher as the settings proxy, so both schedule on one
     * dispatcher. That is Dispatchers.Main unless the constructor is given another.
     */
    private fun createFeatureHandler(device: BritetixAbstractDevice) = BritetixDeviceFeatureHandler(
        settingsHandler = device.settingsHandler,
        dispatcher = device.dispatcher,
    )

    /**
     * The step counter handler also reads this handler, so the two share this one proxy.
     */
    private fun createSensorDataHandler(device: BritetixAbstractDevice) = BritetixDeviceSensorDataHandler(BritetixDeviceSensorDataProxy(device.britetixDevice))

    /**
     * The events handler is standalone and created only when eventsHandler is first read.
     */
    private fun createEventsHandler(device: BritetixAbstractDevice) = BritetixDeviceEventsHandler(BritetixDeviceEventsProxy(device.britetixDevice))

    /**
     * This handler combines the static definition with the settings handler. Only the settings
     * part causes a proxy to be created.
     */
    private fun createMicrophoneQualityIndicatorHandler(device: BritetixAbstractDevice) = BritetixDeviceMicrophoneQualityIndicatorHandler(
        definition = device.definition,
        settingsHandler = device.settingsHandler,
    )

    /**
     * This factory can be reached directly or through spatialSoundFeatureHandler. Either way, only
     * one spatial sound proxy is created per wrapper.
     */
    private fun createSpatialSoundHandler(device: BritetixAbstractDevice) = BritetixDeviceSpatialSoundHandler(
        proxy = BritetixDeviceSpatialSoundProxy(device.britetixDevice),
        featureSupportHandler = device.featureSupportHandler,
    )

    /**
     * The pairing list handler's only dependency is the shared settings handler, passed
     * positionally.
     */
    private fun createPairingListHandler(device: BritetixAbstractDevice) = BritetixDevicePairingListHandler(device.settingsHandler)

    /**
     * The call tone handler is exposed with its concrete type rather than an interface, and it is
     * built over its own proxy.
     */
    private fun createCallToneHandler(device: BritetixAbstractDevice) = BritetixDeviceCallToneHandler(BritetixDeviceCallToneProxy(device.britetixDevice))

    /**
     * Wearing detection reads both settingsHandler and its own proxy, so its first access may
     * create two proxies over britetixDevice.
     */
    private fun createWearingDetectionHandler(device: BritetixAbstractDevice) = BritetixDeviceWearingDetectionHandler(
        settingsHandler = device.settingsHandler,
        proxy = BritetixDeviceWearingDetectionProxy(device.britetixDevice),
    )

    /**
     * The argument named featureHandler receives featureSupportHandler. So the first access
     * creates the feature support handler and its proxy, but not the feature handler or the
     * settings handler.
     */
    private fun createVoiceAssistantHandler(device: BritetixAbstractDevice) = BritetixDeviceVoiceAssistantHandler(
        proxy = BritetixDeviceVoiceAssistantProxy(device.britetixDevice),
        featureHandler = device.featureSupportHandler,
    )
}
