/*
 * Decides whether an insight event needs full data-collection consent. It checks the event's
 * runtime class against a fixed set of event classes that may be sent without that consent.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.analytics.insights.advancedequalizerwidget.AdvancedEqualizerWidgetUsedInsightEvent
import com.britetix.moments.analytics.insights.ambiencemode.AmbienceModeConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.ambiencewidget.AmbienceWidgetUsedInsightEvent
import com.britetix.moments.analytics.insights.appactive.AppActiveInsightEvent
import com.britetix.moments.analytics.insights.buyjabraonline.BuyBritetixOnlineClickedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AncConfigurationInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AudioAnnouncementBoomArmUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AudioAnnouncementUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AutoAnswerCallBoomArmConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AutoAnswerCallConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AutoMuteCallBoomArmConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AutoMuteCallConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AutoRejectCallConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AutoSleepTimerConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.AutomaticVolumeAdjustmentToggledInsightEvent
import com.britetix.moments.analytics.insights.configurationused.ButtonSoundsConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.ConnectionModeAutoReconnectConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.EnableEarcupMicrophoneConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.HeadsetPromptsConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.HearThroughConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.HearThroughForMonoConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.InCallBusyLightConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.MicrophoneQualityIndicatorConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.MultiVibrationConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.MusicEqualizerConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.MuteReminderToneConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.SideToneConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.SmartButtonConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.VibrationConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.configurationused.VoiceControlForCallsConfigurationUsedInsightEvent
import com.britetix.moments.analytics.insights.connectionerror.ErrorHeadsetConnectionFailedInsightEvent
import com.britetix.moments.analytics.insights.connectionerror.ErrorBritetixServiceConnectionFailedInsightEvent
import com.britetix.moments.analytics.insights.datacollection.AnalyticsConsentInsightEvent
import com.britetix.moments.analytics.insights.datacollection.AnalyticsConsentPageReadInsightEvent
import com.britetix.moments.analytics.insights.devices.devicesused.DeviceUsedInsightEvent
import com.britetix.moments.analytics.insights.devices.firsttimedeviceused.FirstTimeDeviceUsedInsightEvent
import com.britetix.moments.analytics.insights.equalizer.equalizerpresets.EqualizerPresetWidgetUsedInsightEvent
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent
import com.britetix.moments.analytics.insights.findmyjabra.state.FindMyBritetixStateInsightEvent
import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCanceledInsightEvent
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateCheckInsightEvent
import com.britetix.moments.analytics.insights.fittest.FitTestCompletedInsightEvent
import com.britetix.moments.analytics.insights.fittest.FitTestResultAdjustmentNeededInsightEvent
import com.britetix.moments.analytics.insights.fittest.FitTestResultPerfectFitInsightEvent
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.analytics.insights.multimodel.MultiModelUserInsightEvent
import com.britetix.moments.analytics.insights.mycontrols.MyControlsButtonChangedInsightEvent
import com.britetix.moments.analytics.insights.mycontrols.MyControlsRevertToDefaultInsightEvent
import com.britetix.moments.analytics.insights.mysound.MySoundEqualizerSelectedInsightEvent
import com.britetix.moments.analytics.insights.mysound.MySoundFlowAbandonedInsightEvent
import com.britetix.moments.analytics.insights.mysound.MySoundFlowCompletedInsightEvent
import com.britetix.moments.analytics.insights.smartsound.SmartSoundActivatedInsightEvent
import com.britetix.moments.analytics.insights.smartsound.SmartSoundSessionLengthInsightEvent
import com.britetix.moments.analytics.insights.soundmodeloop.SoundModeLoopChangedInsightEvent
import com.britetix.moments.analytics.insights.soundscapewidget.SoundscapeWidgetUsedInsightEvent
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundHeadTrackingToggledInsightEvent
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundToggledInsightEvent
import com.britetix.moments.analytics.insights.spotify.SpotifyTapScreenAppearanceInsightEvent
import com.britetix.moments.analytics.insights.spotify.SpotifyTapToggledInsightEvent
import com.britetix.moments.analytics.insights.windmode.WindModeScreenAppearanceInsightEvent
import com.britetix.moments.analytics.video.connection.VideoDeviceConnectedInsightEvent
import com.britetix.moments.analytics.video.connection.VideoDeviceConnectionFailedInsightEvent
import com.britetix.moments.analytics.video.faq.VideoDeviceFAQPressedInsightEvent
import com.britetix.moments.analytics.video.pantiltzoom.VideoDevicePanTiltZoomInsightEvent
import com.britetix.moments.analytics.video.presetedited.VideoDevicePresetChangedInsightEvent
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsightEvent
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsightEvent
import com.britetix.moments.analytics.video.settings.VideoDeviceDualStreamChangedInsightEvent
import com.britetix.moments.analytics.video.videomodechanged.VideoDeviceVideoModeChangedInsightEvent
import com.britetix.moments.analytics.video.videotabactivation.VideoTabActivationInsightEvent
import com.britetix.moments.analytics.video.volumeadjusted.VideoDeviceVolumeAdjustedInsightEvent

// Events that are logged even without full data collection consent
private val optInNotRequiredEvents = setOf(
    AnalyticsConsentInsightEvent::class,
    AnalyticsConsentPageReadInsightEvent::class,
    AdvancedEqualizerWidgetUsedInsightEvent::class,
    AmbienceModeConfigurationUsedInsightEvent::class,
    AmbienceWidgetUsedInsightEvent::class,
    AncConfigurationInsightEvent::class,
    BuyBritetixOnlineClickedInsightEvent::class,
    DeviceUsedInsightEvent::class,
    EqualizerPresetWidgetUsedInsightEvent::class,
    ErrorHeadsetConnectionFailedInsightEvent::class,
    FindMyBritetixFirstTimeEnteredInsightEvent::class,
    FirmwareUpdateAvailableEnteredInsightEvent::class,
    FirmwareUpdateCheckInsightEvent::class,
    FirstTimeDeviceUsedInsightEvent::class,
    HearThroughConfigurationUsedInsightEvent::class,
    InCallBusyLightConfigurationUsedInsightEvent::class,
    MomentChangedInsightEvent::class,
    MultiModelUserInsightEvent::class,
    MusicEqualizerConfigurationUsedInsightEvent::class,
    MyControlsButtonChangedInsightEvent::class,
    MySoundFlowAbandonedInsightEvent::class,
    MySoundFlowCompletedInsightEvent::class,
    SideToneConfigurationUsedInsightEvent::class,
    SoundModeLoopChangedInsightEvent::class,
    SoundscapeWidgetUsedInsightEvent::class,
    SpatialSoundHeadTrackingToggledInsightEvent::class,
    SpatialSoundToggledInsightEvent::class,
    SpotifyTapScreenAppearanceInsightEvent::class,
    VideoScreenAppearancesInsightEvent::class,
    WindModeScreenAppearanceInsightEvent::class,
    VideoDeviceConnectedInsightEvent::class,
    VideoDeviceConnectionFailedInsightEvent::class,
    VideoDeviceDualStreamChangedInsightEvent::class,
    VideoDeviceFAQPressedInsightEvent::class,
    VideoDevicePanTiltZoomInsightEvent::class,
    VideoDevicePresetChangedInsightEvent::class,
    VideoDevicePresetSelectedInsightEvent::class,
    VideoDeviceVideoModeChangedInsightEvent::class,
    VideoDeviceVolumeAdjustedInsightEvent::class,
    VideoTabActivationInsightEvent::class,
    AppActiveInsightEvent::class,
    AudioAnnouncementBoomArmUsedInsightEvent::class,
    AudioAnnouncementUsedInsightEvent::class,
    AutoAnswerCallBoomArmConfigurationUsedInsightEvent::class,
    AutoAnswerCallConfigurationUsedInsightEvent::class,
    AutoMuteCallBoomArmConfigurationUsedInsightEvent::class,
    AutoMuteCallConfigurationUsedInsightEvent::class,
    ConnectionModeAutoReconnectConfigurationUsedInsightEvent::class,
    AutoRejectCallConfigurationUsedInsightEvent::class,
    AutoSleepTimerConfigurationUsedInsightEvent::class,
    ButtonSoundsConfigurationUsedInsightEvent::class,
    EnableEarcupMicrophoneConfigurationUsedInsightEvent::class,
    ErrorBritetixServiceConnectionFailedInsightEvent::class,
    FirmwareUpdateCanceledInsightEvent::class,
    FitTestCompletedInsightEvent::class,
    FitTestResultPerfectFitInsightEvent::class,
    FitTestResultAdjustmentNeededInsightEvent::class,
    HeadsetPromptsConfigurationUsedInsightEvent::class,
    MicrophoneQualityIndicatorConfigurationUsedInsightEvent::class,
    MultiVibrationConfigurationUsedInsightEvent::class,
    MuteReminderToneConfigurationUsedInsightEvent::class,
    MyControlsRevertToDefaultInsightEvent::class,
    MySoundEqualizerSelectedInsightEvent::class,
    SmartButtonConfigurationUsedInsightEvent::class,
    SmartSoundSessionLengthInsightEvent::class,
    FindMyBritetixStateInsightEvent::class,
    SpotifyTapToggledInsightEvent::class,
    VibrationConfigurationUsedInsightEvent::class,
    VoiceControlForCallsConfigurationUsedInsightEvent::class,
    AutomaticVolumeAdjustmentToggledInsightEvent::class,
    HearThroughForMonoConfigurationUsedInsightEvent::class,
    SmartSoundActivatedInsightEvent::class
)

/**
 * Membership uses the exact runtime class, so a subclass of a listed event does not match and
 * counts as requiring opt-in. A new event type requires opt-in until its class is added to the
 * set. Ai2FirebaseLogger drops any event for which this returns true unless consent is FULL.
 */
val InsightEvent.requiresOptIn: Boolean
    get() {
        return !(this::class in optInNotRequiredEvents)
    }
