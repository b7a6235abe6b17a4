/*
 * Runs in the background to keep moment selection in step with the headset. It lazily builds a
 * smart-sound moment detector, a notification view model and a headset-button handler around one
 * shared MomentsManager, and starts them in onCreate. Moments the detector reports become the
 * selected moment. The service drops foreground status while the app is visible, takes it back
 * when the app goes to the background, and stops itself once the headset is no longer connected.
 * The companion object starts and stops it through the application context.
 */
package com.britetix.moments.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.speech.tts.TextToSpeech
import androidx.lifecycle.Observer
import com.cylarex.jabraservice.BritetixServiceKeepAliveService
import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.audeeringlib.DetectionResult
import com.britetix.moments.audeeringlib.SmartSoundTuningParameters
import com.britetix.moments.audeeringlib.SmileHandlerFactory
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.services.headsetbutton.MomentHeadsetButtonDataProvider
import com.britetix.moments.services.headsetbutton.MomentHeadsetButtonHandler
import com.britetix.moments.services.momentnotification.MomentsLiveData
import com.britetix.moments.services.momentnotification.MomentsNotificationViewModel
import com.britetix.moments.services.momentnotification.MomentsServiceDataProvider
import com.britetix.moments.services.momentnotification.MomentsServiceNotificationHelper
import com.britetix.moments.smartsound.SceneToMomentMapper
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.SmartSoundStateRepository
import com.britetix.moments.smartsound.audioprovider.SamplingStrategy
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorderImpl
import com.britetix.moments.smartsound.scenedetector.SceneDetectorImpl
import com.britetix.moments.smartsound.verification.LogEntryFileRecorder
import com.britetix.moments.smartsound.verification.SceneDetectorDebugRecorderImpl
import com.britetix.moments.ui.moments.MomentsManager
import com.britetix.moments.ui.moments.home.momentspage.smartsound.DetectionStateLiveData
import com.britetix.moments.ui.moments.home.momentspage.smartsound.SelectedMomentLiveData
import com.britetix.moments.ui.moments.home.momentspage.smartsound.SmartSoundSceneLiveData
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.util.RunLaterThingy
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Service for running in background.
 * Controls mainly Moments Activation and shows the moment notification
 */
class AppBackgroundService : BritetixServiceKeepAliveService() {

    /**
     * Built on first use in onCreate, after construction has finished, so it sees the final debug
     * recorder. That recorder is null when moment-detector logging is off, which passes a null
     * scene recorder here.
     */
    private val sceneDetector: SceneDetectorImpl by lazy {
        SceneDetectorImpl(SmileHandlerFactory(::convertDetectionResultFromJson),
            momentDetectorDebugRecorder?.sceneDetectorDebugRecorder)
    }
    /**
     * Every lazy below reuses this one instance: the notification data, the button handler, the
     * scene live data and the binder.
     */
    val momentDetector: SmartSoundMomentDetector by lazy {
        SmartSoundMomentDetector(
            SamplingStrategy(3100L, 10100L),
            sceneDetector,
            SceneToMomentMapper(ResourceProvider()),
            HeadsetManager,
            SmartSoundStateRepository(getPreferences("smart_sound_preferences")),
            momentDetectorDebugRecorder)
    }
    /**
     * Initialised first in onCreate, which also creates connectionStateLiveData and momentDetector
     * through their lazy delegates.
     */
    private val momentsNotificationViewModel: MomentsNotificationViewModel by lazy {
        MomentsNotificationViewModel(
            this,
            MomentsServiceDataProvider(
                connectionStateLiveData,
                MomentsLiveData(momentsManager),
                SelectedMomentLiveData(momentsManager),
                DetectionStateLiveData(momentDetector)
            ),
            MomentsServiceNotificationHelper(this,
                ResourceProvider(),
                momentsManager)
        )
    }
    private val headsetButtonMomentChangeHandler: MomentHeadsetButtonHandler by lazy {
        MomentHeadsetButtonHandler(
            this, MomentHeadsetButtonDataProvider(
                HeadsetManager,
                momentsManager
            ), momentDetector
        )
    }
    private val connectionStateLiveData: DeviceConnectionStateLiveData by lazy { DeviceConnectionStateLiveData(
        HeadsetManager
    ) }
    private val smartSoundSceneLiveData: SmartSoundSceneLiveData by lazy { SmartSoundSceneLiveData(
        momentDetector
    ) }
    /**
     * Created only when a scene is first spoken, which happens only under the logging toggle. The
     * empty init listener means speak calls made before the engine is ready are not retried.
     */
    private val textToSpeech: TextToSpeech by lazy { TextToSpeech(this, TextToSpeech.OnInitListener {}) }
    /**
     * Built on the first bind and returned to every later bind. It shares the manager, detector
     * and debug recorder with the service.
     */
    private val binder: AppBackgroundServiceBinder by lazy { AppBackgroundServiceBinder(momentsManager, momentDetector, momentDetectorDebugRecorder) }

    val momentsManager: MomentsManager

    /**
     * Uses the application context rather than the service, so the manager does not keep a
     * reference to this service instance.
     */
    init {
        momentsManager = MomentsManager.createEngine(
            RunLaterThingy(1000L),
            MomentsApp.context,
            HeadsetPreferences(MomentsApp.context),
            HeadsetManager
        )
    }

    /**
     * Must stay below the init block because property initialisers run in declaration order and
     * this one needs momentsManager. Recorded detection results are written through
     * openLogFileOutput.
     */
    private val momentDetectorDebugRecorder: MomentDetectorDebugRecorderImpl? = if (FeatureToggles.Logging.logMomentDetector()) {
        MomentDetectorDebugRecorderImpl(SceneDetectorDebugRecorderImpl(GsonManager.getGson(), LogEntryFileRecorder<DetectionResult>(::openLogFileOutput)), momentsManager, this)
    } else {
        null // Disable debug recording
    }

    /**
     * Registers the lifecycle observer, then initialises the components. The detected-moment
     * listener is added only after momentDetector.init().
     */
    override fun onCreate() {
        super.onCreate()
        MomentsAppLifecycle.addObserver(::appVisibilityChange)
        momentsNotificationViewModel.init()
        headsetButtonMomentChangeHandler.init()
        momentDetector.init()
        momentDetector.addOnMomentDetectedListener(::onMomentDetected)

        // Tied to this service's lifecycle. Only a Disconnected state ends the service; every
        // other state is ignored.
        connectionStateLiveData.observe(this, Observer {
            if (it is DeviceConnectionState.Disconnected) {
                log("Stop self")
                stopForeground(true)
                stopSelf()
            }
        })

        if (FeatureToggles.Logging.logMomentDetector()) {
            // Debug aid that speaks the latest scene, for example "quiet_office" becomes
            // "quietoffice", and an empty list speaks "Unknown". QUEUE_FLUSH drops any speech
            // still queued.
            smartSoundSceneLiveData.observe(this, Observer { scenes ->
                val utteranceId = scenes.lastOrNull()?.scene?.replace("_", "") ?: "Unknown"
                textToSpeech.speak(utteranceId, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
            })
        }
    }

    /**
     * Promotes to foreground on every start, which Android requires after startForegroundService,
     * and then demotes at once if the app is visible. START_STICKY asks the system to recreate the
     * service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        log("onStartCommand called - starting foreground and posting a notification")
        startForeground(momentsNotificationViewModel.notificationId, momentsNotificationViewModel.createNotification())

        if (MomentsAppLifecycle.isInForeground()) {
            log("Stop Foreground")
            stopForeground(true)
        }
        return START_STICKY
    }

    /**
     * The result of super.onBind is ignored, so every client gets this service's own binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        super.onBind(intent)
        return binder
    }

    /**
     * Reverses the listener and observer registrations made in onCreate and shuts down the
     * detector.
     */
    override fun onDestroy() {
        super.onDestroy()
        momentDetector.removeOnMomentDetectedListener(::onMomentDetected)
        momentDetector.onDestroy()
        MomentsAppLifecycle.removeObserver(::appVisibilityChange)
    }

    /**
     * Any state other than Connected stops the service, including a null value before the live
     * data has emitted, whichever visibility is reported. Visibility states other than FOREGROUND
     * and BACKGROUND change nothing.
     */
    private fun appVisibilityChange(isForeground: MomentsAppLifecycle.State) {
        if (connectionStateLiveData.value !is DeviceConnectionState.Connected) {
            log("Stop self")
            stopForeground(true)
            stopSelf()
            return
        }

        when (isForeground) {
            MomentsAppLifecycle.State.FOREGROUND -> {
                log("Stop Foreground")
                stopForeground(true)
            }
            MomentsAppLifecycle.State.BACKGROUND -> {
                log("Start Foreground")
                startForeground(momentsNotificationViewModel.notificationId, momentsNotificationViewModel.createNotification())
            }
            else -> {}
        }
    }

    /**
     * Resolves the file name under the external storage root and creates missing parent
     * directories. FileOutputStream truncates an existing file, and the caller owns the returned
     * stream and must close it.
     */
    private fun openLogFileOutput(fileName: String): OutputStream {
        val path = SmartSoundTuningParameters.getLogFilePath(
            Environment.getExternalStorageDirectory().toString(),
            fileName)
        val file = File(path)
        file.parentFile.mkdirs()
        return FileOutputStream(file)
    }

    /**
     * Handed to SmileHandlerFactory as its parser. Gson throws on malformed JSON, and that
     * exception reaches the caller.
     */
    internal fun convertDetectionResultFromJson(jsonString: String): DetectionResult {
        return GsonManager.getGson().fromJson(jsonString, DetectionResult::class.java)
    }

    /**
     * Marks the change with the SMART_SOUND origin so insight events can tell detector-driven
     * selections from other sources.
     */
    private fun onMomentDetected(momentId: String) {
        momentsManager.setSelectedMoment(momentId, true, MomentChangedInsightEvent.Origin.SMART_SOUND)
    }

    companion object {
        /**
         * From Android O onward it uses startForegroundService, which obliges onStartCommand to
         * call startForeground soon afterwards. Older versions use a plain startService.
         */
        fun start() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                "AppBackgroundService".log("Start Foreground")
                MomentsApp.context.startForegroundService(
                    Intent(
                        MomentsApp.context,
                        AppBackgroundService::class.java
                    )
                )
            } else {
                MomentsApp.context.startService(Intent(MomentsApp.context, AppBackgroundService::class.java))
            }
        }

        fun stop() {
            MomentsApp.context.stopService(Intent(MomentsApp.context, AppBackgroundService::class.java))
        }

        /**
         * Builds the same explicit intent from a caller-supplied context, for callers that bind or
         * start the service themselves.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AppBackgroundService::class.java)
        }
    }
}
