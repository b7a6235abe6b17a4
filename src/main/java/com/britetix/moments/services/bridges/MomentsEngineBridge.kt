/*
 * Relays a moments manager taken from a bound background service to local subscribers, and
 * forwards commands to it only while one is bound. On connect it registers its own private
 * callbacks with the manager, resumes coroutines waiting for the selected moment, and stores the
 * manager. On disconnect it unsubscribes and clears the manager. Subscribers register with the
 * bridge rather than the manager, so their lists survive reconnects, and each manager event fans
 * out to the matching list.
 */
package com.britetix.moments.services.bridges

import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.services.AppBackgroundServiceBinder
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.MomentsManager
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.test.models.Moment
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MomentsEngineBridge :
    MomentsEngine,
    FeatureServiceBridge {

    /**
     * Coroutines suspended in getSelectedMoment while no manager was bound. They are resumed and
     * cleared on the next connect.
     */
    private val continuations = mutableListOf<Continuation<Moment?>>()
    private var momentsEngine: MomentsManager? = null
    private val momentsChangedCallbacks = CopyOnWriteArrayList<(List<Moment>) -> Unit>()
    private val selectedMomentContentsChangedCallbacks = CopyOnWriteArrayList<(Moment?) -> Unit>()
    /**
     * Maps each selection callback to whether it wants the current value. The flag matters only
     * for the first selection event after a connect.
     */
    private val selectedMomentChangedCallbacksAndFlags = ConcurrentHashMap<((Moment) -> Unit), Boolean>()
    /**
     * Set by the first selection event after a connect and reset on disconnect, so each connection
     * has one initial delivery that reaches only flagged callbacks.
     */
    private var initialValueHasBeenSent = false

    // MARK: - BINDING
    override fun onAppBackgroundServiceConnected(binder: AppBackgroundServiceBinder) {
        with(binder.momentsManager) {
            subscribeToMoments(::momentsCallBack)
            subscribeToCurrentMomentUpdates(::selectedMomentContentChangedEventCallback)
            // Passing true asks the manager for the current selection right away, which is the
            // event gated by initialValueHasBeenSent.
            subscribeToMomentSelectionChanged(::selectedMomentChangedEventCallback, true)
            if (continuations.isNotEmpty()) {
                // Waiting callers receive the manager's current selection, which may be null.
                continuations.forEach { it.resumeWith(Result.success(selectedMoment)) }
                continuations.clear()
            }
            momentsEngine = this
        }
    }

    override fun onAppBackgroundServiceDisconnected() {
        with(momentsEngine) {
            this?.unsubscribeFromMoments(::momentsCallBack)
            this?.unsubscribeFromCurrentMomentUpdates(::selectedMomentContentChangedEventCallback)
            this?.unsubscribeFromMomentSelectionChanged(::selectedMomentChangedEventCallback)
        }
        // Reset so the first selection event after a reconnect again reaches only callbacks
        // subscribed with callWithCurrentValue set to true.
        initialValueHasBeenSent = false
        momentsEngine = null
    }

    // MARK: - Public functions

    suspend fun getSelectedMoment(): Moment? =
        suspendCoroutine { continuation ->
            momentsEngine?.let {
                continuation.resume(it.getSelectedMoment())
            } ?: run {
                // With no bound manager, the caller stays suspended until
                // onAppBackgroundServiceConnected resumes it.
                continuations.add(continuation)
            }
        }

    // MARK: - MomentsEngine facade

    override fun subscribeToMoments(callback: (List<Moment>) -> Unit) {
        momentsChangedCallbacks.add(callback)
        // While disconnected, the callback is only stored and first fires on the next manager
        // event.
        momentsEngine?.moments?.let {
            callback(it)
        }
    }

    override fun unsubscribeFromMoments(callback: (List<Moment>) -> Unit) {
        momentsChangedCallbacks.remove(callback)
    }

    override fun subscribeToMomentSelectionChanged(
        callback: (Moment) -> Unit,
        callWithCurrentValue: Boolean,
    ) {
        // Subscribing the same callback again replaces its flag instead of adding a second entry.
        selectedMomentChangedCallbacksAndFlags[callback] = callWithCurrentValue
        if (callWithCurrentValue) {
            val selectedMoment = momentsEngine?.selectedMoment
            if (selectedMoment != null) {
                callback(selectedMoment)
            }
        }
    }

    override fun unsubscribeFromMomentSelectionChanged(callback: (Moment) -> Unit) {
        selectedMomentChangedCallbacksAndFlags.remove(callback)
    }

    override fun subscribeToCurrentMomentUpdates(callback: (Moment?) -> Unit) {
        selectedMomentContentsChangedCallbacks.add(callback)
        // Delivers the current selection immediately and unconditionally, unlike selection-change
        // subscriptions.
        momentsEngine?.selectedMoment?.let(callback)
    }

    override fun unsubscribeFromCurrentMomentUpdates(callback: (Moment?) -> Unit) {
        selectedMomentContentsChangedCallbacks.remove(callback)
    }

    override fun updateMoment(
        moment: Moment,
        origin: SettingChangeOrigin?,
        updateHeadset: Boolean,
    ) {
        // Commands sent while no manager is bound are dropped, not queued.
        momentsEngine?.updateMoment(moment, origin, updateHeadset)
    }

    override fun setNextMomentSelected(origin: MomentChangedInsightEvent.Origin) {
        momentsEngine?.setNextMomentSelected(origin)
    }

    override fun setSelectedMoment(
        momentId: String,
        playSelectedMomentPrompt: Boolean,
        origin: MomentChangedInsightEvent.Origin,
    ) {
        momentsEngine?.setSelectedMoment(momentId, playSelectedMomentPrompt, origin)
    }

    override fun resetSelectedMoment() {
        momentsEngine?.resetSelectedMoment()
    }

    override fun reapplyCurrentMoment() {
        momentsEngine?.reapplyCurrentMoment()
    }

    /**
     * Returns null when no manager is bound.
     */
    override fun providedMoment(momentId: String): Moment? = momentsEngine?.providedMoment(momentId)

    override fun announceCurrentMoment() {
        momentsEngine?.announceCurrentMoment()
    }

    // MARK: - PRIVATE CALLBACK FUNCTIONS

    private fun momentsCallBack(moments: List<Moment>) =
        momentsChangedCallbacks.forEach {
            it(moments)
        }

    private fun selectedMomentChangedEventCallback(moment: Moment) {
        if (initialValueHasBeenSent) {
            for (handlerEntry in selectedMomentChangedCallbacksAndFlags) {
                handlerEntry.key(moment)
            }
        } else {
            // Example: with callback A flagged true and B flagged false, the first selection event
            // after connect reaches only A, and later events reach both.
            for (handlerEntry in selectedMomentChangedCallbacksAndFlags.filterValues { it }) {
                handlerEntry.key(moment)
            }
            initialValueHasBeenSent = true
        }
    }

    /**
     * Forwards content updates of the selected moment, including null, to every content
     * subscriber.
     */
    private fun selectedMomentContentChangedEventCallback(moment: Moment?) =
        selectedMomentContentsChangedCallbacks.forEach {
            it(moment)
        }
}
