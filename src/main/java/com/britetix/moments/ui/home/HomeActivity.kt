/*
 * Hosts the home screen. It builds the HomeViewModel and its graph of LiveData sources and use
 * cases on first access, then serves as the view model's Listener, turning each callback into an
 * activity launch, a dialog, a permission request or a system intent. Results come back to the
 * view model through the registered result launchers, onActivityResult and
 * onRequestPermissionsResult. The app service bridge is started in onCreate, bound in onStart and
 * unbound in onStop, and incoming intents reach routeToCorrectActivity through onNewIntent and the
 * extractIntentData override. Once an onboarding launch sets the private willShowOnboardingScreen
 * flag, several prompts stay silent for the rest of this instance.
 */
package com.britetix.moments.ui.home

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.review.ReviewManagerFactory
import com.britetix.moments.R
import com.britetix.moments.alexalib.audio.recording.AudioFocusManagerImpl
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.app.AppSessionWatcher
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.appservice.AppServiceBridge
import com.britetix.moments.appservice.bridges.FeatureServiceBridge
import com.britetix.moments.appservice.bridges.MomentDetectorBridge
import com.britetix.moments.appservice.bridges.MomentDetectorDebugRecorderBridge
import com.britetix.moments.appupdater.AppUpdateDownloaderImpl
import com.britetix.moments.appupdater.AppUpdatePrompter
import com.britetix.moments.appupdater.PrefsAppUpdateRepo
import com.britetix.moments.databinding.ViewHomeBinding
import com.britetix.moments.datacollection.ConsentActivity
import com.britetix.moments.emulated.PreferencesEmulatedDeviceRepository
import com.britetix.moments.equalizerpresets.PrefsEqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset
import com.britetix.moments.equalizerpresets.storage.PrefsEqualizerPresetStorage
import com.britetix.moments.googlefit.GoogleFitPermissionHandler
import com.britetix.moments.headset.HeadsetConfigurationReader
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isBothEarbudsConnectedDuringFwuRequired
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported
import com.britetix.moments.jabralib.emulator.EmulatorManager
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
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
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.livedata.features.SoundscapeLiveData
import com.britetix.moments.jabralib.livedata.features.SpatialSoundForMediaLiveData
import com.britetix.moments.jabralib.livedata.features.StepCounterLiveData
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallEqualizerUseCase
import com.britetix.moments.jabralib.usecases.UpdateManualBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateSideToneUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.jclient.SupportedProductUseCase
import com.britetix.moments.jclient.VersionCheckUseCase
import com.britetix.moments.languageupdate.LanguageListActivity
import com.britetix.moments.moments.livedata.HeadsetMomentStorageLiveData
import com.britetix.moments.moments.livedata.MomentSaveStateLiveData
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.livedata.StoredSelectedMomentIdLiveData
import com.britetix.moments.moments.prompts.MomentPromptFileProvider
import com.britetix.moments.moments.storage.AndroidFileHelper
import com.britetix.moments.moments.storage.MomentConfigRepository
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import com.britetix.moments.moments.switching.MomentHeadsetUpdater
import com.britetix.moments.moments.usecases.AnnounceMomentUseCase
import com.britetix.moments.moments.usecases.RetrieveHeadsetMomentStorageUseCase
import com.britetix.moments.moments.usecases.SaveMomentUseCase
import com.britetix.moments.moments.usecases.SelectMomentUseCase
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ratings.ReviewType
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.ScenarioCountPreferences
import com.britetix.moments.services.ServiceStarterImpl
import com.britetix.moments.smartsound.SmartSoundStateRepository
import com.britetix.moments.smartsound.livedata.DetectedMomentIdLiveData
import com.britetix.moments.smartsound.livedata.DetectionStateLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorder
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.soundplayer.AudioFocusRequestDuration
import com.britetix.moments.soundplayer.DuckableSoundPlayer
import com.britetix.moments.soundplayer.SoundPlayerImpl
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterServiceLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsActivity
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorActivity
import com.britetix.moments.ui.composev2.migration.MigrationActivity
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonActivity
import com.britetix.moments.ui.composev2.spotifydeeplink.SpotifyDeepLinkActivity
import com.britetix.moments.ui.composev2.spotifytap.SpotifyTapActivity
import com.britetix.moments.ui.composev2.usermanual.UserManualActivity
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.composev2.windmode.WindModeActivity
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.customviews.FeedbackComponentView
import com.britetix.moments.ui.debug.debugsettings.DebugSettingsActivity
import com.britetix.moments.ui.debug.firmware.FWUChangeVersionActivity
import com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesActivity
import com.britetix.moments.ui.debug.logcat.LogcatActivity
import com.britetix.moments.ui.diagnostics.DiagnosticsActivity
import com.britetix.moments.ui.editwidgets.EditWidgetsActivity
import com.britetix.moments.ui.editwidgets.EditableWidgetsLiveData
import com.britetix.moments.ui.equalizer.EqualizerActivity
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.ffanc.FFANCActivity
import com.britetix.moments.ui.findmyjabra.FindMyBritetixActivity
import com.britetix.moments.ui.globalsettings.GetGlobalSettingsItemsUseCase
import com.britetix.moments.ui.globalsettings.GlobalSettingsActivity
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceActivity
import com.britetix.moments.ui.headset.HeadsetActivity
import com.britetix.moments.ui.headset.HeadsetComponent
import com.britetix.moments.ui.home.devicepage.HeadsetNPSRatingManager
import com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportActivity
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenActivity
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.UserManualComponent
import com.britetix.moments.ui.home.discoverpage.customeqpresets.CustomEqPresets
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.home.momentspage.contents.VisibleWidgetsLiveData
import com.britetix.moments.ui.home.momentspage.lastdevice.LastConnectedDeviceLiveData
import com.britetix.moments.ui.home.momentspage.smartsound.settings.SmartSoundSettingsActivity
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeSelectionActivity
import com.britetix.moments.ui.home.uninstalljabraservicepopup.UninstallBritetixServicePrompt
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlActivity
import com.britetix.moments.ui.licences.LicensesListActivity
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity
import com.britetix.moments.ui.mysound.MySoundActivity
import com.britetix.moments.ui.mysound.UiEntryPoint
import com.britetix.moments.ui.notificationpermission.NotificationPermissionActivity
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewActivity
import com.britetix.moments.ui.productregistration.ProductRegistrationActivity
import com.britetix.moments.ui.pushnotification.FlurryFeatureType
import com.britetix.moments.ui.pushnotification.PushNotificationDialogActivity
import com.britetix.moments.ui.quickstartguide.QuickStartGuideActivity
import com.britetix.moments.ui.sealtest.SealTestActivity
import com.britetix.moments.ui.smartsoundfeedback.SmartSoundFeedbackActivity
import com.britetix.moments.ui.softwareversion.SoftwareVersionInfoActivity
import com.britetix.moments.ui.spatialsound.SpatialSoundActivity
import com.britetix.moments.ui.unsupporteddevices.UnsupportedDevicesActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.getColor as getColorRes
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.isAppInstalled
import com.britetix.moments.ui.util.launchNotificationPermissionRequest
import com.britetix.moments.ui.util.logi
import com.britetix.moments.ui.util.openPlayStorePageForApp
import com.britetix.moments.ui.videosetup.VideoSetupActivity
import com.britetix.moments.ui.whatissmartsound.WhatIsSmartSoundActivity
import com.britetix.moments.usecases.GetUpdatePromptUseCase
import com.britetix.moments.util.GsonManager
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import com.britetix.moments.widgets.EnabledWidgetsLiveData
import com.britetix.moments.widgets.PreferencesWidgetRepository
import com.britetix.moments.widgets.WidgetOrderLiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.DeviceStateController
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.livedata.JCDeviceListLiveData

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), HomeViewModel.Listener {
    public override val viewModel: HomeViewModel by lazy {
        // The device list here comes from the provider held on DeviceStateController, not from the
        // injected deviceProvider that nearly every other source in this block uses.
        val jcDeviceRepository = JCDeviceListLiveData(DeviceStateController.jcDeviceProvider)
        // One widget repository backs both EnabledWidgetsLiveData and WidgetOrderLiveData, so the
        // enabled set and the order are read from the same preferences.
        val widgetRepository = PreferencesWidgetRepository.get(getPreferences())
        val enabledWidgetsLiveData = EnabledWidgetsLiveData(widgetRepository)
        val deviceConnectionStateLiveData = DeviceConnectionStateLiveData(deviceProvider)
        val ambienceModeChangeEventLiveData = AmbienceModeChangeEventLiveData(deviceProvider)
        // The step counter service state is derived from two other sources, the connection state
        // and the enabled widgets, with ServiceStarterImpl passed alongside them.
        val stepCounterServiceLiveData =
            StepCounterServiceLiveData(deviceConnectionStateLiveData, enabledWidgetsLiveData, ServiceStarterImpl)
        // The repository is seeded with every ProvidedEqualizerPreset value and stored in
        // preferences using the shared Gson instance. The same repository is passed to the preset
        // list and to SelectedEqualizerPresetLiveData, so both work from one set of presets.
        val equalizerPresetRepository = PrefsEqualizerPresetRepository(
            ProvidedEqualizerPreset.values().toSet(),
            PrefsEqualizerPresetStorage(headsetRepo, getPreferences(), GsonManager.gson)
        )
        val equalizerPresetsLiveData = EqualizerPresetsLiveData(equalizerPresetRepository)
        // The fitness handler exists only when the com.google.android.apps.fitness package is
        // installed. Otherwise null goes on to StepCounterHelperLiveData, whose constructor
        // therefore accepts a missing handler.
        val googleFitPermissionHandler =
            if (isAppInstalled("com.google.android.apps.fitness")) GoogleFitPermissionHandler(this) else null
        // Each of these feature sources is created once and shared. All of them feed
        // EditableWidgetsLiveData, and musicEqualizerLiveData and inCallBusyLightLiveData are also
        // passed straight to HomeViewModel.
        val hearThroughLiveData = HearThroughLiveData(deviceProvider)
        val activeNoiseCancellationLiveData = ActiveNoiseCancellationLiveData(deviceProvider)
        val musicEqualizerLiveData = MusicEqualizerLiveData(deviceProvider)
        val inCallBusyLightLiveData = InCallBusyLightLiveData(deviceProvider)
        // This single configuration reader is shared by both MomentConfigRepository instances
        // built below.
        val headsetConfigurationReader = HeadsetConfigurationReader()
        val widgetOrderLiveData = WidgetOrderLiveData(widgetRepository)
        val stepCounterLiveData = StepCounterLiveData(deviceProvider)
        val ambienceModeFeatureLiveData = AmbienceModeFeatureLiveData(deviceProvider)
        val soundscapeLiveData = SoundscapeLiveData(deviceProvider)
        val spatialSoundForMediaLiveData = SpatialSoundForMediaLiveData(deviceProvider)
        // Merges widget order, enabled state and the per-feature sources into the editable widget
        // list. This same instance feeds VisibleWidgetsLiveData and is also passed directly to
        // HomeViewModel.
        val editableWidgetsLiveData = EditableWidgetsLiveData(
            widgetOrderLiveData,
            enabledWidgetsLiveData,
            hearThroughLiveData,
            activeNoiseCancellationLiveData,
            musicEqualizerLiveData,
            inCallBusyLightLiveData,
            stepCounterLiveData,
            ambienceModeFeatureLiveData,
            soundscapeLiveData,
            spatialSoundForMediaLiveData,
            deviceProvider
        )
        // Moment storage is read through AndroidFileHelper on the application context and combined
        // with the selected moment id repository. StoredMomentsLiveData below is derived from it.
        val headsetMomentStorageLiveData = HeadsetMomentStorageLiveData(
            deviceProvider,
            MomentConfigRepository(AndroidFileHelper(MomentsApp.context), headsetConfigurationReader, headsetRepo),
            SelectedMomentIdRepository.get()
        )
        val storedMomentsLiveData = StoredMomentsLiveData(headsetMomentStorageLiveData)
        // The stored selected id is combined with the stored moments and the device features to
        // give the selected state two lines below.
        val storedSelectedMomentIdLiveData =
            StoredSelectedMomentIdLiveData(deviceProvider, SelectedMomentIdRepository.get())
        // Both detection sources observe momentDetector, which is the same object as
        // momentDetectorBridge. It is declared further down, but property initializers run at
        // construction, well before this lazy block executes.
        val detectionStateLiveData = DetectionStateLiveData(momentDetector)
        val detectedMomentIdLiveData = DetectedMomentIdLiveData(momentDetector)
        val featuresLiveData = FeaturesLiveData(deviceProvider)
        // This instance feeds MomentSaveStateLiveData and HomeViewModel. HomeComponent below
        // receives a second instance built from the same three sources.
        val momentSelectedStateLiveData =
            MomentSelectedStateLiveData(storedMomentsLiveData, featuresLiveData, storedSelectedMomentIdLiveData)
        // This use case has its own MomentConfigRepository built from the same file helper, reader
        // and headsetRepo. Both saveMomentUseCase and selectMomentUseCase go through this one
        // instance.
        val retrieveHeadsetMomentStorageUseCase = RetrieveHeadsetMomentStorageUseCase(
            deviceProvider,
            MomentConfigRepository(AndroidFileHelper(MomentsApp.context), headsetConfigurationReader, headsetRepo),
            SelectedMomentIdRepository.get()
        )
        // UserManualComponent, ResourceProvider, the voice assistant and quick start repositories
        // and the settings items use case are fresh here. deviceProvider and headsetRepo are the
        // same objects used throughout this block.
        val headsetComponent = HeadsetComponent(
            UserManualComponent(),
            headsetRepo,
            deviceProvider,
            headerDataProvider,
            ResourceProvider(),
            PreferencesVoiceAssistantRepository(),
            QsgGuideRepositoryImpl(),
            GetGlobalSettingsItemsUseCase(deviceProvider)
        )
        // AppUpdatePrompter gets bound references to openAppUpdateScreen and
        // openApplicationDownloadCenter, so it calls back into this activity to show the update
        // dialog or open a download URL. headsetManager fills two constructor slots, and smart
        // sound state lives in its own named preferences file.
        val homeComponent = HomeComponent(
            AppUpdatePrompter(
                PrefsAppUpdateRepo(),
                ::openAppUpdateScreen,
                ::openApplicationDownloadCenter,
                AppUpdateDownloaderImpl()
            ),
            deviceProvider,
            bluetoothStateHandler,
            headsetManager,
            headsetManager,
            momentDetector,
            MomentSelectedStateLiveData(storedMomentsLiveData, featuresLiveData, storedSelectedMomentIdLiveData),
            detectedMomentIdLiveData,
            detectionStateLiveData,
            SmartSoundStateRepository(getPreferences("smart_sound_preferences")),
            headsetRepo
        )
        // This value is read once, when the graph is built. It is a plain Boolean, so a later
        // change to the nearby devices permission is not reflected here.
        val hasDeniedNearbyDevicesPermission = NearbyDevicesPermissionChecker.hasDeniedThePermission(this)
        // The last connected device comes from the live device provider combined with what
        // headsetRepo has stored.
        val lastConnectedDeviceLiveData = LastConnectedDeviceLiveData(deviceProvider, headsetRepo)
        // Save state is derived from the features together with the selected-moment instance
        // created above, not the one given to HomeComponent.
        val momentSaveStateLiveData = MomentSaveStateLiveData(featuresLiveData, momentSelectedStateLiveData)
        // This source gets its own InCallLiveData, SideToneLiveData and InCallEqualizerLiveData
        // instances, separate from the same-typed objects created further down for HomeViewModel.
        val visibleWidgetsLiveData = VisibleWidgetsLiveData(
            headsetManager,
            editableWidgetsLiveData,
            InCallLiveData(telephonyManager),
            SideToneLiveData(deviceProvider),
            InCallEqualizerLiveData(deviceProvider)
        )
        // The selected preset is worked out from the headset's music equalizer state, the preset
        // list and the shared preset repository.
        val selectedEqualizerPresetLiveData = SelectedEqualizerPresetLiveData(
            musicEqualizerLiveData,
            equalizerPresetsLiveData,
            equalizerPresetRepository
        )
        // Both the session and the helper depend on stepCounterServiceLiveData, so the service
        // state derived from connection and enabled widgets drives both of them.
        val stepCounterSessionLiveData =
            StepCounterSessionLiveData(deviceConnectionStateLiveData, stepCounterServiceLiveData, headsetRepo)
        val stepCounterHelperLiveData = StepCounterHelperLiveData(
            deviceProvider,
            googleFitPermissionHandler,
            stepCounterServiceLiveData,
            headsetRepo
        )
        // A separate HearThroughLiveData from the one inside EditableWidgetsLiveData; this one
        // goes directly to HomeViewModel.
        val secondHearThroughLiveData = HearThroughLiveData(deviceProvider)
        val wearingDetectionLiveData = WearingDetectionLiveData(deviceProvider)
        // Sound mode state wraps a new FeaturesLiveData instead of reusing featuresLiveData from
        // above.
        val soundModeStateLiveData = SoundModeStateLiveData(FeaturesLiveData(deviceProvider))
        val manualBusyLightSupportLiveData = ManualBusyLightSupportLiveData(deviceProvider)
        val manualBusyLightLiveData = ManualBusyLightLiveData(deviceProvider)
        val updateManualBusyLightUseCase = UpdateManualBusyLightUseCase(deviceProvider)
        val inCallEqualizerLiveData = InCallEqualizerLiveData(deviceProvider)
        val sideToneLiveData = SideToneLiveData(deviceProvider)
        // telephonyManager is obtained with as?, so this InCallLiveData, like the one in
        // VisibleWidgetsLiveData, may receive null.
        val inCallLiveData = InCallLiveData(telephonyManager)
        val spatialSoundChangeEventLiveData = SpatialSoundChangeEventLiveData(deviceProvider)
        val updateAmbienceModeUseCase = UpdateAmbienceModeUseCase(deviceProvider)
        val updateAmbienceCarouselModeUseCase = UpdateAmbienceCarouselModeUseCase(deviceProvider)
        val updateAmbienceModeLevelUseCase = UpdateAmbienceModeLevelUseCase(deviceProvider)
        val saveMomentUseCase = SaveMomentUseCase(retrieveHeadsetMomentStorageUseCase)
        // Announcements play a prompt file from MomentPromptFileProvider through
        // DuckableSoundPlayer. It requests audio focus with AudioFocusRequestDuration.SHORT via
        // the system AudioManager, which is fetched with a hard cast.
        val announceMomentUseCase = AnnounceMomentUseCase(
            MomentPromptFileProvider(headsetRepo),
            DuckableSoundPlayer(
                AudioFocusManagerImpl(getSystemService(AUDIO_SERVICE) as AudioManager),
                AudioFocusRequestDuration.SHORT,
                SoundPlayerImpl()
            )
        )
        // Selecting a moment combines the shared storage use case, the announcement use case and a
        // MomentHeadsetUpdater over deviceProvider.
        val selectMomentUseCase = SelectMomentUseCase(
            retrieveHeadsetMomentStorageUseCase,
            announceMomentUseCase,
            MomentHeadsetUpdater(deviceProvider)
        )
        val updateInCallEqualizerUseCase = UpdateInCallEqualizerUseCase(deviceProvider)
        val updateSideToneUseCase = UpdateSideToneUseCase(deviceProvider)
        val updateInCallBusyLightUseCase = UpdateInCallBusyLightUseCase(deviceProvider)
        val updateSoundModesUseCase = UpdateSoundModesUseCase(deviceProvider)
        val updateHearThroughUseCase = UpdateHearThroughUseCase(deviceProvider)
        val getSpatialSoundConfigurationUseCase = GetSpatialSoundConfigurationUseCase(deviceProvider)
        val updateSpatialSoundUseCase = UpdateSpatialSoundUseCase(deviceProvider)
        val updateSpatialSoundHeadTrackingUseCase = UpdateSpatialSoundHeadTrackingUseCase(deviceProvider)
        // Equalizer preset updates also receive a ScenarioCountDataProvider built over scenario
        // count preferences, the app session watcher and headsetRepo.
        val updateEqualizerPresetUseCase = UpdateEqualizerPresetUseCase(
            deviceProvider,
            ScenarioCountDataProvider(ScenarioCountPreferences(), AppSessionWatcher, headsetRepo)
        )
        val updateMusicEqualizerUseCase = UpdateMusicEqualizerUseCase(deviceProvider)
        // This card repository and the one created in openMusicEqualizerScreen are separate
        // instances over the same preferences, headsetRepo and a ResourceProvider.
        val cardRepository = PreferencesCardRepository(getPreferences(), headsetRepo, ResourceProvider())
        // Update prompts are decided from homeComponent together with a fresh OnboardingManager
        // that has its own quick start repository.
        val updatePromptUseCase = GetUpdatePromptUseCase(
            homeComponent,
            OnboardingManager(headsetRepo, QsgGuideRepositoryImpl())
        )
        // Arguments are positional, so any reordering must follow HomeViewModel's constructor. The
        // activity fills two slots, and the value returned by this expression becomes the lazily
        // held viewModel.
        HomeViewModel(
            this,
            hasDeniedNearbyDevicesPermission,
            ResourceProvider(),
            deviceProvider,
            ambienceModeChangeEventLiveData,
            deviceConnectionStateLiveData,
            lastConnectedDeviceLiveData,
            storedMomentsLiveData,
            momentSelectedStateLiveData,
            momentSaveStateLiveData,
            visibleWidgetsLiveData,
            equalizerPresetsLiveData,
            selectedEqualizerPresetLiveData,
            stepCounterSessionLiveData,
            stepCounterHelperLiveData,
            musicEqualizerLiveData,
            secondHearThroughLiveData,
            wearingDetectionLiveData,
            soundModeStateLiveData,
            manualBusyLightSupportLiveData,
            inCallBusyLightLiveData,
            manualBusyLightLiveData,
            updateManualBusyLightUseCase,
            inCallEqualizerLiveData,
            sideToneLiveData,
            inCallLiveData,
            spatialSoundChangeEventLiveData,
            updateAmbienceModeUseCase,
            updateAmbienceCarouselModeUseCase,
            updateAmbienceModeLevelUseCase,
            saveMomentUseCase,
            selectMomentUseCase,
            updateInCallEqualizerUseCase,
            updateSideToneUseCase,
            updateInCallBusyLightUseCase,
            updateSoundModesUseCase,
            updateHearThroughUseCase,
            getSpatialSoundConfigurationUseCase,
            updateSpatialSoundUseCase,
            updateSpatialSoundHeadTrackingUseCase,
            updateEqualizerPresetUseCase,
            updateMusicEqualizerUseCase,
            supportedProductUseCase,
            versionsCheckUseCase,
            homeComponent,
            this,
            headsetManager,
            headsetRepo,
            ScenarioCountPreferences(),
            cardRepository,
            headsetComponent,
            editableWidgetsLiveData,
            jcDeviceRepository,
            updatePromptUseCase,
            imageManager,
            preferencesApplicationRepo
        )
    }

    /**
     * Used only by the HeadsetComponent built in the viewModel graph.
     */
    @Inject
    lateinit var headerDataProvider: HeaderDataProvider
    /**
     * Used both directly and through headsetManager.deviceProvider in the Spotify callback and
     * onStop. Other methods use the injected deviceProvider field.
     */
    @Inject
    lateinit var headsetManager: HeadsetManager
    @Inject
    lateinit var bluetoothStateHandler: BluetoothStateHandler
    /**
     * The provider for the connected device that most sources, use cases and override methods read
     * from.
     */
    @Inject
    lateinit var deviceProvider: DeviceProvider
    /**
     * Passed only into HomeViewModel.
     */
    @Inject
    lateinit var preferencesApplicationRepo: PreferencesApplicationRepo
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var supportedProductUseCase: SupportedProductUseCase
    /**
     * Passed to HomeViewModel next to supportedProductUseCase.
     */
    @Inject
    lateinit var versionsCheckUseCase: VersionCheckUseCase

    /**
     * The review manager is created from the application context when the activity is constructed,
     * and it is used only for ReviewType.App in promptUserAboutReview.
     */
    private val reviewManager = ReviewManagerFactory.create(MomentsApp.context)
    /**
     * openOnboarding and openOnboardingSingleChapter set this flag to true, and nothing in this
     * class resets it. After an onboarding launch, checkNotificationPermission and the firmware,
     * voice assistant and review prompts return early until a new instance is created.
     */
    private var willShowOnboardingScreen = false

    /**
     * as? turns a missing or mismatched telephony service into null instead of a
     * ClassCastException.
     */
    private val telephonyManager = MomentsApp.context.getSystemService(TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * Only the firmware upgrade prompt is kept, so handleDisconnect can dismiss it. A later prompt
     * replaces the reference, and only the newest one is then dismissable.
     */
    private var availableFirmwareUpdatePrompt: AlertDialog? = null
    /**
     * Assigned from the binding in onCreate; calling openFeedback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedbackComponentView: FeedbackComponentView

    /**
     * Shared with the OnboardingManager in openOnboarding; the other places in this activity build
     * their own QsgGuideRepositoryImpl.
     */
    private val qsgGuideRepository = QsgGuideRepositoryImpl()

    /**
     * One bridge object is exposed under two types: MomentDetector for the detection sources, and
     * FeatureServiceBridge for appServiceBridge. These declarations must stay above
     * appServiceBridge, because initializers run top to bottom and the casts there would otherwise
     * meet null.
     */
    private val momentDetectorBridge = MomentDetectorBridge()
    private val momentDetector: MomentDetector = momentDetectorBridge
    /**
     * The same object also serves openSmartSoundFeedbackScreen, which reads
     * latestMomentDetectorDebugData from it.
     */
    private val momentDetectorDebugRecorderBridge = MomentDetectorDebugRecorderBridge()
    private val momentDetectorDebugRecorder: MomentDetectorDebugRecorder = momentDetectorDebugRecorderBridge

    /**
     * Launchers are registered in field initializers because an ActivityResult launcher must be
     * registered before the activity reaches STARTED. The answer to the enable-Bluetooth request
     * is not used here.
     */
    private var requestBluetooth = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Only launched from openNotificationSettings; the granted or denied result is not acted on
     * here.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Handles the answer to showNearbyDevicesPermission. Only grants of the two Bluetooth
     * permissions reach the moments page; every other entry is skipped.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for (entry in permissions.entries) {
            val isBluetoothPermission = entry.key == Manifest.permission.BLUETOOTH_CONNECT ||
                entry.key == Manifest.permission.BLUETOOTH_SCAN
            // Entries that are not Bluetooth permissions, or that were denied, are skipped, so
            // updateUI only ever receives true from here. If both CONNECT and SCAN are granted it
            // runs twice; if only SCAN is granted it runs once.
            if (!isBluetoothPermission || !entry.value) continue
            viewModel.momentsPageViewModel.connectLastDeviceViewModel.updateUI(entry.value)
        }
    }

    /**
     * Created at construction with both feature bridges. It is started in onCreate, bound in
     * onStart and unbound in onStop, so the binding lasts only while the activity is visible.
     */
    private val appServiceBridge = AppServiceBridge(
        listOf(
            momentDetector as FeatureServiceBridge,
            momentDetectorDebugRecorder as FeatureServiceBridge
        )
    )

    /**
     * Opens the Spotify deeplink screen only for a Connected state whose device definition reports
     * Spotify Tap support; every other state is ignored. onStop removes this callback from
     * headsetManager.deviceProvider.
     */
    private val openSpotifyDeeplinkCallback: (DeviceConnectionState) -> Unit = { state ->
        if (state is DeviceConnectionState.Connected) {
            val connectedDevice = headsetManager.deviceProvider.connectedDevice
            // The support check is an extension called on a possibly null definition, so it also
            // runs when connectedDevice is null.
            if (connectedDevice?.definition.isSpotifyTapSupported()) {
                startActivity(SpotifyDeepLinkActivity.getIntent(this))
            }
        }
    }

    private fun listenOnSpotifyTapDeeplink() {
        // The holder is created outside repeatOnLifecycle, so every restart of the block after the
        // activity returns to STARTED receives the same holder and can see a dialog left by an
        // earlier run.
        val dialog = Ref.ObjectRef<Any?>()
        lifecycleScope.launch {
            // The block runs while the activity is at least STARTED and is cancelled when it
            // stops, so collection is paused while the screen is hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The link's whole state: no headset after the wait (the dialog), a connected
                // headset with Spotify Tap (its screen, also when it connects after the dialog),
                // one without it (the link is dropped).
                collectSpotifyTapDeeplinkState(this@HomeActivity, dialog)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The service is started once per creation; binding happens later, in onStart.
        appServiceBridge.startAppService()

        (viewModel.binding as ViewHomeBinding).apply {
            // The binding is cast to ViewHomeBinding. The feedback view has to be captured here
            // before any openFeedback call can use it.
            feedbackComponentView = feedbackComponent
            homeBottomNavigationView.apply {
                // A null tint list makes the bottom navigation draw each icon in its own drawable
                // colours instead of one uniform tint.
                itemIconTintList = null
            }
        }

        // Called once per onCreate; repeatOnLifecycle keeps the collection alive across later
        // stops and starts.
        listenOnSpotifyTapDeeplink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to a running instance take the same route as those passed to
        // extractIntentData.
        intent?.let { routeToCorrectActivity(it) }
    }

    override fun onStart() {
        super.onStart()
        // isStarted is a companion field shared by every HomeActivity instance. It becomes true
        // here but goes back to false only in onDestroy, so it stays true while the activity is
        // stopped but not yet destroyed.
        isStarted = true
        appServiceBridge.bindAppService(this)
        // Reported on every start, so listeners receive the location settings as they stand each
        // time the screen returns.
        LocationRequirementChecker.reportLocationSettingsToListeners()
    }

    override fun onStop() {
        super.onStop()
        // Unbinding here pairs with the bind in onStart, so each start/stop cycle binds exactly
        // once.
        appServiceBridge.unbindAppService(this)
        // The callback is removed from headsetManager.deviceProvider, the same provider it reads
        // the connected device from.
        headsetManager.deviceProvider.removeDeviceConnectionStateChangeListener(openSpotifyDeeplinkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        isStarted = false
    }

    override fun performBackNavigation() {
        super.performBackNavigation()
        // After the base back handling, R.anim.wait is applied as the enter animation and
        // R.anim.out_bottom as the exit animation.
        overridePendingTransition(R.anim.wait, R.anim.out_bottom)
    }

    private fun routeToCorrectActivity(intent: Intent) {
        val data: Uri? = intent.data
        if (data != null) {
            // The scheme and host of any attached URI go to the deeplink handler. The data is then
            // cleared, so routing the same intent again does not handle the link a second time.
            viewModel.spotifyTapDeeplinkHandlerViewModel.handleDeeplink(data.scheme, data.host)
            intent.data = null
        }
        // Both extras default to false when absent. A plain intent from getIntent with no extras
        // and no data therefore leads to no action.
        val fmjFromIntent = intent.getBooleanExtra(FMJ_KEY, false)
        val openSpotifyTapScreenFromIntent = intent.getBooleanExtra(OPEN_SPOTIFY_TAP_SCREEN_KEY, false)
        // The Find My Britetix extra wins. If an intent carries both extras, the Spotify Tap screen
        // is not opened.
        when {
            fmjFromIntent -> {
                viewModel.selectedPage.setPage(SelectedPage.Page.ABOUT)
                openFindMyBritetix()
            }
            openSpotifyTapScreenFromIntent -> {
                // The Spotify Tap screen opens with the ONBOARDING entry point and false as the
                // third argument, whereas openSpotifyTap uses DISCOVER and true.
                val spotifyTapIntent = SpotifyTapActivity.getIntent(
                    this@HomeActivity,
                    SpotifyTapActivity.Companion.SpotifyTapUiEntryPoint.ONBOARDING,
                    false
                )
                startActivity(spotifyTapIntent)
            }
        }
    }

    override fun extractIntentData(intent: Intent) {
        // Takes the same path as onNewIntent, so data clearing and extra precedence behave the
        // same way.
        routeToCorrectActivity(intent)
    }

    /**
     * Returns true only when the device definition requires both earbuds during a firmware update
     * and the earbud state is anything other than BothEarbudsConnected. A missing earbud handler
     * gives a null state, which counts as not both connected: with a definition requiring both
     * earbuds and no handler the result is true, and promptUserToUpgradeFirmware stays silent.
     */
    private fun shouldRequireBothEarbuds(): Boolean {
        return deviceProvider.connectedDevice?.definition.isBothEarbudsConnectedDuringFwuRequired() &&
            deviceProvider.connectedDevice?.earbudConnectionHandler?.getEarbudConnectionState() != EarbudConnectionState.BothEarbudsConnected
    }

    /**
     * The activity itself is the BaseActivity handed to the view model; getPermissionStatus also
     * checks permissions against it.
     */
    override val activity: BaseActivity
        get() = this

    override fun restart() {
        // recreate() destroys this instance and builds a new one, so the lazy viewModel graph and
        // willShowOnboardingScreen start over.
        recreate()
    }

    override fun openDebugMenu() {
        launchActivity(DebugSettingsActivity.getIntent(this))
    }

    override fun openDiagnosticsScreen() {
        DiagnosticsActivity.start(this)
    }

    override fun connectEmulatedDevice() {
        // The emulator manager is only built inside the dialog callback, so nothing is created
        // unless the dialog supplies a product id and SKU. These are set first, and then the
        // connection is started.
        DialogHelper.showEmulatorSetupDialog(this) { productId, sku ->
            val emulatorManager = EmulatorManager(
                applicationContext,
                headsetManager,
                PreferencesEmulatedDeviceRepository()
            )
            emulatorManager.setEmulatedDeviceProductIdAndSku(productId, sku)
            emulatorManager.connectEmulatedDevice()
        }
    }

    override fun openVoiceGuidanceLanguage() {
        launchActivity(LanguageListActivity.getIntent(this))
    }

    override fun openHeadsetCapabilitiesScreen() {
        launchActivity(HeadsetCapabilitiesActivity.getIntent(this))
    }

    override fun openHeadsetSettingsScreen() {
        // Opens the headset settings with the IN_FROM_RIGHT transition; most other launches here
        // use the default transition.
        launchActivity(HeadsetActivity.getIntent(this), Transition.IN_FROM_RIGHT)
    }

    override fun openLicensesScreen() {
        launchActivity(LicensesListActivity.getIntent(this))
    }

    override fun openEditWidgetsScreen() {
        launchActivity(EditWidgetsActivity.getIntent(this), Transition.IN_FROM_BOTTOM)
    }

    /**
     * Opens the system details page for this app's own package in a new task. openPhoneAppSettings
     * builds the same intent.
     */
    override fun openSettings() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    // Permissions
    override fun getPermissionStatus(permission: String) =
        (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)

    /**
     * The consent screen is created with false as its second argument.
     */
    override fun openDataCollectionScreen() {
        launchActivity(ConsentActivity.createIntent(this, false))
    }

    override fun openQuickStartGuideScreen(openedFrom: QuickStartGuideUsedInsightEvent.OpenedFrom) {
        // The guide is opened with popOnDisconnect = false and records the source it was opened
        // from.
        launchActivity(QuickStartGuideActivity.getIntent(this, openedFrom, popOnDisconnect = false))
    }

    override fun openFindMyBritetix() {
        launchActivity(FindMyBritetixActivity.getIntent(this, false))
    }

    override fun openMyControls() {
        launchActivity(MyControlsMenuActivity.getIntent(this))
    }

    override fun openMySound() {
        // The entry point tells the sound screen it was reached from the discover page.
        launchActivity(
            MySoundActivity.getIntent(this, MySoundActivity.MySoundEntryPoint.DISCOVER_PAGE)
        )
    }

    override fun openVoiceAssistantScreen() {
        launchActivity(
            VoiceAssistantActivity.getIntent(
                this,
                VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint.DISCOVER,
                true
            )
        )
    }

    override fun openMicrophoneQualityIndicator() {
        launchActivity(
            MicrophoneQualityIndicatorActivity.getIntent(
                this,
                MicrophoneQualityIndicatorActivity.Companion.MicrophoneQualityIndicatorUiEntryPoint.DISCOVER,
                true
            )
        )
    }

    override fun openSmartButton() {
        launchActivity(
            SmartButtonActivity.getIntent(
                this,
                SmartButtonActivity.Companion.SmartButtonUiEntryPoint.DISCOVER,
                true
            )
        )
    }

    override fun openWindMode() {
        launchActivity(
            WindModeActivity.getIntent(
                this,
                WindModeActivity.Companion.WindModeUiEntryPoint.DISCOVER,
                true
            )
        )
    }

    override fun openSpatialSoundSelection() {
        launchActivity(
            SpatialSoundActivity.getIntent(
                this,
                SpatialSoundActivity.SpatialSoundEntryPoint.HOME_PAGE,
                true
            )
        )
    }

    override fun openSoundscapeSelection() {
        launchActivity(
            SoundscapeSelectionActivity.getIntent(
                this
            )
        )
    }

    override fun openSealTestScreen() {
        launchActivity(
            SealTestActivity.getIntent(
                this,
                SealTestActivity.SealTestUiEntryPoint.DISCOVER
            )
        )
    }

    override fun openInCallExperience() {
        launchActivity(
            CallExperienceActivity.getIntent(this, true)
        )
    }

    /**
     * Opens from the discover page with true as the third argument, unlike the intent-driven
     * launch in routeToCorrectActivity.
     */
    override fun openSpotifyTap() {
        launchActivity(
            SpotifyTapActivity.getIntent(
                this,
                SpotifyTapActivity.Companion.SpotifyTapUiEntryPoint.DISCOVER,
                true
            )
        )
    }

    override fun openUserManualScreen() {
        launchActivity(UserManualActivity.getIntent(this, false))
    }

    override fun openCustomerSupportScreen() {
        // Started directly with startActivity rather than launchActivity, as is
        // openSoftwareVersion.
        startActivity(CustomerSupportActivity.getIntent(this))
    }

    override fun openWearingDetectionScreen() {
        launchActivity(WearingDetectionScreenActivity.getIntent(this, true))
    }

    override fun openVideoRemoteControlScreen(jcDevice: JCDevice) {
        launchActivity(VideoRemoteControlActivity.getIntent(this))
    }

    /**
     * Does nothing when no device is connected, because the screen is opened with the connected
     * device's productId.
     */
    override fun openSmartSoundSettingsScreen() {
        deviceProvider.connectedDevice?.let {
            launchActivity(SmartSoundSettingsActivity.getIntent(this, it.productId))
        }
    }

    override fun openSmartSoundDescriptionScreen() {
        launchActivity(WhatIsSmartSoundActivity.getIntent(this))
    }

    override fun checkNotificationPermission() {
        // The conditions are evaluated left to right, so shouldShowNotificationPermissionScreen is
        // only consulted once no onboarding is pending and the activity is not finishing.
        if (!willShowOnboardingScreen && !this.isFinishing && shouldShowNotificationPermissionScreen()) {
            launchActivity(
                NotificationPermissionActivity.getIntent(this),
                Transition.IN_FROM_BOTTOM
            )
        }
    }

    override fun openRegisterHeadsetScreen() {
        launchActivity(ProductRegistrationActivity.getIntent(this, true))
    }

    override fun openSoftwareVersion() {
        startActivity(SoftwareVersionInfoActivity.getIntent(this))
    }

    /**
     * Reached through the function reference given to AppUpdatePrompter. Null callbacks become
     * no-ops, and the middle button never carries an action of its own, so pressing it runs no
     * code here.
     */
    internal fun openAppUpdateScreen(
        updatePressed: (() -> Unit)?,
        dontRemindMePressed: (() -> Unit)?
    ) {
        if (isFinishing) return
        DialogHelper.showThreeButtonDialog(
            this,
            getString(R.string.app_update_dialog_title),
            getString(R.string.app_update_dialog_message),
            DialogHelper.Button(getString(R.string.app_update_dialog_dont_remind), dontRemindMePressed ?: {}, getColorRes(R.color.dialog_button_text_negative)),
            DialogHelper.Button(getString(R.string.app_update_dialog_later), {}, getColorRes(R.color.dialog_button_text_negative)),
            DialogHelper.Button(getString(R.string.app_update_dialog_update), updatePressed ?: {}, getColorRes(R.color.dialog_button_text_positive))
        )
    }

    override fun openBluetoothSettingsScreen() {
        // This launches the system ACTION_REQUEST_ENABLE dialog, which asks the user to turn
        // Bluetooth on. The requestBluetooth launcher's empty callback then drops the answer.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        requestBluetooth.launch(enableBtIntent)
    }

    override fun notifyUserOfSmartSoundError() {
        if (isFinishing) return

        // The title and description are passed as resource ids.
        DialogHelper.showOkDialog(
            this,
            R.string.smartsound_error_unexpected_title,
            R.string.smartsound_error_unexpected_description
        )
    }

    override fun promptUserAboutMicrophoneAccess(
        accessGrantedPressed: () -> Unit,
        accessDeniedPressed: () -> Unit
    ) {
        if (isFinishing) return

        // The two callbacks are passed in the same order as the two CUSTOM button labels: OK
        // first, then don't allow.
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.ss_allow_access_headset_mic),
            getString(R.string.ss_mic_access_req_for_ss),
            DialogHelper.ButtonSetup.CUSTOM(
                getString(R.string.ok),
                getString(R.string.dont_allow)
            ),
            accessGrantedPressed,
            accessDeniedPressed
        )
    }

    override fun promptUserToUninstallBritetixService(isBritetixServiceRequiredForOtherApps: Boolean) {
        // A new prompt object is created on each call, and the flag is passed through unchanged.
        UninstallBritetixServicePrompt().promptUserToUninstallBritetixService(
            this,
            ResourceProvider(),
            isBritetixServiceRequiredForOtherApps
        )
    }

    override fun promptUserAboutFirmwareUpdate() {
        // Unlike promptUserToUpgradeFirmware, this dialog is not stored, so handleDisconnect
        // cannot dismiss it.
        if (willShowOnboardingScreen || isFinishing) return

        // The update button starts the firmware flow tagged with the SMART_SOUND origin; the
        // not-now button does nothing.
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.ss_allow_access_headset_update),
            getString(R.string.ss_ss_req_update),
            DialogHelper.ButtonSetup.CUSTOM(
                getString(R.string.ss_btn_update),
                getString(R.string.ss_btn_not_now)
            ),
            { openFirmwareUpdateFlow(FirmwareUpdateAvailableEnteredInsightEvent.Origin.SMART_SOUND) },
            {}
        )
    }

    override fun promptUserBistoNotSupportedByPhone() {
        if (willShowOnboardingScreen || isFinishing) return

        DialogHelper.showOkDialog(
            this,
            R.string.va_bisto_defaul_va_selected_popup_hdr,
            R.string.va_bisto_defaul_va_selected_popup_txt
        )

        // The default assistant is reset to SYSTEM_DEFAULT immediately after the dialog is shown,
        // whatever the user does with it. This runs in an IO scope that is not tied to this
        // activity's lifecycle, and nothing is written when no device is connected.
        CoroutineScope(Dispatchers.IO).launch {
            deviceProvider.connectedDevice?.let { device ->
                device.voiceAssistantHandler?.setDefaultVoiceAssistantApplication(
                    VoiceAssistantApplication.SYSTEM_DEFAULT
                )
            }
        }
    }

    override fun promptUserAboutReview(type: ReviewType, isSpeaker: Boolean) {
        if (willShowOnboardingScreen || isFinishing) return

        // For Nps, the header depends on the device kind: isSpeaker true selects the speaker
        // variant of the title and false selects the plain one. The body and buttons are the same
        // in both cases.
        when (type) {
            is ReviewType.Nps -> DialogHelper.showMessageDialog(
                this,
                if (isSpeaker) R.string.rate_pop_in_nps_hdr_speaker else R.string.rate_pop_in_nps_hdr,
                R.string.rate_pop_value_feedback_txt,
                {
                    viewModel.onReviewDialogAnswer(type)
                    // The answer is recorded before the rating page opens; openRateDevice may
                    // still return early if no rating URL is stored.
                    openRateDevice()
                },
                {
                    viewModel.onReviewDialogAnswer(type)
                },
                R.string.rate_pop_btn_now,
                R.string.rate_pop_btn_later
            ).apply {
                // The dialog is not cancelable, so the user has to pick a button, and
                // onReviewDialogAnswer is reported either way.
                setCancelable(false)
            }
            is ReviewType.App -> reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The flow is launched only if requestReviewFlow succeeds; if the request
                    // fails, no answer is recorded for this type. The completion listener runs
                    // when the review flow ends, and it cannot tell whether the user actually left
                    // a review.
                    reviewManager.launchReviewFlow(this, task.result).addOnCompleteListener {
                        viewModel.onReviewDialogAnswer(type)
                    }
                }
            }
        }
    }

    override fun promptUserToUpgradeFirmware(reason: FwuPromptReason, deviceName: String?) {
        // The earbud check comes last, so it is only evaluated when onboarding is not pending and
        // the activity is not finishing.
        if (willShowOnboardingScreen || isFinishing || shouldRequireBothEarbuds()) return
        // Logged only when the prompt is actually going to be shown.
        logi(" ==> FWU state promptUserToUpgradeFirmware")

        // Each string comes from a SingleStringWrapper resolved with a new ResourceProvider,
        // falling back to an empty string when the wrapper yields null. The device name is
        // inserted into the text, and the POPUP origin tags the firmware flow.
        availableFirmwareUpdatePrompt = DialogHelper.showMessageDialog(
            this,
            SingleStringWrapper(reason.dialogTitle).get(ResourceProvider()) ?: "",
            SingleStringWrapper(reason.dialogText, deviceName ?: "").get(ResourceProvider()) ?: "",
            { openFirmwareUpdateFlow(FirmwareUpdateAvailableEnteredInsightEvent.Origin.POPUP) },
            {},
            SingleStringWrapper(R.string.update_now).get(ResourceProvider()) ?: "",
            SingleStringWrapper(R.string.britetix_support_fwpop_btn_later).get(ResourceProvider()) ?: ""
        )
    }

    override fun showFFAncInCallError() {
        DialogHelper.showOkDialog(this, R.string.ffanc_personalize_popup_block_hdr, R.string.ffanc_personalize_popup_active_call_block_txt)
    }

    /**
     * The nearby devices permissions exist only from Android 12 (VERSION_CODES.S), so on older
     * releases this does nothing. Grants come back through requestMultiplePermissions.
     */
    override fun showNearbyDevicesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(NearbyDevicesPermissionChecker.getManifestPermission())
        }
    }

    override fun openConnectDevicesScreen(
        closeOnConnect: Boolean,
        allowCloseByUser: Boolean
    ) {
        // Both flags are passed unchanged to the connect overview screen.
        launchActivity(
            ConnectOverviewActivity.getIntent(
                this,
                closeOnConnect,
                allowCloseByUser
            )
        )
    }

    /**
     * Reached through the function reference given to AppUpdatePrompter; it opens the given
     * download URL through openUrl.
     */
    internal fun openApplicationDownloadCenter(url: String) {
        openUrl(url)
    }

    override fun requestLocationPermision() {
        // A single permission is requested, so in onRequestPermissionsResult index 0 of the
        // results is the fine location grant.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_LOCATION_PERMISSION
        )
    }

    override fun goToHomeScreen() {
        viewModel.selectedPage.setPage(SelectedPage.Page.HOME)
        // The view model's onResume is called directly after the page switch, so the home page
        // refreshes without a real lifecycle resume.
        viewModel.onResume()
    }

    override fun openGoogleFit() {
        packageManager.getLaunchIntentForPackage("com.google.android.apps.fitness")?.let {
            launchActivity(it)
        }
    }

    override fun openOnboarding() {
        // The flag is set before the coroutine starts, so any prompt checked while the first
        // chapter is being looked up already sees it.
        willShowOnboardingScreen = true
        // This runs in a Main scope of its own that is not cancelled with the activity. If
        // getFirstChapter or its entry point yields null, nothing is launched, but the flag stays
        // set.
        CoroutineScope(Dispatchers.Main).launch {
            val onboardingManager = OnboardingManager(headsetRepo, qsgGuideRepository)
            onboardingManager.getFirstChapter()?.getEntryPoint(this@HomeActivity)?.let {
                launchActivity(it)
            }
        }
    }

    override fun openOnboardingSingleChapter() {
        willShowOnboardingScreen = true
        // Opens the chapter list with the ONBOARDING_VALUE_PACK entry point after setting the same
        // suppression flag.
        launchActivity(
            ChapterListViewActivity.getIntent(
                this,
                UiEntryPoint.ONBOARDING_VALUE_PACK
            )
        )
    }

    override fun openFirmware() {
        launchActivity(Intent(this, FWUChangeVersionActivity::class.java))
    }

    override fun openLogcat() {
        launchActivity(Intent(this, LogcatActivity::class.java))
    }

    override fun showConnectionErrorDialog(jcDevice: JCDevice, onDismissed: () -> Unit) {
        // Checked before the dialog is posted to the main thread.
        if (isFinishing) return

        CoroutineScope(Dispatchers.Main).launch {
            // onDismissed is wired to the first and third callbacks, and the second is a no-op.
            // The device name is inserted into the message.
            DialogHelper.showMessageDialog(
                this@HomeActivity,
                getString(R.string.v_pop_connection_failed_hdr),
                getString(R.string.v_pop_connection_failed, jcDevice.name),
                DialogHelper.ButtonSetup.OK(R.string.ok),
                { onDismissed() },
                {},
                { onDismissed() }
            )
        }
    }

    override fun openForcedMigrationScreen() {
        val context = MomentsApp.context
        // The intent is built on the application context, which requires FLAG_ACTIVITY_NEW_TASK.
        // CLEAR_TASK removes every activity in the target task, including this one, so the
        // migration screen is left on its own.
        val migrationIntent = MigrationActivity.getIntent(
            context,
            MigrationActivity.Companion.MigrationUiEntryPoint.HOME_SCREEN,
            true
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        ContextCompat.startActivity(context, migrationIntent, null)
    }

    override fun openGlobalSettingsScreen() {
        launchActivity(GlobalSettingsActivity.getIntent(this, true))
    }

    override fun openUnsupportedDevicePairingGuideScreen(productId: Int) {
        launchActivity(UnsupportedDevicesActivity.getIntent(this))
    }

    override fun openPhoneAppSettings() {
        // Builds the same app details intent as openSettings, in apply form.
        val intent = Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    override fun openFeedback(feedbackComponentData: FeedbackComponentData) {
        // Relies on feedbackComponentView having been set in onCreate.
        feedbackComponentView.showFeedbackComponent(feedbackComponentData)
    }

    override fun openNotificationSettings() {
        // The launcher, this activity and showRationaleDialog are handed to
        // launchNotificationPermissionRequest, which decides whether the rationale or the system
        // request is shown.
        notificationPermissionLauncher.launchNotificationPermissionRequest(this, ::showRationaleDialog)
    }

    override fun showPushNotification(pushMessage: FirebaseMessagingService.PushMessage) {
        // The raw feature type is mapped first, because the sideload check below compares the
        // mapped value.
        val flurryFeatureType = FlurryFeatureType.from(pushMessage.featureType)

        // Find My Britetix pushes are dropped entirely on sideloaded installs. Every other feature
        // type still goes on to the show check.
        if (AppInfo.isSideLoaded(MomentsApp.context) && flurryFeatureType == FlurryFeatureType.FINDMYJABRA) return

        CoroutineScope(Dispatchers.Main).launch {
            // The result is compared with == true, so the dialog opens only for a true result;
            // anything else drops the message.
            val shouldShowPushNotification = canShowPushNotification(pushMessage)

            if (shouldShowPushNotification == true) {
                // The dialog activity receives headsetRepo together with the push message.
                val notificationIntent =
                    PushNotificationDialogActivity.getIntent(this@HomeActivity, headsetRepo, pushMessage)
                launchActivity(notificationIntent)
            }
        }
    }

    override fun openSmartSoundFeedbackScreen() {
        val detectorDebugData = momentDetectorDebugRecorder.latestMomentDetectorDebugData
        // The latest debug data is converted to JSON with the shared Gson instance and passed to
        // the feedback screen as a string.
        val detectorDebugDataAsString = GsonManager.gson.toJson(detectorDebugData)
        launchActivity(SmartSoundFeedbackActivity.getIntent(this, detectorDebugDataAsString))
    }

    override fun openSmartSoundFeedbackEmail() {
        // Subject and body are percent-encoded with Uri.encode, so spaces and newlines survive
        // inside the mailto query. ACTION_SENDTO with a mailto URI limits the targets to mail
        // apps, and the chooser asks the user to pick one each time.
        val encodedSubject = Uri.encode("User feedback on SmartSound")
        val encodedBody = Uri.encode("Hi Example team,\n\nThis is my experience with SmartSound:")
        val uriText = "mailto:feedback@mail.example?subject=$encodedSubject&body=$encodedBody"
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uriText)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(Intent.createChooser(emailIntent, "Send email"))
    }

    override fun showBothEarbudMustBeConnectedPopup() {
        DialogHelper.showOkDialog(
            this,
            R.string.fwu_both_earbuds_not_connected_error_hdr,
            R.string.fwu_both_earbuds_not_connected_error_txt
        )
    }

    override fun openMusicEqualizerScreen(showPopupGuide: Boolean) {
        // The showPopupGuide flag is passed straight to the equalizer screen, which is launched
        // before the card is dismissed.
        launchActivity(EqualizerActivity.getIntent(this, showPopupGuide))
        // Once the equalizer has been opened, the custom EQ presets card is dismissed for good
        PreferencesCardRepository(getPreferences(), headsetRepo, ResourceProvider())
            .setCardDismissedForever(CustomEqPresets)
    }

    override fun openRateApp() {
        val sharedAppRepo = SharedPrefsAppRepo()
        // Does nothing when no rate URL is stored. Otherwise the app is marked as rated before the
        // page opens, so it counts as rated even if the user leaves the page without rating.
        sharedAppRepo.rateAppUrl?.let { rateUrl ->
            sharedAppRepo.appRated = true
            openUrl(rateUrl)
        }
    }

    override fun openRateDevice() {
        // An empty stored URL ends the method here, so the headset is neither reported as rated
        // nor is any page opened.
        val rateDeviceUrl =
            headsetRepo.lastConnectedHeadsetRateUrl.takeIf { it.isNotEmpty() } ?: return
        // The last connected product id is reported as rated before the URL opens.
        HeadsetNPSRatingManager.notifyHeadsetRated(
            headsetRepo.lastConnectedHeadsetProductId
        )
        openUrl(rateDeviceUrl)
    }

    override fun showNoInternetAvailablePopup() {
        if (isFinishing) return
        // The message argument is null, so the dialog shows only the title resource.
        DialogHelper.showOkDialog(this, R.string.no_internet_title, null)
    }

    /**
     * Reached through the function reference passed in openNotificationSettings. The settings
     * button opens the notification settings screen, and cancel does nothing.
     */
    internal fun showRationaleDialog() {
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.push_notif_system_popup_hdr),
            getString(R.string.popup_push_notif_settings_txt),
            { launchNotificationSettingsActivity() },
            {},
            getString(R.string.common_settings_btn),
            getString(R.string.common_cancel_btn)
        )
    }

    override fun openSpotifyGooglePlayStore() {
        // Opens the store listing for the com.spotify.music package.
        openPlayStorePageForApp(this, "com.spotify.music")
    }

    internal fun showNoDeviceOnSpotifyTapDeeplinkDialog(): AlertDialog {
        // The dialog is returned so the caller can keep it and dismiss it later.
        return DialogHelper.showOkDialog(
            this,
            R.string.spotify_deep_link_error_popup_hdr,
            R.string.spotify_deep_link_error_popup_txt
        )
    }

    override fun openConnectionMode() {
        launchActivity(
            BluetoothConnectionsActivity.getIntent(
                this,
                BluetoothConnectionsActivity.Companion.BluetoothConnectionsUiEntryPoint.DISCOVER,
                true
            )
        )
    }

    override fun showReapplyCurrentMomentPrompt(userPressedOk: () -> Unit) {
        if (isFinishing) return

        // Only the reapply button runs userPressedOk; cancel is a no-op.
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.reapply_settings_dialog_title),
            getString(R.string.reapply_settings_dialog_message),
            { userPressedOk() },
            {},
            getString(R.string.reapply_settings_dialog_button_reapply),
            getString(R.string.reapply_settings_dialog_button_cancel)
        )
    }

    override fun openFFANC() {
        // Same screen as openFFANCScreen, differing only in the entry point: WIDGET here, DISCOVER
        // there.
        launchActivity(FFANCActivity.getIntent(this, FFANCActivity.FFANCUiEntryPoint.WIDGET))
    }

    override fun openFFANCScreen() {
        launchActivity(
            FFANCActivity.getIntent(
                this,
                FFANCActivity.FFANCUiEntryPoint.DISCOVER
            )
        )
    }

    override fun openVideoSetupScreens() {
        // With fine location permission and Bluetooth on, the setup screens are skipped. The video
        // tab is enabled, the user is marked onboarded, and
        // HomeViewModel.selectVideoTabOnNextResume is set. That companion flag is not owned by
        // this instance, so it survives the recreate() that follows.
        if (DeviceStateController.hasFineLocationPermission() && DeviceStateController.isBluetoothEnabled()) {
            headsetRepo.setVideoTabEnabled(true)
            headsetRepo.setUserOnboarded(true)
            HomeViewModel.selectVideoTabOnNextResume = true
            recreate()
        } else {
            // Started directly: through launchActivityForResult the result would reach
            // onActivityResult under the result launcher's own request code, not this one.
            startActivityForResult(
                VideoSetupActivity.getIntent(this),
                REQUEST_CODE_VIDEO_SETUP
            )
            // The setup screen slides in from the right while this screen fades out.
            overridePendingTransition(R.anim.in_from_right, R.anim.fade_out)
        }
    }

    override fun openFirmwareUpdateFlow(origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin?) {
        // Without a network connection, the no internet popup is shown instead and the origin is
        // discarded.
        if (InternetChecker().isNetworkConnected()) {
            val firmwareUpdateAvailableIntent = FWUActivity.getIntent(
                this,
                origin = origin
            )
            launchActivity(firmwareUpdateAvailableIntent)
        } else {
            showNoInternetAvailablePopup()
        }
    }

    override fun handleDisconnect() {
        logi(" ==> FWU state handleDisconnect - dismiss dialog ")
        // Only the stored firmware prompt is dismissed. The reference is then cleared, so a second
        // call does nothing.
        availableFirmwareUpdatePrompt?.dismiss()
        availableFirmwareUpdatePrompt = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored; the outcome of video setup is judged from the live device state
        // instead.
        when (requestCode) {
            REQUEST_CODE_VIDEO_SETUP -> {
                // Any one of the three conditions failing counts as a denial, including
                // isLocationEnabled2, which the entry check in openVideoSetupScreens does not
                // test. For example, with permission granted and Bluetooth on but location off,
                // onPreconditionDenied is called.
                if (!DeviceStateController.hasFineLocationPermission() ||
                    !DeviceStateController.isLocationEnabled2() ||
                    !DeviceStateController.isBluetoothEnabled()
                ) {
                    viewModel.videoPageViewModel.onPreconditionDenied()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array is skipped, and a denial does nothing, so the view model hears only
        // about a granted fine location permission.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.onLocationPermissionGranted()
        }
    }

    companion object {
        /**
         * A companion field shared by every HomeActivity instance; it is set in onStart and
         * cleared in onDestroy.
         */
        var isStarted = false
        const val FMJ_KEY = "fmj_key"
        /**
         * The extra read by routeToCorrectActivity to open the Spotify Tap screen; it gives way to
         * FMJ_KEY when both are set.
         */
        const val OPEN_SPOTIFY_TAP_SCREEN_KEY = "handleSpotifyTapDeeplink"
        fun getIntent(context: Context) =
            Intent(context, HomeActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK removes the existing activities of the target
                // task, so HomeActivity starts as its only activity.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        /**
         * Goes through routeToCorrectActivity. The About page is selected first, then Find My
         * Britetix is opened on top of it.
         */
        fun getFmjIntent(context: Context): Intent {
            val fmjIntent = getIntent(context)
            fmjIntent.putExtra(FMJ_KEY, true)
            return fmjIntent
        }

        /**
         * onRequestPermissionsResult and onActivityResult branch on these values, so each must
         * stay distinct from any other code used with the same callback.
         */
        const val REQUEST_CODE_LOCATION_PERMISSION = 1
        const val REQUEST_CODE_VIDEO_SETUP = 3
    }
}
