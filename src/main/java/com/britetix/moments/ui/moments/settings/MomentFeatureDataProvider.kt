/*
 * Bridges settings screens to the moments engine and the headset connection for one subscriber at
 * a time. subscribeToChanges stores the three callbacks and registers them. unsubscribeFromChanges
 * removes those same stored references and then clears them. A second subscribe without an
 * unsubscribe overwrites the stored references, so only the latest set can be removed.
 * updateMoment forwards edits to the engine.
 */
package com.britetix.moments.ui.moments.settings

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.test.models.Moment

class MomentFeatureDataProvider(
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val momentsEngine: MomentsEngine
) {
    /**
     * Kept so that unsubscribing can pass the same function instances that were registered.
     */
    private var onDeviceDisconnected: () -> Unit = {}
    private var onMomentSelectionChanged: (Moment) -> Unit = {}
    private var onMomentContentsChanged: (Moment?) -> Unit = {}

    val headsetName: String
        get() = headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId)

    fun subscribeToChanges(
        onMomentContentsChanged: (Moment?) -> Unit = {},
        onMomentSelectionChanged: (Moment) -> Unit = {},
        onDeviceDisconnected: () -> Unit = {}
    ) {
        this.onDeviceDisconnected = onDeviceDisconnected
        this.onMomentSelectionChanged = onMomentSelectionChanged
        this.onMomentContentsChanged = onMomentContentsChanged

        momentsEngine.apply {
            subscribeToMomentSelectionChanged(onMomentSelectionChanged, dispatchImmediately = false)
            subscribeToCurrentMomentUpdates(onMomentContentsChanged)
        }
        // Only the disconnect callback is given to the device provider.
        deviceProvider.addHeadsetConnectionListener(onDeviceDisconnected = onDeviceDisconnected)
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeHeadsetConnectionListener(onDeviceDisconnected = onDeviceDisconnected)
        momentsEngine.apply {
            unsubscribeFromMomentSelectionChanged(onMomentSelectionChanged)
            unsubscribeFromCurrentMomentUpdates(onMomentContentsChanged)
        }
        // Reset to no-ops so the provider holds no references to the old subscriber.
        onDeviceDisconnected = {}
        onMomentSelectionChanged = {}
        onMomentContentsChanged = {}
    }

    fun updateMoment(moment: Moment?, origin: SettingChangeOrigin) {
        // A null moment, such as from a row that has not received contents yet, is silently
        // dropped.
        moment?.let { momentsEngine.updateMoment(it, origin) }
    }
}
