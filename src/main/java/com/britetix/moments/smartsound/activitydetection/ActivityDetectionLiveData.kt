/*
 * Publishes detected activities as LiveData and keeps tracking running only while the LiveData has
 * active observers. On becoming active it subscribes onActivityDetected to the detector and starts
 * tracking; on becoming inactive it unsubscribes and stops tracking. Listener changes happen at
 * once on the calling thread, while the suspend start and stop calls go through inCallOrder, which
 * runs them off that thread one at a time and in call order.
 */
package com.britetix.moments.smartsound.activitydetection

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.util.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ActivityDetectionLiveData(
    private val activityDetector: ActivityDetector,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : MutableLiveData<ActivityDetector.Activity>() {

    /**
     * Shared by every start and stop call, so only one of them holds it at a time.
     */
    private val trackingMutex = Mutex()

    private fun onActivityDetected(activityDetected: ActivityDetector.Activity) {
        // setValue hands the activity to the active observers at once; LiveData requires it to be
        // called on the main thread.
        value = activityDetected
    }

    override fun onActive() {
        super.onActive()
        activityDetector.addTrackingListener(::onActivityDetected)
        inCallOrder {
            when (activityDetector.startTracking()) {
                is Result.Success -> this@ActivityDetectionLiveData.log("Successfully started tracking")
                is Result.Error -> this@ActivityDetectionLiveData.log("Failed to start tracking")
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        activityDetector.removeTrackingListener(::onActivityDetected)
        inCallOrder {
            when (activityDetector.stopTracking()) {
                is Result.Success -> this@ActivityDetectionLiveData.log("Successfully stopped tracking")
                is Result.Error -> this@ActivityDetectionLiveData.log("Failed to stop tracking")
            }
        }
    }

    /**
     * Runs the block on the dispatcher, one at a time and in call order: the coroutine starts
     * undispatched, so it takes the lock, or queues for it, before onActive or onInactive returns.
     */
    private fun inCallOrder(block: suspend () -> Unit) {
        // Undispatched start runs up to the first suspension on the caller thread, so the lock is
        // taken or queued for in call order.
        CoroutineScope(dispatcher).launch(start = CoroutineStart.UNDISPATCHED) {
            // The switch to the dispatcher happens only after the lock is held, so ordering is
            // fixed before any thread hop.
            trackingMutex.withLock { withContext(dispatcher) { block() } }
        }
    }
}
