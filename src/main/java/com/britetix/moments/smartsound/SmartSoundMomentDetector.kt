/*
 * Drives smart-sound moment detection as a state machine that turns device connections, start/stop
 * requests, audio chunks and classifier results into MomentDetectorEvent values handled by
 * onEvent. A connected supported device supplies an AudioProvider whose audio chunks are forwarded
 * to the SceneDetector; the detector's scene results are mapped into MomentMapperResult lists,
 * buffered, and published before a MomentDetected event moves the state to Detected. Every state
 * change goes through setState, which notifies state listeners, and the persisted active flag from
 * StateRepository lets detection resume when a supported device reconnects. Starting, stopping and
 * result processing run as coroutines on the given dispatcher, which is Main by default.
 */
package com.britetix.moments.smartsound

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.smartsound.Origin
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.smartsound.audioprovider.AudioProvider
import com.britetix.moments.smartsound.audioprovider.SamplingStrategy
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorderImpl
import com.britetix.moments.smartsound.scenedetector.SceneDetector
import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult
import com.britetix.moments.smartsound.scenetomoment.SceneToMomentMapping
import com.britetix.moments.ui.util.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.MomentEntry
import unnamed.SceneMoment
import unnamed.SceneState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SmartSoundMomentDetector(
    lifecycleOwner: LifecycleOwner,
    deviceLiveData: SmartSoundDeviceLiveData,
    private val samplingStrategy: SamplingStrategy,
    private val sceneDetector: SceneDetector,
    private val stateRepository: StateRepository,
    private val momentDetectorDebugRecorder: MomentDetectorDebugRecorderImpl?,
    private val analytics: Analytics = Analytics,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : MomentDetector {
    /**
     * Stays null until a supported device connects; calls made through it before then do nothing
     * and yield null.
     */
    private var audioProvider: AudioProvider? = null
    /**
     * Detection starts as Unsupported, so no start request succeeds until a
     * SupportedDeviceConnected event has moved it to Inactive.
     */
    private var currentState: MomentDetector.State = MomentDetector.State.Unsupported
    /**
     * The explicit getState and setState functions carry JvmName annotations so their JVM names do
     * not clash with this property's generated accessors.
     */
    override var state: MomentDetector.State
        get() = getState()
        set(value) = setState(value)

    // Number of recorded audio chunks and bytes received in the current detection session.
    private var recordedAudioEventCount: Long = 0
    private var recordedAudioByteCount: Long = 0
    /**
     * Holds the mapped scene results that scene listeners receive; listeners are always handed a
     * copy made with toList.
     */
    private val momentsBuffer = MomentBuffer()

    /**
     * All listener lists are copy-on-write, so a listener can add or remove listeners while a
     * notification loop runs; that loop keeps iterating the snapshot taken when it started.
     */
    private val stateListeners: MutableList<(MomentDetector.State) -> Unit> = CopyOnWriteArrayList()

    private val onSceneDetectedListeners: MutableList<(List<MomentMapperResult>) -> Unit> =
        CopyOnWriteArrayList()
    private val onMomentDetectedListeners: MutableList<(String) -> Unit> =
        CopyOnWriteArrayList()
    private val onErrorListeners: MutableList<() -> Unit> =
        CopyOnWriteArrayList()

    init {
        // Observation is tied to the lifecycle owner, so device changes only reach onEvent while
        // that owner is active; a null device state is dropped.
        deviceLiveData.observe(lifecycleOwner) { state ->
            val event = when (state) {
                is SmartSoundDeviceState.SupportedDeviceConnected -> {
                    MomentDetectorEvent.SupportedDeviceConnected(state.audioProvider)
                }
                SmartSoundDeviceState.UnsupportedDeviceConnected -> {
                    MomentDetectorEvent.UnsupportedDeviceConnected
                }
                SmartSoundDeviceState.DeviceDisconnected -> {
                    MomentDetectorEvent.DeviceDisconnected
                }
                null -> return@observe
            }
            onEvent(event)
        }
    }

    override fun setActive(active: Boolean) {
        if (active) {
            onEvent(MomentDetectorEvent.StartDetection)
        } else {
            onEvent(MomentDetectorEvent.StopDetection)
        }
    }

    override fun addStateListener(listener: (MomentDetector.State) -> Unit) {
        stateListeners.add(listener)
        // The new listener is called at once with the current state, so it needs no separate
        // initial query.
        listener(getState())
    }

    override fun removeStateListener(listener: (MomentDetector.State) -> Unit) {
        stateListeners.remove(listener)
    }

    override fun addOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit) {
        onSceneDetectedListeners.add(listener)
        // Replays the buffered results at registration; moment and error listeners get no such
        // replay.
        listener(momentsBuffer.buffer.toList())
    }

    override fun removeOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit) {
        onSceneDetectedListeners.remove(listener)
    }

    override fun addOnMomentDetectedListener(listener: (String) -> Unit) {
        onMomentDetectedListeners.add(listener)
    }

    override fun removeOnMomentDetectedListener(listener: (String) -> Unit) {
        onMomentDetectedListeners.remove(listener)
    }

    override fun addOnErrorListener(listener: () -> Unit) {
        onErrorListeners.add(listener)
    }

    override fun removeOnErrorListener(listener: () -> Unit) {
        onErrorListeners.remove(listener)
    }

    @JvmName("currentState")
    fun getState() = currentState

    fun onEvent(event: MomentDetectorEvent) {
        when (event) {
            MomentDetectorEvent.DeviceDisconnected,
            MomentDetectorEvent.UnsupportedDeviceConnected,
            -> {
                // The deactivation event is logged only for a disconnect, not for an unsupported
                // device, and only when the prior state reports isSupported.
                if (event is MomentDetectorEvent.DeviceDisconnected && getState().isSupported) {
                    analytics.logSmartSoundDeactivated(Origin.HEADSET_CONNECTION)
                }
                when (getState()) {
                    MomentDetector.State.Detecting,
                    is MomentDetector.State.Detected,
                    is MomentDetector.State.Inactive,
                    -> {
                        // The persisted active flag is left untouched here, so a later supported
                        // connection restarts detection automatically.
                        setState(MomentDetector.State.Unsupported)
                        stopAllProcessing()
                    }

                    else -> {
                        // Ignore
                    }
                }
            }

            is MomentDetectorEvent.SupportedDeviceConnected -> {
                setupAudioProvider(event)
                setState(MomentDetector.State.Inactive)

                // If detection was active when it was last stored, a RestartDetection follows; it
                // passes the Inactive check because the state was just set above.
                val activeStorageState = stateRepository.retrieveActiveState(defaultValue = false)
                if (activeStorageState) {
                    onEvent(MomentDetectorEvent.RestartDetection)
                }
            }

            is MomentDetectorEvent.RestartDetection,
            is MomentDetectorEvent.StartDetection,
            -> {
                // Detection can only be started from the inactive state.
                if (getState() != MomentDetector.State.Inactive) {
                    return
                }

                // The state only becomes Detecting once startSampling returns inside this
                // coroutine, after the scene detector's listener is set and detection has started.
                CoroutineScope(dispatcher).launch {
                    log("[SSC] StartDetection state=${getState()} event=${event::class.simpleName}")
                    sceneDetector.setDetectionResultListener { state -> val result = state as SceneState.SceneChanged
                        log("[SSC] Detection callback moment=${result.selectedMoment} volumeDbfs=${result.volumeDbfs}")
                        onEvent(MomentDetectorEvent.Detection(result))
                    }

                    sceneDetector.startDetection()
                    // A null audio provider makes the result null and falls to the else branch,
                    // which stops the scene detector that was just started.
                    when (val result = audioProvider?.startSampling()) {
                        is Result.Success -> {
                            setState(MomentDetector.State.Detecting)
                            stateRepository.storeActiveState(true)
                            // Reset the counters for the new detection session.
                            recordedAudioEventCount = 0
                            recordedAudioByteCount = 0
                            log("[SSC] Sampling started successfully")

                            // A restart is triggered by a headset connection.
                            if (event is MomentDetectorEvent.RestartDetection) {
                                analytics.logSmartSoundActivated(Origin.HEADSET_CONNECTION)
                            }
                        }
                        is Result.Error -> {
                            log("[SSC] Sampling start failed: ${result.exception.message}")
                            // Stop scene detection when sampling could not be started
                            sceneDetector.stopDetection()
                            // The original start or restart event is kept as the cause, which
                            // decides below whether error listeners are told.
                            onEvent(MomentDetectorEvent.DetectionError(result, event))
                        }
                        else -> {
                            log("[SSC] Sampling start returned unexpected result")
                            stopAllProcessing()
                        }
                    }
                }
            }

            is MomentDetectorEvent.StopDetection -> {
                // Stopping is accepted only from Detecting or Detected; in Inactive or Unsupported
                // the event is ignored and the stored flag stays as it was.
                val currentState = getState()
                if (currentState == MomentDetector.State.Detecting || currentState is MomentDetector.State.Detected) {
                    setState(MomentDetector.State.Inactive)
                    stateRepository.storeActiveState(active = false)
                    stopAllProcessing()
                }
            }

            is MomentDetectorEvent.RecordedAudioAvailable -> {
                when (getState()) {
                    MomentDetector.State.Unsupported,
                    MomentDetector.State.Inactive,
                    -> {
                        // Audio that arrives while not detecting triggers another stop of sampling
                        // and scene detection instead of being analysed.
                        stopAllProcessing()
                    }

                    MomentDetector.State.Detecting,
                    is MomentDetector.State.Detected,
                    -> {
                        recordedAudioEventCount++
                        recordedAudioByteCount += event.audioData.size
                        // Log the first chunk, every 20th chunk and each start of a clip
                        if (recordedAudioEventCount == 1L ||
                            recordedAudioEventCount % 20L == 0L ||
                            event.isStartOfClip
                        ) {
                            log(
                                "[SSC] RecordedAudioAvailable count=$recordedAudioEventCount " +
                                    "bytes=$recordedAudioByteCount chunkBytes=${event.audioData.size} " +
                                    "isStart=${event.isStartOfClip}",
                            )
                        }
                        sceneDetector.onRecordedAudioAvailable(event.audioData)
                    }
                }
            }

            is MomentDetectorEvent.Detection -> {
                // Results arriving after detection has stopped are discarded and processing is
                // stopped again.
                if (getState() is MomentDetector.State.Detecting || getState() is MomentDetector.State.Detected) {
                    CoroutineScope(dispatcher).launch {
                        processDetectionResult(event.result)
                    }
                } else {
                    stopAllProcessing()
                }
            }

            is MomentDetectorEvent.MomentDetected -> {
                log("[SSC] MomentDetected momentId=${event.momentId}")
                // The state moves to Detected on every result, even when the moment is unchanged,
                // so state listeners hear each detection.
                setState(MomentDetector.State.Detected(event.momentId))
                onMomentDetectedListeners.forEach { it(event.momentId) }
            }

            is MomentDetectorEvent.DetectionError -> {
                // Only failures whose cause is the StartDetection object reach error listeners;
                // restart failures and streaming errors, whose cause is the connection event, are
                // silently dropped.
                if (event.cause == MomentDetectorEvent.StartDetection) {
                    // The failure message is logged only in dev builds.
                    if (AppInfo.isDevBuild()) {
                        log("Failed to start SmartSound (${event.error.exception.message})")
                    }

                    onErrorListeners.forEach { it() }
                }
            }
        }
    }

    /**
     * Runs the steps in a fixed order: buffer the mapped results, record them for debugging,
     * notify scene listeners, then raise MomentDetected for the selected moment.
     */
    private suspend fun processDetectionResult(result: SceneState.SceneChanged) {
        val momentResults = result.entries.toMomentMapperResults(
            selectedMoment = result.selectedMoment,
            volumeDbfs = result.volumeDbfs,
        )
        momentsBuffer.onDetection(momentResults)
        // The debug recorder is optional and receives the buffer's moment ids and confidences
        // together with the classifier tag.
        momentDetectorDebugRecorder?.onDetectionResult(momentsBuffer.getMomentIdsAndConfidences(), CLASSIFIER_DEBUG_INFO)
        onSceneDetectedListeners.forEach { it(momentsBuffer.buffer.toList()) }
        log("Classifier volume dBFS = ${result.volumeDbfs}")
        val momentId = result.selectedMoment.toSceneToMomentMappingMoment().id
        log("Detected moment (momentId = $momentId)")
        onEvent(MomentDetectorEvent.MomentDetected(momentId))
    }

    /**
     * Connects the provider's audio and error callbacks to onEvent and applies the sampling
     * strategy before the provider is stored for later start and stop calls.
     */
    private fun setupAudioProvider(event: MomentDetectorEvent.SupportedDeviceConnected) {
        val audioProvider = event.audioProvider

        audioProvider.setAudioDataListener { audioData, isStartOfClip ->
            onEvent(
                MomentDetectorEvent.RecordedAudioAvailable(
                    audioData = audioData,
                    isStartOfClip = isStartOfClip,
                ),
            )
        }

        // Streaming errors carry the connection event as their cause, so they never match the
        // StartDetection check in the DetectionError handler.
        audioProvider.setStreamingErrorListener { error ->
            onEvent(
                MomentDetectorEvent.DetectionError(
                    error = error,
                    cause = event,
                ),
            )
        }

        audioProvider.setAudioSamplingStrategy(samplingStrategy)

        this@SmartSoundMomentDetector.audioProvider = audioProvider
    }

    /**
     * The stop runs asynchronously on the dispatcher, so state changes made by the caller take
     * effect before sampling actually stops.
     */
    private fun stopAllProcessing() {
        CoroutineScope(dispatcher).launch {
            audioProvider?.stopSampling()
            sceneDetector.stopDetection()
        }
    }

    /**
     * Each classifier entry becomes one result that holds its own moment and confidence and shares
     * the selected moment's name, the volume and the debug tag; an empty entry list yields an
     * empty list.
     */
    private fun List<MomentEntry>.toMomentMapperResults(
        selectedMoment: SceneMoment,
        volumeDbfs: Float,
    ): List<MomentMapperResult> =
        map { entry ->
            MomentMapperResult(
                entry.moment.toSceneToMomentMappingMoment(),
                selectedMoment.name,
                entry.confidence,
                volumeDbfs,
                CLASSIFIER_DEBUG_INFO,
            )
        }

    /**
     * Maps each scene moment one-to-one onto the mapping's moment constant; the when has no else
     * branch, so a new SceneMoment value must be added here.
     */
    private fun SceneMoment.toSceneToMomentMappingMoment(): SceneToMomentMapping.Moment =
        when (this) {
            SceneMoment.Commute -> SceneToMomentMapping.Moment.COMMUTE
            SceneMoment.InPublic -> SceneToMomentMapping.Moment.IN_PUBLIC
            SceneMoment.InPrivate -> SceneToMomentMapping.Moment.IN_PRIVATE
        }

    @JvmName("changeState")
    fun setState(value: MomentDetector.State) {
        this.currentState = value
        // Listeners are called synchronously on whatever thread calls setState, after the new
        // value has been stored.
        stateListeners.forEach { it(value) }
    }

    /**
     * Persists whether detection should be active, so that a reconnection can resume it.
     */
    interface StateRepository {

        fun retrieveActiveState(defaultValue: Boolean): Boolean

        fun storeActiveState(active: Boolean)
        var microphoneAccessGranted: Boolean
    }

    companion object {
        /**
         * A fixed tag attached to every mapped result and to each debug recording.
         */
        private const val CLASSIFIER_DEBUG_INFO = "ClassifierDirect"
    }
}
