/*
 * Keeps one shared repository that sends a fit test state request to the earbuds and relays fit
 * results and errors to a single listener. prepare creates the instance and subscribes its
 * subscriber to the given PublicationManager; release unsubscribes it and clears the instance, so
 * getInstance returns null before prepare and after release. Incoming callbacks are wrapped in
 * OnFitResults or OnFitError and passed to the listener.
 */
package com.britetix.moments.gaialib.repositories.fittest

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.EarbudFitInfo
import unnamed.EarbudFitSubscriber
import unnamed.EarbudsFitResults
import unnamed.FitErrorReason
import unnamed.FitTestState
import unnamed.FitTestStateRequest
import unnamed.PublicationManager
import unnamed.RequestManager

class FitTestRepository private constructor() {

    /**
     * Set in setFitTestState and cleared by checkInfoAndResume after resuming, so the same
     * continuation is never resumed twice.
     */
    private var onSetEarbudFitTestState: Continuation<Result<Unit>>? = null

    private lateinit var earbudFitTestState: FitTestState
    private var earbudFitTestListener: Function1<Any, Unit>? = null

    /**
     * With no listener set, each incoming event is dropped.
     */
    private val earbudFitSubscriber: EarbudFitSubscriber = object : EarbudFitSubscriber {
        override fun onFitResults(earbudsFitResults: EarbudsFitResults?) {
            earbudFitTestListener?.invoke(OnFitResults(earbudsFitResults))
        }

        override fun onFitError(
            info: EarbudFitInfo?,
            reason: FitErrorReason?
        ) {
            earbudFitTestListener?.invoke(OnFitError(info, reason))
        }
    }

    /**
     * The state is stored before checkInfoAndResume runs, so this resumes with success right after
     * handing the request to RequestManager, without waiting for a reply.
     */
    suspend fun setFitTestState(
        context: Context,
        state: FitTestState
    ): Result<Unit> = suspendCancellableCoroutine { cont ->
        onSetEarbudFitTestState = cont
        earbudFitTestState = state
        RequestManager.getRequestManager().execute(context, FitTestStateRequest(state))

        checkInfoAndResume()
    }

    // Never resumes.
    suspend fun getFitTestState(): Result<FitTestState> = suspendCancellableCoroutine {
    }

    /**
     * Only the first listener is kept; later calls are ignored until removeEarbudFitTestListener
     * clears it.
     */
    fun addEarbudFitTestListener(listener: Function1<Any, Unit>) {
        if (earbudFitTestListener == null) {
            earbudFitTestListener = listener
        }
    }

    fun removeEarbudFitTestListener() {
        earbudFitTestListener = null
    }

    /**
     * Returns false, leaving the continuation pending, only while no state has ever been stored.
     */
    private fun checkInfoAndResume(): Boolean {
        if (::earbudFitTestState.isInitialized) {
            onSetEarbudFitTestState?.resume(Result.success(Unit))
            onSetEarbudFitTestState = null
            return true
        }

        return false
    }

    companion object {
        private var instance: FitTestRepository? = null

        fun prepare(
            publicationManager: PublicationManager
        ) {
            // Subscribe listener only once.
            if (instance == null) {
                val newInstance = FitTestRepository()
                publicationManager.subscribe(newInstance.earbudFitSubscriber)
                instance = newInstance
            }
        }

        fun release(
            publicationManager: PublicationManager
        ) {
            // Does nothing when no instance exists, so a repeated release unsubscribes only once.
            instance?.let {
                publicationManager.unsubscribe(it.earbudFitSubscriber)
                instance = null
            }
        }

        fun getInstance(): FitTestRepository? {
            return instance
        }
    }
}
