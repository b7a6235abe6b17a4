/*
 * Caches the device's side-tone state, level and maximum level, and turns the vendor's
 * callback-based requests into suspend calls that return a Result. Each getter stores its
 * continuation in a pending field. It then either resumes at once from the cache or routes a
 * request whose reply arrives through the subscriber callbacks, which fill the cache and resume
 * the waiter. Setters route a request carrying the shared request listener. Their waiters finish
 * on the next state or level reply, or fail on an error. A single shared instance is built by
 * prepare, which subscribes the callbacks, and torn down by release.
 */
package com.britetix.moments.gaialib.repositories.sidetone

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetSideToneLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetSideToneMaxLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetSideToneStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetSideToneLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetSideToneStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.SideToneSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import unnamed.RequestListener
import unnamed.RequestManager

/**
 * The constructor is private, so instances come only from prepare in the companion.
 */
class VendorSideToneRepository private constructor(
    private val vendor: BritetixV3Vendor,
) {

    companion object {
        /**
         * Null before prepare and after release; only the companion can assign it.
         */
        var instance: VendorSideToneRepository? = null
            private set

        fun prepare(
            vendor: BritetixV3Vendor,
            publicationManager: PublicationManager,
        ) {
            // A repeated prepare while an instance exists does nothing, so the subscriber is never
            // registered twice and the new vendor argument is ignored.
            if (instance == null) {
                val repository = VendorSideToneRepository(vendor)
                publicationManager.subscribe(repository.sideToneSubscriber)
                instance = repository
            }
        }

        fun release(
            publicationManager: PublicationManager,
        ) {
            // Unsubscribes the callbacks, stops and clears the vendor, then drops the instance so
            // a later prepare builds a fresh repository with an empty cache.
            instance?.run {
                publicationManager.unsubscribe(sideToneSubscriber)
                releaseVendor()
                instance = null
            }
        }
    }

    /**
     * One-shot replies fill the cache and resume waiters. Change notifications update the cache
     * and notify listeners without touching waiters.
     */
    private val sideToneSubscriber = object : SideToneSubscriber {
        override fun onSideToneError(
            reason: Reason?,
        ) {
            // A null reason is ignored and leaves every waiter suspended. Since the error carries
            // only a reason, it fails every pending call of all five kinds, not only the one that
            // triggered it.
            if (reason != null) {
                this@VendorSideToneRepository.apply {
                    onGetSideToneState?.apply {
                        // Each field is cleared right after resuming so a later callback cannot
                        // resume the same continuation twice, which would throw.
                        resume(Result.failure(Exception("$reason")))
                        onGetSideToneState = null
                    }
                    onSetSideToneState?.apply {
                        resume(Result.failure(Exception("$reason")))
                        onSetSideToneState = null
                    }
                    onGetSideToneLevel?.apply {
                        resume(Result.failure(Exception("$reason")))
                        onGetSideToneLevel = null
                    }
                    onSetSideToneLevel?.apply {
                        resume(Result.failure(Exception("$reason")))
                        onSetSideToneLevel = null
                    }
                    onGetSideToneMaxLevel?.apply {
                        resume(Result.failure(Exception("$reason")))
                        onGetSideToneMaxLevel = null
                    }
                }
            }
        }

        override fun onSideToneStateChanged(
            state: SideToneState?,
        ) {
            // Null notifications are dropped. A non-null value replaces the cache before every
            // registered listener is called with it.
            state?.apply {
                this@VendorSideToneRepository.sideToneState = this
                sideToneStateChangeListeners.forEach { it.invoke(this) }
            }
        }

        override fun onSideToneState(
            state: SideToneState?,
        ) {
            // Unlike the changed callback, a null reply is stored and clears the cache.
            // checkInfoAndResume then finds nothing, and the waiters stay suspended.
            sideToneState = state
            checkInfoAndResume()
        }

        override fun onSideToneLevelChanged(
            level: Int?,
        ) {
            level?.apply {
                this@VendorSideToneRepository.sideToneLevel = this
                sideToneLevelChangeListeners.forEach { it.invoke(this) }
            }
        }

        override fun onSideToneLevel(
            level: Int?,
        ) {
            // Same as the state reply: a null level clears the cached level and leaves both level
            // waiters pending.
            sideToneLevel = level
            checkLevelAndResume()
        }

        override fun onSideToneMaxLevel(
            level: Int?,
        ) {
            sideToneMaxLevel = level
            checkMaxLevelAndResume()
        }
    }

    /**
     * Used only by the two set requests. onComplete does nothing because success is reported later
     * through the state or level reply callbacks.
     */
    private val requestListener = object : RequestListener<Void, Void, Reason> {

        override fun onError(
            reason: Reason?,
        ) {
            if (reason != null) {
                // The listener is shared by state and level set requests, so one error fails both
                // pending setters.
                this@VendorSideToneRepository.onSetSideToneState?.apply {
                    resume(Result.failure(Exception("$reason")))
                    onSetSideToneState = null
                }
                this@VendorSideToneRepository.onSetSideToneLevel?.apply {
                    resume(Result.failure(Exception("$reason")))
                    onSetSideToneLevel = null
                }
            }
        }

        override fun onProgress(progress: Void?) {}

        override fun onComplete(result: Void?) {}
    }

    /**
     * Last known values; null means not yet known or cleared by a null reply.
     */
    private var sideToneState: SideToneState? = null
    /**
     * Sets, so adding the same lambda reference twice registers it once, and removal needs that
     * same reference.
     */
    private val sideToneStateChangeListeners: MutableSet<(SideToneState) -> Unit> = mutableSetOf()
    private var sideToneLevel: Int? = null
    private var sideToneMaxLevel: Int? = null
    private val sideToneLevelChangeListeners: MutableSet<(Int) -> Unit> = mutableSetOf()

    // Pending callers, resumed once the device reports a value or an error
    private var onGetSideToneState: Continuation<Result<SideToneState>>? = null
    private var onSetSideToneState: Continuation<Result<Unit>>? = null
    private var onGetSideToneLevel: Continuation<Result<Int>>? = null
    private var onSetSideToneLevel: Continuation<Result<Unit>>? = null
    private var onGetSideToneMaxLevel: Continuation<Result<Int>>? = null

    fun addSideToneStateChangeListener(listener: (SideToneState) -> Unit) {
        sideToneStateChangeListeners.add(listener)
    }

    fun removeSideToneStateChangeListener(listener: (SideToneState) -> Unit) {
        sideToneStateChangeListeners.remove(listener)
    }

    fun addSideToneLevelChangeListener(listener: (Int) -> Unit) {
        sideToneLevelChangeListeners.add(listener)
    }

    fun removeSideToneLevelChangeListener(listener: (Int) -> Unit) {
        sideToneLevelChangeListeners.remove(listener)
    }

    /**
     * Returns true when a state is cached. In that case it completes a pending get with the cached
     * state and also any pending set with success, so a set finishes on the next state reply after
     * it was sent.
     */
    fun checkInfoAndResume(): Boolean {
        sideToneState?.apply {
            onGetSideToneState?.resume(Result.success(this))
            onGetSideToneState = null
            onSetSideToneState?.resume(Result.success(Unit))
            onSetSideToneState = null
            return true
        }
        return false
    }

    /**
     * Level counterpart of checkInfoAndResume: a cached level completes both the pending level get
     * and the pending level set.
     */
    private fun checkLevelAndResume(): Boolean {
        sideToneLevel?.apply {
            onGetSideToneLevel?.resume(Result.success(this))
            onGetSideToneLevel = null
            onSetSideToneLevel?.resume(Result.success(Unit))
            onSetSideToneLevel = null
            return true
        }
        return false
    }

    /**
     * The maximum level has no setter, so only the get waiter is resumed.
     */
    private fun checkMaxLevelAndResume(): Boolean {
        sideToneMaxLevel?.apply {
            onGetSideToneMaxLevel?.resume(Result.success(this))
            onGetSideToneMaxLevel = null
            return true
        }
        return false
    }

    suspend fun getSideToneState(
        context: Context,
    ): Result<SideToneState> =
        suspendCancellableCoroutine { cont ->
            onGetSideToneState = cont
            // Only one get of each kind is held; a new call replaces the stored continuation. With
            // a cached value the continuation resumes inside this block and no request is sent.
            // For example, a second getSideToneState after a successful first one returns the
            // cached state, which change notifications may have updated meanwhile.
            if (!checkInfoAndResume()) {
                RequestManager.get().route(context, GetSideToneStateRequest(vendor))
            }
        }

    suspend fun setSideToneState(
        context: Context,
        state: SideToneState,
    ): Result<Unit> =
        suspendCancellableCoroutine<Result<Unit>> { cont ->
            onSetSideToneState = cont
            // No cache check here: every set routes a request, and the caller waits for the next
            // state reply or an error.
            RequestManager.get().route(context, SetSideToneStateRequest(vendor, state, requestListener))
        }

    suspend fun getSideToneLevel(
        context: Context,
    ): Result<Int> =
        suspendCancellableCoroutine { cont ->
            onGetSideToneLevel = cont
            if (!checkLevelAndResume()) {
                RequestManager.get().route(context, GetSideToneLevelRequest(vendor))
            }
        }

    suspend fun setSideToneLevel(
        context: Context,
        level: Int,
    ): Result<Unit> =
        suspendCancellableCoroutine<Result<Unit>> { cont ->
            onSetSideToneLevel = cont
            // Resolved by the next level reply through checkLevelAndResume, or failed by the
            // request listener's onError.
            RequestManager.get().route(context, SetSideToneLevelRequest(vendor, level, requestListener))
        }

    suspend fun getSideToneMaxLevel(
        context: Context,
    ): Result<Int> =
        suspendCancellableCoroutine { cont ->
            onGetSideToneMaxLevel = cont
            if (!checkMaxLevelAndResume()) {
                // Sent only when no maximum level is cached; the reply arrives in
                // onSideToneMaxLevel.
                RequestManager.get().route(context, GetSideToneMaxLevelRequest(vendor))
            }
        }

    /**
     * Stops and clears everything the vendor holds; release calls it after unsubscribing.
     */
    fun releaseVendor() {
        vendor.apply {
            stopAll()
            removeAll()
        }
    }

    /**
     * Clears the cache, pending continuations and listeners. Pending continuations are dropped
     * without being resumed, so their callers stay suspended until their coroutines are cancelled.
     */
    fun reset() {
        sideToneState = null
        sideToneLevel = null
        sideToneMaxLevel = null
        onGetSideToneState = null
        onSetSideToneState = null
        onGetSideToneLevel = null
        onSetSideToneLevel = null
        onGetSideToneMaxLevel = null
        sideToneStateChangeListeners.clear()
        sideToneLevelChangeListeners.clear()
    }
}
