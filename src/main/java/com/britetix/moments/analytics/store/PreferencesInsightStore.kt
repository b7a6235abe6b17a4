/*
 * Persists analytics insights in one SharedPreferences file, holding one JSON string per insight
 * class under the class's fully qualified Java name. store serializes an insight's
 * asStorableData() with the shared Gson instance and writes it. load turns a requested KClass into
 * a newly constructed insight wired to the given listener, plus whatever repository or checker
 * that type takes. Only the MultiModelUserInsight branch rebuilds state from the string read here;
 * every other branch ignores it. A class with no branch yields null.
 */
package com.britetix.moments.analytics.store

import com.google.gson.reflect.TypeToken
import com.britetix.moments.analytics.PreferencesAnalyticsRepository
import com.britetix.moments.analytics.Storable
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener
import com.britetix.moments.analytics.insights.activitywidget.ActivityWidgetUsedInsight
import com.britetix.moments.analytics.insights.advancedequalizerwidget.AdvancedEqualizerWidgetUsedInsight
import com.britetix.moments.analytics.insights.ambiencemode.AmbienceModeConfigurationUsedInsight
import com.britetix.moments.analytics.insights.ambiencewidget.AmbienceWidgetUsedInsight
import com.britetix.moments.analytics.insights.appactive.AppActiveInsight
import com.britetix.moments.analytics.insights.appbanner.AppBannerInsight
import com.britetix.moments.analytics.insights.appstarted.AppStartedInsight
import com.britetix.moments.analytics.insights.assetservice.AssetServiceRequestInsight
import com.britetix.moments.analytics.insights.buyjabraonline.BuyBritetixOnlineClickedInsight
import com.britetix.moments.analytics.insights.configurationused.ConfigurationUsedInsight
import com.britetix.moments.analytics.insights.connectionerror.ErrorHeadsetConnectionFailedInsight
import com.britetix.moments.analytics.insights.connectionerror.ErrorBritetixServiceConnectionFailedInsight
import com.britetix.moments.analytics.insights.datacollection.AnalyticsConsentInsight
import com.britetix.moments.analytics.insights.devices.devicesused.DevicesUsedInsight
import com.britetix.moments.analytics.insights.devices.firsttimedeviceused.FirstTimeDeviceUsedInsight
import com.britetix.moments.analytics.insights.discoverpage.quickstart.QuickStartGuideClickedInsight
import com.britetix.moments.analytics.insights.equalizer.equalizerpresets.EqualizerPresetWidgetUsedInsight
import com.britetix.moments.analytics.insights.ffanc.FFANCActivatedInsight
import com.britetix.moments.analytics.insights.ffanc.FFANCNotActivatedInsight
import com.britetix.moments.analytics.insights.ffanc.FFANCPersonalizedInsight
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsight
import com.britetix.moments.analytics.insights.findmyjabra.state.FindMyBritetixStateInsight
import com.britetix.moments.analytics.insights.findmyjabra.used.FindMyBritetixUsedInsight
import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCancelledInsight
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsight
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateCheckInsight
import com.britetix.moments.analytics.insights.fittest.FitTestCompletedInsight
import com.britetix.moments.analytics.insights.fittest.FitTestResultAdjustmentNeededInsight
import com.britetix.moments.analytics.insights.fittest.FitTestResultPerfectFitInsight
import com.britetix.moments.analytics.insights.incallpanel.InCallSettingsPanelUsedInsight
import com.britetix.moments.analytics.insights.incallwidget.InCallWidgetEnabledInsight
import com.britetix.moments.analytics.insights.jabraserviceusage.BritetixServiceUsageInsight
import com.britetix.moments.analytics.insights.moments.MomentChangedInsight
import com.britetix.moments.analytics.insights.multimodel.DeviceModelSwitch
import com.britetix.moments.analytics.insights.multimodel.MultiModelUserInsight
import com.britetix.moments.analytics.insights.mycontrols.MyControlsButtonChangedInsight
import com.britetix.moments.analytics.insights.mycontrols.MyControlsRevertToDefaultInsight
import com.britetix.moments.analytics.insights.mysound.MySoundEqualizerSelectedInsight
import com.britetix.moments.analytics.insights.mysound.MySoundFlowAbandonedInsight
import com.britetix.moments.analytics.insights.mysound.MySoundFlowCompletedInsight
import com.britetix.moments.analytics.insights.notification.NotificationUsedInsight
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsight
import com.britetix.moments.analytics.insights.singleearbud.SingleEarbudUsedInsight
import com.britetix.moments.analytics.insights.smartsound.SmartSoundActivatedInsight
import com.britetix.moments.analytics.insights.smartsound.SmartSoundSessionLengthInsight
import com.britetix.moments.analytics.insights.soundmodeloop.SoundModeLoopChangedInsight
import com.britetix.moments.analytics.insights.soundscapewidget.SoundscapeWidgetUsedInsight
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundHeadTrackingToggledInsight
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundToggledInsight
import com.britetix.moments.analytics.insights.spotify.SpotifyTapScreenAppearanceInsight
import com.britetix.moments.analytics.insights.spotify.SpotifyTapToggledInsight
import com.britetix.moments.analytics.insights.windmode.WindModeScreenAppearanceInsight
import com.britetix.moments.analytics.insights.windmode.WindModeToggledInsight
import com.britetix.moments.analytics.video.connection.VideoDeviceConnectedInsight
import com.britetix.moments.analytics.video.connection.VideoDeviceConnectionFailedInsight
import com.britetix.moments.analytics.video.faq.VideoDeviceFAQPressedInsight
import com.britetix.moments.analytics.video.manual.VideoDeviceManualPressedInsight
import com.britetix.moments.analytics.video.pantiltzoom.VideoDevicePanTiltZoomInsight
import com.britetix.moments.analytics.video.presetedited.VideoDevicePresetChangedInsight
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsight
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsight
import com.britetix.moments.analytics.video.settings.VideoDeviceDualStreamChangedInsight
import com.britetix.moments.analytics.video.videomodechanged.VideoDeviceVideoModeChangedInsight
import com.britetix.moments.analytics.video.videotabactivation.VideoTabActivationInsight
import com.britetix.moments.analytics.video.volumeadjusted.VideoDeviceVolumeAdjustedInsight
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.util.GsonManager

import java.util.Objects

import kotlin.reflect.KClass

class PreferencesInsightStore : InsightStore {
    override fun load(
        clazz: KClass<*>,
        listener: InsightListener,
    ): Insight? {
        // The key is clazz.java.name, which matches the key store writes only when the class
        // passed here is exactly the runtime class of the stored object. A missing key returns the
        // default, so data is blank rather than null in that case. The read happens for every
        // class, though only the multi-model branch uses the result.
        val data = getPreferences(INSIGHTS_PREFERENCES).getString(clazz.java.name, "")

        // The match uses KClass equality, so the order of the branches makes no difference. A
        // subclass's KClass does not match its parent's branch. Each call constructs a new
        // instance, so two loads of the same class give two independent objects sharing only the
        // listener.
        return when (clazz) {
            MultiModelUserInsight::class -> {
                // A key that was never stored, or one holding only whitespace, gives an empty
                // MultiModelUserInsight instead of an attempt to parse. This means a first run
                // never reaches Gson.
                if (data.isNullOrBlank()) {
                    MultiModelUserInsight(listener)
                } else {
                    // The anonymous TypeToken keeps the generic element type at runtime, so Gson
                    // builds DeviceModelSwitch objects rather than untyped maps. Gson fills a List
                    // target with an ArrayList, which lets the result be used as MutableList.
                    // Malformed JSON makes fromJson throw a JsonSyntaxException, which propagates
                    // out of load.
                    val multiModelData =
                        GsonManager.gson.fromJson<MutableList<DeviceModelSwitch>>(
                            data,
                            object : TypeToken<List<DeviceModelSwitch?>?>() {}.type,
                        )
                    // If the stored text is the JSON literal null, Gson returns null and
                    // requireNonNull throws NullPointerException here. load does not return a
                    // default insight in that case.
                    MultiModelUserInsight(
                        listener,
                        Objects.requireNonNull(multiModelData),
                    )
                }
            }

            // Like most branches below, this one passes only the listener. Anything store
            // previously wrote under this class's name is not handed to the constructor.
            DevicesUsedInsight::class -> DevicesUsedInsight(listener)
            // Each load builds its own PreferencesAnalyticsRepository, so the insight gets a new
            // repository object rather than one shared with other callers.
            FirstTimeDeviceUsedInsight::class -> FirstTimeDeviceUsedInsight(
                listener,
                PreferencesAnalyticsRepository(),
            )

            ActivityWidgetUsedInsight::class -> ActivityWidgetUsedInsight(listener)
            FirmwareUpdateCancelledInsight::class -> FirmwareUpdateCancelledInsight(listener)
            ErrorHeadsetConnectionFailedInsight::class -> ErrorHeadsetConnectionFailedInsight(listener)
            EqualizerPresetWidgetUsedInsight::class -> EqualizerPresetWidgetUsedInsight(listener)
            AmbienceWidgetUsedInsight::class -> AmbienceWidgetUsedInsight(listener)
            SoundscapeWidgetUsedInsight::class -> SoundscapeWidgetUsedInsight(listener)
            AdvancedEqualizerWidgetUsedInsight::class -> AdvancedEqualizerWidgetUsedInsight(listener)
            WindModeToggledInsight::class -> WindModeToggledInsight(listener)
            WindModeScreenAppearanceInsight::class -> WindModeScreenAppearanceInsight(listener)
            SpotifyTapScreenAppearanceInsight::class -> SpotifyTapScreenAppearanceInsight(listener)
            SpotifyTapToggledInsight::class -> SpotifyTapToggledInsight(listener)
            SpatialSoundToggledInsight::class -> SpatialSoundToggledInsight(listener)
            SpatialSoundHeadTrackingToggledInsight::class -> SpatialSoundHeadTrackingToggledInsight(
                listener,
            )

            // Each class appears once in this when, so adding an insight type means adding one
            // branch with its constructor arguments. Without that branch, load returns null for it
            // even if store has written data under its name.
            BuyBritetixOnlineClickedInsight::class -> BuyBritetixOnlineClickedInsight(listener)
            AssetServiceRequestInsight::class -> AssetServiceRequestInsight(listener)
            ErrorBritetixServiceConnectionFailedInsight::class -> ErrorBritetixServiceConnectionFailedInsight(
                listener,
            )

            ConfigurationUsedInsight::class -> ConfigurationUsedInsight(listener)

            BritetixServiceUsageInsight::class -> BritetixServiceUsageInsight(listener)
            InCallSettingsPanelUsedInsight::class -> InCallSettingsPanelUsedInsight(listener)
            MomentChangedInsight::class -> MomentChangedInsight(listener)
            NotificationUsedInsight::class -> NotificationUsedInsight(listener)
            FirmwareUpdateCheckInsight::class -> FirmwareUpdateCheckInsight(listener)
            AppStartedInsight::class -> AppStartedInsight(listener)
            // Besides the listener, this insight receives LocationRequirementChecker, referenced
            // by name as a single object, and a new PreferencesApplicationRepo. That repo is built
            // from MomentsApp.context and a new SharedPrefsAppRepo, and both are read at the
            // moment this branch runs.
            FindMyBritetixStateInsight::class -> FindMyBritetixStateInsight(
                listener,
                LocationRequirementChecker,
                PreferencesApplicationRepo(
                    MomentsApp.context,
                    SharedPrefsAppRepo(),
                ),
            )

            FindMyBritetixUsedInsight::class -> FindMyBritetixUsedInsight(listener)
            // Same repository construction as FindMyBritetixStateInsight, again a new instance per
            // load.
            FindMyBritetixFirstTimeEnteredInsight::class -> FindMyBritetixFirstTimeEnteredInsight(
                listener,
                PreferencesApplicationRepo(
                    MomentsApp.context,
                    SharedPrefsAppRepo(),
                ),
            )

            FirmwareUpdateAvailableEnteredInsight::class -> FirmwareUpdateAvailableEnteredInsight(
                listener,
            )

            QuickStartGuideClickedInsight::class -> QuickStartGuideClickedInsight(listener)
            QuickStartGuideUsedInsight::class -> QuickStartGuideUsedInsight(listener)
            SmartSoundActivatedInsight::class -> SmartSoundActivatedInsight(listener)
            SmartSoundSessionLengthInsight::class -> SmartSoundSessionLengthInsight(listener)
            AppActiveInsight::class -> AppActiveInsight(listener)
            SingleEarbudUsedInsight::class -> SingleEarbudUsedInsight(listener)
            MySoundEqualizerSelectedInsight::class -> MySoundEqualizerSelectedInsight(listener)
            MySoundFlowCompletedInsight::class -> MySoundFlowCompletedInsight(listener)
            MySoundFlowAbandonedInsight::class -> MySoundFlowAbandonedInsight(listener)
            MyControlsRevertToDefaultInsight::class -> MyControlsRevertToDefaultInsight(listener)
            MyControlsButtonChangedInsight::class -> MyControlsButtonChangedInsight(listener)
            FFANCActivatedInsight::class -> FFANCActivatedInsight(listener)
            FFANCNotActivatedInsight::class -> FFANCNotActivatedInsight(listener)
            FFANCPersonalizedInsight::class -> FFANCPersonalizedInsight(listener)
            SoundModeLoopChangedInsight::class -> SoundModeLoopChangedInsight(listener)
            AmbienceModeConfigurationUsedInsight::class -> AmbienceModeConfigurationUsedInsight(
                listener,
            )

            // The three fit-test insights are separate classes with separate preference keys.
            // Loading one never creates or touches the others.
            FitTestCompletedInsight::class -> FitTestCompletedInsight(listener)
            FitTestResultAdjustmentNeededInsight::class -> FitTestResultAdjustmentNeededInsight(
                listener,
            )

            FitTestResultPerfectFitInsight::class -> FitTestResultPerfectFitInsight(listener)
            VideoDeviceConnectedInsight::class -> VideoDeviceConnectedInsight(listener)
            VideoDeviceConnectionFailedInsight::class -> VideoDeviceConnectionFailedInsight(listener)
            VideoTabActivationInsight::class -> VideoTabActivationInsight(listener)
            VideoScreenAppearancesInsight::class -> VideoScreenAppearancesInsight(listener)
            VideoDeviceDualStreamChangedInsight::class -> VideoDeviceDualStreamChangedInsight(listener)
            VideoDeviceFAQPressedInsight::class -> VideoDeviceFAQPressedInsight(listener)
            VideoDevicePanTiltZoomInsight::class -> VideoDevicePanTiltZoomInsight(listener)
            VideoDeviceManualPressedInsight::class -> VideoDeviceManualPressedInsight(listener)
            VideoDeviceVideoModeChangedInsight::class -> VideoDeviceVideoModeChangedInsight(listener)
            VideoDeviceVolumeAdjustedInsight::class -> VideoDeviceVolumeAdjustedInsight(listener)
            VideoDevicePresetSelectedInsight::class -> VideoDevicePresetSelectedInsight(listener)
            VideoDevicePresetChangedInsight::class -> VideoDevicePresetChangedInsight(listener)
            InCallWidgetEnabledInsight::class -> InCallWidgetEnabledInsight(listener)
            AppBannerInsight::class -> AppBannerInsight(listener)
            // This is the last mapped class. Any other KClass, including an Insight subtype left
            // out of this list, falls to the else branch and load returns null, which the
            // interface documents as not found.
            AnalyticsConsentInsight::class -> AnalyticsConsentInsight(listener)
            else -> null
        }
    }

    /**
     * Serializes the insight's asStorableData() result rather than the insight object itself, so
     * only that data reaches preferences. The JSON string is then written inside editAndApply.
     * Each call overwrites any earlier value for the same class, so only the latest state is kept
     * per insight type.
     */
    override fun store(insight: Storable) {
        GsonManager.gson.toJson(insight.asStorableData())?.let { data ->
            getPreferences(INSIGHTS_PREFERENCES).editAndApply {
                // The key is the runtime class name of the object, not of any declared type. A
                // subclass instance is therefore stored under the subclass's name, and load must
                // be given that same class to find it.
                putString(insight.javaClass.name, data)
            }
        }
    }

    companion object {
        /**
         * Both load and store open preferences by this name. Changing the string makes all
         * previously stored insight data unreachable, and loads then start from blank data.
         */
        private const val INSIGHTS_PREFERENCES = "com.britetix.moments.analytics.Store.INSIGHTS_PREFERENCES"
    }
}
