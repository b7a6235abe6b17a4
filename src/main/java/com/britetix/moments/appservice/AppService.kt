/*
 * Runs the headset companion service. It builds its detectors, LiveData sources and use cases
 * lazily from the shared HeadsetManager device provider and the injected repositories, wires them
 * together in onCreate and detaches its listeners in onDestroy. App visibility decides the
 * foreground state. While a device is connected, the service posts its notification as a
 * foreground service when the app goes to the background and hides it when the app comes back;
 * with no connected device, any visibility change stops the service. A disconnect schedules a
 * delayed shutDown, and a reconnect cancels it, runs the HRTF use case and resets settings
 * polling. Smart-sound detections flow through onMomentDetected, which selects the matching stored
 * moment and decides whether to announce it.
 */
package com.britetix.moments.appservice

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import androidx.lifecycle.LifecycleService
import com.britetix.moments.alexalib.audio.recording.AudioFocusManagerImpl
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.errors.ForegroundServiceNotStartedEvent
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.appservice.headsetbutton.MomentHeadsetButtonInteractionModel
import com.britetix.moments.appservice.momentnotification.MomentsNotificationViewModel
import com.britetix.moments.appservice.momentnotification.MomentsServiceNotificationHelper
import com.britetix.moments.appservice.momentnotification.NotificationMomentStateLiveData
import com.britetix.moments.findmyjabra.FindMyBritetixManager
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.settings.handler.SettingsPollingStrategy
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceBatteryStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.features.AmbienceModeFeatureLiveData
import com.britetix.moments.jabralib.livedata.features.FeaturesLiveData
import com.britetix.moments.jabralib.livedata.features.SpatialSoundLiveData
import com.britetix.moments.jabralib.usecases.SpatialSoundHRTFUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.moments.livedata.HeadsetMomentStorageLiveData
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.livedata.StoredSelectedMomentIdLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.prompts.MomentPromptFileProvider
import com.britetix.moments.moments.storage.MomentConfigRepository
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import com.britetix.moments.moments.switching.MomentHeadsetUpdater
import com.britetix.moments.moments.usecases.AnnounceMomentUseCase
import com.britetix.moments.moments.usecases.GetMomentPromptsEnabledUseCase
import com.britetix.moments.moments.usecases.RetrieveHeadsetMomentStorageUseCase
import com.britetix.moments.moments.usecases.SelectMomentUseCase
import com.britetix.moments.moments.usecases.SelectNextMomentUseCase
import com.britetix.moments.moments.usecases.SetPollingStrategyUseCase
import com.britetix.moments.services.startForegroundForConnectedDevices
import com.britetix.moments.smartsound.SharedPrefsSmartSoundSettingsRepository
import com.britetix.moments.smartsound.SmartSoundDeviceLiveData
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.SmartSoundStateRepository
import com.britetix.moments.smartsound.SmartSoundTuningParameters
import com.britetix.moments.smartsound.audioprovider.SamplingStrategy
import com.britetix.moments.smartsound.livedata.DetectionStateLiveData
import com.britetix.moments.smartsound.livedata.SmartSoundSceneLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorderImpl
import com.britetix.moments.smartsound.scenedetector.SceneDetectorImpl
import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult
import com.britetix.moments.smartsound.verification.LogEntryFileRecorder
import com.britetix.moments.smartsound.verification.SceneDetectorDebugRecorderImpl
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.soundplayer.AudioFocusRequestDuration
import com.britetix.moments.soundplayer.DuckableSoundPlayer
import com.britetix.moments.soundplayer.SoundPlayerImpl
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.util.GsonManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppService : Hilt_AppService() {
    /**
     * Built on first use from momentDetectorDebugRecorder's scene recorder, which is null unless
     * the moment-detector logging toggle is on.
     */
    private val sceneDetector by lazy { createSceneDetector(context = this) }
    /**
     * A single detector instance is shared by the notification state, the headset button model,
     * the scene LiveData and the binder. Its first access also builds sceneDetector and
     * momentDetectorDebugRecorder.
     */
    private val momentDetector by lazy { createMomentDetector(context = this) }
    /**
     * Created eagerly at construction and handed only to SelectMomentUseCase, which applies
     * selected moments to the headset.
     */
    private val homentHeadsetUpdater = MomentHeadsetUpdater(HeadsetManager.deviceProvider)
    /**
     * Created eagerly from the device provider and used only by the headset button model. The
     * lifecycle decisions use connectionStateLiveData instead, which is built from HeadsetManager
     * itself.
     */
    private val deviceConnectionStateLiveData = DeviceConnectionStateLiveData(HeadsetManager.deviceProvider)
    /**
     * Read by onMomentDetected and several other lazies. onCreate keeps it observed so its value
     * stays current while the service runs.
     */
    private val momentsLiveData by lazy {
        createMomentsLiveData(context = this)
    }
    private val featuresLiveData by lazy { createFeaturesLiveData() }
    /**
     * Derives the selected moment from the stored moments, the device features and the stored
     * selected id.
     */
    private val selectedMomentLiveData by lazy { createSelectedMomentLiveData(context = this) }
    private val announceMomentUseCase by lazy { createAnnounceMomentUseCase(context = this) }
    private val getMomentPromptsEnabledUseCase by lazy { createGetMomentPromptsEnabledUseCase() }
    private val retrieveStoredMomentStateUseCase by lazy {
        createRetrieveStoredMomentStateUseCase(context = this)
    }
    private val selectMomentUseCase by lazy { createSelectMomentUseCase(context = this) }
    private val setPollingStrategyUseCase by lazy { createSetPollingStrategyUseCase() }
    /**
     * Null when the logging toggle is off, and in that case no scene or moment debug files are
     * written.
     */
    private val momentDetectorDebugRecorder by lazy {
        createMomentDetectorDebugRecorder(context = this)
    }

    /**
     * Holds the moment picked by the previous detection, or null before the first one.
     * onMomentDetected compares against it so that a repeat detection of the same moment is not
     * announced again.
     */
    private var storedMoment: Moment? = null

    /**
     * Holds the delayed shutdown scheduled on disconnect, so that a later Connected state can
     * cancel it.
     */
    private var shutDownJob: Job? = null

    private val notificationManager by lazy { fetchNotificationManager(context = this) }

    /**
     * Injected before onCreate's body runs. Several lazy factories read it, so none of those
     * lazies may be touched earlier.
     */
    @Inject
    lateinit var headsetPreferences: HeadsetPreferences

    private val soundModeStateLiveData by lazy { createSoundModeStateLiveData() }
    private val spatialSoundStateLiveData by lazy { createSpatialSoundStateLiveData() }
    private val inCallLiveData by lazy { createInCallLiveData(context = this) }
    private val ambienceModeFeatureLiveData by lazy { createAmbienceModeFeatureLiveData() }
    private val ambienceModeChangeEventLiveData by lazy { createAmbienceModeChangeEventLiveData() }
    private val updateAmbienceModeUseCase by lazy { createUpdateAmbienceModeUseCase() }
    private val updateSoundModeUseCase by lazy { createUpdateSoundModesUseCase() }
    private val updateSpatialSoundUseCase by lazy { createUpdateSpatialSoundUseCase() }
    private val updateSpatialSoundHeadTrackingUseCase by lazy {
        createUpdateSpatialSoundHeadTrackingUseCase()
    }
    private val momentsNotificationViewModel by lazy {
        createMomentsNotificationViewModel(context = this)
    }
    private val momentHeadsetButtonInteractionModel by lazy {
        createMomentHeadsetButtonInteractionModel(context = this)
    }
    private val findMyBritetixManager by lazy { createFindMyBritetixManager(context = this) }

    private val connectionStateLiveData by lazy { createConnectionStateLiveData() }

    private val smartSoundSceneLiveData by lazy { createSmartSoundSceneLiveData(context = this) }
    /**
     * Created with an empty init listener. It speaks detected scene names only when
     * moment-detector logging is on.
     */
    private val textToSpeech by lazy { createTextToSpeech(context = this) }
    private val earbudConnectionStateLiveData by lazy {
        createEarbudConnectionStateLiveData(context = this)
    }
    /**
     * The same binder instance is returned for every bind and exposes the detector and its debug
     * recorder to bound clients.
     */
    private val binder by lazy { createBinder(appService = this) }
    @Inject
    lateinit var momentConfigRepository: MomentConfigRepository

    /**
     * Invoked on the IO dispatcher each time the connection state becomes Connected, with the
     * connected device.
     */
    @Inject
    lateinit var spatialSoundHRTFUseCase: SpatialSoundHRTFUseCase

    /**
     * super.onBind is kept so LifecycleService advances its lifecycle for bound clients before the
     * binder is returned.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Registers for visibility changes first, so appVisibilityChange can react while the rest
        // is wired.
        MomentsAppLifecycle.addObserver(::appVisibilityChange)

        // Creating this view model pulls in most of the lazy graph: the detector, the connection,
        // moment, battery and mode LiveData, and the selection and update use cases.
        momentsNotificationViewModel.init()
        momentHeadsetButtonInteractionModel.init()
        // The empty observer keeps momentsLiveData active for the service's lifecycle, so
        // onMomentDetected can read a current value.
        momentsLiveData.observe(this) { }
        // Detector callbacks go to onMomentDetected. onDestroy removes the listener again with the
        // same function reference.
        momentDetector.addOnMomentDetectedListener(::onMomentDetected)
        // Connection changes drive the delayed shutdown and the setup after a reconnect.
        connectionStateLiveData.observe(this) { state ->
            onConnectionStateChanged(context = this, state = state)
        }
        findMyBritetixManager.findMyBritetixState.observe(this) { state ->
            handleFindMyBritetixState(context = this, state = state)
        }
        earbudConnectionStateLiveData.observe(this) { state ->
            logEarbudConnectionState(state)
        }
        // When the toggle is off, smartSoundSceneLiveData and textToSpeech are never needed here.
        if (FeatureToggles.Logging.logMomentDetector()) {
            smartSoundSceneLiveData.observe(this) { scenes ->
                speakMomentScene(context = this, scenes)
            }
        }
        // The Find My Britetix manager can stop the service before the disconnect grace period
        // ends.
        findMyBritetixManager.addOnDisconnectAndLocationStoredListener(::onDisconnectAndLocationStored)
        // Logs the foregrounded event when the app is already visible at the moment the service is
        // created.
        if (MomentsAppLifecycle.isInForeground()) {
            Analytics.logAppForegrounded()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Find My Britetix error notification is cleared so it does not outlive the service.
        momentsNotificationViewModel.removeFmjErrorNotification()
        // Detaches the detector and Find My Britetix callbacks so neither calls into a destroyed
        // service.
        momentDetector.removeOnMomentDetectedListener(::onMomentDetected)
        findMyBritetixManager.removeOnDisconnectAndLocationStoredListener()
        MomentsAppLifecycle.removeObserver(::appVisibilityChange)
        // Stops any current utterance and releases the text-to-speech engine.
        textToSpeech.apply { stop(); shutdown() }
    }

    /**
     * Each start command calls startForeground, then immediately drops foreground status if the
     * app is visible, so the notification only stays while the app is in the background.
     * START_REDELIVER_INTENT asks the system to restart the service and redeliver the last intent
     * if its process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        log("onStartCommand called - starting foreground and posting a notification")
        goForeground()
        if (MomentsAppLifecycle.isInForeground()) {
            goBackground()
        }
        return START_REDELIVER_INTENT
    }

    /**
     * Any state other than Connected, including a null value, stops the service whatever the
     * visibility. In that case the polling strategy is left untouched. For example, backgrounding
     * the app while the headset is disconnected stops the service.
     */
    private fun appVisibilityChange(state: MomentsAppLifecycle.State) {
        logAppVisibilityChange(state)
        if (connectionStateLiveData.value !is DeviceConnectionState.Connected) {
            shutDown()
            return
        }
        // A visible app needs no notification; a hidden app keeps the service in the foreground
        // with its notification shown.
        when (state) {
            MomentsAppLifecycle.State.FOREGROUND -> goBackground()
            MomentsAppLifecycle.State.BACKGROUND -> goForeground()
        }
        setPollingStrategy(state)
    }

    private fun logAppVisibilityChange(state: MomentsAppLifecycle.State) {
        when (state) {
            MomentsAppLifecycle.State.FOREGROUND -> Analytics.logAppForegrounded()
            MomentsAppLifecycle.State.BACKGROUND -> Analytics.logAppBackgrounded()
        }
    }

    /**
     * In the foreground, settings are polled periodically if the feature toggle allows it,
     * otherwise fetched once. In the background, polling is turned off.
     */
    private fun setPollingStrategy(state: MomentsAppLifecycle.State) {
        when (state) {
            MomentsAppLifecycle.State.FOREGROUND -> {
                if (FeatureToggles.Settings.settingsPollingSupported) {
                    setPollingStrategyUseCase.invoke(SettingsPollingStrategy.Periodic())
                } else {
                    setPollingStrategyUseCase.invoke(SettingsPollingStrategy.FetchOnce)
                }
            }
            MomentsAppLifecycle.State.BACKGROUND -> {
                setPollingStrategyUseCase.invoke(SettingsPollingStrategy.None)
            }
        }
    }

    /**
     * Null states are skipped, so only real earbud states reach Analytics.
     */
    private fun logEarbudConnectionState(state: EarbudConnectionState?) {
        state?.let { Analytics.logEarbudConnectionStateUpdated(it) }
    }

    private fun goBackground() {
        log("AppService to background, i.e. hide the notification.")
        // Passing true removes the notification along with the foreground status.
        stopForeground(true)
    }

    /**
     * Builds a fresh notification under the view model's fixed id. Any exception from starting the
     * foreground is logged as an analytics error rather than thrown, so the service keeps running
     * in the non-foreground state.
     */
    private fun goForeground() {
        log("AppService to foreground, i.e. show the notification.")
        try {
            startForegroundForConnectedDevices(
                momentsNotificationViewModel.notificationId,
                momentsNotificationViewModel.createNotification()
            )
        } catch (e: Exception) {
            Analytics.logError(ForegroundServiceNotStartedEvent(AppService::class.java, e))
        }
    }

    /**
     * The context parameter is always this service at the call site.
     */
    private fun handleFindMyBritetixState(
        context: AppService,
        state: FindMyBritetixManager.FindMyBritetixState
    ) {
        // Only the permission-error and permission-granted states change the error notification;
        // every other state, including Disabled, leaves it as it is.
        when (state) {
            FindMyBritetixManager.FindMyBritetixState.LocationPermissionError -> {
                context.momentsNotificationViewModel.createFmjErrorNotification()
            }
            FindMyBritetixManager.FindMyBritetixState.LocationPermissionGranted -> {
                context.momentsNotificationViewModel.removeFmjErrorNotification()
            }
            else -> {
                // ignore
            }
        }
    }

    private fun onConnectionStateChanged(context: AppService, state: DeviceConnectionState) {
        // A disconnect schedules the shutdown after a grace period: 2 s when Find My Britetix is
        // disabled, otherwise LOCATION_READING_TIMEOUT (8 s) so a location reading can be stored.
        // onDisconnectAndLocationStored may stop the service before that.
        if (state is DeviceConnectionState.Disconnected) {
            // The check reads the current value. If the manager has no state yet, the else branch
            // applies and the longer 8 s delay is used.
            if (context.findMyBritetixManager.findMyBritetixState.value is FindMyBritetixManager.FindMyBritetixState.Disabled) {
                // FMJ is disabled, shut down promptly
                context.shutDownJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(2000)
                    context.shutDown()
                }
            } else {
                // FMJ is enabled, lengthen grace period for storing optional location reading
                context.shutDownJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(LOCATION_READING_TIMEOUT)
                    context.shutDown()
                }
            }
        }
        if (state is DeviceConnectionState.Connected) {
            // Cancels a pending disconnect shutdown. When none was scheduled, this does nothing.
            context.shutDownJob?.cancel()
            // Runs the HRTF use case off the main thread for the newly connected device.
            CoroutineScope(Dispatchers.IO).launch {
                context.spatialSoundHRTFUseCase.invoke(state.device)
            }

            // After 2 s, applies the polling strategy for the current app state.
            // appVisibilityChange only sets it on visibility transitions, so a fresh connection
            // needs this call too.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2_000)
                setPollingStrategy(MomentsAppLifecycle.getState())
            }
        }
    }

    /**
     * Called by the Find My Britetix manager once a disconnect's location is stored, and stops the
     * service right away instead of waiting for the grace timer.
     */
    internal fun onDisconnectAndLocationStored() {
        shutDown()
    }

    /**
     * Looks up the detected id in the stored moments and ignores it when there are no moments yet
     * or the id matches none. Prompts default to off if the use case does not succeed. With
     * prompts on: no earlier moment gives announce true; stored "a" with detected "b" gives true;
     * stored "a" with detected "a" again gives false. With prompts off, the announcement is always
     * false.
     */
    internal fun onMomentDetected(momentId: String) {
        // Moves to the main thread, where the LiveData value and storedMoment are read and
        // written.
        CoroutineScope(Dispatchers.Main).launch {
            momentsLiveData.value?.let { moments ->
                val automaticallySwitchMoments =
                    getMomentPromptsEnabledUseCase()
                        .successOrNull() ?: false
                val moment = moments.firstOrNull { it.id == momentId }
                moment?.let {
                    val announceAudio = if (storedMoment != null) {
                        automaticallySwitchMoments && storedMoment?.id != moment.id
                    } else {
                        automaticallySwitchMoments
                    }
                    // The stored moment is replaced before selection, so the next detection
                    // compares against this one.
                    storedMoment = moment
                    // Selection goes through the shared use case and is tagged with the
                    // smart-sound origin for insights.
                    selectMomentUseCase.invoke(
                        moment,
                        announceAudio,
                        MomentChangedInsightEvent.Origin.SMART_SOUND
                    )
                }
            }
        }
    }

    /**
     * Order matters here: cancelAll clears every notification this app posted, including the Find
     * My Britetix error. stopForeground(true) then drops foreground status before stopSelf ends the
     * service.
     */
    internal fun shutDown() {
        log("Stop Service")
        notificationManager.cancelAll()
        goBackground()
        stopSelf()
    }

    /**
     * Returns null when the external files directory is unavailable. Otherwise it opens a new
     * stream to the computed path, and the caller owns the stream and must close it.
     */
    internal fun openLogFileOutput(fileName: String): OutputStream? {
        // Open the output stream from the external files directory.
        val rootDir = MomentsApp.context.getExternalFilesDir(null)
        val rootPath = if (rootDir != null) {
            rootDir.absolutePath
        } else {
            log("Unable to get root directory")
            return null
        }

        // SmartSoundTuningParameters combines the root path and the file name into the full log
        // path.
        val logPath = SmartSoundTuningParameters.getLogFilePath(rootPath, fileName)
        val file = File(logPath)
        // Creates the parent directories so that a log path nested in subfolders can be opened.
        file.parentFile?.mkdirs()
        // FileOutputStream opened this way truncates an existing file of the same name.
        return FileOutputStream(file)
    }

    /**
     * Speaks the first result's scene with underscores removed, for example "quiet_room" becomes
     * "quietroom". An empty list or a null scene speaks "Unknown". QUEUE_FLUSH drops pending
     * utterances, and the spoken text doubles as the utterance id.
     */
    private fun speakMomentScene(context: AppService, scenes: List<MomentMapperResult?>) {
        var scene = scenes.firstOrNull()?.scene?.replace("_", "") ?: "Unknown"
        context.textToSpeech.speak(scene, TextToSpeech.QUEUE_FLUSH, null, scene)
    }

    /**
     * The prompts setting is read from the smart-sound settings stored in the default preferences,
     * together with the current device.
     */
    private fun createGetMomentPromptsEnabledUseCase(): GetMomentPromptsEnabledUseCase {
        return GetMomentPromptsEnabledUseCase(
            HeadsetManager.deviceProvider,
            SharedPrefsSmartSoundSettingsRepository(
                getPreferences()
            )
        )
    }

    private fun createUpdateSpatialSoundHeadTrackingUseCase() =
        UpdateSpatialSoundHeadTrackingUseCase(
            HeadsetManager.deviceProvider
        )

    private fun createUpdateAmbienceModeUseCase() =
        UpdateAmbienceModeUseCase(
            HeadsetManager.deviceProvider
        )

    /**
     * The init status is ignored; the engine is used only for debug scene speech.
     */
    private fun createTextToSpeech(context: AppService) =
        TextToSpeech(context, {})

    private fun createSmartSoundSceneLiveData(context: AppService) =
        SmartSoundSceneLiveData(
            context.momentDetector
        )

    private fun createUpdateSoundModesUseCase() =
        UpdateSoundModesUseCase(
            HeadsetManager.deviceProvider
        )

    /**
     * Returns null unless moment-detector logging is on. When on, the scene recorder writes
     * Gson-serialised entries to files and the recorder also tracks the selected moment.
     */
    private fun createMomentDetectorDebugRecorder(context: AppService) = if (FeatureToggles.Logging.logMomentDetector()) {
        MomentDetectorDebugRecorderImpl(
            context,
            SceneDetectorDebugRecorderImpl(
                GsonManager.gson,
                LogEntryFileRecorder {
                    // Each requested log file is opened through openLogFileOutput, which may
                    // return null.
                    context.openLogFileOutput(it)
                }
            ),
            context.selectedMomentLiveData
        )
    } else {
        null
    }

    private fun createInCallLiveData(context: AppService) =
        InCallLiveData(
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        )

    private fun createFindMyBritetixManager(context: AppService) =
        FindMyBritetixManager(
            context, context.headsetPreferences
        )

    private fun createUpdateSpatialSoundUseCase() =
        UpdateSpatialSoundUseCase(
            HeadsetManager.deviceProvider
        )

    private fun createSetPollingStrategyUseCase(): SetPollingStrategyUseCase {
        return SetPollingStrategyUseCase(
            HeadsetManager.deviceProvider
        )
    }

    /**
     * This single instance is shared by onMomentDetected, the notification helper and, through
     * SelectNextMomentUseCase, the headset button model.
     */
    private fun createSelectMomentUseCase(context: AppService): SelectMomentUseCase {
        return SelectMomentUseCase(
            context.retrieveStoredMomentStateUseCase,
            context.announceMomentUseCase,
            context.homentHeadsetUpdater
        )
    }

    /**
     * Uses the same SelectedMomentIdRepository singleton as the moment and selection LiveData.
     */
    private fun createRetrieveStoredMomentStateUseCase(context: AppService): RetrieveHeadsetMomentStorageUseCase {
        return RetrieveHeadsetMomentStorageUseCase(
            HeadsetManager.deviceProvider,
            context.momentConfigRepository,
            SelectedMomentIdRepository.get()
        )
    }

    private fun fetchNotificationManager(context: AppService) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Announcements play prompt files chosen from headsetPreferences through a ducking player that
     * holds short audio focus.
     */
    private fun createAnnounceMomentUseCase(context: AppService): AnnounceMomentUseCase {
        return AnnounceMomentUseCase(
            MomentPromptFileProvider(
                context.headsetPreferences
            ),
            DuckableSoundPlayer(
                AudioFocusManagerImpl(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager),
                AudioFocusRequestDuration.SHORT,
                SoundPlayerImpl()
            )
        )
    }

    private fun createSelectedMomentLiveData(context: AppService) = MomentSelectedStateLiveData(
        context.momentsLiveData,
        context.featuresLiveData,
        StoredSelectedMomentIdLiveData(
            HeadsetManager.deviceProvider,
            SelectedMomentIdRepository.get()
        )
    )
    private fun createFeaturesLiveData() = FeaturesLiveData(HeadsetManager.deviceProvider)

    /**
     * The stored moments come from the headset moment storage, combined with the config repository
     * and the selected id.
     */
    private fun createMomentsLiveData(context: AppService) = StoredMomentsLiveData(
        HeadsetMomentStorageLiveData(
            HeadsetManager.deviceProvider,
            context.momentConfigRepository,
            SelectedMomentIdRepository.get()
        )
    )

    /**
     * Detection state is persisted in the "smart_sound_preferences" preferences. The debug
     * recorder, when present, receives the detector's records.
     */
    private fun createMomentDetector(context: AppService) = SmartSoundMomentDetector(
        context,
        SmartSoundDeviceLiveData(HeadsetManager.deviceProvider),
        SamplingStrategy(
            3100L,
            10200L
        ),
        context.sceneDetector,
        SmartSoundStateRepository(getPreferences("smart_sound_preferences")),
        context.momentDetectorDebugRecorder
    )

    /**
     * Receives the debug recorder's scene recorder, or null when logging is off.
     */
    private fun createSceneDetector(context: AppService) = SceneDetectorImpl(
        context,
        context.momentDetectorDebugRecorder?.sceneDetectorDebugRecorder
    )

    /**
     * This is the connection source observed for the service lifecycle. It is also shared by the
     * battery, earbud and notification state.
     */
    private fun createConnectionStateLiveData() = DeviceConnectionStateLiveData(HeadsetManager)

    /**
     * NotificationMomentStateLiveData merges connection, moments, selection, detection, battery,
     * earbuds, Find My Britetix, modes, call and preference state into one notification state. The
     * helper receives the selection and update use cases, so notification actions can change
     * moments and headset modes.
     */
    private fun createMomentsNotificationViewModel(context: AppService) =
        MomentsNotificationViewModel(
            context,
            notificationStateLiveData =
                NotificationMomentStateLiveData(
                    context.connectionStateLiveData,
                    context.momentsLiveData,
                    context.selectedMomentLiveData,
                    DetectionStateLiveData(context.momentDetector),
                    DeviceBatteryStateLiveData(context.connectionStateLiveData),
                    earbudConnectionStateLiveData = DeviceEarbudConnectionStateLiveData(
                        context.connectionStateLiveData
                    ),
                    context.findMyBritetixManager.findMyBritetixState,
                    soundModeStateLiveData = context.soundModeStateLiveData,
                    spatialSoundStateLiveData = context.spatialSoundStateLiveData,
                    ambienceModeFeatureLiveData = context.ambienceModeFeatureLiveData,
                    ambienceModeChangeEventLiveData = context.ambienceModeChangeEventLiveData,
                    inCallLiveData = context.inCallLiveData,
                    headsetRepo = context.headsetPreferences
                ),
            MomentsServiceNotificationHelper(
                context,
                context,
                context.notificationManager,
                ResourceProvider(),
                context.momentsLiveData, context.selectMomentUseCase,
                context.updateAmbienceModeUseCase,
                context.updateSoundModeUseCase, context.updateSpatialSoundUseCase,
                context.updateSpatialSoundHeadTrackingUseCase
            )
        )

    private fun createSpatialSoundStateLiveData() = SpatialSoundLiveData(HeadsetManager.deviceProvider)

    /**
     * Uses its own FeaturesLiveData instance, separate from featuresLiveData.
     */
    private fun createSoundModeStateLiveData() = SoundModeStateLiveData(
        FeaturesLiveData(HeadsetManager.deviceProvider)
    )

    /**
     * The notification view model builds its own separate instance of this LiveData; this one only
     * feeds analytics logging.
     */
    private fun createEarbudConnectionStateLiveData(context: AppService) =
        DeviceEarbudConnectionStateLiveData(
            context.connectionStateLiveData
        )

    private fun createAmbienceModeChangeEventLiveData() =
        AmbienceModeChangeEventLiveData(
            HeadsetManager.deviceProvider
        )

    private fun createAmbienceModeFeatureLiveData() =
        AmbienceModeFeatureLiveData(
            HeadsetManager.deviceProvider
        )

    /**
     * The headset button model uses the eagerly built deviceConnectionStateLiveData, and moves to
     * the next moment through the shared selection use case.
     */
    private fun createMomentHeadsetButtonInteractionModel(context: AppService) =
        MomentHeadsetButtonInteractionModel(
            context,
            context.momentDetector,
            context.deviceConnectionStateLiveData,
            context.selectedMomentLiveData,
            context.momentsLiveData,
            context.announceMomentUseCase,
            SelectNextMomentUseCase(context.selectMomentUseCase),
        )

    private fun createBinder(appService: AppService) =
        AppServiceBinder(
            appService.momentDetector, appService.momentDetectorDebugRecorder
        )

    companion object {
        // Grace period in milliseconds for storing a location reading after a disconnect with Find
        // My Britetix enabled.
        private const val LOCATION_READING_TIMEOUT = 8_000L
        private const val TAG = "AppService"

        // Builds an explicit intent for starting or binding this service.
        fun getIntent(context: Context) = Intent(context, AppService::class.java)
        // Stops the service through the application context, after which onDestroy runs its
        // cleanup.
        fun stop() {
            MomentsApp.context.stopService(Intent(MomentsApp.context, AppService::class.java))
        }
    }
}
