/*
 * Hosts a screen that shows detected activity and forwards its open-app and in-vehicle test
 * actions. The receiver and the view model are each built lazily on first access. Building the
 * view model reads the receiver, so a single receiver feeds the detector and also sends the test
 * broadcast.
 */
package com.britetix.moments.ui.activitydetection

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityRecognition
import com.britetix.moments.smartsound.activitydetection.ActivityDetectionReceiver
import com.britetix.moments.smartsound.activitydetection.ActivityDetectorImpl
import com.britetix.moments.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint
class ActivityDetectionActivity : Hilt_ActivityDetectionActivity(), ActivityDetectionViewModel.Listener {
    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ActivityDetectionActivity::class.java)
        }

        /**
         * Wires the receiver and the ActivityRecognition client into a detector and data provider,
         * passing this activity as both lifecycle owner and listener.
         */
        private fun createViewModel(activity: ActivityDetectionActivity) =
            ActivityDetectionViewModel(
                activity,
                ActivityDetectionDataProvider(
                    ActivityDetectorImpl(
                        activity.activityDetectionReceiver,
                        Objects.requireNonNull(ActivityRecognition.getClient(activity))
                    )
                ),
                activity
            )

        private fun createActivityDetectionReceiver(activity: ActivityDetectionActivity): ActivityDetectionReceiver {
            val activityDetectionReceiver = ActivityDetectionReceiver(activity, activity)
            // init runs before the receiver is returned, so every caller of the lazy property gets
            // an initialised instance.
            activityDetectionReceiver.init()
            return activityDetectionReceiver
        }
    }

    private val activityDetectionReceiver by lazy { createActivityDetectionReceiver(this) }
    override val viewModel: ActivityDetectionViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {}

    override fun openApp() {
        val intent = SplashActivity.getIntent(this)
        launchActivity(intent)
    }

    override fun sendInVehicleTestBroadcast() {
        activityDetectionReceiver.sendInVehicleTestBroadcast(this)
    }

}
