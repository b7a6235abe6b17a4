/*
 * Registers for Play Services activity-transition updates and passes each detected activity to the
 * registered listeners. startTracking asks for enter and exit transitions of still, walking and
 * in-vehicle, delivered through a broadcast PendingIntent aimed at ActivityTransitionResultRelay,
 * and waits for the registration Task to finish. stopTracking unregisters with that same stored
 * PendingIntent, so it only succeeds after a startTracking call. Activities reach the listeners
 * through the ActivityDetectionReceiver callback, which is hooked up only while at least one
 * listener is registered. Both tracking calls run on the injected dispatcher and report failures
 * as Result.Error values instead of throwing.
 */
package com.britetix.moments.smartsound.activitydetection

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.tasks.Task
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.toastAndLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ActivityDetectorImpl(
    private val activityDetectionReceiver: ActivityDetectionReceiver,
    private val activityRecognitionClient: ActivityRecognitionClient,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ActivityDetector {

    /**
     * Set by startTracking and read by stopTracking; while it is still null, stopTracking returns
     * an error without calling the client.
     */
    private var pendingIntent: PendingIntent? = null
    /**
     * Because this is a set, adding the same lambda instance twice stores it once, and it is
     * notified once per activity.
     */
    private val trackingListeners = mutableSetOf<(ActivityDetector.Activity) -> Unit>()

    /**
     * Builds one request entry that pairs an activity type with either enter or exit.
     */
    private fun activityTransition(activityType: Int, transitionType: Int): ActivityTransition {
        return ActivityTransition.Builder().setActivityType(activityType).setActivityTransition(transitionType).build()
    }

    // Suspends until the task completes and wraps its outcome in a Result
    private suspend fun <T> Task<T>.await(): Result<T> {
        // Either listener resumes the continuation, so a failed task comes back as Result.Error
        // holding its exception instead of being thrown into the caller.
        return suspendCoroutine { continuation ->
            addOnSuccessListener { continuation.resume(Result.Success(it)) }
            addOnFailureListener { continuation.resume(Result.Error(it)) }
        }
    }

    private fun onActivityDetected(activity: ActivityDetector.Activity) {
        log("onActivityDetected(activity = $activity)")
        // The log line above is written in every build, but the toast only appears in dev builds.
        if (AppInfo.isDevBuild()) {
            toastAndLog("onActivityDetected(activity = $activity)")
        }
        // Listeners are called in the order they were added, since mutableSetOf keeps insertion
        // order.
        trackingListeners.forEach { listener -> listener(activity) }
    }

    override fun addTrackingListener(listener: (ActivityDetector.Activity) -> Unit) {
        // Only the first listener hooks the receiver callback; later listeners just join the set
        // that onActivityDetected walks.
        if (trackingListeners.isEmpty()) {
            activityDetectionReceiver.onActivityDetected = { activity -> onActivityDetected(activity) }
        }
        trackingListeners.add(listener)
    }

    override fun removeTrackingListener(listener: (ActivityDetector.Activity) -> Unit) {
        trackingListeners.remove(listener)
        // Once the last listener is gone, the callback is cleared and detected activities are no
        // longer dispatched here.
        if (trackingListeners.isEmpty()) {
            activityDetectionReceiver.onActivityDetected = null
        }
    }

    /**
     * The lint check is suppressed, so the activity recognition permission must already be granted
     * before either tracking call.
     */
    @SuppressLint("MissingPermission")
    override suspend fun startTracking(): Result<Unit> {
        return withContext(dispatcher) {
            log("startTracking")
            // There are six entries, one enter and one exit for each of three activities; the
            // relay turns every exit into UNKNOWN.
            val activityTransitions = listOf(
                activityTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
                activityTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
                activityTransition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
                activityTransition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
                activityTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
                activityTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
            )
            val activityTransitionRequest = ActivityTransitionRequest(activityTransitions)
            // Request code 0 and the same explicit Intent make repeated starts resolve to the same
            // PendingIntent. On Android 12 and above FLAG_MUTABLE is set, because Play Services
            // adds the transition result to the intent.
            pendingIntent = PendingIntent.getBroadcast(
                MomentsApp.context,
                0,
                Intent(MomentsApp.context, ActivityTransitionResultRelay::class.java),
                if (MomentsApp.isAndroid12OrAbove) PendingIntent.FLAG_MUTABLE else 0,
            )
            // The registration Task's outcome is mapped to Result<Unit>, and a failure keeps the
            // original exception.
            pendingIntent?.let { pi ->
                activityRecognitionClient.requestActivityTransitionUpdates(activityTransitionRequest, pi).await()
                    .let { result ->
                        when (result) {
                            is Result.Error -> Result.Error(result.exception)
                            is Result.Success -> {
                                log("Started Tracking")
                                Result.Success(Unit)
                            }
                        }
                    }
            } ?: Result.Error("Start tracking failed")
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun stopTracking(): Result<Unit> {
        return withContext(dispatcher) {
            log("stopTracking")
            pendingIntent?.let { pi ->
                activityRecognitionClient.removeActivityTransitionUpdates(pi).await().let { result ->
                    when (result) {
                        is Result.Error -> Result.Error(result.exception)
                        is Result.Success -> {
                            // The intent is cancelled only after the client accepts the removal;
                            // if removal fails, it stays registered.
                            pendingIntent?.cancel()
                            log("Stopped Tracking")
                            Result.Success(Unit)
                        }
                    }
                }
            } ?: Result.Error("Stop tracking failed")
        }
    }
}
