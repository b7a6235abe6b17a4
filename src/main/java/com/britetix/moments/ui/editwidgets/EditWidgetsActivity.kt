/*
 * Hosts the widget editing screen: the activity registers itself as the view model's listener and
 * closes when the view model asks it to. The view model is built by hand in the companion. It
 * wires a device provider from HeadsetManager, a preference-backed widget repository and an
 * equalizer preset repository into many live-data sources and use cases. Several live-data
 * instances feed both composite live data and the view model directly, so both sides watch the
 * same objects. Creation is lazy, so it runs only on first access to viewModel, because the
 * factory reads headsetRepo from the activity instance.
 */
package com.britetix.moments.ui.editwidgets

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.britetix.moments.app.AppSessionWatcher
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.equalizerpresets.PrefsEqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset
import com.britetix.moments.equalizerpresets.storage.PrefsEqualizerPresetStorage
import com.britetix.moments.googlefit.GoogleFitPermissionHandler
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightSupportLiveData
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.ActiveNoiseCancellationLiveData
import com.britetix.moments.jabralib.livedata.features.AmbienceModeFeatureLiveData
import com.britetix.moments.jabralib.livedata.features.FeaturesLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.SoundscapeLiveData
import com.britetix.moments.jabralib.livedata.features.SpatialSoundForMediaLiveData
import com.britetix.moments.jabralib.livedata.features.StepCounterLiveData
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateManualBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.ScenarioCountPreferences
import com.britetix.moments.services.ServiceStarterImpl
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterServiceLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.isAppInstalled
import com.britetix.moments.util.GsonManager
import com.britetix.moments.widgets.EnabledWidgetsLiveData
import com.britetix.moments.widgets.PreferencesWidgetRepository
import com.britetix.moments.widgets.WidgetOrderLiveData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditWidgetsActivity : Hilt_EditWidgetsActivity(), EditWidgetsViewModel.Listener {
    /**
     * This screen reads nothing from its intent, and getIntent adds no extras.
     */
    override fun extractIntentData(intent: Intent) {
    }

    /**
     * The view model is built once on first read and cached, so all bound state lives in that one
     * instance.
     */
    override val viewModel by lazy { createViewModel(this) }

    /**
     * Listener callback from the view model; it delegates to finishActivity.
     */
    override fun closeScreen() {
        finishActivity()
    }

    companion object {
        /**
         * Each call constructs new live-data and use-case objects. Only the device provider, the
         * widget repository lookup and object singletons such as ServiceStarterImpl and
         * AppSessionWatcher come from outside.
         */
        private fun createViewModel(activity: EditWidgetsActivity): EditWidgetsViewModel {
            // This value is read once and passed to most device-facing live data and use cases,
            // although hearThroughLiveData, activeNoiseCancellationLiveData and
            // wearingDetectionLiveData read HeadsetManager.deviceProvider again.
            val deviceProvider = HeadsetManager.deviceProvider
            // Combines the set of all ProvidedEqualizerPreset values with preference storage built
            // from headsetRepo, the app preferences and the shared Gson. The same repository is
            // then given to the preset list and to the selected preset live data.
            val equalizerPresetRepository = PrefsEqualizerPresetRepository(
                ProvidedEqualizerPreset.values().toSet(),
                PrefsEqualizerPresetStorage(activity.headsetRepo, getPreferences(), GsonManager.gson)
            )
            val equalizerPresetsLiveData =
                EqualizerPresetsLiveData(equalizerPresetRepository)
            // The Google Fit handler exists only when the Fit app is installed; otherwise null is
            // passed on to StepCounterHelperLiveData.
            val permissionBridge = if (isAppInstalled("com.google.android.apps.fitness")) GoogleFitPermissionHandler(activity) else null
            val hearThroughLiveData = com.britetix.moments.jabralib.livedata.features.HearThroughLiveData(
                HeadsetManager.deviceProvider
            )
            val activeNoiseCancellationLiveData = ActiveNoiseCancellationLiveData(
                HeadsetManager.deviceProvider
            )
            val musicEqualizerLiveData = MusicEqualizerLiveData(deviceProvider)
            val manualBusyLightSupportLiveData =
                ManualBusyLightSupportLiveData(deviceProvider)

            val inCallBusyLightLiveData = InCallBusyLightLiveData(deviceProvider)
            val sharedPreferences = getPreferences()
            // One repository backs the enabled-widgets and widget-order live data as well as the
            // enable, disable and order use cases.
            val widgetRepository = PreferencesWidgetRepository.get(sharedPreferences)
            val enabledWidgetsLiveData = EnabledWidgetsLiveData(widgetRepository)
            val deviceConnectionStateLiveData = DeviceConnectionStateLiveData(deviceProvider)
            val amModeChangeEventLiveData = AmbienceModeChangeEventLiveData(deviceProvider)
            // Built from connection state, enabled widgets and ServiceStarterImpl; this one
            // instance then feeds both the step-counter session and helper live data.
            val amServiceLiveData = StepCounterServiceLiveData(
                deviceConnectionStateLiveData,
                enabledWidgetsLiveData,
                ServiceStarterImpl
            )
            val wearingDetectionLiveData = WearingDetectionLiveData(HeadsetManager.deviceProvider)
            // The safe cast leaves this null if the service is absent or has another type, and
            // InCallLiveData receives that value as is.
            val telephonyManager = MomentsApp.context.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager
            val widgetOrderLiveData = WidgetOrderLiveData(widgetRepository)
            val stepCounterLiveData = StepCounterLiveData(deviceProvider)
            val amFeatureLiveData = AmbienceModeFeatureLiveData(deviceProvider)
            val soundscapeLiveData = SoundscapeLiveData(deviceProvider)
            val spatialSoundForMediaLiveData = SpatialSoundForMediaLiveData(
                deviceProvider
            )
            // Composite source for the sortable widget list, built from order, enabled state and
            // per-feature support. The musicEqualizerLiveData, inCallBusyLightLiveData and
            // hearThroughLiveData instances are also handed to the view model directly, so the
            // list and the view model share them.
            val editWidgetsSortablesLiveData = EditableWidgetsLiveData(
                widgetOrderLiveData,
                enabledWidgetsLiveData,
                hearThroughLiveData,
                activeNoiseCancellationLiveData,
                musicEqualizerLiveData,
                inCallBusyLightLiveData,
                stepCounterLiveData,
                amFeatureLiveData,
                soundscapeLiveData,
                spatialSoundForMediaLiveData,
                deviceProvider
            )
            // Depends on amServiceLiveData, so it must be built after it; the helper below shares
            // that same service instance.
            val stepCounterSessionLiveData = StepCounterSessionLiveData(
                deviceConnectionStateLiveData,
                amServiceLiveData,
                activity.headsetRepo
            )
            val stepCounterHelperLiveData = StepCounterHelperLiveData(
                deviceProvider,
                permissionBridge,
                amServiceLiveData,
                activity.headsetRepo
            )
            // Derives the selected preset from the current music equalizer, the preset list and
            // the repository, all of them instances that are shared with other consumers here.
            val selectedEqualizerPresetLiveData = SelectedEqualizerPresetLiveData(
                musicEqualizerLiveData,
                equalizerPresetsLiveData,
                equalizerPresetRepository
            )
            // Used only to derive SoundModeStateLiveData for the view model.
            val headSetFeatures = FeaturesLiveData(deviceProvider)
            // Most arguments are positional, so their order must match the EditWidgetsViewModel
            // parameter list; only listener, spaceDecoratorFactory, scenarioCountDataProvider and
            // headsetRepo are named. Two separate ScenarioCountDataProvider instances are built
            // from the same inputs, one for UpdateEqualizerPresetUseCase and one for the view
            // model.
            return EditWidgetsViewModel(
                activity,
                deviceProvider,
                amModeChangeEventLiveData,
                deviceConnectionStateLiveData,
                editWidgetsSortablesLiveData,
                musicEqualizerLiveData,
                equalizerPresetsLiveData,
                stepCounterSessionLiveData,
                stepCounterHelperLiveData,
                selectedEqualizerPresetLiveData,
                hearThroughLiveData,
                SoundModeStateLiveData(headSetFeatures),
                manualBusyLightSupportLiveData,
                inCallBusyLightLiveData,
                wearingDetectionLiveData,
                UpdateAmbienceModeLevelUseCase(deviceProvider),
                UpdateAmbienceModeUseCase(deviceProvider),
                UpdateInCallBusyLightUseCase(deviceProvider),
                ManualBusyLightLiveData(deviceProvider),
                InCallLiveData(telephonyManager),
                SpatialSoundChangeEventLiveData(deviceProvider),
                UpdateManualBusyLightUseCase(deviceProvider),
                EnableWidgetUseCase(widgetRepository),
                DisableWidgetUseCase(widgetRepository),
                UpdateWidgetOrderUseCase(widgetRepository),
                UpdateSoundModesUseCase(deviceProvider),
                UpdateHearThroughUseCase(deviceProvider),
                GetSpatialSoundConfigurationUseCase(deviceProvider),
                UpdateSpatialSoundUseCase(deviceProvider),
                UpdateSpatialSoundHeadTrackingUseCase(deviceProvider),
                UpdateEqualizerPresetUseCase(
                    deviceProvider,
                    ScenarioCountDataProvider(
                        ScenarioCountPreferences(),
                        AppSessionWatcher, activity.headsetRepo
                    )
                ),
                UpdateMusicEqualizerUseCase(deviceProvider),
                listener = activity,
                spaceDecoratorFactory = SpaceDecoratorFactory(),
                ResourceProvider(),
                scenarioCountDataProvider = ScenarioCountDataProvider(
                    ScenarioCountPreferences(),
                    AppSessionWatcher,
                    activity.headsetRepo
                ),
                headsetRepo = activity.headsetRepo
            )
        }

        /**
         * An explicit intent that callers use to open this screen.
         */
        fun getIntent(context: Context) = Intent(context, EditWidgetsActivity::class.java)
    }
}
