/*
 * Receives the broadcasts that Play Services sends through the tracking PendingIntent and converts
 * each transition event into an ActivityDetector.Activity. Each converted event is sent back out
 * as its own broadcast, with the action ACTION_DETECTED_ACTIVITY_TRANSITION and the activity in
 * the DATA_DETECTED_ACTIVITY_TRANSITION extra.
 */
package com.britetix.moments.smartsound.activitydetection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.britetix.moments.ui.util.log

class ActivityTransitionResultRelay : BroadcastReceiver() {
    companion object {
        const val DATA_DETECTED_ACTIVITY_TRANSITION = "ActivityDetected"
        const val ACTION_DETECTED_ACTIVITY_TRANSITION = "com.britetix.moments.smartsound.activitydetection.ActivityDetected"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without a transition result are ignored and produce no broadcast.
        if (ActivityTransitionResult.hasResult(intent)) {
            log("ActivityTransitionResult received")
            ActivityTransitionResult.extractResult(intent)?.let { result ->
                result.transitionEvents.forEach { event ->
                    val detectedActivity = when {
                        // Exit is checked before the activity type, so leaving any activity yields
                        // UNKNOWN. For example, exiting WALKING and then entering STILL sends
                        // UNKNOWN followed by STILL.
                        event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_EXIT -> ActivityDetector.Activity.UNKNOWN
                        event.activityType == DetectedActivity.STILL -> ActivityDetector.Activity.STILL
                        event.activityType == DetectedActivity.WALKING -> ActivityDetector.Activity.WALKING
                        event.activityType == DetectedActivity.IN_VEHICLE -> ActivityDetector.Activity.IN_VEHICLE
                        else -> return
                    }
                    log("Sending broadcast (activity = $detectedActivity)")
                    // The outgoing intent sets only an action, with no component or package, and
                    // the enum is stored as a Serializable extra.
                    context.sendBroadcast(
                        Intent().apply {
                            action = ACTION_DETECTED_ACTIVITY_TRANSITION
                            putExtra(DATA_DETECTED_ACTIVITY_TRANSITION, detectedActivity)
                        },
                    )
                }
            }
        }
    }
}
