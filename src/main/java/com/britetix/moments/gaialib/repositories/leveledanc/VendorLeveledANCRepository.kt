/*
 * Turns the vendor's leveled ANC commands into suspend calls. Each getter or setter stores its
 * caller's continuation in a per-command field and sends a request through RequestManager. The
 * subscriber registered with PublicationManager receives the reply or error, stores the value, and
 * resumes that continuation through the matching check function. Only one continuation is held per
 * command, so a second call for the same command before its reply replaces the first. Change
 * notifications go to registered listeners, and prepare and release create and tear down the
 * single shared instance.
 */
package com.britetix.moments.gaialib.repositories.leveledanc

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3LeveledANCPlugin
import com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc.GetLeveledANCCurrentLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc.GetLeveledANCMaxLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc.SetLeveledANCCurrentLevelRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.LeveledANCSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import unnamed.RequestManager
import com.qualcomm.qti.gaiaclient.core.data.Subscription

/**
 * The constructor is private, so instances are created only by prepare, which also registers the
 * subscriber.
 */
class VendorLeveledANCRepository private constructor(private val vendor: BritetixV3Vendor) {

    /**
     * Each value field pairs with the continuation field below it; a check function consumes the
     * value and resumes that continuation.
     */
    private var getMaxANCLevel: Int? = null
    private var onGetMaxANCLevel: Continuation<Result<Int>>? = null

    private var getCurrentANCLevel: Int? = null
    private var onGetCurrentANCLevel: Continuation<Result<Int>>? = null

    private var setCurrentANCLevel: Int? = null
    private var onSetCurrentANCLevel: Continuation<Result<Int>>? = null

    /**
     * Because this is a set, adding the same lambda reference twice keeps one entry, and removal
     * needs that same reference.
     */
    private val leveledANCChangedListeners = mutableSetOf<(Int) -> Unit>()

    // ///////////////////////////////////////
    // SUBSCRIBER
    // ///////////////////////////////////////
    private val leveledANCSubscriber = object : LeveledANCSubscriber {
        override fun getSubscription(): Subscription {
            return super.getSubscription()
        }

        override fun onErrorReceived(
            command: V3LeveledANCPlugin.Commands?,
            reason: Reason?
        ) {
            // Errors for commands not listed here are ignored. The waiting caller for such a
            // command stays suspended.
            run {
                // A null command falls through to the empty else branch.
                when (command) {
                    V3LeveledANCPlugin.Commands.GET_MAX_ANC_LEVEL -> {
                        try {
                            // Resuming an already resumed cancellable continuation throws
                            // IllegalStateException; swallowing it still lets the field below be
                            // cleared, so the next request starts clean.
                            onGetMaxANCLevel?.resume(Result.failure(Exception(reason.toString())))
                        } catch (ignored: IllegalStateException) {
                            // intentionally empty
                        }
                        onGetMaxANCLevel = null
                    }
                    V3LeveledANCPlugin.Commands.GET_CURRENT_ANC_LEVEL -> {
                        try {
                            onGetCurrentANCLevel?.resume(Result.failure(Exception(reason.toString())))
                        } catch (ignored: IllegalStateException) {
                            // intentionally empty
                        }
                        onGetCurrentANCLevel = null
                    }
                    V3LeveledANCPlugin.Commands.SET_CURRENT_ANC_LEVEL -> {
                        try {
                            onSetCurrentANCLevel?.resume(Result.failure(Exception(reason.toString())))
                        } catch (ignored: IllegalStateException) {
                            // intentionally empty
                        }
                        onSetCurrentANCLevel = null
                    }
                    else -> {}
                }
            }
        }

        override fun onANCLevelChangedNotification(leveledANCLevel: Int) {
            // Listeners run synchronously, on whatever thread delivers the notification.
            leveledANCChangedListeners.forEach { it.invoke(leveledANCLevel) }
        }

        override fun onGetCurrentANCLevel(leveledANCLevel: Int) {
            // The value is stored first, so the check function can resume the waiting caller with
            // it.
            getCurrentANCLevel = leveledANCLevel
            checkGetCurrentANCLevel()
        }

        override fun onGetMaxANCLevel(maxLevel: Int) {
            getMaxANCLevel = maxLevel
            checkGetMaxANCLevel()
        }

        override fun onSetCurrentANCLevel(leveledANCLevel: Int) {
            setCurrentANCLevel = leveledANCLevel
            checkSetCurrentANCLevel()
        }
    }

    /**
     * Returns true when a stored value was consumed. If no caller is waiting, the value is still
     * cleared and nothing is delivered.
     */
    private fun checkGetCurrentANCLevel(): Boolean {
        getCurrentANCLevel?.let {
            try {
                onGetCurrentANCLevel?.resume(Result.success(it))
            } catch (ignored: IllegalStateException) {
                // intentionally empty
            }
            getCurrentANCLevel = null
            return true
        }
        return false
    }

    private fun checkGetMaxANCLevel(): Boolean {
        getMaxANCLevel?.let {
            try {
                onGetMaxANCLevel?.resume(Result.success(it))
            } catch (ignored: IllegalStateException) {
                // intentionally empty
            }
            getMaxANCLevel = null
            return true
        }
        return false
    }

    private fun checkSetCurrentANCLevel(): Boolean {
        setCurrentANCLevel?.let {
            try {
                onSetCurrentANCLevel?.resume(Result.success(it))
            } catch (ignored: IllegalStateException) {
                // intentionally empty
            }
            setCurrentANCLevel = null
            return true
        }
        return false
    }

    /**
     * A listener stays registered until it is removed or reset clears the set.
     */
    fun addLeveledANCChangeListener(changeListener: (Int) -> Unit) {
        leveledANCChangedListeners.add(changeListener)
    }

    suspend fun getLeveledANCCurrentLevel(context: Context): Result<Int> {
        // The continuation is stored before the request goes out, so a reply that arrives quickly
        // finds a caller to resume.
        return suspendCancellableCoroutine { continuation ->
            onGetCurrentANCLevel = continuation
            // The request is sent only when the check finds no stored value to hand over.
            if (!checkGetCurrentANCLevel()) {
                val req = GetLeveledANCCurrentLevelRequest(vendor)
                RequestManager.get().send(context, req)
            }
        }
    }

    suspend fun getLeveledANCMaxLevel(context: Context): Result<Int> {
        return suspendCancellableCoroutine { continuation ->
            onGetMaxANCLevel = continuation
            if (!checkGetMaxANCLevel()) {
                val req = GetLeveledANCMaxLevelRequest(vendor)
                RequestManager.get().send(context, req)
            }
        }
    }

    /**
     * Stops and removes everything on the vendor; release calls this before unregistering the
     * subscriber.
     */
    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    fun removeLeveledANCChangeListener(changeListener: (Int) -> Unit) {
        leveledANCChangedListeners.remove(changeListener)
    }

    /**
     * Fails a waiting caller with a fixed message; a null continuation is a no-op, and an already
     * resumed one is ignored.
     */
    private fun failWaiting(continuation: Continuation<Result<Int>>?) {
        try {
            continuation?.resume(Result.failure(Exception("Request no longer pending")))
        } catch (ignored: IllegalStateException) {
            // intentionally empty
        }
    }

    /**
     * Resumes waiting continuations with a failure and then drops them, so suspended callers
     * return from their calls.
     */
    fun reset() {
        // Each command's continuation is failed before its field is nulled, so suspended callers
        // return a failure rather than hanging.
        failWaiting(onGetMaxANCLevel)
        onGetMaxANCLevel = null
        getMaxANCLevel = null

        failWaiting(onGetCurrentANCLevel)
        onGetCurrentANCLevel = null
        getCurrentANCLevel = null

        failWaiting(onSetCurrentANCLevel)
        onSetCurrentANCLevel = null

        // Listeners are dropped too, so callers must add them again after a reset.
        leveledANCChangedListeners.clear()
    }

    /**
     * On success the result holds the level reported back in the device's set reply, which the
     * subscriber stores, rather than the level passed in.
     */
    suspend fun setLeveledANCCurrentLevel(context: Context, level: Int): Result<Int> {
        return suspendCancellableCoroutine { continuation ->
            onSetCurrentANCLevel = continuation
            if (!checkSetCurrentANCLevel()) {
                val req = SetLeveledANCCurrentLevelRequest(vendor, level)
                RequestManager.get().send(context, req)
            }
        }
    }

    companion object {
        /**
         * Holds the single shared instance; it is null before prepare and after release.
         */
        private var instance: VendorLeveledANCRepository? = null

        fun getInstance(): VendorLeveledANCRepository? = instance

        /**
         * Does nothing when an instance already exists, so a later call with another vendor or
         * manager has no effect.
         */
        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            getInstance() ?: run {
                val leveledANCRepository = VendorLeveledANCRepository(vendor)
                publicationManager.register(leveledANCRepository.leveledANCSubscriber)
                instance = leveledANCRepository
            }
        }

        /**
         * Waiting continuations are not resumed here; reset is what fails them. The instance is
         * set to null even when none existed.
         */
        fun release(publicationManager: PublicationManager) {
            getInstance()?.let {
                it.releaseVendor()
                publicationManager.unregister(it.leveledANCSubscriber)
            }
            instance = null
        }
    }
}
