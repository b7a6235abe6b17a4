/*
 * Turns callback-based equalizer requests into suspending calls. getGains and setGains store their
 * continuation in a field and send a request, and the subscriber resumes it when a matching
 * publication or an error arrives. One process-wide instance is created by prepare, which
 * subscribes it to the PublicationManager, and dropped by release after unsubscribing; getInstance
 * returns null outside that window. Only one waiting get and one waiting set are held, so a newer
 * call overwrites the stored continuation of an earlier one still waiting.
 */
package com.britetix.moments.gaialib.repositories.equalizer

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.britetix.moments.ui.util.Effect
import unnamed.GainValue
import unnamed.GetGainsRequest
import unnamed.MusicProcessingInfo
import unnamed.MusicProcessingSubscriber
import unnamed.PublicationManager
import unnamed.RequestManager
import unnamed.SetGainsRequest

class MusicProcessingRepository private constructor() {
    /**
     * Cleared right after each resume, because resuming the same continuation twice throws
     * IllegalStateException.
     */
    private var onGetGains: Continuation<Result<List<GainValue>>>? = null
    private var onSetGains: Continuation<Result<Unit>>? = null
    /**
     * These run on every BAND_CHANGE, whether or not a setGains call is waiting.
     */
    private var onGainsChangedListeners = mutableSetOf<Effect>()

    private val musicProcessingSubscriber = object : MusicProcessingSubscriber {
        override fun onEQInfo(subscriberInfo: MusicProcessingInfo?, value: Any?) {
            when (subscriberInfo) {
                MusicProcessingInfo.USER_SET_CONFIGURATION -> {
                    (value as? List<Any?>)?.filterIsInstance<GainValue>()?.let { list ->
                        if(list.isNotEmpty()){
                            onGetGains?.resume(Result.success(list))
                            onGetGains = null
                        }
                    }
                }
                MusicProcessingInfo.BAND_CHANGE -> {
                    // A BAND_CHANGE publication counts as the answer to setGains.
                    onSetGains?.resume(Result.success(Unit))
                    onSetGains = null

                    onGainsChangedListeners.forEach { it() }
                }
                else -> {
                }
            }
        }

        override fun onEQError(errorInfo: MusicProcessingInfo?, britetixError: Reason?) {
            // A null reason is ignored; otherwise errorInfo is not consulted, so both waiting
            // calls fail with the reason's text.
            britetixError?.let {
                onGetGains?.resume(
                    Result.failure(
                        Exception(
                            britetixError.toString()
                        )
                    )
                )
                onGetGains = null
                onSetGains?.resume(
                    Result.failure(
                        Exception(
                            britetixError.toString()
                        )
                    )
                )
                onSetGains = null
            }

        }
    }

    fun addGainsChangeListener(listener: Effect) {
        onGainsChangedListeners.add(listener)
    }

    suspend fun getGains(context: Context, start: Int, end: Int): Result<List<GainValue>> =
        suspendCancellableCoroutine { continuation ->
            onGetGains = continuation
            // The continuation is stored before sending, so even an immediate reply finds it.
            RequestManager.instance().send(context, GetGainsRequest(start, end))
        }

    fun removeGainsChangeListener(listener: Effect) {
        onGainsChangedListeners.remove(listener)
    }

    /**
     * Drops waiting continuations without resuming them and removes every listener.
     */
    fun reset() {
        onGetGains = null
        onSetGains = null
        onGainsChangedListeners.clear()
    }

    suspend fun setGains(
        context: Context,
        start: Int,
        end: Int,
        gains: List<Double>
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->
        onSetGains = continuation
        RequestManager.instance().send(context, SetGainsRequest(start, end, gains.toDoubleArray()))
    }

    companion object {
        private var instance: MusicProcessingRepository? = null

        fun getInstance() = instance

        fun prepare(
            publicationManager: PublicationManager
        ) {
            // Repeat calls keep the first instance and do not subscribe again.
            if (getInstance() == null) {
                instance = MusicProcessingRepository()
                    .apply {
                        publicationManager.subscribe(musicProcessingSubscriber)
                    }
            }
        }

        fun release(publicationManager: PublicationManager) {
            // The let only runs when an instance existed, so calling release without prepare does
            // nothing.
            getInstance()?.apply { publicationManager.unsubscribe(musicProcessingSubscriber) }?.let {
                instance = null
            }
        }
    }
}
