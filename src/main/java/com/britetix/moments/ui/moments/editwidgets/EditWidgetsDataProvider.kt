/*
 * Connects a widget-editing screen to the moments engine and the connected headset. Callers
 * register three callbacks with subscribeToChanges. That call stops the step counter service, then
 * either reports a disconnect at once or subscribes to engine and headset events. The moment
 * cached from engine updates is what widget toggles and reorders change before handing it back to
 * the engine. unsubscribeFromChanges removes the registrations, resets the callbacks to no-ops and
 * clears the cached moment.
 */
package com.britetix.moments.ui.moments.editwidgets

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.widgets.Widget
import com.britetix.moments.ui.moments.widgets.active.StepCounterService
import com.britetix.moments.ui.moments.widgets.soundscape.ServiceStarter

class EditWidgetsDataProvider(
    private val momentsEngine: MomentsEngine,
    private val deviceProvider: DeviceProvider,
    private val serviceStarter: ServiceStarter
) {

    /**
     * Stays null until the engine delivers a moment; while it is null, widget toggles and reorders
     * do nothing.
     */
    private var moment: Moment? = null
    private var onCurrentMomentUpdated: (moment: Moment?) -> Unit = {}
    private var onMomentSelectionChanged: (moment: Moment) -> Unit = {}
    private var onDeviceDisconnected: () -> Unit = {}

    fun subscribeToChanges(
        onCurrentMomentUpdated: (moment: Moment?) -> Unit,
        onMomentSelectionChanged: (moment: Moment) -> Unit,
        onDeviceDisconnected: () -> Unit
    ) {
        this.onCurrentMomentUpdated = onCurrentMomentUpdated
        this.onMomentSelectionChanged = onMomentSelectionChanged
        this.onDeviceDisconnected = onDeviceDisconnected
        serviceStarter.stopService(StepCounterService::class.java)

        if (deviceProvider.getConnectedDevice() == null) {
            onDeviceDisconnected()
        } else {
            // Registers the internal handler instead of the caller's callback, so every update
            // goes through the caching step before anything is forwarded.
            momentsEngine.subscribeToCurrentMomentUpdates(::onMomentContentChangedInternal)
            momentsEngine.subscribeToMomentSelectionChanged(onMomentSelectionChanged, false)
            deviceProvider.addHeadsetConnectionListener(onDisconnect = onDeviceDisconnected)
        }
    }

    fun unsubscribeFromChanges() {
        // Removal passes the same stored callback objects that were registered, so this runs
        // before they are reset below.
        deviceProvider.removeHeadsetConnectionListener(onDisconnect = onDeviceDisconnected)
        momentsEngine.unsubscribeFromCurrentMomentUpdates(::onMomentContentChangedInternal)
        momentsEngine.unsubscribeFromMomentSelectionChanged(onMomentSelectionChanged)
        onMomentSelectionChanged = {}
        onDeviceDisconnected = {}
        onCurrentMomentUpdated = {}
        moment = null
    }

    fun onWidgetSelectionChange(widget: Widget, widgetSelected: Boolean) {
        moment?.let {
            // Matching is by name; if no widget in the cached moment has that name, nothing is
            // changed or sent.
            it.widgets.firstOrNull { w -> w.name == widget.name }?.let { updatedWidget ->
                updatedWidget.enabled = widgetSelected

                with(momentsEngine) {
                    it.updateWidget(updatedWidget)
                    updateMoment(it, SettingChangeOrigin.SETTINGS_MENU)
                }
            }
        }
    }

    fun onWidgetOrderChanged(widgetNames: List<String>) {
        moment?.let {
            with(momentsEngine) {
                // toMutableSet keeps first-seen order and drops repeated names, so a list of A, B,
                // A becomes A, B.
                it.setWidgetOrder(widgetNames.toMutableSet())
                updateMoment(it, SettingChangeOrigin.SETTINGS_MENU)
            }
        }
    }

    private fun onMomentContentChangedInternal(moment: Moment?) {
        // Only the first update after subscribing is forwarded to the listener
        if (this.moment == null) {
            onCurrentMomentUpdated(moment)
        }
        this.moment = moment
    }
}
