/*
 * Acts as the home screen's view model. It builds one child view model each for the moments,
 * discover, about and video pages, plus a deeplink handler, by handing on the injected LiveData,
 * use cases and listener, and it passes its own lifecycle callbacks to some of these children.
 * When a device connects, it may load the device image and expand a bottom sheet, sets up FFANC
 * preconditions, runs a Google Play services check and starts observing firmware-update status,
 * which can lead to a firmware prompt. A disconnect undoes that state. Page selection drives the
 * discover tab glow and the video and discover page hooks, and review scenarios produce a delayed
 * review prompt through the listener.
 */
package com.britetix.moments.ui.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.appbanner.AppBannerState
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.app.AppSessionWatcher
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles.UiFeatures
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.data.PushNotificationDiscoverCardRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isBistoSupported
import com.britetix.moments.jabralib.headset.headdetectionproblem.HeadDetectionProblemListener
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightSupportLiveData
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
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
import com.britetix.moments.moments.livedata.MomentSaveStateLiveData
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.usecases.SaveMomentUseCase
import com.britetix.moments.moments.usecases.SelectMomentUseCase
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.productregistration.PreferenceProductRegistrationRepo
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ratings.ReviewType
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.ScenarioCountRepo
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.editwidgets.EditableWidgetsLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.ffanc.FFANCPreconditionsHelper
import com.britetix.moments.ui.headset.HeadsetComponent
import com.britetix.moments.ui.home.aboutpage.AboutPageViewModel
import com.britetix.moments.ui.home.devicepage.HeadsetNPSRatingManager
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.home.discoverpage.DiscoverPageDataProvider
import com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel
import com.britetix.moments.ui.home.momentspage.MomentsPageViewModel
import com.britetix.moments.ui.home.momentspage.contents.VisibleWidgetsLiveData
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.home.momentspage.lastdevice.LastConnectedDeviceLiveData
import com.britetix.moments.ui.home.momentspage.widgets.active.ActiveWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallPanelViewModel
import com.britetix.moments.ui.home.momentspage.widgets.equalizerpresets.EqualizerPresetsWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel
import com.britetix.moments.ui.home.videopage.VideoPageViewModel
import com.britetix.moments.ui.util.DeviceTypeUtil
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.NotificationSettingsChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.logi
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallState
import com.britetix.moments.usecases.GetUpdatePromptUseCase
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.util.Utils
import com.britetix.moments.video.VideoPreferences
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DeviceStateController
import com.britetix.jabracollaboration.livedata.JCDeviceListLiveData
import com.britetix.jabracollaboration.deviceprovider.ScanMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Most constructor parameters are only passed through to the child view models built below. The
 * dispatcher, which defaults to Main, is used for the coroutines launched here and is also given
 * to the about page, while the moments page is always given Dispatchers.Main.
 */
class HomeViewModel(
    lifecycleOwner: LifecycleOwner,
    hasUserDeniedNearbyDevicePermission: Boolean,
    resourceProvider: ResourceProvider,
    private val deviceProvider: DeviceProvider,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    lastConnectedDeviceLiveData: LastConnectedDeviceLiveData,
    storedMomentsLiveData: StoredMomentsLiveData,
    momentSelectedStateLiveData: MomentSelectedStateLiveData,
    momentSaveStateLiveData: MomentSaveStateLiveData,
    visibleWidgetsLiveData: VisibleWidgetsLiveData,
    equalizerPresetsLiveData: EqualizerPresetsLiveData,
    selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
    stepCounterSessionLiveData: StepCounterSessionLiveData,
    stepCounterHelperLiveData: StepCounterHelperLiveData,
    musicEqualizerLiveData: MusicEqualizerLiveData,
    hearThroughLiveData: HearThroughLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    soundModeStateLiveData: SoundModeStateLiveData,
    manualBusyLightSupportLiveData: ManualBusyLightSupportLiveData,
    inCallBusyLightLiveData: InCallBusyLightLiveData,
    manualBusyLightLiveData: ManualBusyLightLiveData,
    updateManualBusyLightUseCase: UpdateManualBusyLightUseCase,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    sideToneLiveData: SideToneLiveData,
    inCallLiveData: InCallLiveData,
    spatialSoundChangeEventLiveData: SpatialSoundChangeEventLiveData,
    updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase,
    updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    saveMomentUseCase: SaveMomentUseCase,
    selectMomentUseCase: SelectMomentUseCase,
    updateInCallEqualizerUseCase: UpdateInCallEqualizerUseCase,
    updateSideTone: UpdateSideToneUseCase,
    updateInCallBusyLightUseCase: UpdateInCallBusyLightUseCase,
    updateSoundModesUseCase: UpdateSoundModesUseCase,
    updateHearThroughUseCase: UpdateHearThroughUseCase,
    getSpatialSoundConfigurationUseCase: GetSpatialSoundConfigurationUseCase,
    updateSpatialSoundUseCase: UpdateSpatialSoundUseCase,
    updateSpatialSoundHeadTrackingUseCase: UpdateSpatialSoundHeadTrackingUseCase,
    updateEqualizerPresetUseCase: UpdateEqualizerPresetUseCase,
    updateMomentMusicEqualizer: UpdateMusicEqualizerUseCase,
    supportedProductUseCase: SupportedProductUseCase,
    versionsCheckUseCase: VersionCheckUseCase,
    private val component: HomeComponent,
    private val listener: Listener,
    headDetectionProblemListener: HeadDetectionProblemListener,
    private val headsetRepo: HeadsetRepo,
    scenarioCountRepo: ScenarioCountRepo,
    cardRepository: CardRepository,
    headsetComponent: HeadsetComponent,
    private val editableWidgetsLiveData: EditableWidgetsLiveData,
    jcDeviceListLiveData: JCDeviceListLiveData,
    private val getUpdatePromptUseCase: GetUpdatePromptUseCase,
    imageManager: ImageManager,
    private val preferencesApplicationRepo: PreferencesApplicationRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {
    // Shows the global glow from DiscoverGlowManager only while the discover page (index 1) is not
    // selected, and OFF otherwise; setDiscoverPageGlow keeps this rule.
    val discoverPageGlow = ObservableField(DiscoverGlowManager.Glow.OFF)
    // True for every bottom sheet state other than collapsed; it is set by the sheet callback and
    // also directly by hideBottomSheet and the Connected handler.
    val sheetVisible = ObservableBoolean(false)
    // Stays true while no device is connected and is cleared once the Connected coroutine runs.
    val showHeader = ObservableBoolean(true)

    // Page indices used below: 1 is the discover page and VIDEO_PAGE_INDEX (3) is the video page;
    // any other value takes the default branch.
    val selectedPage = SelectedPage(SelectedPage.Page.HOME)
    val sheetTitle = ObservableField<String>()
    val sheetButtonText = ObservableField<String>()
    // Holds the in-flight device image load, so that a later connect or a disconnect can cancel it
    // before clearing the image; otherwise a slow load for an earlier device could set its image
    // afterwards.
    private var sheetDeviceImageJob: Job? = null
    // Typed Any because it holds whatever imageManager.request returns; it is null while no image
    // is loaded.
    val sheetDeviceImage = ObservableField<Any>()

    // Shared firmware-update status source; it is observed only between a Connected state and the
    // next Disconnected state.
    private val fwuStateFlowLiveData = FWUStateFlow.getFwuStateFlowLiveData()

    // Only FirmwareAvailable leads to a prompt, for whichever device is connected when the status
    // arrives. Keeping this single observer instance lets the disconnect handler remove exactly
    // this registration.
    private val fwuStateFlowObserver = Observer<FWUStatus> { status ->
        log("FWU HomeViewModel state observer -> $status")
        if (status == FWUStatus.FirmwareAvailable) {
            CoroutineScope(dispatcher).launch {
                showFirmwareUpdatePrompt(deviceProvider.connectedDevice)
            }
        }
    }

    // One instance serves both the review-scenario observer in init and the moments page, so
    // acceptances recorded through onReviewDialogAnswer are seen by both.
    private val scenarioCountDataProvider =
        ScenarioCountDataProvider(scenarioCountRepo, AppSessionWatcher, headsetRepo)

    // Gets onStart and onResume from this class, but not onPause or onStop.
    val momentsPageViewModel = MomentsPageViewModel(
        lifecycleOwner,
        hasUserDeniedNearbyDevicePermission,
        resourceProvider,
        deviceConnectionStateLiveData,
        lastConnectedDeviceLiveData,
        ambienceModeChangeEventLiveData,
        storedMomentsLiveData,
        momentSelectedStateLiveData,
        momentSaveStateLiveData,
        visibleWidgetsLiveData,
        equalizerPresetsLiveData,
        selectedEqualizerPresetLiveData,
        stepCounterSessionLiveData,
        stepCounterHelperLiveData,
        musicEqualizerLiveData = musicEqualizerLiveData,
        hearThroughLiveData = hearThroughLiveData,
        soundModeStateLiveData = soundModeStateLiveData,
        manualBusyLightSupportLiveData = manualBusyLightSupportLiveData,
        inCallBusyLightLiveData = inCallBusyLightLiveData,
        manualBusyLightLiveData = manualBusyLightLiveData,
        wearingDetectionLiveData = wearingDetectionLiveData,
        updateManualBusyLightUseCase = updateManualBusyLightUseCase,
        inCallEqualizerLiveData = inCallEqualizerLiveData,
        sideToneLiveData = sideToneLiveData,
        inCallLiveData = inCallLiveData,
        spatialSoundChangeEventLiveData = spatialSoundChangeEventLiveData,
        updateAmbienceModeLevelUseCase = updateAmbienceModeLevelUseCase,
        updateAmbienceModeUseCase = updateAmbienceModeUseCase,
        saveMomentUseCase = saveMomentUseCase,
        selectMomentUseCase = selectMomentUseCase,
        updateInCallEqualizerUseCase = updateInCallEqualizerUseCase,
        updateSideTone = updateSideTone,
        updateInCallBusyLightUseCase = updateInCallBusyLightUseCase,
        updateSoundModesUseCase = updateSoundModesUseCase,
        updateHearThroughUseCase = updateHearThroughUseCase,
        getSpatialSoundConfigurationUseCase = getSpatialSoundConfigurationUseCase,
        updateSpatialSoundUseCase = updateSpatialSoundUseCase,
        updateSpatialSoundHeadTrackingUseCase = updateSpatialSoundHeadTrackingUseCase,
        updateEqualizerPresetUseCase = updateEqualizerPresetUseCase,
        updateMomentMusicEqualizer = updateMomentMusicEqualizer,
        versionsCheckUseCase = versionsCheckUseCase,
        supportedProductUseCase = supportedProductUseCase,
        component.momentsPageComponent,
        headsetComponent, listener, SpaceDecoratorFactory(),
        deviceProvider,
        headsetRepo = headsetRepo,
        Dispatchers.Main,
        scenarioCountDataProvider = scenarioCountDataProvider,
        imageManager = imageManager
    )
    // Unlike the other children, it takes its device provider from HeadsetManager.deviceProvider
    // instead of the injected one, and its data provider is built here with new repository
    // instances. It gets onResume and onStop, and onResume is also called again each time page 1
    // is selected.
    val discoverPageViewModel = DiscoverPageViewModel(
        lifecycleOwner,
        deviceConnectionStateLiveData,
        component.userManualComponent,
        component.aboutPageComponent,
        deviceProvider = HeadsetManager.deviceProvider,
        dataProvider = DiscoverPageDataProvider(
            cardRepository = cardRepository,
            deviceProvider = HeadsetManager.deviceProvider,
            listener = listener,
            qsgGuideRepository = QsgGuideRepositoryImpl(),
            voiceAssistantRepository = PreferencesVoiceAssistantRepository(),
            headsetRepo = headsetRepo,
            applicationRepo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
            appRepo = SharedPrefsAppRepo(),
            locationRequirementChecker = LocationRequirementChecker,
            headDetectionProblemListener = headDetectionProblemListener,
            pushRepositoryImpl = PushNotificationDiscoverCardRepositoryImpl(
                AppDatabase.getInstance(MomentsApp.context)
            ),
            productRegistrationRepo = PreferenceProductRegistrationRepo(),
            notificationSettingsChecker = NotificationSettingsChecker(MomentsApp.context),
            headsetNPSRatingManager = HeadsetNPSRatingManager,
            getDefaultVoiceAssistantApplicationUseCase = GetDefaultVoiceAssistantApplicationUseCase(
                HeadsetManager.deviceProvider
            )
        ),
        resourceProvider = ResourceProvider(),
        listener, cardRepository, SpaceDecoratorFactory(),
        inCallLiveData = inCallLiveData, analytics = Analytics,
        headsetRepo = headsetRepo
    )
    // Kept private and exposed through getAboutPageViewModel; it gets onStart and onStop.
    private val aboutPageViewModel = AboutPageViewModel(
        lifecycleOwner,
        component.aboutPageComponent,
        InternetChecker(),
        listener, deviceProvider = HeadsetManager.deviceProvider,
        ResourceProvider(), headsetRepo, dispatcher
    )
    // Its lifecycle calls are forwarded only when UiFeatures.isVideoEnabled, but onBackPressed is
    // always delegated to it.
    val videoPageViewModel = VideoPageViewModel(
        lifecycleOwner,
        hasUserDeniedNearbyDevicePermission,
        listener,
        jcDeviceListLiveData = jcDeviceListLiveData,
        headsetRepo = headsetRepo,
        videoPreferences = VideoPreferences(),
        resourceProvider = ResourceProvider()
    )
    // Uses the component's connection-state LiveData and not the one injected into this class.
    val spotifyTapDeeplinkHandlerViewModel = SpotifyTapDeeplinkHandlerViewModel(
        deviceProvider = HeadsetManager.deviceProvider,
        deviceConnectionStateLiveData = component.deviceConnectionStateLiveData
    )

    // Read only for the hasGooglePlayServices flag in the Connected handler.
    private val prefsAppRepo = SharedPrefsAppRepo()

    // One-shot flag that hides the next collapse from analytics. For example, onClick calls
    // hideBottomSheet(true), so the flag is true; the following collapse reads it with
    // getAndSet(false), logs nothing because GO_TO_STORE was already logged, and re-arms normal
    // logging. A disconnect passes false, so its collapse logs ABANDONED.
    val skipNextCollapsedEvent = AtomicBoolean(false)
    // Created in code, and its callback keeps sheetVisible in step with the sheet state while
    // logging the soft-migration analytics events.
    val bottomSheetBehavior =
        BottomSheetBehavior<ConstraintLayout>().apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (slideOffset.isNaN()) {
                        // don't care about NaN
                    }
                }

                // Every state other than collapsed, including dragging and settling, counts as
                // visible.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    sheetVisible.set(newState != BottomSheetBehavior.STATE_COLLAPSED)
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Logged on every expansion, whether the Connected handler opened the
                            // sheet or the user did.
                            Analytics.logSoftMigration(AppBannerState.START)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (skipNextCollapsedEvent.getAndSet(false).not()) {
                                Analytics.logSoftMigration(AppBannerState.ABANDONED)
                            }
                        }
                        else -> { }
                    }
                }
            })
        }

    init {
        // The title and button text are chosen once, here. A later install or uninstall of the
        // other app changes what onClick opens, but not this label.
        sheetTitle.set(resourceProvider.getString(R.string.migration_device_moved_to_jplus_hdr))
        if (Utils.run { MomentsApp.context.isJPlusInstalled() }) {
            sheetButtonText.set(resourceProvider.getString(R.string.common_open_jplus_btn))
        } else {
            // If fromChina is true, the label is common_go_to_britetix_btn; otherwise it is the
            // app store label. onClick passes the same flag to openJPlusStorePage, so the label
            // matches the store that opens.
            val gotoStoreStringRes = if (preferencesApplicationRepo.fromChina()) {
                R.string.common_go_to_britetix_btn
            } else {
                R.string.common_go_to_app_store_btn
            }
            sheetButtonText.set(resourceProvider.getString(gotoStoreStringRes))
        }
        // Each of the two uninstall states maps to a prompt with a different flag, and any other
        // state is ignored.
        observe(component.britetixServiceUninstallLiveData) { state ->
            if (state == BritetixServiceUninstallState.UninstallJsToEnableSoundPlusButton) {
                listener.promptUserToUninstallBritetixService(isBritetixServiceRequiredForOtherApps = true)
            } else if (state == BritetixServiceUninstallState.JsNotNeeded) {
                listener.promptUserToUninstallBritetixService(isBritetixServiceRequiredForOtherApps = false)
            }
        }
        // Reapplies a global glow change, except that it stays OFF while the discover page is
        // selected.
        DiscoverGlowManager.observableGlow.onChange {
            setDiscoverPageGlow(selectedPage.get() != 1)
        }
        // Example: selecting 1 clears the glow and resumes the discover page. Selecting 3 tells
        // the video page it is selected and leaves the glow and any user manual download
        // untouched. Any other page restores the glow and cancels the user manual download. The
        // video-tab-not-selected hook fires only when the video feature is enabled.
        selectedPage.onChange { page ->
            if (page == 1) {
                setDiscoverPageGlow(false)
                this@HomeViewModel.discoverPageViewModel.onResume()
                if (UiFeatures.isVideoEnabled) {
                    videoPageViewModel.onVideoTabNotSelected()
                }
            } else if (page == VIDEO_PAGE_INDEX) {
                videoPageViewModel.onVideoTabSelected()
            } else {
                setDiscoverPageGlow(true)
                this@HomeViewModel.discoverPageViewModel.cancelUserManualDownload()
                if (UiFeatures.isVideoEnabled) {
                    videoPageViewModel.onVideoTabNotSelected()
                }
            }
        }
        observe(component.deviceConnectionStateLiveData) { state ->
            if (state is DeviceConnectionState.Disconnected) {
                // Cancelling comes before clearing so that a late image load cannot fill the field
                // again. Removing the firmware observer stops prompts for a device that is gone,
                // and the sheet is collapsed with isAfterClickButton false, so that collapse is
                // logged as ABANDONED.
                sheetDeviceImageJob?.cancel()
                sheetDeviceImage.set(null)
                showHeader.set(true)
                listener.handleDisconnect()
                fwuStateFlowLiveData.removeObserver(fwuStateFlowObserver)
                editableWidgetsLiveData.reset()
                this@HomeViewModel.hideBottomSheet(isAfterClickButton = false)
            }
            if (state is DeviceConnectionState.Connected) {
                // Clears any image from an earlier device before a new load starts, so a quick
                // reconnect never shows the wrong product.
                sheetDeviceImageJob?.cancel()
                sheetDeviceImage.set(null)
                if (UiFeatures.softMigrationEnabled()) {
                    // Launched in the owner's lifecycleScope, so the load is also cancelled when
                    // that lifecycle is destroyed.
                    sheetDeviceImageJob = lifecycleOwner.lifecycleScope.launch(dispatcher) {
                        sheetDeviceImage.set(
                            imageManager.request(
                                ProductImageType.BASIC,
                                state.device
                            )
                        )
                    }
                }
                // The sheet opens only if the support check succeeds with true and soft migration
                // is enabled. A failed result gives null from getOrNull, and false keeps it
                // closed. The product id is widened to Long for the use case.
                CoroutineScope(dispatcher).launch {
                    if (supportedProductUseCase(state.device.productId.pid.toLong()).getOrNull() == true &&
                        UiFeatures.softMigrationEnabled()
                    ) {
                        // sheetVisible is set directly here as well as by the state callback.
                        this@HomeViewModel.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        sheetVisible.set(true)
                    }
                    // The header is hidden for every connected device, whether or not the sheet
                    // opened.
                    this@HomeViewModel.showHeader.set(false)
                    // A new personalization-complete use case is built for each connection from
                    // that connection's device and the shared headset repo.
                    FFANCPreconditionsHelper(dispatcher)
                        .setupFFANCPreconditions(
                            state.device,
                            GetFFANCPersonalizationCompleteUseCase(state.device, headsetRepo),
                            updateAmbienceModeUseCase,
                            updateAmbienceCarouselModeUseCase
                        )
                    // Both checks read deviceProvider.connectedDevice at this point instead of
                    // state.device. The warning appears only when the default assistant query
                    // succeeds with GOOGLE_BISTO; a failure or a null device gives no prompt.
                    if (deviceProvider.connectedDevice?.definition.isBistoSupported() &&
                        prefsAppRepo.hasGooglePlayServices.not()
                    ) {
                        // Google Play services are missing while the device supports Bisto: warn the user,
                        // then continue as usual
                        if (deviceProvider.connectedDevice
                            ?.voiceAssistantHandler
                            ?.getDefaultVoiceAssistantApplication()
                            ?.successOrNull() == VoiceAssistantApplication.GOOGLE_BISTO
                        ) {
                            listener.promptUserBistoNotSupportedByPhone()
                        }
                    }
                    // This comes after the FFANC setup and the Google Play check in the same
                    // coroutine. LiveData ignores a repeated observe with the same owner and observer
                    // instance, so repeated Connected states keep a single registration.
                    fwuStateFlowLiveData.observe(lifecycleOwner, fwuStateFlowObserver)
                }
            }
        }
        // Example: an App scenario on a side-loaded build that is not a dev build gives
        // shouldPromptUserAboutReview false, so nothing is shown. A dev build, a store install or
        // any other scenario type passes this check, and then the scenario must also be non-null
        // and not already accepted. The speakerphone flag is read after the 2-second delay, for
        // the device connected at that time.
        observe(scenarioCountDataProvider.reviewDetectionLiveData) { scenario ->
            GlobalScope.launch(Dispatchers.Main) {
                val shouldPromptUserAboutReview = !(
                    scenario == ReviewType.App &&
                        AppInfo.isDevBuild().not() &&
                        AppInfo.isSideLoaded(MomentsApp.context)
                    )
                if (shouldPromptUserAboutReview && scenario != null &&
                    scenarioCountDataProvider.hasAcceptedReview(scenario).not()
                ) {
                    delay(2000L)
                    listener.promptUserAboutReview(scenario, DeviceTypeUtil.isSpeakerphone(deviceProvider.connectedDevice))
                }
            }
        }
    }

    // Gives callers read access to the private about page view model.
    fun getAboutPageViewModel(): AboutPageViewModel = aboutPageViewModel

    // Example: with shouldGlow true and a current glow of X, the result is X, or OFF if the global
    // value is null; with shouldGlow false it is always OFF.
    private fun setDiscoverPageGlow(shouldGlow: Boolean) {
        val currentGlow = DiscoverGlowManager.observableGlow.get()
        discoverPageGlow.set(
            (currentGlow?.takeIf { shouldGlow } ?: DiscoverGlowManager.Glow.OFF)
        )
    }

    // Refreshed from headsetRepo on each onResume, but only when the video feature is enabled.
    val videoEnabled = ObservableBoolean(false)

    private fun setVideoEnabled(value: Boolean) {
        videoEnabled.set(value)
    }
    // The layout this view model is bound to.
    override val bindingLayoutRes = R.layout.view_home

    // The flag is set before the state change so that the collapse callback sees it for this
    // collapse.
    fun hideBottomSheet(isAfterClickButton: Boolean) {
        skipNextCollapsedEvent.set(isAfterClickButton)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        this.sheetVisible.set(false)
    }

    // Returns whatever the video page returns, so back handling on the home screen depends
    // entirely on that page.
    override fun onBackPressed(): Boolean {
        return videoPageViewModel.onBackPressed()
    }

    // The analytics event is logged first. hideBottomSheet(true) then stops the collapse from also
    // logging ABANDONED. After that it opens the other app if it is installed, or else its store
    // page, chosen by the same fromChina flag as the button label.
    fun onClick() {
        Analytics.logSoftMigration(AppBannerState.GO_TO_STORE)
        hideBottomSheet(isAfterClickButton = true)
        if (Utils.run { MomentsApp.context.isJPlusInstalled() }) {
            Utils.openJPlus()
        } else {
            Utils.run { MomentsApp.context.openJPlusStorePage(preferencesApplicationRepo.fromChina()) }
        }
    }

    // Called by the screen once location permission is granted, which releases
    // DeviceStateController.
    fun onLocationPermissionGranted() {
        DeviceStateController.release()
    }

    override fun onPause() {
        super.onPause()
        if (UiFeatures.isVideoEnabled) {
            videoPageViewModel.onPause()
        }
    }

    // Each child's onResume runs before the binding is invalidated, so all bound fields are read
    // again after the children have updated.
    override fun onResume() {
        super.onResume()
        discoverPageViewModel.onResume()
        momentsPageViewModel.onResume()
        if (UiFeatures.isVideoEnabled) {
            videoEnabled.set(headsetRepo.getVideoTabEnabled())
            videoPageViewModel.onResume()
            // This flag is shared by all instances and is consumed once, so only the next resume
            // switches to the video tab; while the video feature is disabled it stays set. Setting
            // the page also fires the page onChange above, so the video page is told it is
            // selected.
            if (selectVideoTabOnNextResume) {
                selectVideoTabOnNextResume = false
                selectedPage.set(VIDEO_PAGE_INDEX)
            }
            // This runs after any pending tab switch, so a switch requested before this resume
            // also starts LOW_LATENCY scanning.
            if (selectedPage.get() == VIDEO_PAGE_INDEX) {
                DeviceStateController.addListener(ScanMode.LOW_LATENCY)
            }
        }
        // A local copy lets the null check smart-cast the binding.
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.invalidateAll()
        }
        logi("FWU HomeViewModel onResume")
    }

    // Returns without prompting if no device is given or the use case returns no prompt;
    // deviceName may be null.
    suspend fun showFirmwareUpdatePrompt(device: Device?) {
        val prompt = getUpdatePromptUseCase(device ?: return) ?: return
        listener.promptUserToUpgradeFirmware(prompt.reason, prompt.deviceName)
    }

    // Forwards the answer to scenarioCountDataProvider, whose hasAcceptedReview gates the review
    // prompt in init.
    fun onReviewDialogAnswer(type: ReviewType) {
        scenarioCountDataProvider.acceptReview(type)
    }

    // The component starts before the child pages. The glow is recomputed here because the global
    // glow may have changed while this screen was stopped.
    override fun onStart() {
        super.onStart()
        component.onStart()
        momentsPageViewModel.onStart()
        aboutPageViewModel.onStart()
        if (UiFeatures.isVideoEnabled) {
            videoPageViewModel.onStart()
        }
        setDiscoverPageGlow(selectedPage.get() != 1)
    }

    // The moments page gets no onStop from here; only the discover, about and, when enabled, video
    // pages are stopped.
    override fun onStop() {
        super.onStop()
        this.discoverPageViewModel.onStop()
        this.aboutPageViewModel.onStop()
        if (UiFeatures.isVideoEnabled) {
            this.videoPageViewModel.onStop()
        }
    }

    // Extends every child listener interface, so the single listener passed to this class can be
    // handed to each child view model and also receives this class's own prompts.
    interface Listener : MomentsPageViewModel.Listener,
        AboutPageViewModel.Listener,
        VideoPageViewModel.Listener,
        ActiveWidgetViewModel.Listener,
        EqualizerPresetsWidgetViewModel.Listener,
        DiscoverPageViewModel.Listener,
        AmbienceModeWidgetViewModel.Listener,
        InCallPanelViewModel.Listener,
        SpatialSoundViewModel.Listener {
        fun promptUserToUninstallBritetixService(isBritetixServiceRequiredForOtherApps: Boolean)

        fun handleDisconnect()
        /**
         * deviceName is optional and defaults to null, which showFirmwareUpdatePrompt passes on
         * unchanged when the prompt has none.
         */
        fun promptUserToUpgradeFirmware(reason: FwuPromptReason, deviceName: String? = null)

        fun promptUserAboutReview(type: ReviewType, isSpeaker: Boolean)
        override fun openFindMyBritetix()
        fun promptUserBistoNotSupportedByPhone()
        fun checkNotificationPermission()
        /**
         * The origin defaults to null when the caller does not give one.
         */
        fun openFirmwareUpdateFlow(origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin? = null)

        fun getPermissionStatus(permission: String): Boolean

        fun requestLocationPermision()

        fun openVoiceGuidanceLanguage()
    }

    companion object {
        /**
         * Kept in the companion so it can be set before this view model exists; it is read and
         * cleared in onResume.
         */
        var selectVideoTabOnNextResume: Boolean = false
        /**
         * Must match the video tab's position in selectedPage, since both the page handler and
         * onResume compare against it.
         */
        private const val VIDEO_PAGE_INDEX = 3
        private const val DISCOVER_PAGE_INDEX = 1
    }
}
