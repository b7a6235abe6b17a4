/*
 * Registers the app's object graph with Hilt's application-wide component, so constructor-injected
 * classes anywhere in the app resolve their dependencies here. Most headset-facing bindings are
 * built on HeadsetManager.deviceProvider. Because HeadsetManager is a Kotlin object, every
 * LiveData, use case and coordinator handed out works against the same DeviceProvider, even though
 * the wrappers themselves are new per request. Preference-backed repositories are built either
 * from the injected application context or from the context-free getPreferences() helper.
 * Qualifier annotations separate bindings that share a type: the two coroutine dispatchers and the
 * three controls-context LiveData. An entry-point interface gives code outside constructor
 * injection the singleton soundscape controller.
 */
package com.britetix.moments.di

import android.content.Context
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.analytics.Ai2FirebaseLogger
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ImageResourceManager
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.datacollection.AnalyticsConsentTracker
import com.britetix.moments.datacollection.HasUserOptedInStatisticsUseCase
import com.britetix.moments.datacollection.IAnalyticsConsentTracker
import com.britetix.moments.datacollection.IHasUserOptedInStatisticsUseCase
import com.britetix.moments.datacollection.IMarkUserChangedOptInStatisticsUseCase
import com.britetix.moments.datacollection.MarkUserOptedInStatisticsUseCase
import com.britetix.moments.headset.HeadsetConfigurationReader
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandlerImpl
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.livedata.features.ConnectionModeLiveData
import com.britetix.moments.jabralib.livedata.features.DevicePairingListLiveData
import com.britetix.moments.jabralib.livedata.features.MicrophoneQualityIndicatorLiveData
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData
import com.britetix.moments.jabralib.livedata.features.SmartButtonLiveData
import com.britetix.moments.jabralib.livedata.features.WindModeLiveData
import com.britetix.moments.jabralib.usecases.GetAutomaticUiSwapCase
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase
import com.britetix.moments.jabralib.usecases.GetConnectionModeUseCase
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.GetDevicePairingListUseCase
import com.britetix.moments.jabralib.usecases.GetESNUseCase
import com.britetix.moments.jabralib.usecases.GetMicrophoneQualityIndicatorUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase
import com.britetix.moments.jabralib.usecases.GetVoiceAssistantWakewordStatusUseCase
import com.britetix.moments.jabralib.usecases.IsGoogleBistoConnectedUseCase
import com.britetix.moments.jabralib.usecases.IsLEAudioConnectedUseCase
import com.britetix.moments.jabralib.usecases.SetSpotifyTapEnabledUseCase
import com.britetix.moments.jabralib.usecases.SpatialSoundHRTFUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutomaticUISwapUseCase
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase
import com.britetix.moments.jabralib.usecases.UpdateConnectionModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.UpdateDevicePairingListUseCase
import com.britetix.moments.jabralib.usecases.UpdateMicrophoneQualityIndicatorUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.jabralib.usecases.UpdateSmartButtonUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpeedDialNumberUseCase
import com.britetix.moments.jabralib.usecases.UpdateVoiceAssistantWakewordStatusUseCase
import com.britetix.moments.jabralib.usecases.UpdateWindModeUseCase
import com.britetix.moments.jabralib.util.SpatialSoundHelper
import com.britetix.moments.moments.storage.AndroidFileHelper
import com.britetix.moments.moments.storage.MomentConfigRepository
import com.britetix.moments.services.ServiceStarter
import com.britetix.moments.services.ServiceStarterImpl
import com.britetix.moments.soundscapes.PreferencesSoundscapeRepository
import com.britetix.moments.soundscapes.SoundscapeNotificationBroadcastReceiver
import com.britetix.moments.soundscapes.SoundscapeRepository
import com.britetix.moments.soundscapes.livedata.SoundscapePlayerController
import com.britetix.moments.spotify.SpotifyApkChecker
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator
import com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundNotificationInterface
import com.britetix.moments.ui.composev2.firmwareupdate.FWUServiceDelegate
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.smartbutton.speeddial.PhoneNumberUtilInterface
import com.britetix.moments.ui.composev2.smartbutton.speeddial.PhoneNumberUtilInterfaceImp
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.UserManualComponent
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentStateLiveData
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionDataProvider
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager
import com.britetix.moments.ui.util.BaseComponent
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker
import com.britetix.moments.widgets.EnabledWidgetsLiveData
import com.britetix.moments.widgets.PreferencesWidgetRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import unnamed.BuildEnvironment
import unnamed.ProductType
import unnamed.SupportService
import unnamed.SupportServiceConfig

/**
 * Each function builds a new instance on every call unless it returns an object or a getInstance()
 * result, as with HeadsetManager, Alexa, ServiceStarterImpl, FWUStateFlow and AppDatabase, or is
 * scoped @Singleton: the firmware-update coordinator and the soundscape player controller, whose one
 * instance screens and a service share. Sharing anything else is up to the caller.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Marks the Dispatchers.Main binding. CoroutineDispatcher is bound twice in this module, both
     * times with a qualifier, so an unqualified request for it finds no binding. Each consumer
     * must name one with this annotation or with IoDispatcher.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MainDispatcher

    /**
     * Marks the Dispatchers.IO binding, which the firmware-update coordinator receives.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class IoDispatcher

    /**
     * The three MyControlsConfigLiveData providers share one type; these tell their controls
     * contexts apart.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MediaControls

    /**
     * Selects the MyControlsConfigLiveData built for MyControlsHandler.Context.OngoingCalls.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OngoingCallsControls

    /**
     * Selects the MyControlsConfigLiveData built for MyControlsHandler.Context.IncomingCalls.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class IncomingCallsControls

    /**
     * Unscoped, so each injection site gets its own ResourceProvider. PreferencesCardRepository
     * below constructs one directly instead of taking this binding.
     */
    @Provides
    fun provideResourceProvider(): ResourceProvider {
        return ResourceProvider()
    }

    /**
     * Unscoped, so every provider that takes HeadsetPreferences, either as itself or as a
     * HeadsetRepo, receives a separate instance built from the application context.
     */
    @Provides
    fun provideHeadsetPreferences(@ApplicationContext context: Context): HeadsetPreferences {
        return HeadsetPreferences(context)
    }

    /**
     * Binds the HeadsetRepo interface to the HeadsetPreferences instance Dagger passes in, so
     * requests for the interface get the preferences class. That compiles only because
     * HeadsetPreferences is a HeadsetRepo.
     */
    @Provides
    fun provideHeadsetRepo(headsetPreferences: HeadsetPreferences): HeadsetRepo {
        return headsetPreferences
    }

    /**
     * Each request builds a new SharedPrefsAppRepo. The Firebase logger and the analytics use
     * cases near the end of the module take AppRepo from here.
     */
    @Provides
    fun provideAppRepo(): AppRepo {
        return SharedPrefsAppRepo()
    }

    /**
     * HeadsetManager fills two roles here, broadcast handler and unsupported-device handler, and
     * its deviceProvider supplies the device source. The header therefore follows the same
     * singleton as every other headset binding. Its Bluetooth handler is a fresh
     * BluetoothStateHandlerImpl from the provider below.
     */
    @Provides
    fun provideHeaderDataProvider(
        headsetManager: HeadsetManager,
        bluetoothStateHandler: BluetoothStateHandler
    ): HeaderDataProvider {
        return HeaderDataProvider(
            bluetoothStateHandler = bluetoothStateHandler,
            broadcastHandler = headsetManager,
            unsupportedDeviceHandler = headsetManager,
            deviceProvider = headsetManager.deviceProvider
        )
    }

    /**
     * Builds its own SharedPrefsAppRepo instead of taking the AppRepo binding, so this repository
     * and AppRepo consumers hold separate instances.
     */
    @Provides
    fun providePreferencesApplicationRepo(@ApplicationContext context: Context): PreferencesApplicationRepo {
        return PreferencesApplicationRepo(
            context = context,
            prefsAppRepo = SharedPrefsAppRepo()
        )
    }

    /**
     * Gets only the DeviceProvider from HeadsetManager, plus a HeadsetPreferences that is new for
     * this request.
     */
    @Provides
    fun provideBaseComponent(
        headsetManager: HeadsetManager,
        headsetPreferences: HeadsetPreferences
    ): BaseComponent {
        return BaseComponent(
            deviceProvider = headsetManager.deviceProvider,
            headsetPreferences = headsetPreferences
        )
    }

    /**
     * Bound by concrete type. The voice-assistant selection manager and data provider request this
     * type. provideVoiceAssistantRepository serves requests for the interface, so those two paths
     * get different instances.
     */
    @Provides
    fun providePreferencesVoiceAssistantRepository(): PreferencesVoiceAssistantRepository {
        return PreferencesVoiceAssistantRepository()
    }

    /**
     * Each request builds a new BluetoothStateHandlerImpl on the application context. The header
     * provider and the advanced connection LiveData therefore hold different handler objects.
     */
    @Provides
    fun provideBluetoothStateHandler(@ApplicationContext context: Context): BluetoothStateHandler {
        return BluetoothStateHandlerImpl(context)
    }

    /**
     * HeadsetManager is a Kotlin object, so this returns the one process-wide instance. Injecting
     * it and reading deviceProvider from it in the other providers ties all headset bindings to
     * the same DeviceProvider.
     */
    @Provides
    fun provideHeadsetManager(): HeadsetManager = HeadsetManager
    /**
     * Reads the property off the object directly instead of taking HeadsetManager as a parameter.
     * The result is the same DeviceProvider the other providers reach through
     * headsetManager.deviceProvider.
     */
    @Provides
    fun provideDeviceProvider(): DeviceProvider = HeadsetManager.deviceProvider

    /**
     * Each request creates a new LiveData over the shared DeviceProvider. The soundscape
     * controller builds another one of its own rather than using this binding.
     */
    @Provides
    fun provideDeviceConnectionStateLiveData(headsetManager: HeadsetManager): DeviceConnectionStateLiveData {
        return DeviceConnectionStateLiveData(headsetManager.deviceProvider)
    }

    /**
     * Like the feature LiveData providers that follow, the wrapper is new per request but is built
     * over the one shared DeviceProvider. Two screens therefore hold independent LiveData objects
     * fed from the same device source.
     */
    @Provides
    fun providePairingListLiveData(headsetManager: HeadsetManager): DevicePairingListLiveData {
        return DevicePairingListLiveData(headsetManager.deviceProvider)
    }

    @Provides
    fun provideConnectionModeSharedUseLiveData(headsetManager: HeadsetManager): ConnectionModeLiveData {
        return ConnectionModeLiveData(headsetManager.deviceProvider)
    }

    @Provides
    fun provideSpatialSoundChangeEventLiveData(headsetManager: HeadsetManager): SpatialSoundChangeEventLiveData {
        return SpatialSoundChangeEventLiveData(headsetManager.deviceProvider)
    }
    @Provides
    fun provideMicrophoneQualityIndicatorLiveData(headsetManager: HeadsetManager): MicrophoneQualityIndicatorLiveData {
        return MicrophoneQualityIndicatorLiveData(headsetManager.deviceProvider)
    }
    @Provides
    fun providesWindModeLiveData(headsetManager: HeadsetManager): WindModeLiveData {
        return WindModeLiveData(headsetManager.deviceProvider)
    }
    @Provides
    fun provideSmartButtonLiveData(headsetManager: HeadsetManager): SmartButtonLiveData {
        return SmartButtonLiveData(headsetManager.deviceProvider)
    }

    /**
     * HeadsetManager is passed positionally for three separate constructor parameters, after the
     * Bluetooth handler, so the one object serves all three roles.
     */
    @Provides
    fun provideAdvancedConnectionStateLiveData(
        headsetManager: HeadsetManager,
        bluetoothStateHandler: BluetoothStateHandler
    ): AdvancedConnectionStateLiveData {
        return AdvancedConnectionStateLiveData(
            bluetoothStateHandler, headsetManager, headsetManager, headsetManager
        )
    }

    /**
     * AppDatabase.getInstance supplies the database. A repository built on each request reuses
     * that instance rather than opening a database of its own.
     */
    @Provides
    fun providePersonalizeItemRepository(@ApplicationContext context: Context): PersonalizeItemRepository {
        return PersonalizeItemRepositoryImpl(
            appDatabase = AppDatabase.getInstance(context)
        )
    }

    /**
     * HeadsetPreferences is passed under the headsetRepo name, so the repository sees it only
     * through the HeadsetRepo interface. The file helper comes from providesAndroidFileHelper
     * below.
     */
    @Provides
    fun provideMomentConfigRepository(
        androidFileHelper: AndroidFileHelper,
        headsetConfigurationReader: HeadsetConfigurationReader,
        headsetPreferences: HeadsetPreferences
    ): MomentConfigRepository {
        return MomentConfigRepository(
            androidFileHelper = androidFileHelper,
            headsetConfigurationReader = headsetConfigurationReader,
            headsetRepo = headsetPreferences
        )
    }

    /**
     * The binding is for the returned type, AmbienceModeChangeEventLiveData. Dagger matches on
     * that type, not on the function name, and since it differs from MyControlsConfigLiveData it
     * needs no controls qualifier.
     */
    @Provides
    fun provideMyControlsConfigLiveData(headsetManager: HeadsetManager): AmbienceModeChangeEventLiveData {
        return AmbienceModeChangeEventLiveData(headsetManager.deviceProvider)
    }

    @MediaControls
    @Provides
    fun provideMyControlsConfigLiveDataMedia(headsetManager: HeadsetManager): MyControlsConfigLiveData {
        return MyControlsConfigLiveData(
            myControlsContext = MyControlsHandler.Context.Media,
            deviceProvider = headsetManager.deviceProvider
        )
    }

    @OngoingCallsControls
    @Provides
    fun provideMyControlsConfigLiveDataOngoingCalls(headsetManager: HeadsetManager): MyControlsConfigLiveData {
        return MyControlsConfigLiveData(
            myControlsContext = MyControlsHandler.Context.OngoingCalls,
            deviceProvider = headsetManager.deviceProvider
        )
    }

    @IncomingCallsControls
    @Provides
    fun provideMyControlsConfigLiveDataIncomingCalls(headsetManager: HeadsetManager): MyControlsConfigLiveData {
        return MyControlsConfigLiveData(
            myControlsContext = MyControlsHandler.Context.IncomingCalls,
            deviceProvider = headsetManager.deviceProvider
        )
    }

    /**
     * Runs its work on the IO dispatcher. Its notification interface is a FWUServiceDelegate
     * created from the application context, and its state flow comes from
     * FWUStateFlow.getInstance(). The coordinator and any other holder of that state flow
     * therefore share the same flow object.
     */
    @Singleton
    @Provides
    fun provideFWUCoordinator(
        headsetManager: HeadsetManager,
        headsetPreferences: HeadsetPreferences,
        foregroundNotificationInterface: FWUForegroundNotificationInterface,
        stateFlow: FWUStateFlow,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): FWUCoordinator {
        return FWUCoordinator(
            deviceProvider = headsetManager.deviceProvider,
            headsetPreferences = headsetPreferences,
            foregroundNotificationInterface = foregroundNotificationInterface,
            fwuStateFlow = stateFlow,
            dispatcher = dispatcher
        )
    }

    /**
     * Each request gets a new delegate. The singleton coordinator keeps the one it received when
     * it was first built.
     */
    @Provides
    fun provideFWUForegroundNotificationInterface(@ApplicationContext context: Context): FWUForegroundNotificationInterface {
        return FWUServiceDelegate(context)
    }

    /**
     * getInstance hands every requester the same state flow the coordinator writes to.
     */
    @Provides
    fun provideFWUStateFlow(): FWUStateFlow {
        return FWUStateFlow.getInstance()
    }

    /**
     * Because the controller is a singleton, the helpers built inline here are created once, on
     * first request. It gets its own DeviceConnectionStateLiveData instead of the binding above,
     * and an EnabledWidgetsLiveData over the repository from PreferencesWidgetRepository.get on
     * getPreferences(). It also gets a notification receiver tied to the application context. The
     * soundscape repository and ServiceStarter are injected.
     */
    @Singleton
    @Provides
    fun provideSoundscapePlayerLiveData(
        @ApplicationContext context: Context,
        headsetManager: HeadsetManager,
        soundscapeRepository: SoundscapeRepository,
        serviceStarter: ServiceStarter
    ): SoundscapePlayerController {
        return SoundscapePlayerController(
            deviceConnectionStateLiveData = DeviceConnectionStateLiveData(
                headsetManager.deviceProvider
            ),
            enabledWidgetsLiveData = EnabledWidgetsLiveData(
                widgetRepository = PreferencesWidgetRepository.get(sharedPrefs = getPreferences())
            ),
            broadcastReceiver = SoundscapeNotificationBroadcastReceiver(
                context
            ),
            soundscapeRepository = soundscapeRepository,
            serviceStarter = serviceStarter
        )
    }

    /**
     * Reads getPreferences() with no context argument, so the preferences come from that helper
     * rather than from the application context injected elsewhere in this module.
     */
    @Provides
    fun provideSoundscapeRepository(): SoundscapeRepository {
        return PreferencesSoundscapeRepository(
            sharedPrefs = getPreferences()
        )
    }
    /**
     * Image lookups go through a DeviceDefinitionProvider from the binding below, which gives one
     * fresh provider per manager.
     */
    @Provides
    fun providesImageManager(deviceDefinitionProvider: DeviceDefinitionProvider): ImageManager {
        return ImageResourceManager(deviceDefinitionProvider)
    }

    /**
     * Each request builds a new DeviceDefinitionProvider on the application context.
     */
    @Provides
    fun providesDeviceDefinitionProvider(@ApplicationContext appContext: Context): DeviceDefinitionProvider {
        return DeviceDefinitionProvider(appContext)
    }

    /**
     * Each request builds a new helper on the application context, which MomentConfigRepository
     * receives.
     */
    @Provides
    fun providesAndroidFileHelper(@ApplicationContext appContext: Context): AndroidFileHelper {
        return AndroidFileHelper(appContext)
    }

    /**
     * The product type is always SOUND_PLUS. The environment is chosen on each request from
     * AppInfo.isDevBuild(): true gives BuildEnvironment.DEVELOPMENT and false gives PRODUCTION.
     */
    @Provides
    fun providesSupportService(): SupportService {
        return SupportService(
            SupportServiceConfig(
                productType = ProductType.SOUND_PLUS,
                buildType = if (AppInfo.isDevBuild()) {
                    BuildEnvironment.DEVELOPMENT
                } else {
                    BuildEnvironment.PRODUCTION
                }
            )
        )
    }

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher {
        // Consumed by the firmware-update coordinator through the IoDispatcher qualifier.
        return Dispatchers.IO
    }

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher {
        // Consumed by the voice-assistant selection manager and data provider through the
        // MainDispatcher qualifier.
        return Dispatchers.Main
    }

    /**
     * Passes getPreferences(), the injected HeadsetPreferences and a newly constructed
     * ResourceProvider positionally, rather than requesting the ResourceProvider binding.
     */
    @Provides
    fun providePreferencesCardRepository(preferences: HeadsetPreferences): PreferencesCardRepository {
        return PreferencesCardRepository(
            getPreferences(),
            preferences,
            ResourceProvider()
        )
    }
    @Provides
    fun provideSpotifyApkChecker(): SpotifyApkChecker {
        return SpotifyApkChecker()
    }
    /**
     * Takes no dependencies. The selection manager below receives a new checker from here.
     */
    @Provides
    fun provideAlexaAMAApkChecker(): AlexaAMAApkChecker {
        return AlexaAMAApkChecker()
    }

    /**
     * Serves requests for the VoiceAssistantRepository interface with a new
     * PreferencesVoiceAssistantRepository, separate from the concrete-type binding above.
     */
    @Provides
    fun provideVoiceAssistantRepository(): VoiceAssistantRepository {
        return PreferencesVoiceAssistantRepository()
    }

    /**
     * Each request builds a new authorization manager on the application context. The selection
     * manager below is one consumer.
     */
    @Provides
    fun provideAvsAuthorizationManager(@ApplicationContext context: Context): AvsAuthorizationManager {
        return AvsAuthorizationManager(context)
    }

    /**
     * Arguments are positional, so they must stay in the manager's constructor order: device
     * provider, authorization manager, APK checker, repository, context, dispatcher. The
     * repository comes from the concrete-type binding and the dispatcher is the main one.
     */
    @Provides
    fun provideVoiceAssistantSelectionManager(
        headsetManager: HeadsetManager,
        avsAuthorizationManager: AvsAuthorizationManager,
        alexaAMAApkChecker: AlexaAMAApkChecker,
        voiceAssistantRepository: PreferencesVoiceAssistantRepository,
        @ApplicationContext context: Context,
        @MainDispatcher coroutineDispatcher: CoroutineDispatcher
    ): VoiceAssistantSelectionManager {
        return VoiceAssistantSelectionManager(
            headsetManager.deviceProvider,
            avsAuthorizationManager,
            alexaAMAApkChecker,
            voiceAssistantRepository,
            context,
            coroutineDispatcher
        )
    }

    /**
     * HeadsetPreferences fills headsetRepo, and the main dispatcher is passed as coroutineContext.
     * The selection manager injected here is newly built by the provider above, because that
     * binding is unscoped.
     */
    @Provides
    fun provideVoiceAssistantSelectionDataProvider(
        headsetManager: HeadsetManager,
        voiceAssistantRepository: PreferencesVoiceAssistantRepository,
        headsetRepo: HeadsetPreferences,
        voiceAssistantSelectionManager: VoiceAssistantSelectionManager,
        resourceProvider: ResourceProvider,
        @MainDispatcher coroutineDispatcher: CoroutineDispatcher
    ): VoiceAssistantSelectionDataProvider {
        return VoiceAssistantSelectionDataProvider(
            deviceProvider = headsetManager.deviceProvider,
            voiceAssistantRepository = voiceAssistantRepository,
            headsetRepo = headsetRepo,
            voiceAssistantSelectionManager = voiceAssistantSelectionManager,
            resourceProvider = resourceProvider,
            coroutineContext = coroutineDispatcher
        )
    }

    /**
     * Alexa is a Kotlin object. Returning it makes the single instance injectable wherever the
     * Alexa type is requested.
     */
    @Provides
    fun alexa(): Alexa {
        return Alexa
    }

    // region Use cases

    @Provides
    fun provideSpatialSoundHelper(): SpatialSoundHelper {
        // Unscoped, so SpatialSoundHRTFUseCase gets its own helper through this binding.
        return SpatialSoundHelper()
    }
    /**
     * Like the other device use cases in this region, it is built on HeadsetManager's
     * DeviceProvider. HeadsetManager is requested only to reach that property, so every get/update
     * pair here works on the same device source.
     */
    @Provides
    fun provideGetAutomaticUISwap(headsetManager: HeadsetManager): GetAutomaticUiSwapCase {
        return GetAutomaticUiSwapCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateAutomaticUISwapUse(headsetManager: HeadsetManager): UpdateAutomaticUISwapUseCase {
        return UpdateAutomaticUISwapUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetButtonControlStateUseCase(headsetManager: HeadsetManager): GetButtonControlStateUseCase {
        return GetButtonControlStateUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateButtonControlStateUseCase(headsetManager: HeadsetManager): UpdateButtonControlStateUseCase {
        return UpdateButtonControlStateUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideGetConnectionModeUseCase(headsetManager: HeadsetManager): GetConnectionModeUseCase {
        return GetConnectionModeUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideUpdateConnectionModeSharedUseUseCase(headsetManager: HeadsetManager): UpdateConnectionModeUseCase {
        return UpdateConnectionModeUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetESNUseCase(headsetManager: HeadsetManager): GetESNUseCase {
        return GetESNUseCase(headsetManager.deviceProvider)
    }
    /**
     * Built on SpatialSoundHelper rather than on the DeviceProvider, unlike the use cases around
     * it.
     */
    @Provides
    fun provideDisableSpatialSoundHRTFUseCase(spatialSoundHelper: SpatialSoundHelper): SpatialSoundHRTFUseCase {
        return SpatialSoundHRTFUseCase(spatialSoundHelper)
    }
    @Provides
    fun provideUpdateSpatialSoundUseCase(headsetManager: HeadsetManager): UpdateSpatialSoundUseCase {
        return UpdateSpatialSoundUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateSpatialSoundHeadTrackingUseCase(headsetManager: HeadsetManager): UpdateSpatialSoundHeadTrackingUseCase {
        return UpdateSpatialSoundHeadTrackingUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetMicrophoneQualityIndicatorUseCase(headsetManager: HeadsetManager): GetMicrophoneQualityIndicatorUseCase {
        return GetMicrophoneQualityIndicatorUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateMicrophoneQualityIndicatorUseCase(headsetManager: HeadsetManager): UpdateMicrophoneQualityIndicatorUseCase {
        return UpdateMicrophoneQualityIndicatorUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateMyControlsActionUseCase(headsetManager: HeadsetManager): UpdateMyControlsActionUseCase {
        return UpdateMyControlsActionUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetMyControlsDefaultConfigurationUseCase(headsetManager: HeadsetManager): GetMyControlsDefaultConfigurationUseCase {
        return GetMyControlsDefaultConfigurationUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetMyControlsConfigurationUseCase(headsetManager: HeadsetManager): GetMyControlsConfigurationUseCase {
        return GetMyControlsConfigurationUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateVoiceAssistantWakewordStatusUseCase(headsetManager: HeadsetManager): UpdateVoiceAssistantWakewordStatusUseCase {
        return UpdateVoiceAssistantWakewordStatusUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideUpdateDefaultVoiceAssistantApplicationsUseCase(headsetManager: HeadsetManager): UpdateDefaultVoiceAssistantApplicationUseCase {
        return UpdateDefaultVoiceAssistantApplicationUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideGetVoiceAssistantWakewordStatusUseCase(headsetManager: HeadsetManager): GetVoiceAssistantWakewordStatusUseCase {
        return GetVoiceAssistantWakewordStatusUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideGetDefaultVoiceAssistantApplicationsUseCase(headsetManager: HeadsetManager): GetDefaultVoiceAssistantApplicationUseCase {
        return GetDefaultVoiceAssistantApplicationUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideUpdatePairingListUseCase(headsetManager: HeadsetManager): UpdateDevicePairingListUseCase {
        return UpdateDevicePairingListUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetPairingListUseCase(headsetManager: HeadsetManager): GetDevicePairingListUseCase {
        return GetDevicePairingListUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideIsLEAudioConnectedUseCase(headsetManager: HeadsetManager): IsLEAudioConnectedUseCase {
        return IsLEAudioConnectedUseCase(headsetManager.deviceProvider)
    }

    @Provides
    fun provideIsGoogleBistoConnectedUseCase(headsetManager: HeadsetManager): IsGoogleBistoConnectedUseCase {
        return IsGoogleBistoConnectedUseCase(headsetManager.deviceProvider)
    }

    // region SpotifyTap
    @Provides
    fun setSpotifyTapUseCase(headsetManager: HeadsetManager): SetSpotifyTapEnabledUseCase {
        return SetSpotifyTapEnabledUseCase(headsetManager.deviceProvider)
    }

    /**
     * Dagger matches the get and set pair by return type, so their function names play no part in
     * resolution.
     */
    @Provides
    fun getSpotifyTapEnabledUseCase(headsetManager: HeadsetManager): GetSpotifyTapEnabledUseCase {
        return GetSpotifyTapEnabledUseCase(headsetManager.deviceProvider)
    }
    // endregion SpotifyTap

    @Provides
    fun providesUpdateWindMode(headsetManager: HeadsetManager): UpdateWindModeUseCase {
        return UpdateWindModeUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateSmartButtonUseCase(headsetManager: HeadsetManager): UpdateSmartButtonUseCase {
        return UpdateSmartButtonUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetSpatialSoundConfigurationUseCase(headsetManager: HeadsetManager): GetSpatialSoundConfigurationUseCase {
        return GetSpatialSoundConfigurationUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetSpeedDialNumberUseCase(headsetManager: HeadsetManager): GetSpeedDialNumberUseCase {
        return GetSpeedDialNumberUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideUpdateSpeedDialNumberUseCase(headsetManager: HeadsetManager): UpdateSpeedDialNumberUseCase {
        return UpdateSpeedDialNumberUseCase(headsetManager.deviceProvider)
    }
    @Provides
    fun provideGetSupportedVoiceAssistantApplicationsUseCase(headsetManager: HeadsetManager): GetSupportedVoiceAssistantApplicationsUseCase {
        return GetSupportedVoiceAssistantApplicationsUseCase(headsetManager.deviceProvider)
    }
    /**
     * Sits in the use-case region but depends only on AppRepo, receiving a fresh
     * SharedPrefsAppRepo through provideAppRepo.
     */
    @Provides
    fun provideAI2FirebaseLogger(appRepo: AppRepo): Ai2FirebaseLogger {
        return Ai2FirebaseLogger(appRepo)
    }
    // endregion Use cases

    // region Analytics Case Use

    @Provides
    fun provideMarkUserOptedOutStatisticsUseCase(appRepo: AppRepo): IMarkUserChangedOptInStatisticsUseCase {
        // Binds the changed-opt-in interface to MarkUserOptedInStatisticsUseCase, whatever the
        // function name says. Each request wraps its own new AppRepo.
        return MarkUserOptedInStatisticsUseCase(appRepo)
    }

    /**
     * Also takes AppRepo. Since that binding is unscoped, this use case and the marking one above
     * hold distinct SharedPrefsAppRepo objects.
     */
    @Provides
    fun provideHasUserOptedInStatisticsUseCase(appRepo: AppRepo): IHasUserOptedInStatisticsUseCase {
        return HasUserOptedInStatisticsUseCase(appRepo)
    }

    /**
     * Takes no dependencies, so each request gets a new tracker.
     */
    @Provides
    fun provideAnalyticsConsentTracker(): IAnalyticsConsentTracker {
        return AnalyticsConsentTracker()
    }
    // endregion Analytics Case Use

    @Provides
    fun provideOnboardingContentStateLiveData(headsetManager: HeadsetManager): OnboardingContentStateLiveData {
        // Takes the HeadsetManager object itself, not just its deviceProvider as most bindings
        // here do.
        return OnboardingContentStateLiveData(headsetManager)
    }

    /**
     * PhoneNumberUtil.createInstance is given the application context. The !! turns a null result
     * into a NullPointerException, thrown when Hilt builds this dependency for a requester.
     */
    @Provides
    fun providePhoneNumberUtil(@ApplicationContext context: Context): PhoneNumberUtilInterface = PhoneNumberUtilInterfaceImp(PhoneNumberUtil.createInstance(context)!!)

    /**
     * ServiceStarterImpl is a Kotlin object. The soundscape controller and any other requester
     * therefore get the same starter.
     */
    @Provides
    fun provideServiceStarter(): ServiceStarter = ServiceStarterImpl

    /**
     * Takes no dependencies, so each request gets a new component.
     */
    @Provides
    fun provideUserManualComponent(): UserManualComponent {
        return UserManualComponent()
    }

    /**
     * Lets code that Hilt does not constructor-inject fetch the controller with
     * EntryPoints.get(applicationContext, ...). Because the interface is installed in
     * SingletonComponent, get() returns the same singleton instance that injected classes receive.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ProvideSoundscapePlayerControllerInterface {
        fun get(): SoundscapePlayerController
    }
}
