/*
 * Relays moment and headset events to a UI listener. subscribeToChanges stores three callbacks and
 * registers with the moments engine and the device provider. Moment-list updates, selection events
 * and headset connections then become calls on those callbacks. The latest moment list is cached
 * so that each selected moment can be checked for being the bare standard setup.
 * unsubscribeFromChanges removes the registrations and resets the callbacks to no-ops.
 */
package com.britetix.moments.ui.moments.home.momentspage.contents

import android.graphics.drawable.Drawable
import com.britetix.moments.headset.offlineassets.OfflineAssets
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.getDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContentDataProvider(
    private val deviceProvider: DeviceProvider,
    private val momentsEngine: MomentsEngine,
) {

    /**
     * Latest list received from the engine; while it is null, isNoMomentSetup returns false.
     */
    private var moments: List<Moment>? = null
    private var onDeviceConnected: () -> Unit = {}
    private var onDeviceImageChanged: (Drawable?) -> Unit = {}
    private var onSelectedMomentChanged: (currentMoment: Moment?, isNoMomentSetup: Boolean) -> Unit = { _, _ -> }

    fun subscribeToChanges(
        onSelectedMomentChanged: (currentMoment: Moment?, isNoMomentSetup: Boolean) -> Unit,
        onDeviceConnected: () -> Unit,
        onDeviceImageChanged: (Drawable?) -> Unit,
    ) {
        this.onDeviceConnected = onDeviceConnected
        this.onDeviceImageChanged = onDeviceImageChanged
        this.onSelectedMomentChanged = onSelectedMomentChanged

        momentsEngine.subscribeToMoments(::onMomentsChangedInternal)
        momentsEngine.subscribeToMomentSelectionChanged(
            ::onSelectedMomentChangedEvent,
            false,
        )
        deviceProvider.addHeadsetConnectionListener(::onDeviceConnect)
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeHeadsetConnectionListener(::onDeviceConnect)
        momentsEngine.unsubscribeFromMoments(::onMomentsChangedInternal)
        momentsEngine.unsubscribeFromMomentSelectionChanged(
            ::onSelectedMomentChangedEvent,
        )
        // With no-op callbacks, a coroutine from onMomentsChangedInternal that runs after
        // unsubscribing reads the field at run time and so calls nothing.
        onDeviceConnected = {}
        onDeviceImageChanged = {}
        onSelectedMomentChanged = { _, _ -> }
    }

    /**
     * Reports the connection first, then the device image, which may be null.
     */
    private fun onDeviceConnect(device: Device) {
        onDeviceConnected.invoke()
        onDeviceImageChanged.invoke(getDeviceImageInternal(device))
    }

    /**
     * Looks up offline assets by the headset's pid and returns their welcome-back image, or null
     * when no assets exist for that pid.
     */
    private fun getDeviceImageInternal(device: Device): Drawable? {
        OfflineAssets.from(device.headsetData().pid)?.let {
            return it.welcomeBackImage().getDrawable()
        }
        return null
    }

    /**
     * The list is cached before the launch, so the check sees the new list. The engine must be a
     * MomentsEngineBridge or the cast throws, and no callback fires when nothing is selected.
     */
    private fun onMomentsChangedInternal(moments: List<Moment>?) {
        this.moments = moments
        GlobalScope.launch(Dispatchers.Main) {
            (momentsEngine as MomentsEngineBridge).getSelectedMoment()?.let { moment ->
                onSelectedMomentChanged.invoke(moment, isNoMomentSetup(moment))
            }
        }
    }

    /**
     * Judged against the cached list, which is whatever list last arrived.
     */
    private fun onSelectedMomentChangedEvent(moment: Moment) {
        onSelectedMomentChanged.invoke(moment, isNoMomentSetup(moment))
    }

    // True when the standard moment is the only one and has no widgets
    private fun isNoMomentSetup(moment: Moment?): Boolean =
        moments?.let { it.size == 1 && moment?.id == MOMENT_STANDARD && moment.widgets.isEmpty() } ?: false

    companion object {
        const val MOMENT_STANDARD = "moment_standard"
    }
}
