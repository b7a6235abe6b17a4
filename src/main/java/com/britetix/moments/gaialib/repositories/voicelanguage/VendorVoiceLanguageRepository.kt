/*
 * Keeps one shared repository that fetches a headset's voice language state through a vendor and
 * hands it to a suspending caller. prepare creates the instance and subscribes its listener to the
 * publication manager, and release undoes both. getVoiceLanguageState parks the caller's
 * continuation, then either answers from the cached state or sends a request. The listener's state
 * or error callback later resumes that continuation.
 */
package com.britetix.moments.gaialib.repositories.voicelanguage

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.VoiceLanguageState
import com.britetix.moments.gaialib.vendor.jabracore.requests.GetVoiceLanguageStateRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.VoiceLanguageSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.PublicationManager
import unnamed.RequestDispatcher

class VendorVoiceLanguageRepository private constructor(
    private val vendor: BritetixV3Vendor
) {

    companion object {
        var instance: VendorVoiceLanguageRepository? = null
            private set

        /**
         * Repeat calls are ignored while an instance exists, even with a different vendor or
         * manager.
         */
        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            if (instance == null) {
                instance = VendorVoiceLanguageRepository(vendor).apply {
                    publicationManager.subscribe(voiceLanguageSubscriber)
                }
            }
        }

        fun release(publicationManager: PublicationManager) {
            instance?.let {
                // Unsubscribing comes before the vendor is stopped, so no callback reaches a
                // repository that is being torn down.
                publicationManager.unsubscribe(it.voiceLanguageSubscriber)
                it.releaseVendor()
            }
            instance = null
        }
    }

    private val voiceLanguageSubscriber = object : VoiceLanguageSubscriber {
        override fun onVoiceLanguageState(state: VoiceLanguageState?) {
            // Every published state is cached, even one nobody asked for, so later calls return it
            // without sending a new request.
            voiceLanguageState = state
            checkInfoAndResume()
        }

        override fun onVoiceLanguageError(reason: Reason?) {
            // A null reason leaves any waiting caller suspended.
            reason?.let {
                onGetVoiceLanguageState?.resume(Result.failure(Exception(it.toString())))
                onGetVoiceLanguageState = null
            }
        }
    }

    /**
     * Holds at most one waiter, and a second call overwrites it before a reply arrives.
     */
    private var onGetVoiceLanguageState: Continuation<Result<VoiceLanguageState>>? = null

    private var voiceLanguageState: VoiceLanguageState? = null

    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    fun reset() {
        // Fails any waiting caller and clears the cache, so the next call sends a fresh request.
        onGetVoiceLanguageState?.resume(Result.failure(Exception("Voice language state was reset")))
        onGetVoiceLanguageState = null
        voiceLanguageState = null
    }

    // Resumes a pending request with the cached state; returns false if no state is known yet
    fun checkInfoAndResume(): Boolean {
        voiceLanguageState?.also { state ->
            onGetVoiceLanguageState?.resume(Result.success(state))
            onGetVoiceLanguageState = null
            // The return exits checkInfoAndResume from inside the also block.
            return true
        }
        return false
    }

    suspend fun getVoiceLanguageState(context: Context): Result<VoiceLanguageState> {
        return suspendCoroutine { cont ->
            onGetVoiceLanguageState = cont
            // The continuation is stored before this check, so a cached state resumes the caller
            // at once.
            if (!checkInfoAndResume()) {
                RequestDispatcher.get().send(context, GetVoiceLanguageStateRequest(vendor))
            }
        }
    }
}
