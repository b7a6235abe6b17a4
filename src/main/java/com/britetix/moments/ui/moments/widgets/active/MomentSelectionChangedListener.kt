/*
 * Turns a bound-service connection into a plain no-argument callback. On connect it reaches the
 * MomentsEngine through AppBackgroundServiceBinder and subscribes to moment selection changes, and
 * on disconnect it unsubscribes. Every selection change then invokes momentSelectionChanged.
 */
package com.britetix.moments.ui.moments.widgets.active

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.britetix.moments.services.AppBackgroundServiceBinder
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment

class MomentSelectionChangedListener(
    private val momentSelectionChanged: () -> Unit
) : ServiceConnection {

    private var momentsEngine: MomentsEngine? = null

    override fun onServiceDisconnected(name: ComponentName?) {
        // Must run before the reference is cleared, since unsubscribing goes through it.
        onMomentsEngineDisconnected()
        momentsEngine = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // If the binder is of another type, the engine stays null and nothing is subscribed.
        val binder = service as? AppBackgroundServiceBinder
        momentsEngine = binder?.momentsManager as MomentsEngine?
        onMomentsEngineConnected()
    }

    private fun onMomentsEngineConnected() {
        momentsEngine?.subscribeToMomentSelectionChanged(this::momentSelectionChanged, false)
    }

    private fun onMomentsEngineDisconnected() {
        momentsEngine?.unsubscribeFromMomentSelectionChanged(this::momentSelectionChanged)
    }

    /**
     * The selected Moment is dropped; the owner only learns that the selection changed.
     */
    private fun momentSelectionChanged(moment: Moment) {
        momentSelectionChanged()
    }
}
