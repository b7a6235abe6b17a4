/*
 * Holds the text shown on the activity detection layout and relays its two actions to a Listener.
 * Each value emitted by the data provider's live data replaces the text.
 */
package com.britetix.moments.ui.activitydetection

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.smartsound.activitydetection.ActivityDetector
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class ActivityDetectionViewModel(
    lifecycleOwner: LifecycleOwner,
    dataProvider: ActivityDetectionDataProvider,
    private val listener: Listener,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_activity_detection

    /**
     * Shows a waiting message until the first detected activity arrives.
     */
    val activityText = ObservableField<String>("Waiting for detected activity...")

    init {
        observe(dataProvider.activityDetectorLiveData) { activity: ActivityDetector.Activity ->
            activityText.set("Activity detected: $activity")
        }
    }

    fun openApp() {
        listener.openApp()
    }

    fun sendInVehicleTestBroadcast() {
        listener.sendInVehicleTestBroadcast()
    }

    /**
     * Implemented by the hosting screen, which does the navigation and broadcast work.
     */
    interface Listener {
        fun openApp()
        fun sendInVehicleTestBroadcast()
    }

}
