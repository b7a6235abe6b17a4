/*
 * Keeps the in-ear detection, auto answer call, auto mute mic, auto pause music and mute reminder
 * settings, plus the earbud in-ear status, in one shared object, and turns callback-driven vendor
 * requests into suspend calls that return a Result. A get or set call stores its continuation in a
 * slot for its setting and hands a request to RequestManager. The subscriber registered in prepare
 * receives the device's replies, caches each value and resumes the waiting slot. Unsolicited
 * notifications update the same cache and call at most one change listener per setting when the
 * value differs. prepare must run before instance is used, and release undoes it.
 */
package com.britetix.moments.gaialib.repositories.ineardetection

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.EarbudInEarStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetAutoAnswerCallStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetAutoMuteMicStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetAutoPauseMusicStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetEarbudInEarStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetInEarDetectionStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetMuteReminderStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetAutoAnswerCallStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetAutoMuteMicStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetAutoPauseMusicStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetInEarDetectionStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.SetMuteReminderStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.InEarDetectionSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.PublicationManager
import unnamed.RequestListener
import unnamed.RequestManager
import com.qualcomm.qti.gaiaclient.core.data.Subscription

/**
 * The constructor is private, so the only way to get an instance is prepare followed by reading
 * instance.
 */
class VendorInEarDetectionRepository private constructor(from: BritetixV3Vendor) {

    companion object {
        /**
         * Holds the one live repository. It stays null before prepare and after release, and only
         * the companion can assign it.
         */
        var instance: VendorInEarDetectionRepository? = null
            private set

        /**
         * Only a call made while instance is null builds the repository and subscribes its
         * subscriber. Later calls do nothing, even with another vendor or publication manager, so
         * the subscriber is never added twice.
         */
        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            if (instance == null) {
                VendorInEarDetectionRepository(vendor).also {
                    publicationManager.subscribe(it.inEarDetectionSubscriber)
                    instance = it
                }
            }
        }

        /**
         * Does nothing when there is no instance. Otherwise it unsubscribes first, then calls
         * releaseVendor, then clears instance so that a later prepare builds a fresh repository.
         */
        fun release(publicationManager: PublicationManager) {
            instance?.also {
                publicationManager.unsubscribe(it.inEarDetectionSubscriber)
                it.releaseVendor()
                instance = null
            }
        }
    }

    private val vendor: BritetixV3Vendor = from

    /**
     * Each setting has a cached value, which is null until the device reports one, a single change
     * listener, and slots for one suspended get caller and one suspended set caller. Earbud status
     * has only a get slot. A new call replaces whatever continuation its slot held.
     */
    private var inEarDetectionState: InEarDetectionState? = null
    private var inEarDetectionStateChangeListener: ((InEarDetectionState) -> Unit)? = null
    private var onGetInEarDetectionState: Continuation<Result<InEarDetectionState>>? = null
    private var onSetInEarDetectionState: Continuation<Result<Unit>>? = null
    private var autoAnswerCallState: AutoAnswerCallState? = null
    private var autoAnswerCallStateChangeListener: ((AutoAnswerCallState) -> Unit)? = null
    private var onGetAutoAnswerCallState: Continuation<Result<AutoAnswerCallState>>? = null
    /**
     * The in projection lets these slots hold a continuation for Result or any of its supertypes;
     * they are resumed exactly like the invariant slots above.
     */
    private var onSetAutoAnswerCallState: Continuation<in Result<Unit>>? = null
    private var autoMuteMicState: AutoMuteMicState? = null
    private var autoMuteMicStateChangeListener: ((AutoMuteMicState) -> Unit)? = null
    private var onGetAutoMuteMicState: Continuation<in Result<AutoMuteMicState>>? = null
    private var onSetAutoMuteMicState: Continuation<in Result<Unit>>? = null
    private var autoPauseMusicState: AutoPauseMusicState? = null
    private var autoPauseMusicStateChangeListener: ((AutoPauseMusicState) -> Unit)? = null
    private var onGetAutoPauseMusicState: Continuation<in Result<AutoPauseMusicState>>? = null
    private var onSetAutoPauseMusicState: Continuation<in Result<Unit>>? = null
    private var earbudInEarStatus: EarbudInEarStatus? = null
    private var earbudInEarStatusChangeListener: ((EarbudInEarStatus) -> Unit)? = null
    private var muteReminderState: MuteReminderState? = null
    private var muteReminderStateChangeListener: ((MuteReminderState) -> Unit)? = null
    private var onGetEarbudInEarStatus: Continuation<in Result<EarbudInEarStatus>>? = null
    private var onGetMuteReminderState: Continuation<in Result<MuteReminderState>>? = null
    private var onSetMuteReminderState: Continuation<in Result<Unit>>? = null

    /**
     * When a value is cached, resumes the waiting get caller with it and any waiting set caller
     * with success, clears both slots and returns true. With nothing cached it returns false and
     * leaves both slots as they are. The checks below follow the same pattern for their own
     * settings.
     */
    private fun checkStateAndResume(): Boolean {
        inEarDetectionState?.also {
            onGetInEarDetectionState?.resume(Result.success(it))
            onGetInEarDetectionState = null
            onSetInEarDetectionState?.resume(
                Result.success(
                    Unit
                )
            )
            onSetInEarDetectionState = null
            return true
        }
        return false
    }

    private fun checkAutoAnswerStateAndResume(): Boolean {
        autoAnswerCallState?.also {
            onGetAutoAnswerCallState?.resume(Result.success(it))
            onGetAutoAnswerCallState = null
            onSetAutoAnswerCallState?.resume(Result.success(Unit))
            onSetAutoAnswerCallState = null
            return true
        }
        return false
    }

    private fun checkAutoMuteStateAndResume(): Boolean {
        autoMuteMicState?.also {
            onGetAutoMuteMicState?.resume(Result.success(it))
            onGetAutoMuteMicState = null
            onSetAutoMuteMicState?.resume(Result.success(Unit))
            onSetAutoMuteMicState = null
            return true
        }
        return false
    }

    private fun checkAutoPauseMusicStateAndResume(): Boolean {
        autoPauseMusicState?.also {
            onGetAutoPauseMusicState?.resume(Result.success(it))
            onGetAutoPauseMusicState = null
            onSetAutoPauseMusicState?.resume(Result.success(Unit))
            onSetAutoPauseMusicState = null
            return true
        }
        return false
    }

    /**
     * Earbud status has no set call, so only the get slot is resumed here.
     */
    private fun checkEarbudInEarStatusAndResume(): Boolean {
        earbudInEarStatus?.also {
            onGetEarbudInEarStatus?.resume(Result.success(it))
            onGetEarbudInEarStatus = null
            return true
        }
        return false
    }

    private fun checkMuteReminderStateAndResume(): Boolean {
        muteReminderState?.also {
            onGetMuteReminderState?.resume(Result.success(it))
            onGetMuteReminderState = null
            onSetMuteReminderState?.resume(Result.success(Unit))
            onSetMuteReminderState = null
            return true
        }
        return false
    }

    /**
     * Calls stopAll and then removeAll on the vendor. Cached values, slots and listeners are left
     * untouched; reset clears those.
     */
    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    /**
     * The callbacks ending in State overwrite the cache unconditionally and then run the matching
     * check, which is how suspended callers get resumed. The Notification callbacks only store a
     * value that differs from the cache and pass it to the listener; they never resume a suspended
     * caller.
     */
    private val inEarDetectionSubscriber: InEarDetectionSubscriber =
        object : InEarDetectionSubscriber {
            // Returns the interface's default subscription unchanged.
            override fun getSubscription(): Subscription {
                return super.getSubscription()
            }

            // Because set requests ignore onComplete, a waiting setAutoAnswerCallState caller is
            // also completed here, once a value reaches this callback.
            override fun onAutoAnswerCallState(autoAnswerCallState: AutoAnswerCallState) {
                this@VendorInEarDetectionRepository.autoAnswerCallState = autoAnswerCallState
                checkAutoAnswerStateAndResume()
            }

            // A null notification is dropped, and a value equal to the cache is neither stored nor
            // passed on. Example: if the cache holds A, notification A does nothing, while
            // notification B stores B and calls the listener once with B.
            override fun onAutoAnswerCallStateNotification(
                autoAnswerCallState: AutoAnswerCallState?
            ) {
                autoAnswerCallState?.also {
                    if (it != this@VendorInEarDetectionRepository.autoAnswerCallState) {
                        this@VendorInEarDetectionRepository.autoAnswerCallState = it
                        this@VendorInEarDetectionRepository.autoAnswerCallStateChangeListener?.invoke(
                            it
                        )
                    }
                }
            }

            // Same cache-then-check order as onAutoAnswerCallState; checking first would find the
            // old value or nothing.
            override fun onAutoMuteMicState(autoMuteMicState: AutoMuteMicState) {
                this@VendorInEarDetectionRepository.autoMuteMicState = autoMuteMicState
                checkAutoMuteStateAndResume()
            }

            override fun onAutoMuteMicStateNotification(autoMuteMicState: AutoMuteMicState?) {
                autoMuteMicState?.also {
                    if (it != this@VendorInEarDetectionRepository.autoMuteMicState) {
                        this@VendorInEarDetectionRepository.autoMuteMicState = it
                        this@VendorInEarDetectionRepository.autoMuteMicStateChangeListener?.invoke(
                            it
                        )
                    }
                }
            }

            override fun onAutoPauseMusicState(autoPauseMusicState: AutoPauseMusicState) {
                this@VendorInEarDetectionRepository.autoPauseMusicState = autoPauseMusicState
                checkAutoPauseMusicStateAndResume()
            }

            override fun onAutoPauseMusicStateNotification(
                autoPauseMusicState: AutoPauseMusicState?
            ) {
                autoPauseMusicState?.also {
                    if (it != this@VendorInEarDetectionRepository.autoPauseMusicState) {
                        this@VendorInEarDetectionRepository.autoPauseMusicState = it
                        this@VendorInEarDetectionRepository.autoPauseMusicStateChangeListener?.invoke(
                            it
                        )
                    }
                }
            }

            // Unlike the other reply callbacks, the status here is nullable. A null clears the
            // cache, so the check returns false and a waiting get caller stays suspended until a
            // non-null status arrives.
            override fun onEarbudInEarStatus(status: EarbudInEarStatus?) {
                earbudInEarStatus = status
                checkEarbudInEarStatusAndResume()
            }

            // Same change-only rule as the other notifications; a null status leaves the cache as
            // it is.
            override fun onEarbudInEarStatusNotification(status: EarbudInEarStatus?) {
                status?.also {
                    if (it != this@VendorInEarDetectionRepository.earbudInEarStatus) {
                        this@VendorInEarDetectionRepository.earbudInEarStatus = it
                        this@VendorInEarDetectionRepository.earbudInEarStatusChangeListener?.invoke(
                            it
                        )
                    }
                }
            }

            // Each slot listed below is failed with an Exception carrying the reason's text and
            // then cleared; a null reason changes nothing. Cached values are kept, so a later get
            // can still answer from the cache.
            override fun onInEarDetectionError(reason: Reason?) {
                reason?.also {
                    onGetInEarDetectionState?.resume(Result.failure(Exception(it.toString())))
                    onGetInEarDetectionState = null

                    onSetInEarDetectionState?.resume(Result.failure(Exception(it.toString())))
                    onSetInEarDetectionState = null

                    onGetAutoAnswerCallState?.resume(Result.failure(Exception(it.toString())))
                    onGetAutoAnswerCallState = null

                    onSetAutoAnswerCallState?.resume(Result.failure(Exception(it.toString())))
                    onSetAutoAnswerCallState = null

                    onGetAutoMuteMicState?.resume(Result.failure(Exception(it.toString())))
                    onGetAutoMuteMicState = null

                    onSetAutoMuteMicState?.resume(Result.failure(Exception(it.toString())))
                    onSetAutoMuteMicState = null

                    onGetAutoPauseMusicState?.resume(Result.failure(Exception(it.toString())))
                    onGetAutoPauseMusicState = null

                    onSetAutoPauseMusicState?.resume(Result.failure(Exception(it.toString())))
                    onSetAutoPauseMusicState = null

                    onGetEarbudInEarStatus?.resume(Result.failure(Exception(it.toString())))
                    onGetEarbudInEarStatus = null
                }
            }

            // Only a differing value reaches the listener; the suspended getInEarDetectionState
            // caller is not resumed by a notification.
            override fun onInEarDetectionNotification(inEarDetectionState: InEarDetectionState?) {
                inEarDetectionState?.also {
                    if (it != this@VendorInEarDetectionRepository.inEarDetectionState) {
                        this@VendorInEarDetectionRepository.inEarDetectionState = it
                        this@VendorInEarDetectionRepository.inEarDetectionStateChangeListener?.invoke(
                            it
                        )
                    }
                }
            }

            // Storing the value before calling checkStateAndResume is what lets the check find it
            // and resume the caller.
            override fun onInEarDetectionState(inEarDetectionState: InEarDetectionState) {
                this@VendorInEarDetectionRepository.inEarDetectionState = inEarDetectionState
                checkStateAndResume()
            }

            // Resumes both mute reminder slots through checkMuteReminderStateAndResume, in the
            // same order as the other reply callbacks.
            override fun onMuteReminderState(muteReminderState: MuteReminderState) {
                this@VendorInEarDetectionRepository.muteReminderState = muteReminderState
                checkMuteReminderStateAndResume()
            }

            // Same change-only rule; a null or an unchanged value is ignored.
            override fun onMuteReminderStateNotification(
                muteReminderState: MuteReminderState?
            ) {
                muteReminderState?.also {
                    if (it != this@VendorInEarDetectionRepository.muteReminderState) {
                        this@VendorInEarDetectionRepository.muteReminderState = it
                        this@VendorInEarDetectionRepository.muteReminderStateChangeListener?.invoke(
                            it
                        )
                    }
                }
            }
        }

    /**
     * Passed only to set requests; the get requests in this class are built without a listener.
     */
    private val requestListener: RequestListener<Void, Void, Reason> =
        object : RequestListener<Void, Void, Reason> {
            override fun onComplete(result: Void?) {
                // Do nothing. We always wait for data as a confirmation of state change
            }

            // Every waiting set caller is failed here. A null reason is ignored.
            override fun onError(reason: Reason?) {
                // All five set requests share this listener object, so one error fails every
                // waiting set caller, not just the caller whose request failed.
                reason?.also {
                    onSetInEarDetectionState?.resume(Result.failure(Exception(it.toString())))
                    onSetInEarDetectionState = null
                    onSetAutoAnswerCallState?.resume(Result.failure(Exception(it.toString())))
                    onSetAutoAnswerCallState = null
                    onSetAutoMuteMicState?.resume(Result.failure(Exception(it.toString())))
                    onSetAutoMuteMicState = null
                    onSetAutoPauseMusicState?.resume(Result.failure(Exception(it.toString())))
                    onSetAutoPauseMusicState = null
                    onSetMuteReminderState?.resume(Result.failure(Exception(it.toString())))
                    onSetMuteReminderState = null
                }
            }

            override fun onProgress(progress: Void?) {
                // Progress is not reported
            }
        }

    /**
     * The continuation is stored before the check so the check can resume it. Trace: on the first
     * call the cache is empty, the check returns false and the request goes out; when
     * onInEarDetectionState caches X, the caller resumes with success(X). On a second call the
     * check finds X and resumes at once, with no request sent.
     */
    suspend fun getInEarDetectionState(context: Context): Result<InEarDetectionState> {
        return suspendCancellableCoroutine { continuation ->
            onGetInEarDetectionState = continuation
            // On a cache hit the continuation is resumed inside the suspend block, so the call
            // completes without waiting on the device.
            if (!checkStateAndResume()) {
                RequestManager
                    .getRequestManager()
                    .execute(context, GetInEarDetectionStateRequest(vendor))
            }
        }
    }

    /**
     * Only one listener is kept. A second add is ignored until remove clears the slot, and adding
     * does not call the listener with the value already cached.
     */
    fun addInEarDetectionStateChangeListener(listener: (InEarDetectionState) -> Unit) {
        if (inEarDetectionStateChangeListener == null) {
            inEarDetectionStateChangeListener = listener
        }
    }

    /**
     * Clears whichever listener is stored, so no reference to it is needed.
     */
    fun removeInEarDetectionStateChangeListener() {
        inEarDetectionStateChangeListener = null
    }

    /**
     * Never answers from the cache: the request always goes out. The caller resumes with success
     * when a state reply reaches the subscriber, or with failure through the shared request
     * listener or onInEarDetectionError. The state passed here is not written to the cache.
     */
    suspend fun setInEarDetectionState(context: Context, state: InEarDetectionState): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            onSetInEarDetectionState = continuation
            RequestManager
                .getRequestManager()
                .execute(context, SetInEarDetectionStateRequest(vendor, state, requestListener))
        }
    }

    /**
     * Same cache-first flow as getInEarDetectionState, with its own slot and request.
     */
    suspend fun getAutoAnswerCallState(context: Context): Result<AutoAnswerCallState> {
        return suspendCancellableCoroutine { continuation ->
            onGetAutoAnswerCallState = continuation
            if (!checkAutoAnswerStateAndResume()) {
                RequestManager
                    .getRequestManager()
                    .execute(context, GetAutoAnswerCallStateRequest(vendor))
            }
        }
    }

    /**
     * Same flow as setInEarDetectionState; completion waits for an AutoAnswerCallState reply.
     */
    suspend fun setAutoAnswerCallState(context: Context, state: AutoAnswerCallState): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            onSetAutoAnswerCallState = continuation
            RequestManager
                .getRequestManager()
                .execute(context, SetAutoAnswerCallStateRequest(vendor, state, requestListener))
        }
    }

    /**
     * Same single-listener rule as addInEarDetectionStateChangeListener.
     */
    fun addAutoAnswerCallStateChangeListener(listener: (AutoAnswerCallState) -> Unit) {
        if (autoAnswerCallStateChangeListener == null) {
            autoAnswerCallStateChangeListener = listener
        }
    }

    fun removeAutoAnswerCallStateChangeListener() {
        autoAnswerCallStateChangeListener = null
    }

    /**
     * Cache-first: a cached value returns at once, otherwise a request is sent and
     * onAutoMuteMicState resumes the caller.
     */
    suspend fun getAutoMuteMicState(context: Context): Result<AutoMuteMicState> {
        return suspendCancellableCoroutine { continuation ->
            onGetAutoMuteMicState = continuation
            if (!checkAutoMuteStateAndResume()) {
                RequestManager
                    .getRequestManager()
                    .execute(context, GetAutoMuteMicStateRequest(vendor))
            }
        }
    }

    /**
     * Completion waits for onAutoMuteMicState; a failure from any set request fails this caller
     * too.
     */
    suspend fun setAutoMuteMicState(context: Context, state: AutoMuteMicState): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            onSetAutoMuteMicState = continuation
            RequestManager.getRequestManager().execute(context, SetAutoMuteMicStateRequest(vendor, state, requestListener))
        }
    }

    fun addAutoMuteMicStateChangeListener(listener: (AutoMuteMicState) -> Unit) {
        if (autoMuteMicStateChangeListener == null) {
            autoMuteMicStateChangeListener = listener
        }
    }

    fun removeAutoMuteMicStateChangeListener() {
        autoMuteMicStateChangeListener = null
    }

    /**
     * Same cache-first flow, resumed by onAutoPauseMusicState.
     */
    suspend fun getAutoPauseMusicState(context: Context): Result<AutoPauseMusicState> {
        return suspendCancellableCoroutine { continuation ->
            onGetAutoPauseMusicState = continuation
            if (!checkAutoPauseMusicStateAndResume()) {
                RequestManager
                    .getRequestManager()
                    .execute(context, GetAutoPauseMusicStateRequest(vendor))
            }
        }
    }

    /**
     * Completes on the next AutoPauseMusicState reply, not on the acknowledgement of the write.
     */
    suspend fun setAutoPauseMusicState(context: Context, state: AutoPauseMusicState): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            onSetAutoPauseMusicState = continuation
            RequestManager
                .getRequestManager()
                .execute(context, SetAutoPauseMusicStateRequest(vendor, state, requestListener))
        }
    }

    fun addAutoPauseMusicChangeListener(listener: (AutoPauseMusicState) -> Unit) {
        if (autoPauseMusicStateChangeListener == null) {
            autoPauseMusicStateChangeListener = listener
        }
    }

    fun removeAutoPauseMusicStateChangeListener() {
        autoPauseMusicStateChangeListener = null
    }

    /**
     * Earbud status can only be read: this get and a listener exist, but there is no set.
     */
    suspend fun getEarbudInEarStatus(context: Context): Result<EarbudInEarStatus> {
        return suspendCancellableCoroutine { continuation ->
            onGetEarbudInEarStatus = continuation
            if (!checkEarbudInEarStatusAndResume()) {
                RequestManager
                    .getRequestManager()
                    .execute(context, GetEarbudInEarStatusRequest(vendor))
            }
        }
    }

    fun addEarbudInEarStatusChangeListener(listener: (EarbudInEarStatus) -> Unit) {
        if (earbudInEarStatusChangeListener == null) {
            earbudInEarStatusChangeListener = listener
        }
    }

    fun removeEarbudInEarStatusChangeListener() {
        earbudInEarStatusChangeListener = null
    }

    /**
     * Same cache-first flow; onMuteReminderState resumes the caller.
     */
    suspend fun getMuteReminderState(context: Context): Result<MuteReminderState> {
        return suspendCancellableCoroutine { continuation ->
            onGetMuteReminderState = continuation
            if (!checkMuteReminderStateAndResume()) {
                RequestManager.getRequestManager().execute(context, GetMuteReminderStateRequest(vendor))
            }
        }
    }

    /**
     * Same flow as the other set calls, and failed through the shared request listener.
     */
    suspend fun setMuteReminderState(context: Context, state: MuteReminderState): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            onSetMuteReminderState = continuation
            RequestManager
                .getRequestManager()
                .execute(context, SetMuteReminderStateRequest(vendor, state, requestListener))
        }
    }

    /**
     * Keeps only the first listener until removeMuteReminderStateChangeListener clears it.
     */
    fun addMuteReminderStateChangeListener(listener: (MuteReminderState) -> Unit) {
        if (muteReminderStateChangeListener == null) {
            muteReminderStateChangeListener = listener
        }
    }

    fun removeMuteReminderStateChangeListener() {
        muteReminderStateChangeListener = null
    }

    /**
     * Clears every cached value, slot and listener, so the next get sends a request again and
     * listeners must be added again. Callers still suspended in a slot are dropped without being
     * resumed. The subscriber stays registered and instance is unchanged.
     */
    fun reset() {
        inEarDetectionState = null
        onGetInEarDetectionState = null
        onSetInEarDetectionState = null
        inEarDetectionStateChangeListener = null
        autoAnswerCallState = null
        onGetAutoAnswerCallState = null
        onSetAutoAnswerCallState = null
        autoAnswerCallStateChangeListener = null
        autoMuteMicState = null
        onGetAutoMuteMicState = null
        onSetAutoMuteMicState = null
        autoMuteMicStateChangeListener = null
        autoPauseMusicState = null
        onGetAutoPauseMusicState = null
        onSetAutoPauseMusicState = null
        autoPauseMusicStateChangeListener = null
        onGetEarbudInEarStatus = null
        earbudInEarStatus = null
        earbudInEarStatusChangeListener = null
        muteReminderState = null
        onGetMuteReminderState = null
        onSetMuteReminderState = null
        muteReminderStateChangeListener = null
    }
}
