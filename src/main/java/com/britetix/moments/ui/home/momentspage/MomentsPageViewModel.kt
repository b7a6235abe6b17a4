/*
 * Builds the home screen's moments page from child view models for the last connected device, the
 * page content, smart sound and the smart sound feedback banner. All injected live data and use
 * cases are handed to those children. The page itself only watches the device connection state. On
 * each connection-state emission, a coroutine decides in a fixed order whether to open forced
 * migration, onboarding or the moments content. On disconnect it hides the content. The bound
 * visibility flags are `showMoments` and `showStatusBanners`, and the second is recomputed from
 * two source flags whenever either changes and after each connection state is handled.
 */
package com.britetix.moments.ui.home.momentspage

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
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
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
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
import com.britetix.moments.jclient.VersionHelper
import com.britetix.moments.moments.livedata.MomentSaveStateLiveData
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.usecases.SaveMomentUseCase
import com.britetix.moments.moments.usecases.SelectMomentUseCase
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.headset.HeadsetComponent
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.home.PageViewModel
import com.britetix.moments.ui.home.momentspage.contents.ContentViewModel
import com.britetix.moments.ui.home.momentspage.contents.VisibleWidgetsLiveData
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel
import com.britetix.moments.ui.home.momentspage.lastdevice.LastConnectedDeviceLiveData
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundBannerFeedbackViewModel
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundViewModel
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.observables.SmartObservableBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most constructor parameters are passed on to the child view models and not kept. Only
 * `component`, `listener`, `headsetRepo` and `dispatcher` become fields. `dispatcher` defaults to
 * `Dispatchers.Main` and is the context for the migration and onboarding coroutine.
 */
class MomentsPageViewModel(
    lifecycleOwner: LifecycleOwner,
    hasUserDeniedNearbyDevicePermission: Boolean,
    resourceProvider: ResourceProvider,

    // live data
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    lastConnectedDeviceLiveData: LastConnectedDeviceLiveData,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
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
    soundModeStateLiveData: SoundModeStateLiveData,
    manualBusyLightSupportLiveData: ManualBusyLightSupportLiveData,
    inCallBusyLightLiveData: InCallBusyLightLiveData,
    manualBusyLightLiveData: ManualBusyLightLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateManualBusyLightUseCase: UpdateManualBusyLightUseCase,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    sideToneLiveData: SideToneLiveData,
    inCallLiveData: InCallLiveData,
    spatialSoundChangeEventLiveData: SpatialSoundChangeEventLiveData,

    // Use Cases
    updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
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

    // Jclient
    versionsCheckUseCase: VersionCheckUseCase,
    supportedProductUseCase: SupportedProductUseCase,
    internal val component: MomentsPageComponent,
    headsetComponent: HeadsetComponent,
    internal val listener: HomeViewModel.Listener,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    deviceProvider: DeviceProvider,
    internal val headsetRepo: HeadsetRepo,
    private val dispatcher: CoroutineContext = Dispatchers.Main,
    scenarioCountDataProvider: ScenarioCountDataProvider,
    imageManager: ImageManager
) : PageViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_moments_page

    // Starts false. It is set true only after a connected state that needs neither forced
    // migration nor onboarding. It is set false on disconnect and whenever an onboarding screen is
    // opened.
    val showMoments = ObservableBoolean()
    // One of the two inputs to `showStatusBanners`. Its change callback recomputes that flag, so
    // this value must change through `set` for the banners to follow.
    private val showMomentDirty: ObservableBoolean = SmartObservableBoolean { onMomentDirtyChanged(it) }
    // Starts false and is written only through `updateSmartSoundBannerFeedback`. Its change
    // callback recomputes `showStatusBanners`.
    val showSmartSoundBannerFeedback = SmartObservableBoolean(false) { onSmartSoundBannerFeedbackChanged(it) }
    // Derived as `showMomentDirty OR showSmartSoundBannerFeedback`. For example, if the moment is
    // not dirty and feedback is showing, the result is true. It is only false when both inputs are
    // false.
    val showStatusBanners = ObservableBoolean()

    // Receives the `HeadsetManager` object and the component's header data provider. This page
    // forwards both `onStart` and `onResume` to it.
    val connectLastDeviceViewModel = ConnectLastDeviceViewModel(
        lifecycleOwner,
        hasUserDeniedNearbyDevicePermission,
        headsetComponent,
        HeadsetManager,
        component.headerDataProvider,
        resourceProvider,
        lastConnectedDeviceLiveData,
        headsetRepo,
        imageManager,
        listener = listener
    )

    // Takes almost every live data and use case given to this page. Its `onStart` is called from
    // this page's `onStart` and again after a connection that opens neither migration nor
    // onboarding, so it may be started more than once.
    val contentsViewModel = ContentViewModel(
        lifecycleOwner,
        component.headerDataProvider,
        headsetRepo,
        headsetComponent,
        deviceConnectionStateLiveData,
        ambienceModeChangeEventLiveData,
        storedMomentsLiveData,
        momentSelectedStateLiveData,
        momentSaveStateLiveData,
        visibleWidgetsLiveData,
        equalizerPresetsLiveData,
        selectedEqualizerPresetLiveData,
        stepCounterSessionLiveData,
        stepCounterHelperLiveData,
        musicEqualizerLiveData,
        hearThroughLiveData,
        soundModeStateLiveData,
        manualBusyLightSupportLiveData,
        inCallBusyLightLiveData,
        manualBusyLightLiveData,
        wearingDetectionLiveData,
        updateManualBusyLightUseCase,
        inCallEqualizerLiveData,
        sideToneLiveData,
        inCallLiveData,
        spatialSoundChangeEventLiveData,
        updateAmbienceModeUseCase,
        updateAmbienceModeLevelUseCase,
        saveMomentUseCase,
        selectMomentUseCase,
        updateInCallEqualizerUseCase,
        updateSideTone,
        updateInCallBusyLightUseCase,
        updateSoundModesUseCase,
        updateHearThroughUseCase,
        getSpatialSoundConfigurationUseCase,
        updateSpatialSoundUseCase,
        updateSpatialSoundHeadTrackingUseCase,
        updateEqualizerPresetUseCase,
        updateMomentMusicEqualizer,
        listener,
        spaceDecoratorFactory,
        resourceProvider,
        scenarioCountDataProvider,
        imageManager
    )

    // Its data provider comes from the component rather than the constructor. This page forwards
    // no lifecycle calls to it.
    val smartSoundViewModel = SmartSoundViewModel(
        lifecycleOwner,
        resourceProvider,
        component.getSmartSoundDataProvider(),
        deviceProvider,
        listener
    )

    // Builds its own `DeviceConnectionStateLiveData` from `deviceProvider` instead of reusing the
    // injected one. Its visibility callback writes into this page's
    // `showSmartSoundBannerFeedback`, so banner visibility is held and combined here.
    val smartSoundBannerFeedbackViewModel = SmartSoundBannerFeedbackViewModel(
        listener,
        DeviceConnectionStateLiveData(deviceProvider),
        lifecycleOwner,
        setSmartSoundFeedbackBannerVisible = { updateSmartSoundBannerFeedback(it) }
    )

    // Combines the four child listener interfaces with the page's navigation callbacks, so one
    // implementation can serve the page and all its children.
    interface Listener :
        ConnectLastDeviceViewModel.Listener,
        ContentViewModel.Listener,
        SmartSoundViewModel.Listener,
        SmartSoundBannerFeedbackViewModel.Listener {

        fun openFFANC()
        fun openHeadsetSettingsScreen()
        fun openMusicEqualizerScreen(showPopupGuide: Boolean)
        fun openOnboarding()
        fun openOnboardingSingleChapter()
        fun openForcedMigrationScreen()
        fun showPushNotification(pushMessage: FirebaseMessagingService.PushMessage)
        fun showReapplyCurrentMomentPrompt(userPressedOk: () -> Unit)
    }

    // Called only through the banner feedback child's callback. The `set` triggers
    // `onSmartSoundBannerFeedbackChanged`, which refreshes `showStatusBanners`.
    private fun updateSmartSoundBannerFeedback(value: Boolean) {
        showSmartSoundBannerFeedback.set(value)
    }

    // The two jclient use cases are not stored as fields. The observer lambda captures them and
    // passes them with each emitted state into `checkDeviceMigration`.
    init {
        observe(deviceConnectionStateLiveData) {
            checkDeviceMigration(versionsCheckUseCase, supportedProductUseCase, it)
        }
    }

    // Forced migration is decided first, and a true result suppresses onboarding, showing the
    // content and the notification permission check. The push notification check runs whatever the
    // migration and onboarding outcome.
    @Suppress("LongMethod")
    private fun checkDeviceMigration(
        versionsCheckUseCase: VersionCheckUseCase,
        supportedProductUseCase: SupportedProductUseCase,
        state: DeviceConnectionState
    ) {
        // A new scope is created for every connection-state emission and no reference to it is
        // kept, so nothing here cancels the launched work when the page stops. It runs on the
        // given dispatcher, which is Dispatchers.Main unless another context is passed in.
        CoroutineScope(dispatcher).launch {
            // Only `Connected` and `Disconnected` change the page. Any other state does nothing
            // here, but `updateShowStatusBanners` still runs after the `when`.
            when (state) {
                // Connected
                is DeviceConnectionState.Connected -> {
                    /** Check if we need to show forced migration */
                    val result = versionsCheckUseCase()
                    // A failed version check yields null. `forcedMigration` then stays null, and
                    // every later test is `!= true`, so a failed check counts as no migration.
                    val response = result.getOrNull()
                    // `forcedMigration` is null, true or false. For example, with
                    // `isHardSoftwareMigrationRequired` false,
                    // `VersionHelper.forcedMigrationEnabled` true and a supported pid, it is true.
                    // An unsupported pid makes it false whatever the two migration flags say.
                    val forcedMigration = response?.let {
                        val productId = state.device.productId.pid
                        // If the supported-product lookup fails, the pid is treated as
                        // unsupported, which blocks forced migration.
                        val isSupportedPid: Boolean =
                            supportedProductUseCase(productId.toLong()).getOrNull() ?: false

                        (response.isHardSoftwareMigrationRequired ||
                            VersionHelper.forcedMigrationEnabled) &&
                            isSupportedPid
                    }

                    // Opening the migration screen does not end the coroutine. The remaining steps
                    // check `forcedMigration` themselves.
                    if (forcedMigration == true) listener.openForcedMigrationScreen()

                    /** Check if we need to show the onboarding */
                    val onboardingManager = OnboardingManager(
                        headsetRepo, QsgGuideRepositoryImpl()
                    )
                    // Records whether either onboarding screen was opened, so the moments content
                    // is not shown behind it.
                    var openingOnboardingScreen = false
                    val productId = state.device.productId
                    val productIdString = productId.asString()
                    if (forcedMigration != true) {
                        val userOnboarded = component.isUserOnboarded(productIdString)
                        // Only an already onboarded user is offered the single-chapter screen. It
                        // is skipped when `AppInfo.isTesting` is set.
                        if (userOnboarded) {
                            val isSingleChapter =
                                onboardingManager.isSingleChapter(productId)
                            /** Open Onboarding single chapters screen only if its not testing */
                            if (isSingleChapter && !AppInfo.isTesting) {
                                openingOnboardingScreen = true

                                showMoments.set(false)
                                listener.openOnboardingSingleChapter()
                            }
                        }
                    }

                    /** Open Onboarding screen only if its not testing */
                    if (forcedMigration != true &&
                        !component.isUserOnboarded(productIdString) &&
                        !AppInfo.isTesting
                    ) {
                        openingOnboardingScreen = true

                        showMoments.set(false)
                        listener.openOnboarding()
                    }

                    /** Check if we need to show a push notification */
                    headsetRepo.getUnvisitedPushNotification()?.let { pushList ->
                        pushList.firstOrNull()?.let { pushMessage ->
                            listener.showPushNotification(pushMessage)
                        }
                    }

                    /** Show the component only if we don't need to show the migration or the onboarding */
                    if (forcedMigration != true && !openingOnboardingScreen) {
                        // Showing the content and starting it happen together, so the content only
                        // starts for a device that needs no migration or onboarding.
                        showMoments.set(true)
                        contentsViewModel.onStart()
                    }

                    // Show the system notification permission only if we don't need to show the migration
                    if (forcedMigration != true) {
                        // Runs even when an onboarding screen was just opened. Only forced
                        // migration skips it.
                        listener.checkNotificationPermission()
                    }
                }

                // Disconnected
                is DeviceConnectionState.Disconnected -> {
                    // The content is always hidden on disconnect. The connect-devices screen
                    // opens, closable by the user and closing itself on connect, only when the
                    // component has no last connected device to offer.
                    showMoments.set(false)
                    if (!component.hasLastConnectedDevice()) listener.openConnectDevicesScreen(
                        closeOnConnect = true, allowCloseByUser = true
                    )
                }
                else -> {}
            }
            // Runs after every connection-state emission, so the banner flag is refreshed even for
            // states the `when` ignores.
            updateShowStatusBanners()
        }
    }

    // The new value is ignored. The banner flag is recomputed from both sources, so the order in
    // which the two flags change does not matter.
    private fun onSmartSoundBannerFeedbackChanged(value: Boolean) = updateShowStatusBanners()

    // Like the banner-feedback callback, it ignores the passed value and recomputes from both
    // flags.
    private fun onMomentDirtyChanged(value: Boolean) = updateShowStatusBanners()

    // Internal, so code elsewhere in the module can force a recompute as well as the change
    // callbacks and the connection handler.
    internal fun updateShowStatusBanners() {
        showStatusBanners.set(showMomentDirty.get() || showSmartSoundBannerFeedback.get())
    }

    // Only `connectLastDeviceViewModel` receives `onResume`. The content and smart sound children
    // are not resumed from here.
    override fun onResume() {
        super.onResume()
        connectLastDeviceViewModel.onResume()
    }

    // The parent's `onStart` runs first, then the content and the last-device child. The two smart
    // sound children get no `onStart` from this page.
    override fun onStart() {
        super.onStart()
        contentsViewModel.onStart()
        connectLastDeviceViewModel.onStart()
    }
}
