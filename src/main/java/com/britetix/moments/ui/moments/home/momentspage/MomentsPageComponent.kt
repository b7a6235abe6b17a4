/*
 * Connects the moments home page to the headset and the moments engine, turning their events into
 * five page callbacks. A caller registers the callbacks with subscribeToChanges, which also
 * attaches listeners to the device provider and the engine. Calling unsubscribeFromChanges
 * detaches those listeners and puts no-op callbacks back. While a headset is connected, its state
 * machine is watched by one shared observer that maps update states to a Status. Moment list
 * changes are forwarded and then followed by an asynchronous lookup of the selected moment, and
 * sidebar selections are passed on to the engine.
 */
package com.britetix.moments.ui.moments.home.momentspage

import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.statemachine.FullState
import com.britetix.moments.jabralib.headset.statemachine.StateObserver
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.googlefit.GoogleFitRepo
import com.britetix.moments.ui.moments.home.momentspage.contents.ContentDataProvider
import com.britetix.moments.ui.moments.home.momentspage.lastdevice.ConnectLastDataProvider
import com.britetix.moments.ui.moments.home.momentspage.smartsound.SmartSoundDataProvider
import com.britetix.moments.ui.moments.test.models.Moment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MomentsPageComponent(
    private val deviceProvider: DeviceProvider,
    private val momentsEngine: MomentsEngine,
    private val momentDetector: MomentDetector,
    private val momentDetectorStateRepository: SmartSoundMomentDetector.StateRepository,
) {

    /**
     * Last headset passed to onDeviceConnected; onDeviceDisconnected goes through it to detach the
     * state observer.
     */
    private var device: Device? = null
    private val headsetRepo: HeadsetPreferences = HeadsetPreferences(MomentsApp.getContext())

    /**
     * Callbacks start as no-ops, so events that arrive before subscribeToChanges or after
     * unsubscribeFromChanges are dropped.
     */
    private var onDeviceChanged: (connected: Boolean) -> Unit = { }
    private var onMomentsChanged: (List<Moment>) -> Unit = { }
    private var onSelectedMomentChanged: (moment: Moment?) -> Unit = { }
    private var onCurrentMomentUpdated: (moment: Moment?) -> Unit = { }
    private var onHeadsetStatusChanged: (Status) -> Unit = { }

    /**
     * One observer instance is reused for every connection, so the same object that is added to a
     * device's state machine can later be removed from it.
     */
    private val firmwareStateRelay = object : StateObserver<Device.State, Device.Event> {
        override fun onStateChanged(
            previousState: FullState<Device.State>,
            currentState: FullState<Device.State>,
            event: Device.Event,
        ) {
            // return early if the Feature Toggle is not enabled
            if (!FeatureToggles.Diagnostics.isFirmwareUpdateRelatedFeaturesEnabled()) {
                return
            }

            // Branches are tried in order, so a state that matches both arrays reports
            // DOWNLOADING_FIRMWARE, and a state matching neither reports IDLE.
            if (currentState.compareTo(arrayOf(Device.State.DOING_FWU, Device.State.UPLOADING_FWU))) {
                onHeadsetStatusChanged(Status.DOWNLOADING_FIRMWARE)
            } else if (currentState.compareTo(arrayOf(Device.State.DOING_LANGUAGE_UPDATE, Device.State.UPLOADING_FWU))) {
                onHeadsetStatusChanged(Status.DOWNLOADING_LANGUAGE)
            } else {
                onHeadsetStatusChanged(Status.IDLE)
            }
        }
    }

    /**
     * The callbacks are stored before the listeners are registered, so an event delivered during
     * registration reaches the caller's callbacks rather than the no-op defaults.
     */
    fun subscribeToChanges(
        onDeviceChanged: (connected: Boolean) -> Unit,
        onMomentsChanged: (List<Moment>) -> Unit,
        onSelectedMomentChanged: (moment: Moment?) -> Unit,
        onCurrentMomentUpdated: (moment: Moment?) -> Unit,
        onHeadsetStatusChanged: (Status) -> Unit,
    ) {
        this.onDeviceChanged = onDeviceChanged
        this.onMomentsChanged = onMomentsChanged
        this.onSelectedMomentChanged = onSelectedMomentChanged
        this.onCurrentMomentUpdated = onCurrentMomentUpdated
        this.onHeadsetStatusChanged = onHeadsetStatusChanged

        deviceProvider.addHeadsetConnectionListener(this::onDeviceConnected, onDisconnected = this::onDeviceDisconnected)
        momentsEngine.subscribeToMoments(this::onMomentsChangedInternal)
        momentsEngine.subscribeToCurrentMomentUpdates(onCurrentMomentUpdated)
        momentsEngine.subscribeToMomentSelectionChanged(this::momentSelectionChanged, false)
    }

    /**
     * The current-moment listener is removed using the stored callback field, so these removal
     * calls must run before the fields are reset below; in the reverse order, the engine would be
     * asked to remove an empty lambda it never received.
     */
    fun unsubscribeFromChanges() {
        deviceProvider.removeHeadsetConnectionListener(this::onDeviceConnected, onDisconnected = this::onDeviceDisconnected)
        momentsEngine.unsubscribeFromMoments(this::onMomentsChangedInternal)
        momentsEngine.unsubscribeFromMomentSelectionChanged(this::momentSelectionChanged)
        momentsEngine.unsubscribeFromCurrentMomentUpdates(onCurrentMomentUpdated)

        this.onDeviceChanged = { }
        this.onMomentsChanged = { }
        this.onSelectedMomentChanged = { }
        this.onCurrentMomentUpdated = { }
        this.onHeadsetStatusChanged = { }
    }

    private fun onDeviceConnected(device: Device) {
        this.device = device
        device.stateMachine?.addObserver(firmwareStateRelay, true)
        onDeviceChanged(true)
    }

    private fun onDeviceDisconnected() {
        device?.stateMachine?.removeObserver(firmwareStateRelay)
        onDeviceChanged(false)
    }

    /**
     * Forwards the new list, then reads the selection again on the main thread. The engine must be
     * a MomentsEngineBridge or the cast throws ClassCastException, and a null selection sends no
     * selection callback.
     */
    private fun onMomentsChangedInternal(moments: List<Moment>) {
        onMomentsChanged(moments)

        GlobalScope.launch(Dispatchers.Main) {
            val selectedMoment = (momentsEngine as MomentsEngineBridge).getSelectedMoment()
            if (selectedMoment != null) {
                onSelectedMomentChanged(selectedMoment)
            }
        }
    }

    private fun momentSelectionChanged(moment: Moment) {
        onSelectedMomentChanged(moment)
    }

    fun hasLastConnectedDevice(): Boolean {
        return headsetRepo.wasHeadsetConnected()
    }

    /**
     * Selections made here are tagged with the SIDEBAR origin for the moment-changed insight
     * event, and then a new GoogleFitRepo clears its later-pressed state.
     */
    fun setSelectedMoment(momentId: String) {
        momentsEngine.setSelectedMoment(momentId, origin = MomentChangedInsightEvent.Origin.SIDEBAR)
        GoogleFitRepo().clearLaterPressedInMoment()
    }

    fun reapplyCurrentMoment() {
        momentsEngine.reapplyCurrentMoment()
    }

    /**
     * Each getter builds a new provider on every call, sharing this component's dependencies.
     */
    fun getConnectLastDeviceDataProvider() = ConnectLastDataProvider(headsetRepo)
    fun getContentDataProvider() = ContentDataProvider(deviceProvider, momentsEngine)
    fun getSmartSoundDataProvider() = SmartSoundDataProvider(
        momentsEngine,
        deviceProvider,
        momentDetector,
        momentDetectorStateRepository,
    )

    /**
     * Values passed to onHeadsetStatusChanged; when the firmware update toggle is off, no status
     * is reported at all.
     */
    enum class Status {
        IDLE,
        DOWNLOADING_FIRMWARE,
        DOWNLOADING_LANGUAGE,
    }
}
