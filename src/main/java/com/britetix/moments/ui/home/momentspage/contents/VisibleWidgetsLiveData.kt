/*
 * Combines four LiveData sources (editable widget settings, in-call state, side tone and in-call
 * equalizer) into one VisibleWidgets value. Each source callback stores its latest value in a
 * field, then launches a coroutine on the dispatcher that calls updateValue. Side-tone changes
 * also ask the connected device whether ambience mode in call is supported. Nothing is emitted
 * until widgets, side tone and equalizer have all arrived. From then on, each update picks the
 * sound-mode UI and decides whether the in-call panel replaces the normal widgets.
 */
package com.britetix.moments.ui.home.momentspage.contents

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.headset.features.SideTone
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.editwidgets.EditableWidgets
import com.britetix.moments.ui.editwidgets.EditableWidgetsLiveData
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VisibleWidgetsLiveData(
    private val deviceProvider: DeviceProvider,
    editableWidgetsLiveData: EditableWidgetsLiveData,
    inCallLiveData: InCallLiveData,
    sideToneLiveData: SideToneLiveData,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : MediatorLiveData<VisibleWidgets>() {
    private var editableWidgets: EditableWidgets? = null
    private var sideTone: SideTone? = null
    private var inCallEqualizer: InCallEqualizer? = null
    private var isInCall: Boolean = false
    /**
     * Shared by three callbacks, so a change from one cancels a pending update from another.
     * Dropping it loses nothing, because updateValue reads every field afresh.
     */
    private var job: Job? = null
    /**
     * Kept apart from job so that widget, call or equalizer changes never cancel the device query
     * for ambience support.
     */
    private var sideToneJob: Job? = null
    /**
     * Null until the side-tone coroutine has queried the device, and reset to null when there is
     * no device or feature handler; updateValue treats null as false.
     */
    private var ambienceModeInCall: Boolean? = null

    init {
        addSource(editableWidgetsLiveData) {
            onEditableWidgetsChanged(it)
        }

        addSource(inCallLiveData) {
            onInCallChanged(it)
        }

        addSource(sideToneLiveData) {
            onSideToneChanged(it)
        }

        addSource(inCallEqualizerLiveData) {
            onInCallEqualizerChanged(it)
        }
    }

    private fun onEditableWidgetsChanged(editableWidgets: EditableWidgets) {
        this.editableWidgets = editableWidgets
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    private fun onInCallChanged(isInCall: Boolean?) {
        // A null in-call value counts as not in a call.
        this.isInCall = isInCall ?: false
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    private fun onSideToneChanged(sideTone: SideTone?) {
        this.sideTone = sideTone
        sideToneJob?.cancel()
        sideToneJob = CoroutineScope(dispatcher).launch {
            val connectedDevice = deviceProvider.connectedDevice
            if (connectedDevice == null) {
                ambienceModeInCall = null
                updateValue()
                return@launch
            }

            val featureSupportHandler = connectedDevice.featureSupportHandler
            if (featureSupportHandler == null) {
                ambienceModeInCall = null
                updateValue()
                return@launch
            }

            // Stays null when the query returns null or a non-success result.
            ambienceModeInCall = featureSupportHandler
                .isAmbienceModeInCallSupported()?.successOrNull()

            updateValue()
        }
    }

    private fun onInCallEqualizerChanged(inCallEqualizer: InCallEqualizer?) {
        this.inCallEqualizer = inCallEqualizer
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            updateValue()
        }
    }

    private fun updateValue() {
        // All three values are required; returning early leaves the previously emitted value in
        // place.
        val editableWidgets = editableWidgets ?: return
        val sideTone = sideTone ?: return
        val inCallEqualizer = inCallEqualizer ?: return

        val ambienceModeInCall = ambienceModeInCall ?: false

        // Order decides ties. For example, a sound mode that is supported but disabled always
        // yields StatusPanel. With value ANC supported and enabled, the Widget, ComplexWidget and
        // AmbienceWidget checks all fail on valueAncSupported, giving ValueAncWidget. Null means
        // no sound-mode UI.
        val soundModeWidget: VisibleWidgets.SoundModeUI? = when {
            shouldShowSoundModeStatusPanel(editableWidgets) -> VisibleWidgets.SoundModeUI.StatusPanel
            shouldShowSoundModeWidget(editableWidgets) -> VisibleWidgets.SoundModeUI.Widget
            shouldShowComplexSoundModeWidget(editableWidgets) -> VisibleWidgets.SoundModeUI.ComplexWidget
            shouldShowAmbienceModeWidget(editableWidgets) -> VisibleWidgets.SoundModeUI.AmbienceWidget
            shouldShowValueAncWidget(editableWidgets) -> VisibleWidgets.SoundModeUI.ValueAncWidget
            else -> null
        }

        // The first two flags are always opposites. In a call with a supported panel they are true
        // and false; in every other case they are false and true.
        value = VisibleWidgets(
            isInCall &&
                isInCallPanelSupported(sideTone, inCallEqualizer, ambienceModeInCall),
            !isInCall ||
                !isInCallPanelSupported(sideTone, inCallEqualizer, ambienceModeInCall),
            soundModeWidget,
            editableWidgets.widgetOrder,
            editableWidgets.enabledAndSupportedWidgets
        )
    }

    /**
     * The panel is supported when side tone or the equalizer is supported. Failing both, it is
     * supported when ambience-in-call is supported and the stored in-call preference is on. That
     * preference is read afresh on each evaluation, and only when the earlier terms are false.
     */
    private fun isInCallPanelSupported(
        sideTone: SideTone,
        inCallEqualizer: InCallEqualizer,
        ambienceModeInCall: Boolean
    ) = sideTone.supported ||
        inCallEqualizer.supported ||
        (ambienceModeInCall && PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).getInCallEnabled())

    private fun shouldShowAmbienceModeWidget(widgets: EditableWidgets): Boolean {
        return !widgets.valueAncSupported && widgets.ambienceModeSupported && widgets.isEnabledAndSupported(
            Widget.SoundMode
        )
    }

    private fun shouldShowComplexSoundModeWidget(widgets: EditableWidgets): Boolean {
        return !widgets.valueAncSupported && !widgets.ambienceModeSupported && widgets.complexSoundModeWidgetSupported && widgets.isEnabledAndSupported(
            Widget.SoundMode
        )
    }

    /**
     * A supported but disabled sound mode is shown as a status panel.
     */
    private fun shouldShowSoundModeStatusPanel(widgets: EditableWidgets): Boolean {
        return widgets.isSupported(Widget.SoundMode) && !widgets.isEnabledAndSupported(Widget.SoundMode)
    }

    /**
     * The plain widget appears only when none of value ANC, ambience mode or the complex widget is
     * supported.
     */
    private fun shouldShowSoundModeWidget(widgets: EditableWidgets): Boolean {
        return !widgets.valueAncSupported && !widgets.ambienceModeSupported && !widgets.complexSoundModeWidgetSupported && widgets.isEnabledAndSupported(
            Widget.SoundMode
        )
    }

    private fun shouldShowValueAncWidget(widgets: EditableWidgets): Boolean {
        return widgets.valueAncSupported && widgets.isEnabledAndSupported(Widget.SoundMode)
    }
}
