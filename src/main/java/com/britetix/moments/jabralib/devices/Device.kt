/*
 * A connected device is presented as one object that exposes a separate handler for each feature
 * area, together with its static definition and its product id. Callers reach a feature through
 * its handler property rather than through methods on the device itself. The nested State and
 * Event enums only name the steps and triggers of a connection and firmware or language update
 * flow. The code here does not tie any State to any Event. UpdateProgressListener receives update
 * progress, and FwuStatus is a small mutable record of one update's progress and how it ended.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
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
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateHandler
import com.britetix.moments.jabralib.headset.headdetection.WearingDetectionHandler
import com.britetix.moments.jabralib.headset.info.InfoHandler
import com.britetix.moments.jabralib.headset.language.LanguageInfoHandler
import com.britetix.moments.jabralib.headset.leaudio.LEAudioHandler
import com.britetix.moments.jabralib.headset.manifestavailability.ManifestHandler
import com.britetix.moments.jabralib.headset.manualbusylight.handler.ManualBusyLightHandler
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mysound.handler.MySoundHandler
import com.britetix.moments.jabralib.headset.sealtest.handler.SealTestHandler
import com.britetix.moments.jabralib.headset.sensordata.SensorDataHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.renamingheadset.RenamingHeadsetHandler
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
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

interface Device {

    val assetHandler: AssetHandler
    val buttonHandler: ButtonHandler
    val featureHandler: FeatureHandler
    val sealTestHandler: SealTestHandler
    val callToneHandler: CallToneHandler
    val voiceAssistantHandler: VoiceAssistantHandler
    /**
     * This is the only nullable handler on the interface, so callers must cope with a device that
     * has none, for example by using a safe call.
     */
    val manifestHandler: ManifestHandler?
    val eventsHandler: EventsHandler
    /**
     * Static description of the model. DeviceFactory builds it from the product id and checks it
     * with isSupported before returning the device.
     */
    val definition: DeviceDefinition
    val ambienceModeHandler: AmbienceModeHandler
    val equalizerHandler: EqualizerHandler
    val streamingHandler: StreamingHandler
    val spatialSoundHandler: SpatialSoundHandler
    val leAudioHandler: LEAudioHandler
    val ffancHandler: FFANCHandler
    val ambienceCarouselHandler: AmbienceCarouselHandler
    val myControlsHandler: MyControlsHandler
    val manualBusyLightHandler: ManualBusyLightHandler
    val infoHandler: InfoHandler
    val buttonControlsHandler: ButtonControlHandler
    val settingsHandler: SettingsHandler
    val renamingHandler: RenamingHeadsetHandler
    val mySoundHandler: MySoundHandler
    /**
     * DeviceFactory sets this from DeviceProductId.fromPid. A pid with no match returns an error
     * there, so no Device is created for it.
     */
    val productId: DeviceProductId
    val firmwareInfoHandler: FirmwareInfoHandler
    val firmwareUpdateHandler: FirmwareUpdateHandler
    val languageInfoHandler: LanguageInfoHandler
    val wakewordHandler: WakewordHandler
    val earbudConnectionHandler: EarbudConnectionHandler
    val batteryHandler: BatteryHandler
    val microphoneQualityIndicatorHandler: MicrophoneQualityIndicatorHandler
    val speedDialNumberHandler: SpeedDialNumberHandler
    val smartButtonHandler: SmartButtonHandler
    val pairingListHandler: PairingListHandler
    val connectionModeHandler: ConnectionModeHandler
    val stepCounterHandler: StepCounterHandler
    val sensorDataHandler: SensorDataHandler
    val wearingDetectionHandler: WearingDetectionHandler
    val featureSupportHandler: FeatureSupportHandler
    val automaticUISwapHandler: AutomaticUISwapHandler
    val spotifyTapFeatureHandler: SpotifyTapFeatureHandlerType
    val musicEqualizerHandler: MusicEqualizerHandler
    val spatialSoundFeatureHandler: SpatialSoundFeatureHandler
    val ambienceModeFeatureHandler: AmbienceModeFeatureHandler

    /**
     * The declared order fixes each constant's ordinal, so inserting a constant in the middle
     * shifts the ordinals of every constant after it.
     */
    enum class State {
        INIT, DISCONNECTED, CONNECTED, IDLE, CHECKING_FWU_LOCK, CHECKING_FWU, FIRMWARE_UPDATE_AVAILABLE,
        DOING_FWU, DOING_LANGUAGE_UPDATE, UPLOADING_FWU, UPDATE_READY, AGREED_TO_LICENSE, IN_PROGRESS,
        AWAITING_DISCONNECT, RECONNECTED, CHECKING_UPDATE_STATUS, UPDATE_SUCCEEDED, UPDATE_FAILED
    }

    /**
     * AGREED_TO_LICENSE, UPDATE_SUCCEEDED and UPDATE_FAILED share names with State constants but
     * are separate types, so Event.UPDATE_FAILED is never equal to State.UPDATE_FAILED.
     */
    enum class Event {
        DEVICE_CONNECTED, DEVICE_DISCONNECTED, CHECK_FWU, CHECK_FWU_LOCK, LOCK_ENABLED, LOCK_DISABLED,
        UPDATE_AVAILABLE, UPDATE_NOT_AVAILABLE, UPLOAD_FWU, UPLOAD_LANGUAGE_UPDATE, UPLOAD_COMPLETE,
        UPLOAD_FAILED, BATTERY_TOO_LOW, AGREED_TO_LICENSE, DISAGREED_TO_LICENSE, UPDATE_FINALISED,
        UPDATE_FINALISE_FAILED, CHECK_UPDATE_STATUS, UPDATE_SUCCEEDED, UPDATE_FAILED, OK, RETRY
    }

    /**
     * These are enum keys naming three pieces of update-target data. The enum itself fixes no
     * value type for them.
     */
    enum class InternalValue { TARGET_FIRMWARE_VERSION, TARGET_RELEASE_NOTES, TARGET_LANGUAGE_CODE }

    /**
     * Kotlin chooses between the two onProgress overloads by argument type. For example,
     * onProgress(50) reports a percentage, while onProgress(Event.ERROR) reports an outcome.
     */
    interface UpdateProgressListener {
        /**
         * This enum is separate from Device.Event despite the shared name. Inside this interface
         * the bare name Event resolves to this nested enum.
         */
        enum class Event { COMPLETED, ERROR, BATTERY_TOO_LOW, DISCONNECTED }

        fun onProgress(percentage: Int)
        fun onProgress(event: Event)
    }

    /**
     * What OtaProgressAdapter knows of the running update; exitReason says how the last one ended.
     */
    class FwuStatus {
        /**
         * A new status starts at 0. This is a plain var, so a reader sees whatever value the last
         * writer stored.
         */
        var progress: Int = 0
        /**
         * Null on a fresh instance, meaning no ending has been recorded yet. Once set, it holds
         * one of the listener's Event values.
         */
        var exitReason: UpdateProgressListener.Event? = null
        /**
         * Java callers see the getter as isUpdating() instead of getUpdatingFirmware(). Kotlin
         * code still uses updatingFirmware, and the setter keeps its default name.
         */
        @get:JvmName("isUpdating")
        var updatingFirmware: Boolean = false
    }
}
