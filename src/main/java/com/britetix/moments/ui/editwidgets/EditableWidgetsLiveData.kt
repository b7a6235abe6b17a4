/*
 * Combines the stored widget order, the enabled widgets and eight headset feature states into one
 * EditableWidgets value for the widget editor. Each source registered in init stores its latest
 * value in a field and triggers updateValue. Most handlers do this through a coroutine on the
 * given dispatcher that replaces any earlier pending one. updateValue publishes nothing until all
 * ten fields hold a value. It then filters every widget list by what the current features and the
 * connected device support. Two fetched flags gate the sound mode widget, and reset clears them.
 */
package com.britetix.moments.ui.editwidgets

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isAdjustableAmbienceModeSupported
import com.britetix.moments.jabralib.devices.definition.isAdjustableValueANCSupported
import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.headset.features.Soundscape
import com.britetix.moments.jabralib.headset.features.StepCounter
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSound
import com.britetix.moments.jabralib.livedata.features.ActiveNoiseCancellationLiveData
import com.britetix.moments.jabralib.livedata.features.AmbienceModeFeatureLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.SoundscapeLiveData
import com.britetix.moments.jabralib.livedata.features.SpatialSoundForMediaLiveData
import com.britetix.moments.jabralib.livedata.features.StepCounterLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.widgets.EnabledWidgetsLiveData
import com.britetix.moments.widgets.WidgetOrderLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sources only deliver values while this LiveData is active, so it must be observed. The
 * dispatcher defaults to Main because setting value belongs on the main thread.
 */
class EditableWidgetsLiveData(
    widgetOrderLiveData: WidgetOrderLiveData,
    enabledWidgetsLiveData: EnabledWidgetsLiveData,
    hearThroughLiveData: HearThroughLiveData,
    activeNoiseCancellationLiveData: ActiveNoiseCancellationLiveData,
    musicEqualizerLiveData: MusicEqualizerLiveData,
    inCallBusyLightLiveData: InCallBusyLightLiveData,
    stepCounterLiveData: StepCounterLiveData,
    ambienceModeFeatureLiveData: AmbienceModeFeatureLiveData,
    soundscapeLiveData: SoundscapeLiveData,
    spatialSoundForMediaLiveData: SpatialSoundForMediaLiveData,
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : MediatorLiveData<EditableWidgets>() {
    /**
     * Both flags are set on the first hear-through and ambience mode emissions and cleared by
     * reset. While either is false, the SoundMode widget counts as unsupported even if a feature
     * reports support.
     */
    private var hearthroughFetched = false
    private var ambienceModeFetched = false
    /**
     * These are the latest emitted values, null until their source first emits. updateValue stops
     * early while any of them is still null.
     */
    private var widgetOrder: Set<Widget>? = null
    private var activeNoiseCancellation: ActiveNoiseCancellation? = null
    private var spatialSound: SpatialSound? = null
    private var enabledWidgets: Set<Widget>? = null
    private var hearThrough: HearThrough? = null
    private var musicEqualizer: MusicEqualizer? = null
    private var inCallBusyLight: InCallBusyLight? = null
    private var stepCounter: StepCounter? = null
    private var ambienceMode: AmbienceMode? = null
    private var soundscape: Soundscape? = null
    /**
     * Holds the recompute launched by the last scheduling handler. Cancelling it before launching
     * a new one drops a recompute that has not started yet, so a burst of emissions can collapse
     * into fewer publications.
     */
    private var job: Job? = null

    /**
     * Each source forwards to a handler that stores the value and triggers a recompute.
     * Registration order has no effect on the result, because nothing is published until every
     * field is set.
     */
    init {
        addSource(widgetOrderLiveData) {
            onWidgetOrderChanged(it)
        }
        addSource(enabledWidgetsLiveData) {
            onEnabledWidgetsChanged(it)
        }
        addSource(hearThroughLiveData) {
            onHearThroughChanged(it)
        }
        addSource(activeNoiseCancellationLiveData) {
            onActiveNoiseCancellationChanged(it)
        }
        addSource(musicEqualizerLiveData) {
            onMusicEqualizerChanged(it)
        }
        addSource(inCallBusyLightLiveData) {
            onInCallBusyLightChanged(it)
        }
        addSource(stepCounterLiveData) {
            onStepCounterChanged(it)
        }
        addSource(ambienceModeFeatureLiveData) {
            onAmbienceModeChanged(it)
        }
        addSource(soundscapeLiveData) {
            onSoundscapeChanged(it)
        }
        addSource(spatialSoundForMediaLiveData) {
            onSpatialSoundChanged(it)
        }
    }

    private fun onMusicEqualizerChanged(musicEqualizer: MusicEqualizer) {
        this.musicEqualizer = musicEqualizer
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    private fun onInCallBusyLightChanged(inCallBusyLight: InCallBusyLight) {
        this.inCallBusyLight = inCallBusyLight
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    /**
     * Unlike most handlers, this one recomputes at once inside the observer callback instead of
     * scheduling a job. It also leaves any pending job in place.
     */
    private fun onSoundscapeChanged(soundscape: Soundscape) {
        this.soundscape = soundscape
        updateValue()
    }

    private fun onEnabledWidgetsChanged(enabledWidgets: Set<Widget>) {
        this.enabledWidgets = enabledWidgets
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    private fun onStepCounterChanged(stepCounter: StepCounter) {
        this.stepCounter = stepCounter
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    /**
     * Marking ambience mode as fetched is one of the two conditions SoundMode needs in
     * isSupported.
     */
    private fun onAmbienceModeChanged(ambienceMode: AmbienceMode) {
        this.ambienceMode = ambienceMode
        ambienceModeFetched = true
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    private fun onHearThroughChanged(hearThrough: HearThrough) {
        this.hearThrough = hearThrough
        // Marking hear-through as fetched is the other condition SoundMode needs.
        hearthroughFetched = true
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    private fun onActiveNoiseCancellationChanged(activeNoiseCancellation: ActiveNoiseCancellation) {
        this.activeNoiseCancellation = activeNoiseCancellation
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    /**
     * Like the soundscape handler, this recomputes synchronously and does not touch the pending
     * job.
     */
    private fun onSpatialSoundChanged(spatialSound: SpatialSound) {
        this.spatialSound = spatialSound
        updateValue()
    }

    private fun onWidgetOrderChanged(widgetOrder: Set<Widget>) {
        this.widgetOrder = widgetOrder
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    /**
     * updateValue is public so reset and callers can force a recompute. It reads only the stored
     * fields, so it does nothing until each of the ten sources has emitted at least once.
     */
    fun updateValue() {
        val widgetOrder = widgetOrder ?: return
        val enabledWidgets = enabledWidgets ?: return
        val hearThrough = hearThrough ?: return
        val activeNoiseCancellation = activeNoiseCancellation ?: return
        val musicEqualizer = musicEqualizer ?: return
        val inCallBusyLight = inCallBusyLight ?: return
        val stepCounter = stepCounter ?: return
        val ambienceMode = ambienceMode ?: return
        val soundscape = soundscape ?: return
        val spatialSound = spatialSound ?: return

        // Filters Widget.all() in its own order, giving every widget the current features allow.
        val supportedWidgets = Widget.all().filter {
            isSupported(
                hearThrough,
                activeNoiseCancellation,
                ambienceMode,
                spatialSound,
                stepCounter,
                soundscape,
                musicEqualizer,
                inCallBusyLight,
                it
            )
        }.toSet()

        // Drops stored widgets that are no longer supported while keeping the stored set's
        // iteration order. The enabled set below is filtered the same way.
        val supportedWidgetOrder = widgetOrder.filter {
            isSupported(
                hearThrough,
                activeNoiseCancellation,
                ambienceMode,
                spatialSound,
                stepCounter,
                soundscape,
                musicEqualizer,
                inCallBusyLight,
                it
            )
        }.toSet()

        val supportedEnabledWidgets = enabledWidgets.filter {
            isSupported(
                hearThrough,
                activeNoiseCancellation,
                ambienceMode,
                spatialSound,
                stepCounter,
                soundscape,
                musicEqualizer,
                inCallBusyLight,
                it
            )
        }.toSet()

        // Supported widgets missing from the stored order go first. For example, supported
        // [SoundMode, SpatialSound, Active] with stored order [Active, SoundMode] gives unordered
        // [SpatialSound]. The combined order is then [SpatialSound, Active, SoundMode].
        val unorderedWidgets = supportedWidgets.filter {
            !supportedWidgetOrder.contains(it)
        }
        val updatedWidgetOrder = unorderedWidgets + supportedWidgetOrder

        // valueAncSupported and ambienceModeSupported depend on ambience mode plus the device
        // definition. complexSoundModeWidgetSupported instead weighs hear-through, noise
        // cancellation and the product id.
        value = EditableWidgets(
            valueAncSupported = isValueAncWidgetSupported(ambienceMode),
            ambienceModeSupported = isAmbienceModeWidgetSupported(ambienceMode),
            complexSoundModeWidgetSupported = isComplexSoundModeWidgetSupported(
                hearThrough,
                activeNoiseCancellation
            ),
            widgetOrder = updatedWidgetOrder.toSet(),
            supportedWidgets = supportedWidgets,
            enabledAndSupportedWidgets = supportedEnabledWidgets
        )
    }

    private fun isAmbienceModeWidgetSupported(ambienceMode: AmbienceMode): Boolean {
        // The feature must report support, and the device definition must also allow adjustable
        // ambience mode. The extension is called on a nullable definition, so with no connected
        // device the extension's own handling decides.
        return ambienceMode.supported && deviceProvider.connectedDevice?.definition.isAdjustableAmbienceModeSupported()
    }

    private fun isComplexSoundModeWidgetSupported(
        hearThrough: HearThrough,
        activeNoiseCancellation: ActiveNoiseCancellation
    ): Boolean {
        // When hear-through is unsupported, the result is false if noise cancellation is also
        // unsupported or the device allows adjustable ambience mode. For example, no hear-through,
        // ANC supported and no adjustable ambience falls through to the product checks.
        if (!hearThrough.supported) {
            if (!activeNoiseCancellation.supported ||
                deviceProvider.connectedDevice?.definition.isAdjustableAmbienceModeSupported()
            ) {
                return false
            }
        }
        // Each check compares with false, so a missing connected device or product id makes the
        // result false. Otherwise the result is true only when isPeacock, isBezos and isPoker are
        // all false.
        return deviceProvider.connectedDevice?.productId?.isPeacock == false &&
            deviceProvider.connectedDevice?.productId?.isBezos == false &&
            deviceProvider.connectedDevice?.productId?.isPoker == false
    }

    @Suppress("ComplexCondition")
    private fun isSupported(
        hearThrough: HearThrough,
        activeNoiseCancellation: ActiveNoiseCancellation,
        ambienceMode: AmbienceMode,
        spatialSound: SpatialSound,
        stepCounter: StepCounter,
        soundscape: Soundscape,
        musicEqualizer: MusicEqualizer,
        inCallBusyLight: InCallBusyLight,
        widget: Widget
    ): Boolean {
        // The when has no else branch, so each Widget value needs its own case here.
        return when (widget) {
            Widget.SoundMode -> {
                // SoundMode needs both fetched flags and at least one of hear-through, noise
                // cancellation or ambience mode to be supported.
                hearthroughFetched && ambienceModeFetched &&
                    (hearThrough.supported || activeNoiseCancellation.supported || ambienceMode.supported)
            }

            Widget.SpatialSound -> spatialSound.supported
            Widget.Active -> stepCounter.supported
            Widget.Soundscape -> soundscape.supported
            // The custom equalizer widget also requires custom equalizer support, whereas
            // EqualizerPresets needs only basic equalizer support.
            Widget.MusicEqualizer -> {
                musicEqualizer.supported && musicEqualizer.customEqualizerSupported
            }

            Widget.EqualizerPresets -> musicEqualizer.supported
            Widget.InCallBusyLight -> inCallBusyLight.supported
        }
    }

    private fun isValueAncWidgetSupported(ambienceMode: AmbienceMode): Boolean {
        // Any listed mode that is a supported calibration mode sets the flag
        var calibrationSupported = false
        // A null mode list leaves the flag false. The type must equal the lowercased constant
        // exactly, and supported must be exactly true, so a null supported does not count.
        ambienceMode.modes?.forEach {
            calibrationSupported = calibrationSupported ||
                (it.type == "CALIBRATION".lowercase() && it.supported == true)
        }
        // Calibration support alone is not enough; the device definition must also allow
        // adjustable ANC.
        return calibrationSupported &&
            deviceProvider.connectedDevice?.definition.isAdjustableValueANCSupported()
    }

    /**
     * Returns the same provider used for the device checks in this class.
     */
    fun getDeviceProvider() = deviceProvider

    /**
     * Clears both fetched flags and recomputes at once. SoundMode then drops out of every
     * published list until hear-through and ambience mode each emit again. If any stored field is
     * still null, nothing is published.
     */
    fun reset() {
        hearthroughFetched = false
        ambienceModeFetched = false
        updateValue()
    }
}
