package com.britetix.moments.gaialib.repositories.hearthrough

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetHearThroughLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetHearThroughMixModeRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetHearthroughStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetHearThroughLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetHearThroughMixModeRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetHearThroughStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.GetHearThroughMaxLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.HearThroughSubscriber

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.britetix.moments.gaialib.repositories.utils.resumeAll
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.PublicationManager
import unnamed.RequestDispatcher
import unnamed.RequestListener

/**
 * The [VendorHearThroughRepository] is a class responsible for the communication with the vendor,
 * and in this case, responding to the PublicationManager using the [hearThroughSubscriber].
 *
 * It keeps track of the current hearThrough state, level, maxLevel and mode.
 * The class is prepared in [VendorHearThroughRepository.prepare]
 *
 * A suspend function ([getHearThroughState], [setHearThroughState] etc.)
 * will add its continuation to the appropriate list ([onGetHearThroughState],
 * [onSetHearThroughState] etc.) and lets the request-dispatcher
 * handle the vendor call to the device.
 * [setHearThroughMixMode] requires both the mode to set and the continuation
 * ([onSetHearThroughMixMode]) in its setter
 *
 * Recurring hearThrough information (level, state and mode) is observed using listeners
 */
class VendorHearThroughRepository private constructor(
    private val vendor: BritetixV3Vendor
) {
    /**
     * Receives the device's responses and notifications through the PublicationManager. Responses
     * fill the cached values and resume pending calls. Notifications update the cache and inform
     * the listeners.
     */
    private val hearThroughSubscriber = object : HearThroughSubscriber {
        /**
         * Called when an error occurs. The pending continuations are resumed with a failure.
         * @param reason the error
         */
        override fun onHearThroughError(reason: Reason?) {
            // A null reason changes nothing, so every pending call stays suspended.
            if (reason != null) {
                // Each list is emptied as it is resumed, because resuming a continuation a second
                // time throws IllegalStateException.
                onGetHearThroughState.resumeAll(Result.failure(Exception(reason.toString())))
                onSetHearThroughState.resumeAll(Result.failure(Exception(reason.toString())))
                onGetHearThroughLevel.resumeAll(Result.failure(Exception(reason.toString())))
                onSetHearThroughLevel.resumeAll(Result.failure(Exception(reason.toString())))
                onGetHearThroughMixMode.resumeAll(Result.failure(Exception(reason.toString())))
                onSetHearThroughMixMode.resumeAll(Result.failure(Exception(reason.toString())))
                onGetHearThroughMaxLevel.resumeAll(Result.failure(Exception(reason.toString())))
            }
        }

        /**
         * Called when receiving a response from asking for the current hearThrough level, and
         * resuming the continuations
         * @param level the current hearThrough level
         */
        override fun onHearThroughLevel(level: Int?) {
            // The response overwrites the cache even with null. A null leaves the pending get and
            // set suspended until a non-null level arrives.
            hearThroughLevel = level
            checkLevelAndResume(fromResponse = true)
        }

        /**
         * Called when receiving a hearthrough level update
         * @param level the new hearthrough level
         */
        override fun onHearThroughLevelNotification(level: Int?) {
            // Null and unchanged values are dropped, so listeners fire only on a real change. The
            // cache is updated too, so the next get answers without a device request.
            if (level != null && level != hearThroughLevel) {
                hearThroughLevel = level
                hearThroughLevelChangeListeners.forEach {
                    it.invoke(level)
                }
            }
        }

        /**
         * Called when receiving a response from asking for the current maximum hearThrough level,
         * and resuming the continuations
         * @param level the current maximum hearThrough level
         */
        override fun onHearThroughMaxLevel(level: Int?) {
            // A null value clears the cache and leaves the pending max-level call suspended.
            hearThroughMaxLevel = level
            checkMaxLevelAndResume()
        }

        /**
         * Called when receiving a response from asking for the current hearThrough mix mode, and
         * resuming the continuations
         * @param mode the current hearThrough mix mode
         */
        override fun onHearThroughMixMode(mode: HearThroughMixMode?) {
            // A null mode clears the cache and leaves pending mix-mode calls suspended.
            hearThroughMixMode = mode
            checkMixModeAndResume(fromResponse = true)
        }

        /**
         * Called when receiving a hearthrough mix mode update
         * @param mode the new hearthrough mix mode
         */
        override fun onHearThroughMixModeNotification(mode: HearThroughMixMode?) {
            // Same rule as for levels: only a non-null, changed mode reaches the single listener.
            if (mode != null && mode != hearThroughMixMode) {
                hearThroughMixMode = mode
                hearThroughMixModeChangeListener?.invoke(mode)
            }
        }

        /**
         * Called when receiving a hearthrough state update
         * @param state the new hearthrough state
         */
        override fun onHearThroughNotification(state: HearThroughState?) {
            // Only a non-null state that differs from the cached one reaches the listener.
            if (state != null && state != hearThroughState) {
                hearThroughState = state
                hearThroughStateChangeListener?.invoke(state)
            }
        }

        /**
         * Called when receiving a response from asking for the current hearThrough state, and
         * resuming the continuations
         * @param state the current hearThrough state
         */
        override fun onHearThroughState(state: HearThroughState?) {
            // A response also completes a pending setHearThroughState, so a set succeeds on the
            // next state response rather than on the request's own completion.
            hearThroughState = state
            checkInfoAndResume(fromResponse = true)
        }
    }

    // *****  Continuations  *****

    // The continuations of the pending suspend functions, resumed once the device has answered.
    private val onSetHearThroughState = mutableListOf<Continuation<Result<Unit>>>()
    /**
     * Each list holds every caller of its kind waiting for the answer, so a second call before the
     * answer does not drop the first.
     */
    private val onGetHearThroughState = mutableListOf<Continuation<Result<HearThroughState>>>()

    private val onSetHearThroughLevel = mutableListOf<Continuation<Result<Unit>>>()
    private val onGetHearThroughLevel = mutableListOf<Continuation<Result<Int>>>()

    private val onSetHearThroughMixMode = mutableListOf<Continuation<Result<Unit>>>()
    private val onGetHearThroughMixMode = mutableListOf<Continuation<Result<HearThroughMixMode>>>()

    /**
     * Max level has no setter, so it is resolved only by its own response or check.
     */
    private val onGetHearThroughMaxLevel = mutableListOf<Continuation<Result<Int>>>()

    /**
     * A common DeviceRequest callback used for the requests in this repository.
     * The [onComplete]-function is passed the [Void] return type. UI-components that needs
     * update notifications should rely on the listeners of this repository instead.
     * Therefore, the onProgress/onComplete functions are left empty.
     *
     * The onError function resumes the pending state, level and mix mode setters with a failure.
     */
    private val requestListener = object : RequestListener<Void, Void, Reason> {
        override fun onProgress(progress: Void?) {}
        override fun onComplete(result: Void?) {}
        // The state, level and mix mode setters are failed here. A null reason leaves them pending.
        override fun onError(reason: Reason?) {
            if (reason != null) {
                onSetHearThroughState.resumeAll(Result.failure(Exception(reason.toString())))

                onSetHearThroughLevel.resumeAll(Result.failure(Exception(reason.toString())))

                onSetHearThroughMixMode.resumeAll(Result.failure(Exception(reason.toString())))
            }
        }
    }

    // *****  Listeners  *****

    private var hearThroughStateChangeListener: ((HearThroughState) -> Unit)? = null
    private var hearThroughMixModeChangeListener: ((HearThroughMixMode) -> Unit)? = null
    /**
     * This is a set, so adding the same lambda instance twice keeps a single entry. Removal needs
     * that same instance.
     */
    private var hearThroughLevelChangeListeners: MutableSet<(Int) -> Unit> = mutableSetOf()

    // *****  Requests  *****

    /**
     * Gets the current hearThrough level
     * @param context the context requesting the level
     */
    suspend fun getHearThroughLevel(context: Context): Result<Int> {
        return suspendCancellableCoroutine {
            // The continuation is stored before the check so that a cached level resumes it at
            // once.
            onGetHearThroughLevel.add(it)
            if (!checkLevelAndResume(fromResponse = false)) {
                // The device is only asked when nothing is cached. The answer arrives through
                // onHearThroughLevel, not through a return value.
                RequestDispatcher.instance.send(context, GetHearThroughLevelRequest(vendor))
            }
        }
    }

    /**
     * Gets the maximum supported hearThrough level of the device
     * @param context the context requesting the maximum level
     */
    suspend fun getHearThroughMaxLevel(context: Context): Result<Int> {
        // Cached like the level: once a max level is known, later calls never reach the device
        // until reset.
        return suspendCancellableCoroutine {
            onGetHearThroughMaxLevel.add(it)
            if (!checkMaxLevelAndResume()) {
                RequestDispatcher.instance.send(context, GetHearThroughMaxLevelRequest(vendor))
            }
        }
    }

    /**
     * Gets the current hearThrough mix mode
     * @param context the context requesting the mix mode
     */
    suspend fun getHearThroughMixMode(context: Context): Result<HearThroughMixMode> {
        return suspendCancellableCoroutine {
            onGetHearThroughMixMode.add(it)
            if (!checkMixModeAndResume(fromResponse = false)) {
                RequestDispatcher.instance.send(context, GetHearThroughMixModeRequest(vendor))
            }
        }
    }

    /**
     * Gets the current hearThrough state
     * @param context the context requesting the hearThrough state
     */
    suspend fun getHearThroughState(context: Context): Result<HearThroughState> {
        return suspendCancellableCoroutine {
            onGetHearThroughState.add(it)
            if (!checkInfoAndResume(fromResponse = false)) {
                RequestDispatcher.instance.send(context, GetHearthroughStateRequest(vendor))
            }
        }
    }

    /**
     * Sets the hearThrough level
     * @param context the context requesting the change
     * @param level the new hearThrough level
     */
    suspend fun setHearThroughLevel(context: Context, level: Int): Result<Unit> {
        return suspendCancellableCoroutine {
            // The setter does not finish when the request completes, since onComplete is empty. It
            // finishes on the next level response, or fails through requestListener.onError.
            onSetHearThroughLevel.add(it)
            RequestDispatcher.instance.send(
                context,
                SetHearThroughLevelRequest(vendor, level, requestListener)
            )
        }
    }

    /**
     * Sets the hearThrough mix mode
     * @param context the context requesting the change
     * @param mode the new hearThrough mix mode
     */
    suspend fun setHearThroughMixMode(context: Context, mode: HearThroughMixMode): Result<Unit> {
        return suspendCancellableCoroutine {
            // Resolved by the next mix-mode response, or by onHearThroughError.
            onSetHearThroughMixMode.add(it)
            RequestDispatcher.instance.send(
                context,
                SetHearThroughMixModeRequest(vendor, mode, requestListener)
            )
        }
    }

    /**
     * Sets the hearThrough state
     * @param context the context requesting the change
     * @param state the new hearThrough state
     */
    suspend fun setHearThroughState(context: Context, state: HearThroughState): Result<Unit> {
        return suspendCancellableCoroutine {
            onSetHearThroughState.add(it)
            RequestDispatcher.instance.send(
                context,
                SetHearThroughStateRequest(vendor, state, requestListener)
            )
        }
    }

    // *****  Utility functions  *****

    /**
     * Adds a hearThrough level change listener
     * @param listener a function that receives the hearThrough level
     */
    fun addHearThroughLevelChangeListener(listener: (Int) -> Unit) {
        hearThroughLevelChangeListeners.add(listener)
    }

    /**
     * Adds a hearThrough mix mode change listener
     * @param listener a function that receives the hearThrough mix mode
     */
    fun addHearThroughMixModeChangeListener(listener: (HearThroughMixMode) -> Unit) {
        // Only the first listener is kept. Later ones are ignored until
        // removeHearThroughMixModeChangeListener clears the slot.
        if (hearThroughMixModeChangeListener == null) {
            hearThroughMixModeChangeListener = listener
        }
    }

    /**
     * Adds a hearThrough state change listener
     * @param listener a function that receives the new hearThrough state
     */
    fun addHearThroughStateChangeListener(listener: (HearThroughState) -> Unit) {
        // Only the first listener is kept, as with the mix mode.
        if (hearThroughStateChangeListener == null) {
            hearThroughStateChangeListener = listener
        }
    }

    /**
     * Remove a hearThrough level change listener
     * @param listener the callback
     */
    fun removeHearThroughLevelChangeListener(listener: (Int) -> Unit) {
        hearThroughLevelChangeListeners.remove(listener)
    }

    /**
     * Removes the hearThrough mix mode change listener, if it is the one kept
     * @param listener the callback
     */
    fun removeHearThroughMixModeChangeListener(listener: (HearThroughMixMode) -> Unit) {
        if (hearThroughMixModeChangeListener == listener) {
            hearThroughMixModeChangeListener = null
        }
    }

    /**
     * Removes the hearThrough state change listener
     */
    fun removeHearThroughStateChangeListener() {
        hearThroughStateChangeListener = null
    }

    /**
     * Resumes the suspended functions involving the hearThrough state if it has a value ready.
     * A pending setter is resumed only [fromResponse], that is when the device has answered.
     */
    private fun checkInfoAndResume(fromResponse: Boolean): Boolean {
        if (hearThroughState != null) {
            // The non-null check above makes `!!` hold as long as nothing else writes the cache in
            // between.
            onGetHearThroughState.resumeAll(Result.success(hearThroughState!!))

            // A get that found a cached value leaves a pending setter waiting for the device.
            if (fromResponse) {
                onSetHearThroughState.resumeAll(Result.success(Unit))
            }
            return true
        }
        // false tells the caller that nothing is cached and a request must be sent.
        return false
    }

    /**
     * Resumes all the suspended functions involving the hearThrough level if it has values ready.
     * A pending setter is resumed only [fromResponse], as for the state.
     */
    private fun checkLevelAndResume(fromResponse: Boolean): Boolean {
        if (hearThroughLevel != null) {
            onGetHearThroughLevel.resumeAll(Result.success(hearThroughLevel!!))

            if (fromResponse) {
                onSetHearThroughLevel.resumeAll(Result.success(Unit))
            }
            return true
        }
        return false
    }

    /**
     * Resumes all the suspended functions involving the maximum hearThrough level if it has
     * values ready
     */
    private fun checkMaxLevelAndResume(): Boolean {
        if (hearThroughMaxLevel != null) {
            // Returns true only when a cached value existed. The getter then skips the device
            // request.
            onGetHearThroughMaxLevel.resumeAll(Result.success(hearThroughMaxLevel!!))
            return true
        }
        return false
    }

    /**
     * Resumes the suspended functions involving the hearThrough mix mode if it has a value ready.
     * A pending setter is resumed only [fromResponse], as for the state.
     */
    private fun checkMixModeAndResume(fromResponse: Boolean): Boolean {
        if (hearThroughMixMode != null) {
            onGetHearThroughMixMode.resumeAll(Result.success(hearThroughMixMode!!))

            if (fromResponse) {
                onSetHearThroughMixMode.resumeAll(Result.success(Unit))
            }
            return true
        }
        return false
    }

    /**
     * These caches are filled by responses and notifications. Getters return them without asking
     * the device until reset clears them.
     */
    private var hearThroughState: HearThroughState? = null
    private var hearThroughMixMode: HearThroughMixMode? = null
    private var hearThroughLevel: Int? = null
    private var hearThroughMaxLevel: Int? = null

    fun releaseVendor() {
        // Stops the vendor before removing it.
        vendor.stopAll()
        vendor.removeAll()
    }

    /**
     * Pending continuations are resumed with a failure and then dropped.
     * All listeners are removed as well.
     */
    fun reset() {
        hearThroughState = null
        hearThroughLevel = null
        hearThroughMaxLevel = null
        hearThroughMixMode = null

        val failure = Result.failure<Nothing>(Exception("Hear-through repository was reset"))
        onGetHearThroughMaxLevel.resumeAll(failure)
        onGetHearThroughState.resumeAll(failure)
        onSetHearThroughState.resumeAll(failure)
        onGetHearThroughLevel.resumeAll(failure)
        onSetHearThroughLevel.resumeAll(failure)
        onGetHearThroughMixMode.resumeAll(failure)
        onSetHearThroughMixMode.resumeAll(failure)

        hearThroughStateChangeListener = null
        hearThroughLevelChangeListeners.clear()
        hearThroughMixModeChangeListener = null
    }

    companion object {
        /**
         * Prepares the [VendorHearThroughRepository] and subscribes to the PublicationManager
         */
        fun prepare(
            vendor: BritetixV3Vendor,
            publicationManager: PublicationManager
        ) {
            // Only the first call creates the instance. Later calls, even with another vendor or
            // manager, are ignored until release.
            if (instance == null) {
                val repository = VendorHearThroughRepository(vendor)
                // The subscription is made before publishing the instance, so no response can
                // arrive at an instance that is not subscribed yet.
                publicationManager.subscribe(repository.hearThroughSubscriber)
                instance = repository
            }
        }

        /**
         * Releases the hearThrough repository, removing all subscriptions
         */
        fun release(publicationManager: PublicationManager) {
            instance?.also {
                // The subscriber is detached before the vendor is released, so no callbacks reach
                // the repository after its vendor is gone.
                publicationManager.unsubscribe(it.hearThroughSubscriber)
                it.releaseVendor()
                // Clearing the instance lets a later prepare build a new repository.
                instance = null
            }
        }

        /**
         * Gets the [VendorHearThroughRepository]
         */
        var instance: VendorHearThroughRepository? = null
            /**
             * Only prepare and release assign this. Other code reads null when nothing is
             * prepared.
             */
            private set
    }
}
