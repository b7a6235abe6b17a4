/*
 * Turns a broadcast that carries a detected activity into a callback, for as long as the lifecycle
 * owner exists. init adds the receiver as a lifecycle observer; ON_CREATE registers it, not
 * exported, for one private action, and ON_DESTROY unregisters it. onReceive reads the serialized
 * activity and passes it to onActivityDetected. sendInVehicleTestBroadcast sends that same action
 * with IN_VEHICLE, so it drives the same path.
 */
package com.britetix.moments.smartsound.activitydetection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.britetix.moments.ui.util.log

private const val ACTION_ACTIVITY_DETECTED = "com.britetix.moments.smartsound.activitydetection.ActivityDetected"
private const val ACTIVITY_DETECTED = "ActivityDetected"

class ActivityDetectionReceiver(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : BroadcastReceiver(), LifecycleObserver {

    /**
     * When null, received activities are only logged.
     */
    var onActivityDetected: ((ActivityDetector.Activity) -> Unit)? = null

    private fun register(context: Context) {
        val filter = IntentFilter()
        filter.addAction(ACTION_ACTIVITY_DETECTED)
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    /**
     * A lifecycle observer that is added late still receives the ON_CREATE it missed, so a late
     * call still registers the receiver.
     */
    fun init() {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        log("onCreate()")
        register(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        log("onDestroy()")
        unregister(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // If the extra is missing or has another type, the cast throws.
        val activity = intent.getSerializableExtra(ACTIVITY_DETECTED)
            as ActivityDetector.Activity
        log("onReceive(data = $activity)")
        onActivityDetected?.invoke(activity)
    }

    fun sendInVehicleTestBroadcast(context: Context) {
        val intent = Intent()
        intent.action = ACTION_ACTIVITY_DETECTED
        intent.putExtra(ACTIVITY_DETECTED, ActivityDetector.Activity.IN_VEHICLE)
        context.sendBroadcast(intent)
    }
}
