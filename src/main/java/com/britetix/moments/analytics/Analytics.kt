/*
 * Collects analytics for the app: callers use the log methods, which wrap their arguments into
 * event objects and hand them to an EventPublisher. Most events also carry the product name and
 * firmware version that HeadsetRepo has stored for the last connected headset. init must run
 * first. It fills the lateinit collaborators, loads each insight class listed in insightInterests
 * from the InsightStore, and subscribes every loaded insight to the event classes it names.
 * Insights report back through the InsightListener callbacks: updated Storable insights are saved
 * to the store, and fulfilled insight events go to the AnalyticsLogger. Voice-assistant events
 * skip the publisher and go straight to the logger, and errors go to the ErrorLogger.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.errors.AnalyticsExceptionEvent
import com.britetix.moments.analytics.events.ActivityWidgetEndedEvent
import com.britetix.moments.analytics.events.ActivityWidgetStartedEvent
import com.britetix.moments.analytics.events.AdvancedEqualizerWidgetUsedEvent
import com.britetix.moments.analytics.events.AmbienceModeConfigurationUsedEvent
import com.britetix.moments.analytics.events.AmbienceWidgetUsedEvent
import com.britetix.moments.analytics.events.AnalyticsConsentEvent
import com.britetix.moments.analytics.events.AnalyticsConsentReadMoreEvent
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AppBackgroundedEvent
import com.britetix.moments.analytics.events.AppForegroundedEvent
import com.britetix.moments.analytics.events.AppStartedEvent
import com.britetix.moments.analytics.events.AssetServiceRequestEvent
import com.britetix.moments.analytics.events.BuyBritetixOnlineClickedEvent
import com.britetix.moments.analytics.events.ConnectionErrorEvent
import com.britetix.moments.analytics.events.DeviceConnectedEvent
import com.britetix.moments.analytics.events.DeviceDisconnectEvent
import com.britetix.moments.analytics.events.EarbudConnectionStatusEvent
import com.britetix.moments.analytics.events.EqualizerPresetWidgetUsedEvent
import com.britetix.moments.analytics.events.EventPublisher
import com.britetix.moments.analytics.events.FFANCActivatedEvent
import com.britetix.moments.analytics.events.FFANCNotActivatedEvent
import com.britetix.moments.analytics.events.FFANCPersonalizedEvent
import com.britetix.moments.analytics.events.FeatureUsedEvent
import com.britetix.moments.analytics.events.FindMyBritetixUsedEvent
import com.britetix.moments.analytics.events.FirmwareUpdateCancelledEvent
import com.britetix.moments.analytics.events.FirmwareUpdateCheckedEvent
import com.britetix.moments.analytics.events.FirmwareUpdateEnteredEvent
import com.britetix.moments.analytics.events.FitTestCompletedEvent
import com.britetix.moments.analytics.events.FitTestResultAdjustmentNeededEvent
import com.britetix.moments.analytics.events.FitTestResultPerfectFitEvent
import com.britetix.moments.analytics.events.FmjEnteredEvent
import com.britetix.moments.analytics.events.InCallSettingsPanelUsedEvent
import com.britetix.moments.analytics.events.InCallWidgetEnabledEvent
import com.britetix.moments.analytics.events.BritetixServiceConnectionErrorEvent
import com.britetix.moments.analytics.events.BritetixServiceUsageEvent
import com.britetix.moments.analytics.events.MomentChangedEvent
import com.britetix.moments.analytics.events.MyControlsButtonChangedEvent
import com.britetix.moments.analytics.events.MyControlsRevertToDefaultEvent
import com.britetix.moments.analytics.events.MySoundEqualizerSelectedEvent
import com.britetix.moments.analytics.events.MySoundFlowAbandonedEvent
import com.britetix.moments.analytics.events.MySoundFlowCompletedEvent
import com.britetix.moments.analytics.events.NotificationUsedEvent
import com.britetix.moments.analytics.events.QsgClosedEvent
import com.britetix.moments.analytics.events.QsgGoToTopClickedEvent
import com.britetix.moments.analytics.events.QsgHotspotClickedEvent
import com.britetix.moments.analytics.events.QsgHotspotsLoadedEvent
import com.britetix.moments.analytics.events.QsgOpenedEvent
import com.britetix.moments.analytics.events.QuickStartClickedEvent
import com.britetix.moments.analytics.events.SmartSoundActivatedEvent
import com.britetix.moments.analytics.events.SmartSoundDeactivatedEvent
import com.britetix.moments.analytics.events.SoundModeLoopChangedEvent
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.analytics.events.SpotifyTapScreenAppearanceEvent
import com.britetix.moments.analytics.events.SpotifyTapToggledEvent
import com.britetix.moments.analytics.events.VideoDeviceConnectedEvent
import com.britetix.moments.analytics.events.VideoDeviceConnectionFailedEvent
import com.britetix.moments.analytics.events.VideoDeviceDualStreamEvent
import com.britetix.moments.analytics.events.VideoDeviceFAQPressedEvent
import com.britetix.moments.analytics.events.VideoDeviceManualPressedEvent
import com.britetix.moments.analytics.events.VideoDevicePanTiltZoomEvent
import com.britetix.moments.analytics.events.VideoDevicePresetChangedEvent
import com.britetix.moments.analytics.events.VideoDevicePresetSelectedEvent
import com.britetix.moments.analytics.events.VideoDeviceVideoModeChangedEvent
import com.britetix.moments.analytics.events.VideoDeviceVolumeAdjustedEvent
import com.britetix.moments.analytics.events.VideoScreenAppearancesEvent
import com.britetix.moments.analytics.events.VideoTabActivatedByEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.analytics.insights.InsightListener
import com.britetix.moments.analytics.insights.voiceassistant.VoiceAssistantInsightEvent
import com.britetix.moments.analytics.insights.activitywidget.ActivityWidgetUsedInsight
import com.britetix.moments.analytics.insights.advancedequalizerwidget.AdvancedEqualizerWidgetUsedInsight
import com.britetix.moments.analytics.insights.ambiencemode.AmbienceModeConfigurationUsedInsight
import com.britetix.moments.analytics.insights.ambiencewidget.AmbienceWidgetUsedInsight
import com.britetix.moments.analytics.insights.appactive.AppActiveInsight
import com.britetix.moments.analytics.insights.appbanner.AppBannerContext
import com.britetix.moments.analytics.insights.appbanner.AppBannerEvent
import com.britetix.moments.analytics.insights.appbanner.AppBannerInsight
import com.britetix.moments.analytics.insights.appbanner.AppBannerState
import com.britetix.moments.analytics.insights.appstarted.AppStartedInsight
import com.britetix.moments.analytics.insights.assetservice.AssetServiceRequestInsight
import com.britetix.moments.analytics.insights.buyjabraonline.BuyBritetixOnlineClickedInsight
import com.britetix.moments.analytics.insights.configurationused.ConfigurationUsedInsight
import com.britetix.moments.analytics.insights.connectionerror.ErrorHeadsetConnectionFailedInsight
import com.britetix.moments.analytics.insights.connectionerror.ErrorHeadsetConnectionFailedInsightEvent
import com.britetix.moments.analytics.insights.connectionerror.ErrorBritetixServiceConnectionFailedInsight
import com.britetix.moments.analytics.insights.connectionerror.ErrorBritetixServiceConnectionFailedInsightEvent
import com.britetix.moments.analytics.insights.datacollection.AnalyticsConsentInsight
import com.britetix.moments.analytics.insights.devices.devicesused.DevicesUsedInsight
import com.britetix.moments.analytics.insights.devices.firsttimedeviceused.FirstTimeDeviceUsedInsight
import com.britetix.moments.analytics.insights.discoverpage.quickstart.QuickStartGuideClickedInsight
import com.britetix.moments.analytics.insights.equalizer.equalizerpresets.EqualizerPresetWidgetUsedInsight
import com.britetix.moments.analytics.insights.ffanc.FFANCActivatedInsight
import com.britetix.moments.analytics.insights.ffanc.FFANCNotActivatedInsight
import com.britetix.moments.analytics.insights.ffanc.FFANCPersonalizedInsight
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsight
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent
import com.britetix.moments.analytics.insights.findmyjabra.state.FindMyBritetixStateInsight
import com.britetix.moments.analytics.insights.findmyjabra.used.FindMyBritetixUsedInsight
import com.britetix.moments.analytics.insights.findmyjabra.used.FindMyBritetixUsedInsightEvent
import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCanceledInsightEvent
import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCancelledInsight
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsight
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateCheckInsight
import com.britetix.moments.analytics.insights.fittest.FitTestCompletedInsight
import com.britetix.moments.analytics.insights.fittest.FitTestResultAdjustmentNeededInsight
import com.britetix.moments.analytics.insights.fittest.FitTestResultPerfectFitInsight
import com.britetix.moments.analytics.insights.incallpanel.InCallSettingsPanelUsedInsight
import com.britetix.moments.analytics.insights.incallwidget.InCallWidgetEnabledInsight
import com.britetix.moments.analytics.insights.jabraserviceusage.BritetixServiceUsageInsight
import com.britetix.moments.analytics.insights.moments.MomentChangedInsight
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.analytics.insights.multimodel.MultiModelUserInsight
import com.britetix.moments.analytics.insights.mycontrols.MyControlsButtonChangedInsight
import com.britetix.moments.analytics.insights.mycontrols.MyControlsRevertToDefaultInsight
import com.britetix.moments.analytics.insights.mysound.MySoundEqualizerSelectedInsight
import com.britetix.moments.analytics.insights.mysound.MySoundFlowAbandonedInsight
import com.britetix.moments.analytics.insights.mysound.MySoundFlowAbandonedInsightEvent
import com.britetix.moments.analytics.insights.mysound.MySoundFlowCompletedInsight
import com.britetix.moments.analytics.insights.mysound.PreferredMusicEqualizer
import com.britetix.moments.analytics.insights.notification.NotificationUsedInsight
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsight
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.analytics.insights.singleearbud.SingleEarbudUsedInsight
import com.britetix.moments.analytics.insights.smartsound.Origin
import com.britetix.moments.analytics.insights.smartsound.SmartSoundActivatedInsight
import com.britetix.moments.analytics.insights.smartsound.SmartSoundSessionLengthInsight
import com.britetix.moments.analytics.insights.soundmodeloop.SoundModeLoopChangedInsight
import com.britetix.moments.analytics.insights.soundscapewidget.SoundscapeWidgetUsedInsight
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundHeadTrackingToggledEvent
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundHeadTrackingToggledInsight
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundOrigin
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundToggledEvent
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundToggledInsight
import com.britetix.moments.analytics.insights.spotify.SpotifyTapScreenAppearanceInsight
import com.britetix.moments.analytics.insights.spotify.SpotifyTapToggledInsight
import com.britetix.moments.analytics.insights.windmode.WindModeScreenAppearanceEvent
import com.britetix.moments.analytics.insights.windmode.WindModeScreenAppearanceInsight
import com.britetix.moments.analytics.insights.windmode.WindModeToggledEvent
import com.britetix.moments.analytics.insights.windmode.WindModeToggledInsight
import com.britetix.moments.analytics.store.InsightStore
import com.britetix.moments.analytics.video.connection.VideoDeviceConnectedInsight
import com.britetix.moments.analytics.video.connection.VideoDeviceConnectionFailedInsight
import com.britetix.moments.analytics.video.faq.VideoDeviceFAQPressedInsight
import com.britetix.moments.analytics.video.manual.VideoDeviceManualPressedInsight
import com.britetix.moments.analytics.video.pantiltzoom.VideoDevicePanTiltZoomInsight
import com.britetix.moments.analytics.video.pantiltzoom.VideoDevicePanTiltZoomInsightEvent
import com.britetix.moments.analytics.video.presetedited.VideoDevicePresetChangedInsight
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsight
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsightEvent
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsight
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsightEvent
import com.britetix.moments.analytics.video.settings.VideoDeviceDualStreamChangedInsight
import com.britetix.moments.analytics.video.videomodechanged.VideoDeviceVideoModeChangedInsight
import com.britetix.moments.analytics.video.videomodechanged.VideoDeviceVideoModeChangedInsightEvent
import com.britetix.moments.analytics.video.videotabactivation.VideoTabActivationInsight
import com.britetix.moments.analytics.video.videotabactivation.VideoTabActivationInsightEvent
import com.britetix.moments.analytics.video.volumeadjusted.VideoDeviceVolumeAdjustedInsight
import com.britetix.moments.analytics.video.volumeadjusted.VideoDeviceVolumeAdjustedInsightEvent
import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.quickstartguide.QsgHotspot
import com.britetix.moments.ui.composev2.windmode.WindModeActivity
import com.britetix.moments.ui.util.log
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature
import kotlinx.coroutines.Dispatchers

/**
 * Process-wide singleton, so every field below is shared by all callers. The log methods read
 * lateinit fields that only init sets, so calling them before init throws
 * UninitializedPropertyAccessException. It implements InsightListener and is handed to the store
 * when insights are loaded.
 */
object Analytics : InsightListener {

    /**
     * Public and var, so code outside this object can read or reassign it after init. It receives
     * fulfilled insight events, user properties and the voice-assistant events.
     */
    lateinit var logger: AnalyticsLogger
    /**
     * Receives only the exceptions passed to logError.
     */
    lateinit var errorLogger: ErrorLogger
    /**
     * Source of the insights loaded in init, and the place where Storable insights are saved in
     * onInsightUpdated.
     */
    private lateinit var insightStore: InsightStore
    /**
     * Used only by logBritetixServiceConnectionError, to add the phone's manufacturer and model.
     */
    private lateinit var phoneDetails: PhoneDetails
    /**
     * Internal rather than private, so code in the same module can reach it. Every event published
     * here goes through it to the insights subscribed in init.
     */
    internal lateinit var eventPublisher: EventPublisher
    /**
     * Empty until init runs. Afterwards it holds only the insights for which the store returned a
     * non-null instance, in the order of insightInterests.
     */
    private var insights: List<Insight> = listOf()
    /**
     * Supplies the last connected headset id and the name and firmware version stored for it,
     * which most events carry.
     */
    private lateinit var headsetPreferences: HeadsetRepo
    /**
     * Runs the coroutine in getDeviceDetailsForAnalytics, so the provided and error callbacks run
     * on it too. It stays Main unless init passes another dispatcher.
     */
    private var dispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Sets every lateinit field, then builds the insight list and its subscriptions. The log
     * methods depend on these fields, so this must run before any of them.
     */
    fun init(
        logger: AnalyticsLogger,
        errorLogger: ErrorLogger,
        insightStore: InsightStore,
        eventPublisher: EventPublisher,
        headsetPreferences: HeadsetRepo,
        phoneDetails: PhoneDetails,
        dispatcher: CoroutineDispatcher = Dispatchers.Main
    ) {
        // Qualified with the object name because the parameters shadow the fields of the same
        // names. Without the prefix, each line would assign a parameter to itself.
        Analytics.errorLogger = errorLogger
        Analytics.logger = logger
        Analytics.insightStore = insightStore
        Analytics.phoneDetails = phoneDetails
        Analytics.eventPublisher = eventPublisher
        Analytics.headsetPreferences = headsetPreferences
        Analytics.dispatcher = dispatcher
        // mapNotNull drops every class for which the store returns null, and such an insight then
        // gets no subscriptions and no events. For example, if 2 of the listed classes come back
        // null, insights holds the remaining ones in list order. This object is passed to load
        // alongside each class.
        insights =
            insightInterests.mapNotNull { insightClazz -> insightStore.load(insightClazz, this) }

        // Subscribes each insight once per event class in its eventInterests. One published event
        // can therefore reach several insights, and one insight can listen to several event types.
        insights.forEach { insight ->
            insight.eventInterests.forEach { eventClazz ->
                eventPublisher.subscribeToAnalyticsEvent(insight, eventClazz)
            }
        }
    }

    /*
     * Insight types loaded from the insight store in init
     * */
    private val insightInterests: List<KClass<out Any>> = listOf(
        AppStartedInsight::class,
        MultiModelUserInsight::class,
        DevicesUsedInsight::class,
        FirstTimeDeviceUsedInsight::class,
        ActivityWidgetUsedInsight::class,
        FirmwareUpdateCancelledInsight::class,
        ErrorHeadsetConnectionFailedInsight::class,
        EqualizerPresetWidgetUsedInsight::class,
        AmbienceWidgetUsedInsight::class,
        SoundscapeWidgetUsedInsight::class,
        ErrorBritetixServiceConnectionFailedInsight::class,
        BritetixServiceUsageInsight::class,
        AdvancedEqualizerWidgetUsedInsight::class,
        ConfigurationUsedInsight::class,
        InCallSettingsPanelUsedInsight::class,
        MomentChangedInsight::class,
        NotificationUsedInsight::class,
        FirmwareUpdateCheckInsight::class,
        FindMyBritetixStateInsight::class,
        FindMyBritetixFirstTimeEnteredInsight::class,
        FindMyBritetixUsedInsight::class,
        FirmwareUpdateAvailableEnteredInsight::class,
        QuickStartGuideClickedInsight::class,
        SmartSoundActivatedInsight::class,
        SmartSoundSessionLengthInsight::class,
        QuickStartGuideUsedInsight::class,
        AppActiveInsight::class,
        SingleEarbudUsedInsight::class,
        MySoundEqualizerSelectedInsight::class,
        MySoundFlowCompletedInsight::class,
        MySoundFlowAbandonedInsight::class,
        MyControlsRevertToDefaultInsight::class,
        MyControlsButtonChangedInsight::class,
        FFANCActivatedInsight::class,
        FFANCNotActivatedInsight::class,
        FFANCPersonalizedInsight::class,
        SoundModeLoopChangedInsight::class,
        AmbienceModeConfigurationUsedInsight::class,
        FitTestCompletedInsight::class,
        FitTestResultAdjustmentNeededInsight::class,
        FitTestResultPerfectFitInsight::class,
        VideoDeviceConnectedInsight::class,
        VideoDeviceConnectionFailedInsight::class,
        VideoTabActivationInsight::class,
        VideoScreenAppearancesInsight::class,
        VideoDeviceDualStreamChangedInsight::class,
        VideoDeviceFAQPressedInsight::class,
        VideoDevicePanTiltZoomInsight::class,
        VideoDeviceManualPressedInsight::class,
        VideoDeviceVideoModeChangedInsight::class,
        VideoDeviceVolumeAdjustedInsight::class,
        VideoDevicePresetSelectedInsight::class,
        VideoDevicePresetChangedInsight::class,
        InCallWidgetEnabledInsight::class,
        BuyBritetixOnlineClickedInsight::class,
        AssetServiceRequestInsight::class,
        SpotifyTapScreenAppearanceInsight::class,
        SpotifyTapToggledInsight::class,
        SpatialSoundToggledInsight::class,
        SpatialSoundHeadTrackingToggledInsight::class,
        WindModeToggledInsight::class,
        WindModeScreenAppearanceInsight::class,
        AppBannerInsight::class,
        AnalyticsConsentInsight::class
    )

    // Reads the firmware version asynchronously before handing the device details on
    private fun getDeviceDetailsForAnalytics(
        device: Device,
        onProvided: (String, Int, String, String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Name, product id and serial are read on the caller's thread before the coroutine starts,
        // so they reflect the moment of the call. Only the firmware version is awaited.
        val deviceName: String = device.infoHandler.productName
        val pid = device.productId.pid
        // The value passed on as the serial number is the last connected headset id from
        // HeadsetRepo, not a value read from the device argument.
        val serialNumber: String = headsetPreferences.lastConnectedHeadsetId
        // A new scope is created on each call and not stored here, so the call returns at once and
        // the callbacks fire later on the dispatcher. The event may not be published yet when the
        // calling log method returns.
        CoroutineScope(dispatcher).launch {
            val firmwareVersionResult = device.firmwareInfoHandler.getCurrentFirmwareVersion()
            // On Success, onProvided receives all four values. On Error, only onError runs and the
            // device details read above are not passed on.
            when (firmwareVersionResult) {
                is Result.Success -> {
                    val firmwareVersion = firmwareVersionResult.value
                    onProvided(deviceName, pid, serialNumber, firmwareVersion)
                }

                is Result.Error -> {
                    // A null exception message is replaced by the fixed text Unknown error, so
                    // onError always receives a non-null string.
                    onError(firmwareVersionResult.exception.message ?: "Unknown error")
                }
            }
        }
    }

    /**
     * Publishes DeviceConnectedEvent only after the firmware version has been read. If that read
     * fails, the message is only logged and no connection event is published.
     */
    fun logDeviceConnected(device: Device) {
        // The callback receives the values as name, pid, serial, firmware, but
        // DeviceConnectedEvent is built positionally as pid, serial, name, firmware. Name and
        // serial are both Strings, so swapping them would still compile while mixing up the
        // fields.
        getDeviceDetailsForAnalytics(
            device = device,
            onProvided = { deviceName, productId, serialNumber, firmwareVersion ->
                eventPublisher.publish(
                    DeviceConnectedEvent(
                        productId,
                        serialNumber,
                        deviceName,
                        firmwareVersion
                    )
                )
            },
            onError = { message ->
                log(message)
            }
        )
    }

    /**
     * Uses the same asynchronous lookup as logDeviceConnected, but the event carries only the
     * device name and firmware version. A failed firmware read again only logs a message.
     */
    fun logActivityWidgetStarted(device: Device) {
        getDeviceDetailsForAnalytics(
            device = device,
            onProvided = { deviceName, productId, serialNumber, firmwareVersion ->
                eventPublisher.publish(
                    ActivityWidgetStartedEvent(
                        deviceName,
                        firmwareVersion
                    )
                )
            },
            onError = { message ->
                log(message)
            }
        )
    }

    /**
     * Unlike the start event, this needs no device and publishes synchronously with just the step
     * count.
     */
    fun logActivityWidgetStopped(stepCount: Int) {
        eventPublisher.publish(
            ActivityWidgetEndedEvent(
                stepCount = stepCount
            )
        )
    }

    /**
     * InsightListener callback. Only insights that implement Storable are saved to the store; any
     * other insight passed in is ignored.
     */
    override fun onInsightUpdated(insight: Insight) {
        if (insight is Storable) {
            insightStore.store(insight)
        }
    }

    /**
     * InsightListener callback that hands a finished insight event to the AnalyticsLogger.
     * logVaEvent also calls it directly.
     */
    override fun onInsightFulfilled(event: InsightEvent) {
        logger.logEvent(event)
    }

    /**
     * Passes the key and value straight to the logger with no headset data and no event
     * publishing.
     */
    fun onUserPropertyChanged(key: String, value: String) {
        logger.setUserProperty(key, value)
    }

    /**
     * Reads stored preferences, not a live device: it returns the name and firmware version saved
     * for the last connected headset id. Callers that need only the name destructure the first
     * component, as in val (productName).
     */
    private fun getDeviceProductNameAndFirmwareVersion(): Pair<String, String> {
        val lastConnectedDeviceId = headsetPreferences.lastConnectedHeadsetId
        val productName = headsetPreferences.getNameById(lastConnectedDeviceId)
        val firmwareVersion = headsetPreferences.getFwVersionById(lastConnectedDeviceId)
        return Pair(productName, firmwareVersion)
    }

    /**
     * Follows the pattern of most loggers below: look up the stored name and firmware version
     * synchronously, then publish. The values belong to the last connected headset id, whether or
     * not that headset is still connected.
     */
    fun logAdvancedEqualizerWidgetUsed(origin: AdvancedEqualizerWidgetUsedEvent.Origin) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            AdvancedEqualizerWidgetUsedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                origin = origin
            )
        )
    }

    /**
     * ancLevel and hearthroughLevel are passed through unchanged, and no range is checked here.
     */
    fun logAmbienceModeConfigurationUsed(
        mode: AmbienceModeConfigurationUsedEvent.Mode,
        ancLevel: Int,
        hearthroughLevel: Int
    ) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            AmbienceModeConfigurationUsedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                mode = mode,
                ancLevel = ancLevel,
                hearthroughLevel = hearthroughLevel
            )
        )
    }

    /**
     * The parameter ambienceSettingSelected becomes the event's ambienceSetting field.
     */
    fun logAmbienceWidgetUsed(ambienceSettingSelected: AmbienceWidgetUsedEvent.AmbienceSetting) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            AmbienceWidgetUsedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                ambienceSetting = ambienceSettingSelected
            )
        )
    }

    /**
     * Publishes an empty event without any headset lookup.
     */
    fun logAppBackgrounded() {
        eventPublisher.publish(AppBackgroundedEvent())
    }

    /**
     * Counterpart of logAppBackgrounded, and also publishes an event with no payload.
     */
    fun logAppForegrounded() {
        eventPublisher.publish(AppForegroundedEvent())
    }

    /**
     * The country code and Play Services flag come from the caller, and nothing headset-related is
     * attached.
     */
    fun logAppStarted(networkCountryCode: String, hasGooglePlayServices: Boolean) {
        eventPublisher.publish(
            AppStartedEvent(
                networkCountryCode = networkCountryCode,
                hasGooglePlayServices = hasGooglePlayServices
            )
        )
    }

    /**
     * imageId and duration are forwarded exactly as given.
     */
    fun logAssertServiceRequest(imageId: String, duration: Double) {
        eventPublisher.publish(
            AssetServiceRequestEvent(
                imageId = imageId,
                duration = duration
            )
        )
    }

    /**
     * Records only the url argument, with no headset data.
     */
    fun logBuyBritetixOnlineClicked(url: String) {
        eventPublisher.publish(
            BuyBritetixOnlineClickedEvent(
                url = url
            )
        )
    }

    /**
     * optIn and firstTime are forwarded as given. Each consent choice produces the same event
     * class, distinguished by these two flags.
     */
    fun logDataCollectionConsent(optIn: Boolean, firstTime: Boolean) {
        eventPublisher.publish(
            AnalyticsConsentEvent(
                optIn = optIn,
                firstTime = firstTime
            )
        )
    }

    /**
     * The three read-more loggers publish the same event class and differ only in the Type
     * constant they pass.
     */
    fun logDataCollectionReadMorePrivacy() {
        eventPublisher.publish(
            AnalyticsConsentReadMoreEvent(
                type = AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_PRIVACY_POLICY
            )
        )
    }

    fun logDataCollectionReadMoreRequired() {
        eventPublisher.publish(
            AnalyticsConsentReadMoreEvent(
                type = AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_REQUIRED
            )
        )
    }

    fun logDataCollectionReadMoreStatistics() {
        eventPublisher.publish(
            AnalyticsConsentReadMoreEvent(
                type = AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_STATISTICS
            )
        )
    }

    /**
     * Sends only the product name, because the destructuring discards the firmware version.
     */
    fun logDeviceDisconnect() {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(DeviceDisconnectEvent(productName = productName))
    }

    /**
     * The EarbudConnectionState is passed through without any mapping.
     */
    fun logEarbudConnectionStateUpdated(connectionState: EarbudConnectionState) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            EarbudConnectionStatusEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                earbudConnectionState = connectionState
            )
        )
    }

    /**
     * The whole ProvidedEqualizerPreset object is attached to the event, together with the stored
     * name and firmware version.
     */
    fun logEqualizerPresetWidgetUsed(eqPreset: ProvidedEqualizerPreset) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            event = EqualizerPresetWidgetUsedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                preset = eqPreset
            )
        )
    }

    /**
     * Errors bypass the event publisher and the insights and go straight to the ErrorLogger.
     */
    fun logError(analyticsException: AnalyticsExceptionEvent) {
        errorLogger.logException(analyticsException)
    }

    /**
     * Activated here and not-activated below use separate event classes, each with its own Origin
     * type.
     */
    fun logFFANCActivated(origin: FFANCActivatedEvent.Origin) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FFANCActivatedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                origin = origin
            )
        )
    }

    fun logFFANCNotActivated(origin: FFANCNotActivatedEvent.Origin) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FFANCNotActivatedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                origin = origin
            )
        )
    }

    /**
     * balance and level are forwarded unchanged along with the stored headset name and firmware
     * version.
     */
    fun logFFANCPersonalized(balance: Int, level: Int) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FFANCPersonalizedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                balance = balance,
                level = level
            )
        )
    }

    /**
     * Here the stored product name is sent in a field called headsetName.
     */
    fun logFeatureUsed(feature: Feature) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FeatureUsedEvent(
                feature = feature,
                headsetName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    /**
     * The parameter connectionType fills the event's connectionState field, and no firmware
     * version is included.
     */
    fun logFindMyBritetixUsed(
        usageType: FindMyBritetixUsedEvent.UsageType,
        connectionType: FindMyBritetixUsedInsightEvent.ConnectionState
    ) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FindMyBritetixUsedEvent(
                productName = productName,
                connectionState = connectionType,
                usageType = usageType
            )
        )
    }

    /**
     * Only the device name is attached. The Origin type comes from the insight event class, not
     * from the published event class.
     */
    fun logFirmwareUpdateCancelled(origin: FirmwareUpdateCanceledInsightEvent.Origin) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FirmwareUpdateCancelledEvent(
                origin = origin,
                deviceName = productName
            )
        )
    }

    /**
     * Carries the name and firmware version stored at the time of the call, not a freshly read
     * version.
     */
    fun logFirmwareUpdateCheckClicked() {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FirmwareUpdateCheckedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    /**
     * Sends only the product name and the origin.
     */
    fun logFirmwareUpdateEntered(origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FirmwareUpdateEnteredEvent(
                productName = productName,
                origin = origin
            )
        )
    }

    /**
     * The three fit-test loggers send identical payloads, and the outcome is told apart only by
     * the event class.
     */
    fun logFitTestCompleted() {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FitTestCompletedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    fun logFitTestResultAdjustmentNeeded() {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FitTestResultAdjustmentNeededEvent(
                productName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    fun logFitTestResultPerfectFit() {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FitTestResultPerfectFitEvent(
                productName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    /**
     * The Origin type is taken from the first-time-entered insight event class, and only the
     * product name is added.
     */
    fun logFmjEntered(origin: FindMyBritetixFirstTimeEnteredInsightEvent.Origin) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            FmjEnteredEvent(
                productName = productName,
                origin = origin
            )
        )
    }

    /**
     * Needs no headset lookup. Both detail strings may be null and are passed on as such, with
     * errorDetails going into the errorMessage field.
     */
    fun logHeadsetConnectionError(
        errorKey: ErrorHeadsetConnectionFailedInsightEvent.ErrorKey,
        errorDetails: String?,
        errorAdditionalDetails: String?
    ) {
        eventPublisher.publish(
            ConnectionErrorEvent(
                errorKey = errorKey,
                errorMessage = errorDetails,
                errorAdditionalDetails = errorAdditionalDetails
            )
        )
    }

    /**
     * settingName is free text from the caller, sent with the stored headset data.
     */
    fun logInCallPanelUsed(settingName: String) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            InCallSettingsPanelUsedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                settingName = settingName
            )
        )
    }

    /**
     * Sends the enabled flag along with the stored headset data.
     */
    fun logInCallWidgetEnabled(enabled: Boolean) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            InCallWidgetEnabledEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                inCallWidgetEnabled = enabled
            )
        )
    }

    /**
     * Describes the phone rather than the headset. errorAdditionalDetails defaults to null when
     * the caller omits it.
     */
    fun logBritetixServiceConnectionError(
        errorKey: ErrorBritetixServiceConnectionFailedInsightEvent.ErrorKey,
        errorDetails: String?,
        errorAdditionalDetails: String? = null
    ) {
        // The second value of the phone-details pair fills deviceManufacturerAndModel.
        val (manufacturer, model) = phoneDetails.getPhoneManufacturerAndModel()
        eventPublisher.publish(
            BritetixServiceConnectionErrorEvent(
                deviceManufacturer = manufacturer,
                deviceManufacturerAndModel = model,
                errorKey = errorKey,
                errorDetails = errorDetails,
                errorAdditionalDetails = errorAdditionalDetails
            )
        )
    }

    /**
     * Both flags are forwarded as given, and sportLifeInstalled fills the sportlifeInstalled
     * field.
     */
    fun logBritetixServiceUsageEvent(assistInstalled: Boolean, sportLifeInstalled: Boolean) {
        eventPublisher.publish(
            BritetixServiceUsageEvent(
                assistInstalled = assistInstalled,
                sportlifeInstalled = sportLifeInstalled
            )
        )
    }

    /**
     * Both moment ids are plain strings, and nothing here checks that they differ. The stored
     * product name is sent as headsetName.
     */
    fun logMomentChanged(
        previousMomentId: String,
        momentId: String,
        origin: MomentChangedInsightEvent.Origin
    ) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            MomentChangedEvent(
                previousMomentId = previousMomentId,
                momentId = momentId,
                origin = origin,
                headsetName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    /**
     * Forwards the MyControlsHandler context together with button, gesture and action, each
     * unchanged.
     */
    fun logMyControlsButtonChanged(
        context: MyControlsHandler.Context,
        button: Button,
        gesture: Gesture,
        action: Action
    ) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            MyControlsButtonChangedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                context = context,
                button = button,
                gesture = gesture,
                action = action
            )
        )
    }

    /**
     * Sends only the context and the stored headset data.
     */
    fun logMyControlsRevertToDefualt(context: MyControlsHandler.Context) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            MyControlsRevertToDefaultEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                context = context
            )
        )
    }

    /**
     * Forwards the chosen PreferredMusicEqualizer unchanged.
     */
    fun logMySoundEqualizerSelected(preferredMusicEqualizer: PreferredMusicEqualizer) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            MySoundEqualizerSelectedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                preferredMusicEqualizer = preferredMusicEqualizer
            )
        )
    }

    /**
     * Both step and triggeredBy use types from the abandoned-flow insight event class.
     */
    fun logMySoundFlowAbandoned(
        step: MySoundFlowAbandonedInsightEvent.Step,
        triggeredBy: MySoundFlowAbandonedInsightEvent.TriggeredBy
    ) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            MySoundFlowAbandonedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                step = step,
                triggeredBy = triggeredBy
            )
        )
    }

    /**
     * Carries nothing beyond the stored headset data.
     */
    fun logMySoundFlowCompleted() {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            MySoundFlowCompletedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    /**
     * Needs no headset lookup and sends only the notification and the button.
     */
    fun logNotificationUsed(
        notification: NotificationUsedEvent.Notification,
        button: NotificationUsedEvent.Button
    ) {
        eventPublisher.publish(
            NotificationUsedEvent(
                notification = notification,
                button = button
            )
        )
    }

    /**
     * Among the Qsg loggers, only logQsgOpened adds the product name, and none of them adds a
     * firmware version.
     */
    fun logQsgClosed(closedFrom: QuickStartGuideUsedInsightEvent.ClosedFrom) {
        eventPublisher.publish(
            QsgClosedEvent(
                closedFrom = closedFrom
            )
        )
    }

    fun logQsgGoToTopClicked() {
        eventPublisher.publish(
            QsgGoToTopClickedEvent()
        )
    }

    /**
     * The count is forwarded as given, and zero is not filtered out.
     */
    fun logQsgHotspotsLoaded(totalNumberOfHotspots: Int) {
        eventPublisher.publish(
            QsgHotspotsLoadedEvent(
                totalNumberOfHotspots = totalNumberOfHotspots
            )
        )
    }

    fun logQsgOpened(openedFrom: QuickStartGuideUsedInsightEvent.OpenedFrom) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            QsgOpenedEvent(
                productName = productName,
                openedFrom = openedFrom
            )
        )
    }

    /**
     * Publishes QsgHotspotClickedEvent carrying the whole QsgHotspot object.
     */
    fun logQsgHotspotVisited(qsgHotspot: QsgHotspot) {
        eventPublisher.publish(
            QsgHotspotClickedEvent(
                qsgHotspot = qsgHotspot
            )
        )
    }

    /**
     * Sends only the stored product name.
     */
    fun logQuickStartImageClicked() {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            QuickStartClickedEvent(
                productName = productName
            )
        )
    }

    /**
     * Activation and deactivation share the Origin type from the smartsound insight package.
     */
    fun logSmartSoundActivated(origin: Origin) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SmartSoundActivatedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                origin = origin
            )
        )
    }

    fun logSmartSoundDeactivated(origin: Origin) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SmartSoundDeactivatedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                origin = origin
            )
        )
    }

    /**
     * Publishes an AppBannerEvent with the context fixed to SOFT_MIGRATION, so only the state
     * varies between calls.
     */
    fun logSoftMigration(state: AppBannerState) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            AppBannerEvent(
                context = AppBannerContext.SOFT_MIGRATION,
                productName = productName,
                firmwareVersion = firmwareVersion,
                state = state
            )
        )
    }

    /**
     * The loop value is forwarded unchanged with the stored headset data.
     */
    fun logSoundModeLoopChanged(loop: SoundModeLoopChangedEvent.Loop) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SoundModeLoopChangedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                loop = loop
            )
        )
    }

    /**
     * Play time is a Long count of seconds, forwarded as given.
     */
    fun logSoundscapeWidgetUsed(
        soundscapeName: String,
        playTimeInSeconds: Long,
        startedFrom: SoundscapeWidgetUsedEvent.StartedFrom
    ) {
        val (productName, firmwareVersion) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SoundscapeWidgetUsedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion,
                soundscapeName = soundscapeName,
                playTimeInSeconds = playTimeInSeconds,
                startedFrom = startedFrom
            )
        )
    }

    /**
     * provider may be null and is passed on as such. Only the product name is attached.
     */
    fun logSpatialSoundHeadTrackingToggled(
        toggleValue: Boolean,
        context: SpatialSoundHandler.Context,
        provider: SpatialSoundProvider?,
        origin: SpatialSoundOrigin
    ) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SpatialSoundHeadTrackingToggledEvent(
                productName = productName,
                toggleValue = toggleValue,
                context = context,
                provider = provider,
                origin = origin
            )
        )
    }

    /**
     * Has the same payload shape as the head-tracking logger but publishes a different event
     * class.
     */
    fun logSpatialSoundToggled(
        toggleValue: Boolean,
        context: SpatialSoundHandler.Context,
        provider: SpatialSoundProvider?,
        origin: SpatialSoundOrigin
    ) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SpatialSoundToggledEvent(
                productName = productName,
                toggleValue = toggleValue,
                context = context,
                provider = provider,
                origin = origin
            )
        )
    }

    /**
     * cancelledEvent is forwarded as a flag, and the event is published whatever its value.
     */
    fun logSpotifyTapToggled(
        toggleValue: Boolean,
        context: String,
        cancelledEvent: Boolean
    ) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SpotifyTapToggledEvent(
                productName = productName,
                context = context,
                toggleValue = toggleValue,
                cancelledEvent = cancelledEvent
            )
        )
    }

    /**
     * Publishes SpotifyTapScreenAppearanceEvent with the caller's context and the stored product
     * name.
     */
    fun logSpotifyTapUsed(
        context: String
    ) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            SpotifyTapScreenAppearanceEvent(
                productName = productName,
                context = context
            )
        )
    }

    /**
     * The voice-assistant screen's activation events. They carry the caller's context and the
     * product name; reason says why a tile click did not activate the assistant (VO_NA when it
     * did).
     */
    fun logVaAlexaLegacyActivated(
        context: String,
        isVoiceAssistantEnabledInMyControls: Boolean,
        esn: String,
        singleFunctionLeftButtonInMyControlsConfig: Boolean
    ) = logVaEvent(
        "vaAlexaLegacyActivated", context,
        "isVoiceAssistantEnabledInMyControls" to isVoiceAssistantEnabledInMyControls.toString(),
        "esn" to esn,
        "singleFunctionLeftButtonInMyControlsConfig" to singleFunctionLeftButtonInMyControlsConfig.toString()
    )

    /**
     * Takes its parameters as reason then context, while logVaEvent takes context first. For
     * example, passing "r" and "c" sends productName, context=c and reason=r.
     */
    fun logVaAlexaLegacyActivationFailed(reason: String, context: String) =
        logVaEvent("vaAlexaLegacyActivationFailed", context, "reason" to reason)

    /**
     * Has the same shape as the failure loggers but is sent under its own event name.
     */
    fun logVaAlexaLegacyNotActivationReason(reason: String, context: String) =
        logVaEvent("vaAlexaLegacyNotActivationReason", context, "reason" to reason)

    /**
     * Ints and Booleans are converted with toString, so 2 becomes "2" and true becomes "true",
     * because every voice-assistant parameter is a String.
     */
    fun logVaAlexaActivated(
        context: String,
        numberOfWakeWordVoiceAssistantsActivated: Int,
        voiceAssistantEnabled: String,
        singleFunctionLeftButtonInMyControlsConfig: Boolean,
        esn: String
    ) = logVaEvent(
        "vaAlexaActivated", context,
        "numberOfWakeWordVoiceAssistantsActivated" to numberOfWakeWordVoiceAssistantsActivated.toString(),
        "voiceAssistantEnabled" to voiceAssistantEnabled,
        "singleFunctionLeftButtonInMyControlsConfig" to singleFunctionLeftButtonInMyControlsConfig.toString(),
        "esn" to esn
    )

    fun logVaAlexaActivationFailed(reason: String, context: String) =
        logVaEvent("vaAlexaActivationFailed", context, "reason" to reason)

    /**
     * Like the Alexa logger, but without the MyControls button flag.
     */
    fun logVaBistoActivated(
        context: String,
        numberOfWakeWordVoiceAssistantsActivated: Int,
        voiceAssistantEnabled: String,
        esn: String
    ) = logVaEvent(
        "vaBistoActivated", context,
        "numberOfWakeWordVoiceAssistantsActivated" to numberOfWakeWordVoiceAssistantsActivated.toString(),
        "voiceAssistantEnabled" to voiceAssistantEnabled,
        "esn" to esn
    )

    fun logVaBistoActivationFailed(reason: String, context: String) =
        logVaEvent("vaBistoActivationFailed", context, "reason" to reason)

    /**
     * Sends only voiceAssistantEnabled and esn on top of the product name and context.
     */
    fun logVaSystemDefaultActivated(context: String, voiceAssistantEnabled: String, esn: String) =
        logVaEvent("vaSystemDefaultActivated", context, "voiceAssistantEnabled" to voiceAssistantEnabled, "esn" to esn)

    fun logVaSystemDefaultActivationFailed(reason: String, context: String) =
        logVaEvent("vaSystemDefaultActivationFailed", context, "reason" to reason)

    /**
     * Builds a VoiceAssistantInsightEvent itself and passes it to onInsightFulfilled. These events
     * therefore reach the logger without going through eventPublisher or any insight.
     */
    private fun logVaEvent(name: String, context: String, vararg params: Pair<String, String>) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        // The plus operator appends the extra pairs after productName and context. On a duplicate
        // key the later pair wins, so a parameter named context would replace the caller's
        // context.
        onInsightFulfilled(
            VoiceAssistantInsightEvent(
                name = name,
                eventParams = mapOf("productName" to productName, "context" to context) + params
            )
        )
    }

    /**
     * Takes the product name from the caller rather than from HeadsetRepo, as do the other video
     * loggers that carry a name.
     */
    fun logVideoDeviceConnected(
        productName: String,
        hasCustomName: Boolean,
        nearbyDevices: Int
    ) {
        eventPublisher.publish(
            VideoDeviceConnectedEvent(
                productName = productName,
                hasCustomName = hasCustomName,
                nearbyDevices = nearbyDevices
            )
        )
    }

    /**
     * Publishes an event with no payload at all.
     */
    fun logVideoDeviceConnectionFailed() {
        eventPublisher.publish(
            VideoDeviceConnectionFailedEvent()
        )
    }

    fun logVideoDeviceDualStreamChanged(streamMode: JCBLEVideoFeature.StreamMode) {
        // Any mode other than DISABLED counts as enabled: DISABLED gives false, and every other
        // StreamMode gives true.
        val enabled = streamMode != JCBLEVideoFeature.StreamMode.DISABLED
        eventPublisher.publish(
            VideoDeviceDualStreamEvent(
                enabled = enabled
            )
        )
    }

    /**
     * The name and firmware version come from the caller, not from stored headset data.
     */
    fun logVideoDeviceFAQPressed(productName: String, firmwareVersion: String) {
        eventPublisher.publish(
            VideoDeviceFAQPressedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    fun logVideoDevicePanTilt(action: JCBLEVideoFeature.CameraDirection) {
        // Because the when produces a value, it must cover every CameraDirection constant. A new
        // direction would stop this compiling until it is mapped.
        val videoCameraAction = when (action) {
            JCBLEVideoFeature.CameraDirection.PAN_LEFT -> {
                VideoDevicePanTiltZoomInsightEvent.VideoCameraAction.LEFT
            }

            JCBLEVideoFeature.CameraDirection.PAN_RIGHT -> {
                VideoDevicePanTiltZoomInsightEvent.VideoCameraAction.RIGHT
            }

            JCBLEVideoFeature.CameraDirection.TILT_UP -> {
                VideoDevicePanTiltZoomInsightEvent.VideoCameraAction.UP
            }

            JCBLEVideoFeature.CameraDirection.TITL_DOWN -> {
                VideoDevicePanTiltZoomInsightEvent.VideoCameraAction.DOWN
            }
        }
        // Pan, tilt and zoom all publish VideoDevicePanTiltZoomEvent and are told apart only by
        // the action.
        eventPublisher.publish(
            VideoDevicePanTiltZoomEvent(
                action = videoCameraAction
            )
        )
    }

    /**
     * The Preset type comes from the preset-selected insight event class and is forwarded
     * unchanged.
     */
    fun logVideoDevicePresetSelected(
        preset: VideoDevicePresetSelectedInsightEvent.Preset
    ) {
        eventPublisher.publish(
            VideoDevicePresetSelectedEvent(
                preset = preset
            )
        )
    }

    /**
     * Reuses the selected-preset Preset type but publishes VideoDevicePresetChangedEvent.
     */
    fun logVideoDevicePresetEdited(preset: VideoDevicePresetSelectedInsightEvent.Preset) {
        eventPublisher.publish(
            VideoDevicePresetChangedEvent(
                preset = preset
            )
        )
    }

    /**
     * The UpDownAction is forwarded unchanged.
     */
    fun logVideoDeviceVolumeAdjusted(action: VideoDeviceVolumeAdjustedInsightEvent.UpDownAction) {
        eventPublisher.publish(
            VideoDeviceVolumeAdjustedEvent(
                action = action
            )
        )
    }

    /**
     * Maps the two zoom directions to the ZOOM_IN and ZOOM_OUT values of the same
     * VideoCameraAction used for pan and tilt.
     */
    fun logVideoDeviceZoom(action: JCBLEVideoFeature.ZoomDirection) {
        val videoCameraAction = when (action) {
            JCBLEVideoFeature.ZoomDirection.ZOOM_IN -> {
                VideoDevicePanTiltZoomInsightEvent.VideoCameraAction.ZOOM_IN
            }

            JCBLEVideoFeature.ZoomDirection.ZOOM_OUT -> {
                VideoDevicePanTiltZoomInsightEvent.VideoCameraAction.ZOOM_OUT
            }
        }
        eventPublisher.publish(
            VideoDevicePanTiltZoomEvent(
                action = videoCameraAction
            )
        )
    }

    /**
     * The caller supplies both the product name and the firmware version.
     */
    fun logVideoManualPressedInsight(productName: String, firmwareVersion: String) {
        eventPublisher.publish(
            VideoDeviceManualPressedEvent(
                productName = productName,
                firmwareVersion = firmwareVersion
            )
        )
    }

    /**
     * Converts the library's VideoMode to the insight event's VideoMode by matching constant
     * names, including UNKNOWN. The overload below skips this conversion.
     */
    fun logVideoModeChanged(videoMode: JCBLEVideoFeature.VideoMode) {
        // The local val reuses the parameter's name, so from here on videoMode refers to the
        // converted insight value.
        val videoMode = when (videoMode) {
            JCBLEVideoFeature.VideoMode.VIRTUAL_DIRECTOR -> VideoDeviceVideoModeChangedInsightEvent.VideoMode.VIRTUAL_DIRECTOR
            JCBLEVideoFeature.VideoMode.FULL_SCREEN -> VideoDeviceVideoModeChangedInsightEvent.VideoMode.FULL_SCREEN
            JCBLEVideoFeature.VideoMode.INTELLIGENT_ZOOM -> VideoDeviceVideoModeChangedInsightEvent.VideoMode.INTELLIGENT_ZOOM
            JCBLEVideoFeature.VideoMode.UNKNOWN -> VideoDeviceVideoModeChangedInsightEvent.VideoMode.UNKNOWN
        }
        eventPublisher.publish(
            VideoDeviceVideoModeChangedEvent(
                videoMode = videoMode
            )
        )
    }

    /**
     * Overload for callers that already hold the insight event's VideoMode, published without
     * conversion.
     */
    fun logVideoModeChanged(videoMode: VideoDeviceVideoModeChangedInsightEvent.VideoMode) {
        eventPublisher.publish(
            VideoDeviceVideoModeChangedEvent(
                videoMode = videoMode
            )
        )
    }

    /**
     * Sends only the screen and the caller-supplied product name.
     */
    fun logVideoScreenAppearances(
        screen: VideoScreenAppearancesInsightEvent.VideoDeviceScreen,
        productName: String
    ) {
        eventPublisher.publish(
            VideoScreenAppearancesEvent(
                screen = screen,
                productName = productName
            )
        )
    }

    /**
     * Forwards the entry point unchanged, with no headset data.
     */
    fun logVideoTabActivatedBy(entryPoint: VideoTabActivationInsightEvent.EntryPoint) {
        eventPublisher.publish(
            VideoTabActivatedByEvent(
                entryPoint = entryPoint
            )
        )
    }

    /**
     * The origin is the entry-point type nested in the WindModeActivity companion, and only the
     * stored product name is added.
     */
    fun logWindModeEntered(origin: WindModeActivity.Companion.WindModeUiEntryPoint) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            WindModeScreenAppearanceEvent(
                productName = productName,
                origin = origin
            )
        )
    }

    /**
     * toggledValue fills the event's toggleValue field, sent along with the origin and the stored
     * product name.
     */
    fun logWindModeToggled(
        toggledValue: Boolean,
        origin: WindModeActivity.Companion.WindModeUiEntryPoint
    ) {
        val (productName) = getDeviceProductNameAndFirmwareVersion()
        eventPublisher.publish(
            WindModeToggledEvent(
                productName = productName,
                toggleValue = toggledValue,
                origin = origin
            )
        )
    }
}
