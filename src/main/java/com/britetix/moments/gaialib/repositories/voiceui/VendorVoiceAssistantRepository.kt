/*
 * Bridges asynchronous voice assistant replies from the vendor into suspend calls and listener
 * callbacks. Each of the three request methods parks its coroutine's continuation in a slot, then
 * either consumes a reply already held in the matching field or sends a request through
 * RequestManager. The subscriber, registered with a PublicationManager by prepare, stores each
 * reply and calls the matching check function, which hands the reply to the waiting continuation.
 * Errors resume that continuation with a failure instead. Unsolicited notifications go to the
 * registered listener sets, and the single instance exists only between prepare and release.
 */
package com.britetix.moments.gaialib.repositories.voiceui

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.VoiceAssistantStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3VoiceAssistantPlugin
import com.britetix.moments.gaialib.vendor.jabracore.requests.voiceassistant.GetAssistantWakewordStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.voiceassistant.GetVoiceAssistantConnectionStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.voiceassistant.SetAssistantWakewordStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.VoiceAssistantSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import unnamed.RequestManager

class VendorVoiceAssistantRepository private constructor(
    private val vendor: BritetixV3Vendor,
) {
    // A response received before its request is awaited is kept here until picked up.
    private var getVoiceAssistantConnectionStatus: VoiceAssistantStatus? = null
    /**
     * Continuation of the caller waiting for a connection status reply; there is one slot, and it
     * is cleared whenever it is resumed.
     */
    private var onGetVoiceAssistantConnectionStatus: Continuation<Result<VoiceAssistantStatus>>? = null

    /**
     * Same stored-reply and waiting-continuation pairing as above, for the wakeword status read.
     */
    private var getVoiceAssistantWakewordStatus: WakewordStatus? = null
    private var onGetVoiceAssistantWakewordStatus: Continuation<Result<WakewordStatus>>? = null

    /**
     * Same pairing for the wakeword set request; the stored value is the status delivered by
     * onSetVoiceAssistantWakewordStatus.
     */
    private var setVoiceAssistantWakewordStatus: WakewordStatus? = null
    private var onSetVoiceAssistantWakewordStatus: Continuation<Result<WakewordStatus>>? = null

    /**
     * Listeners for unsolicited notifications; being sets, adding the same function reference
     * twice keeps one entry, and removal needs that same reference.
     */
    private var voiceAssistantConnectionListeners = mutableSetOf<(voiceAssistantStatus: VoiceAssistantStatus) -> Unit>()
    private var voiceAssistantWakewordListeners = mutableSetOf<(wakewordStatus: WakewordStatus) -> Unit>()

    /**
     * The continuation is stored first so the check call can resume it; if the stored field holds
     * a reply, the call completes at once and no request is sent, otherwise the result arrives
     * later through the subscriber.
     */
    suspend fun getVoiceAssistantConnectionStatus(context: Context, voiceAssistant: VoiceAssistant): Result<VoiceAssistantStatus> =
        suspendCancellableCoroutine { continuation ->
            onGetVoiceAssistantConnectionStatus = continuation
            if (!checkGetVoiceAssistantConnectionStatus()) {
                RequestManager.getRequestManager().execute(context, GetVoiceAssistantConnectionStatusRequest(vendor, voiceAssistant))
            }
        }

    /**
     * Same flow as the connection status read, for the wakeword status of the given assistant.
     */
    suspend fun getVoiceAssistantWakewordStatus(context: Context, voiceAssistant: VoiceAssistant): Result<WakewordStatus> =
        suspendCancellableCoroutine { continuation ->
            onGetVoiceAssistantWakewordStatus = continuation
            if (!checkGetVoiceAssistantWakewordStatus()) {
                RequestManager.getRequestManager().execute(context, GetAssistantWakewordStatusRequest(vendor, voiceAssistant))
            }
        }

    /**
     * The new wakewordStatus is sent only when no set reply is stored; otherwise the stored reply,
     * not necessarily the value passed here, completes the call.
     */
    suspend fun setVoiceAssistantWakewordStatus(context: Context, wakewordStatus: WakewordStatus): Result<WakewordStatus> =
        suspendCancellableCoroutine { continuation ->
            onSetVoiceAssistantWakewordStatus = continuation
            if (!checkSetVoiceAssistantWakewordStatus()) {
                RequestManager.getRequestManager().execute(context, SetAssistantWakewordStatusRequest(vendor, wakewordStatus))
            }
        }

    /**
     * Drops stored replies, waiting continuations and all listeners; the subscriber stays
     * registered, so later replies still arrive.
     */
    fun reset() {
        onGetVoiceAssistantConnectionStatus = null
        getVoiceAssistantConnectionStatus = null
        onGetVoiceAssistantWakewordStatus = null
        getVoiceAssistantWakewordStatus = null
        onSetVoiceAssistantWakewordStatus = null
        setVoiceAssistantWakewordStatus = null
        voiceAssistantConnectionListeners.clear()
        voiceAssistantWakewordListeners.clear()
    }

    fun addVoiceAssistantConnectionStatusListener(listener: (voiceAssistantStatus: VoiceAssistantStatus) -> Unit) {
        voiceAssistantConnectionListeners.add(listener)
    }

    fun addVoiceAssistantWakewordStatusListener(listener: (wakewordStatus: WakewordStatus) -> Unit) {
        voiceAssistantWakewordListeners.add(listener)
    }

    fun removeVoiceAssistantConnectionStatusListener(listener: (voiceAssistantStatus: VoiceAssistantStatus) -> Unit) {
        voiceAssistantConnectionListeners.remove(listener)
    }

    fun removeVoiceAssistantWakewordStatusListener(listener: (wakewordStatus: WakewordStatus) -> Unit) {
        voiceAssistantWakewordListeners.remove(listener)
    }

    /**
     * Receives vendor events once prepare registers it; replies fill the stored fields, and
     * notifications fan out to the listeners.
     */
    private val voiceAssistantSubscriber = object : VoiceAssistantSubscriber {

        override fun onGetVoiceAssistantConnectionStatus(voiceAssistantStatus: VoiceAssistantStatus) {
            getVoiceAssistantConnectionStatus = voiceAssistantStatus
            checkGetVoiceAssistantConnectionStatus()
        }

        override fun onGetVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus) {
            getVoiceAssistantWakewordStatus = wakewordStatus
            checkGetVoiceAssistantWakewordStatus()
        }

        override fun onSetVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus) {
            setVoiceAssistantWakewordStatus = wakewordStatus
            checkSetVoiceAssistantWakewordStatus()
        }

        override fun onVoiceAssistantStatusNotification(voiceAssistantStatus: VoiceAssistantStatus) {
            voiceAssistantConnectionListeners.forEach {
                it(voiceAssistantStatus)
            }
        }

        override fun onVoiceAssistantWakewordStatusNotification(wakewordStatus: WakewordStatus) {
            voiceAssistantWakewordListeners.forEach {
                it(wakewordStatus)
            }
        }

        // Errors with a null reason are ignored; otherwise the command picks which waiting call
        // fails with the reason's text, and any other command leaves every waiting call untouched.
        override fun onErrorReceived(
            command: V3VoiceAssistantPlugin.Commands?,
            reason: Reason?,
        ) {
            reason?.let {
                when (command) {
                    V3VoiceAssistantPlugin.Commands.GET_SPECIFIED_VOICE_ASSISTANT_CONNECTION_STATUS -> {
                        // An IllegalStateException from resume, as when the continuation was
                        // already resumed, is swallowed so the slot is still cleared.
                        try {
                            onGetVoiceAssistantConnectionStatus?.resume(Result.failure(Exception(reason.toString())))
                        } catch (e: IllegalStateException) {
                        }
                        onGetVoiceAssistantConnectionStatus = null
                    }
                    V3VoiceAssistantPlugin.Commands.GET_VOICE_ASSISTANT_WAKEWORD_STATUS -> {
                        try {
                            onGetVoiceAssistantWakewordStatus?.resume(Result.failure(Exception(reason.toString())))
                        } catch (e: IllegalStateException) {
                        }
                        onGetVoiceAssistantWakewordStatus = null
                    }
                    V3VoiceAssistantPlugin.Commands.SET_VOICE_ASSISTANT_WAKEWORD -> {
                        try {
                            onSetVoiceAssistantWakewordStatus?.resume(Result.failure(Exception(reason.toString())))
                        } catch (e: IllegalStateException) {
                        }
                        onSetVoiceAssistantWakewordStatus = null
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns true when a stored reply was consumed. Both slots are cleared before resuming, so a
     * resumed caller that calls again starts with empty slots. For example, a reply that arrives
     * while no caller waits is stored by the subscriber, found here, cleared and resumed into a
     * null continuation, so it is dropped.
     */
    private fun checkGetVoiceAssistantConnectionStatus(): Boolean {
        return if (getVoiceAssistantConnectionStatus != null) {
            val response = getVoiceAssistantConnectionStatus!!
            getVoiceAssistantConnectionStatus = null
            val continuation = onGetVoiceAssistantConnectionStatus
            onGetVoiceAssistantConnectionStatus = null
            continuation?.resume(Result.success(response))
            true
        } else {
            false
        }
    }

    /**
     * Same consume-and-resume logic as the connection status check, for the wakeword read.
     */
    private fun checkGetVoiceAssistantWakewordStatus(): Boolean {
        return if (getVoiceAssistantWakewordStatus != null) {
            val response = getVoiceAssistantWakewordStatus!!
            getVoiceAssistantWakewordStatus = null
            val continuation = onGetVoiceAssistantWakewordStatus
            onGetVoiceAssistantWakewordStatus = null
            continuation?.resume(Result.success(response))
            true
        } else {
            false
        }
    }

    /**
     * Same consume-and-resume logic, for the wakeword set reply.
     */
    private fun checkSetVoiceAssistantWakewordStatus(): Boolean {
        return if (setVoiceAssistantWakewordStatus != null) {
            val response = setVoiceAssistantWakewordStatus!!
            setVoiceAssistantWakewordStatus = null
            val continuation = onSetVoiceAssistantWakewordStatus
            onSetVoiceAssistantWakewordStatus = null
            continuation?.resume(Result.success(response))
            true
        } else {
            false
        }
    }

    /**
     * Calls stopAll and then removeAll on the vendor; release calls this before unregistering the
     * subscriber.
     */
    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    companion object {
        /**
         * Set only by prepare and cleared by release; null before prepare and after release.
         */
        var instance: VendorVoiceAssistantRepository? = null
            private set

        /**
         * Creates and registers a repository only when none exists; later calls ignore both
         * arguments, even a different vendor or manager.
         */
        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            if (instance == null) {
                val voiceAssistantStatusRepository = VendorVoiceAssistantRepository(vendor)
                publicationManager.register(voiceAssistantStatusRepository.voiceAssistantSubscriber)
                instance = voiceAssistantStatusRepository
            }
        }

        /**
         * Releases the vendor and unregisters the subscriber from the given manager, then clears
         * instance even when none existed.
         */
        fun release(publicationManager: PublicationManager) {
            instance?.let {
                it.releaseVendor()
                publicationManager.unregister(it.voiceAssistantSubscriber)
            }
            instance = null
        }
    }
}
