/*
 * Sets up the app's process-wide singletons when the process starts and releases the
 * device-protocol repositories when it terminates. onCreate stores the static app reference first,
 * then prepares the shared GAIA session and its repositories, logging, data migration, the
 * configuring helper, the headset manager and analytics, in that order. The headset manager calls
 * back into this class: new-device configuration and cancellation go to the AppConfiguringHelper,
 * and connection-state changes start foreground services. When the Britetix service app is
 * installed, uninstalling it schedules a relaunch of the splash screen and then ends the process.
 */
package com.britetix.moments.app

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.britetix.moments.R
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.audio.SoundPoolManager
import com.britetix.moments.analytics.Ai2FirebaseLogger
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.AnalyticsEventPublisher
import com.britetix.moments.analytics.CompositeLogger
import com.britetix.moments.analytics.PhoneDetails
import com.britetix.moments.analytics.insights.connectionerror.ErrorBritetixServiceConnectionFailedInsightEvent
import com.britetix.moments.analytics.mappers.HeadsetInfoCollectorAnalytics
import com.britetix.moments.analytics.store.PreferencesInsightStore
import com.britetix.moments.app.dataupdater.DataMigrator
import com.britetix.moments.app.dataupdater.PreferencesDataVersionRepo
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.app.meta.BritetixApps
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.appservice.AppService
import com.britetix.moments.configuration.AppConfiguringHelper
import com.britetix.moments.data.FindMyBritetixRepositoryImpl
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository
import com.britetix.moments.gaialib.repositories.buttoncontrol.VendorButtonControlRepository
import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository
import com.britetix.moments.gaialib.repositories.deviceinfo.DeviceInformationRepository
import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository
import com.britetix.moments.gaialib.repositories.equalizer.VendorGraphicsEqualizerRepository
import com.britetix.moments.gaialib.repositories.equalizer.VendorMaxGainsRepository
import com.britetix.moments.gaialib.repositories.features.FeaturesRepository
import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository
import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.secondarystatus.VendorSecondaryStatusRepository
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeRepository
import com.britetix.moments.gaialib.repositories.voicelanguage.VendorVoiceLanguageRepository
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantRepository
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.headset.CradleSerialNumberMigrator
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.Configuration
import com.britetix.moments.jabralib.EmulatedBritetixHelperProxy
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.BritetixHelperProxy
import com.britetix.moments.jabralib.BritetixSdkHelperProxy
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.LoggerRelay
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.productregistration.PreferenceProductRegistrationRepo
import com.britetix.moments.services.ServiceStarterImpl
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.splash.SplashActivity
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.util.NotificationCenter
import com.britetix.moments.util.log.AndroidLogger
import com.britetix.moments.util.log.FileLogger
import com.britetix.moments.util.log.Logg
import com.britetix.moments.voiceassistant.VoiceAssistantService
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.DeviceStateController
import unnamed.GaiaProvider
import java.util.Objects
import javax.inject.Inject

@HiltAndroidApp
class MomentsApp : Hilt_MomentsApp(), GeneratedComponentManager<Any> {
    /**
     * Assigned in onCreate before HeadsetManager is initialised, so the configure and cancel
     * callbacks handed to HeadsetManager find it set; any call before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appConfiguringHelper: AppConfiguringHelper
    /**
     * Stays null until listenForBritetixServiceUninstall creates a listener; a non-null value also
     * stops a second listener from being registered.
     */
    private var serviceUninstallListener: ServiceUninstallListener? = null
    var promptedUserAboutUninstallingBritetixService = false

    @Inject
    lateinit var appAnalyticsProvider: Lazy<Ai2FirebaseLogger>

    @Inject
    lateinit var headsetRepo: HeadsetRepo

    /**
     * Passed to HeadsetManager's Configuration as a function reference, so the headset library can
     * stop configuration that is in progress.
     */
    fun cancelAppConfiguring() = appConfiguringHelper.cancelAppConfiguring()

    fun configureNewlyConnectedDevice(
        device: Device,
        callback: Callback<Result<Unit>>,
    ) {
        // The helper is reset before every run, so each newly connected device is configured from
        // the helper's reset state, whatever an earlier run left behind.
        appConfiguringHelper.reset()
        appConfiguringHelper.configureApp(device, callback)
    }

    companion object {
        const val GOOGLE_FIT_PACKAGE_NAME = "com.google.android.apps.fitness"

        /**
         * Request code that identifies the restart PendingIntent; reusing the same code means a
         * new restart intent matches and replaces an earlier pending one.
         */
        private const val RESTART_PENDING_INTENT_ID = 123456

        /**
         * Holds the Application object, which lives as long as the process, so a static reference
         * does not outlive its owner; it is set first thing in onCreate, and reading it earlier
         * throws.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var app: MomentsApp

        /**
         * Every use of context in this class goes through this getter, so it depends on app having
         * been assigned.
         */
        @JvmStatic
        val context: Context
            get() = app

        /**
         * Build.VERSION_CODES.S is API level 31 (Android 12).
         */
        @JvmStatic
        val isAndroid12OrAbove: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        /**
         * Build.VERSION_CODES.O is API level 26 (Android 8.0).
         */
        @JvmStatic
        val isOreoOrAbove: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    private fun initAnalytics() {
        val analyticsCacheHandler = PreferencesInsightStore()
        val analyticsEventPublisher = AnalyticsEventPublisher()
        val logger = appAnalyticsProvider.get() as Ai2FirebaseLogger
        val composite = CompositeLogger(logger)
        // Analytics gets the logger twice, once inside the CompositeLogger and once on its own,
        // along with the preference-backed insight store, the event publisher, the headset
        // repository and phone details.
        Analytics.init(
            composite,
            logger,
            analyticsCacheHandler,
            analyticsEventPublisher,
            headsetRepo,
            PhoneDetails(),
        )
    }

    private fun initGaiaService() {
        // GaiaProvider has to be initialised first, because the connection manager, the session
        // and the vendor registry below are all read from it; every repository then shares that
        // single session.
        GaiaProvider.init(context)
        val connectionManager = GaiaProvider.getConnectionManager()
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.prepare(session, connectionManager)
        DeviceInformationRepository.prepare(session)
        FeaturesRepository.prepare(session)
        UpgradeRepository.prepare(session, connectionManager)
        VoiceAssistantRepository.prepare(session)
        MusicProcessingRepository.prepare(session)
        FitTestRepository.prepare(session)
        val registry = GaiaProvider.getVendorRegistry()
        // The vendor is built and registered before the Vendor* repositories, because each of them
        // takes it as a parameter; requireNonNull throws, which stops startup, if the registry has
        // no vendor callbacks.
        val vendor = BritetixV3Vendor(session, Objects.requireNonNull(registry.vendorCallbacks))
        registry.register(vendor)
        VendorButtonControlRepository.prepare(vendor, session)
        VendorBatteryStatusRepository.prepare(vendor, session)
        VendorSecondaryStatusRepository.prepare(vendor, session)
        VendorHearThroughRepository.prepare(vendor, session)
        VendorSideToneRepository.prepare(vendor, session)
        VendorMaxGainsRepository.prepare(vendor, session)
        VendorSoundModesRepository.prepare(vendor, session)
        VendorGraphicsEqualizerRepository.prepare(vendor, session)
        VendorInEarDetectionRepository.prepare(vendor, session)
        VendorLeveledANCRepository.prepare(vendor, session)
        VendorMyControlsRepository.prepare(vendor, session)
        VendorVoiceAssistantRepository.prepare(vendor, session)
        VendorVoiceLanguageRepository.prepare(vendor, session)
    }

    private fun initLogger() {
        val logger = Logg
        // Logg sends each message to two sinks, logcat through AndroidLogger and the
        // Moments_log.txt file through FileLogger, and LoggerRelay hands the same logger to the
        // headset library.
        logger.addLogger(AndroidLogger("AndroidLog"))
        logger.addLogger(FileLogger(this, "AppLog", "Moments_log.txt"))
        LoggerRelay.logger = logger
    }

    private fun initPrefsRepo(repo: SharedPrefsAppRepo) {
        // Any Throwable is caught, so a failure only gets logged; because all steps share one try
        // block, an exception while reading the country code also skips the Play services flag and
        // the app-start event.
        try {
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryCode = tm.networkCountryIso
            repo.setCountryCode(countryCode)
            FeatureToggles.DebugCountryCode.countryCode = countryCode
            // Only ConnectionResult.SUCCESS counts as available; any other status, such as
            // missing, outdated or disabled, stores false.
            val hasGooglePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            repo.hasGooglePlayServices = hasGooglePlayServices
            Analytics.logAppStarted(countryCode, hasGooglePlayServices)
        } catch (t: Throwable) {
            log("Failed to get country code: $t")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Has to come before everything else, because the context getter that initGaiaService and
        // later steps use reads app.
        app = this
        initGaiaService()
        initLogger()

        // Stored data is migrated before any component built below reads preferences or the
        // headset repository.
        DataMigrator(
            PreferencesDataVersionRepo(
                headsetRepo = headsetRepo,
                voiceAssistantRepository = PreferencesVoiceAssistantRepository(),
                preferences = PreferencesDataVersionRepo.createPreferences(),
            ),
        ).migrate()

        // initPrefsRepo later writes the country code and the Play services flag into this same
        // instance that the configuring helper holds.
        val appRepo = SharedPrefsAppRepo()
        appConfiguringHelper = AppConfiguringHelper(
            headsetRepo,
            PreferencesVoiceAssistantRepository(),
            appRepo = appRepo,
            cradleSerialNumberMigrator = CradleSerialNumberMigrator(
                getPreferences(),
                headsetRepo,
                PreferenceProductRegistrationRepo(),
                PersonalizeItemRepositoryImpl(AppDatabase.getInstance(context)),
                PreferencesCardRepository(getPreferences(), headsetRepo, ResourceProvider()),
                FindMyBritetixRepositoryImpl(AppDatabase.getInstance(context)),
                PreferencesVoiceAssistantRepository(),
            ),
        )

        // Runs only after appConfiguringHelper is assigned, because the Configuration it builds
        // holds references to configureNewlyConnectedDevice and cancelAppConfiguring.
        iniHeadsetManger()
        // Analytics has to be initialised before the Britetix service usage event below and before
        // initPrefsRepo, both of which log through it.
        initAnalytics()

        SoundPoolManager.init(this)
        Alexa.init(this)
        AppSessionWatcher.init()
        if (BritetixApps.BRITETIX_SERVICE.isInstalled()) {
            // User has britetix service installed. Start listening for if it gets uninstalled
            listenForBritetixServiceUninstall(this)
            Analytics.logBritetixServiceUsageEvent(
                assistInstalled = BritetixApps.ASSIST.isInstalled(),
                sportLifeInstalled = BritetixApps.SPORT_LIFE.isInstalled(),
            )
        }
        initPrefsRepo(appRepo)
        // DeviceStateController is initialised last; onTerminate relies on it when it stops the
        // provider.
        DeviceStateController.init(this)
    }

    /**
     * Android only calls onTerminate in emulated process environments, not on production devices,
     * so this cleanup does not run when a device kills the process.
     */
    override fun onTerminate() {
        if (FeatureToggles.UiFeatures.isVideoEnabled) {
            // The provider is stopped only when the video feature is on and Bluetooth is both
            // available and enabled; in every other case it is left alone.
            if (DeviceStateController.isBluetoothAvailable() && DeviceStateController.isBluetoothEnabled()) {
                DeviceStateController.stopProvider()
            }
        }
        stopGaiaService()
        super.onTerminate()
    }

    private fun listenForBritetixServiceUninstall(appContext: Context) {
        // Ensures one listener per process; the callback restarts the app through restartApp.
        if (serviceUninstallListener != null) return
        ServiceUninstallListener().also {
            serviceUninstallListener = it
            it.listen(appContext) {
                log("Restarting app")
                restartApp()
            }
        }
    }

    fun onDeviceConnectionStateChanged(state: DeviceConnectionState) {
        // Only the Connected state does anything; disconnects and every other state fall through
        // to the empty else branch.
        when (state) {
            is DeviceConnectionState.Connected -> {
                // AppService is started as a foreground service on every Connected event, whatever
                // the voice assistant settings are.
                ServiceStarterImpl.startForegroundService(AppService::class.java)

                val voiceAssistantRepo = PreferencesVoiceAssistantRepository()
                val voiceAssistant = voiceAssistantRepo.getPreferredVoiceAssistant()
                val wakewordEnabled = voiceAssistantRepo.getWakewordEnabled()

                // A null preference counts as SYSTEM_DEFAULT, so this is true only when a
                // non-default assistant was chosen.
                val isVoiceAssistantPreferenceSet =
                    (voiceAssistant ?: VoiceAssistantApplication.SYSTEM_DEFAULT) != VoiceAssistantApplication.SYSTEM_DEFAULT

                val isVoiceAssistantNotV3Alexa =
                    voiceAssistant == VoiceAssistantApplication.GOOGLE_BISTO ||
                        voiceAssistant == VoiceAssistantApplication.ALEXAAMA

                // VoiceAssistantService starts when wakeword or a non-default assistant is set,
                // unless that assistant is GOOGLE_BISTO or ALEXAAMA. For example, null with
                // wakeword off does not start it, GOOGLE_BISTO with wakeword on does not start it,
                // and any other non-default assistant does start it.
                if ((wakewordEnabled || isVoiceAssistantPreferenceSet) && !isVoiceAssistantNotV3Alexa) {
                    ServiceStarterImpl.startForegroundService(VoiceAssistantService::class.java)
                }
            }
            else -> {
            }
        }
    }

    private fun restartApp() {
        // Schedules the splash screen to open 100 ms from now and then kills the process;
        // AlarmManager, not this process, holds the alarm, so it still fires after System.exit.
        val i = Intent(this, SplashActivity::class.java)
        val restartIntent =
            if (isAndroid12OrAbove) {
                // On API 31 and up a PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE,
                // and setPackage limits the intent to this app's package.
                i.setPackage(context.packageName)
                PendingIntent.getActivity(this, RESTART_PENDING_INTENT_ID, i, PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getActivity(this, RESTART_PENDING_INTENT_ID, i, PendingIntent.FLAG_CANCEL_CURRENT)
            }
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // An RTC alarm does not wake the device, so if the device is asleep the relaunch waits
        // until it next wakes.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent)
        System.exit(0)
    }

    private fun stopGaiaService() {
        // The safe call skips the disconnect when there is no ConnectionRepository instance; the
        // releases below still run.
        ConnectionRepository.instance?.disconnect(context)
        // The releases mirror initGaiaService, each using the same session, and GaiaProvider is
        // released last, after every repository has let go of the session.
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.release(session)
        DeviceInformationRepository.release(session)
        FeaturesRepository.release(session)
        UpgradeRepository.release(session)
        VoiceAssistantRepository.release(session)
        MusicProcessingRepository.release(session)
        FitTestRepository.release(session)
        VendorButtonControlRepository.release(session)
        VendorBatteryStatusRepository.release(session)
        VendorSecondaryStatusRepository.release(session)
        VendorHearThroughRepository.release(session)
        VendorSideToneRepository.release(session)
        VendorMaxGainsRepository.release(session)
        VendorSoundModesRepository.release(session)
        VendorGraphicsEqualizerRepository.release(session)
        VendorInEarDetectionRepository.release(session)
        VendorLeveledANCRepository.release(session)
        VendorMyControlsRepository.release(session)
        VendorVoiceAssistantRepository.release(session)
        VendorVoiceLanguageRepository.release(session)
        GaiaProvider.release(context)
    }

    fun iniHeadsetManger() {
        val proxy: BritetixHelperProxy =
            if (AppInfo.isDevBuild() && AppInfo.isRunningOnEmulator()) {
                EmulatedBritetixHelperProxy()
            } else {
                BritetixSdkHelperProxy(context, Handler(Looper.getMainLooper()))
            }
        val config =
            Configuration(
                context = context,
                britetixHelperProxy = proxy,
                configureApp = ::configureNewlyConnectedDevice,
                cancelAppConfiguring = ::cancelAppConfiguring,
                openPreloadedSdkAssetsZip = { context.resources.openRawResource(R.raw.device_info) },
                onBritetixServiceBindError = {
                    Analytics.logBritetixServiceConnectionError(
                        ErrorBritetixServiceConnectionFailedInsightEvent.ErrorKey.FAILED_TO_BIND,
                        "failedToBindToBritetixService",
                        "BritetixSdkConnectionManager.fetchBritetixConnectionManager",
                    )
                    NotificationCenter.post(NotificationCenter.Type.BRITETIX_SERVICE_FAILED_TO_BIND)
                },
                onHeadsetConnectionError = {
                    NotificationCenter.post(NotificationCenter.Type.HEADSET_CONNECTION_ERROR)
                },
                onConfigurationError = {
                    NotificationCenter.post(NotificationCenter.Type.CONFIGURATION_ERROR)
                },
                headsetInfoCollectorAnalytics = HeadsetInfoCollectorAnalytics(),
            )
        HeadsetManager.init(context, config)
        HeadsetManager.apply {
            // The permission is checked only once, here. If it is not granted at that moment, this
            // method does not register onDeviceConnectionStateChanged, so connection events do not
            // start AppService or the voice assistant service through it.
            if (NearbyDevicesPermissionChecker.isPermissionGranted()) {
                addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
            }
        }
    }
}
