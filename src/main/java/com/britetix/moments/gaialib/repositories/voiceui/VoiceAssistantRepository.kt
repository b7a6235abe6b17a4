/*
 * Turns callback-based voice-assistant requests into suspend functions. A caller's continuation is
 * parked in one of two fields and resumed later by a callback: voiceUISubscriber fills
 * voiceAssistantInformation piece by piece, and each update calls checkInfoAndResume, which
 * resumes whichever get and set callers are waiting once the cached info passes isValid.
 * requestListener only resumes a waiting setAssistant caller with a failure. The single instance
 * exists only between prepare and release, so getInstance returns null outside that window.
 */
package com.britetix.moments.gaialib.repositories.voiceui

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AssistantInfoRequest
import unnamed.AssistantListRequest
import unnamed.PublicationManager
import unnamed.RequestListener
import unnamed.RequestManager
import unnamed.SetAssistantRequest
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import unnamed.VoiceUISubscriber

internal class VoiceAssistantRepository private constructor() {

    /**
     * Each field holds the caller waiting for a reply and is set to null right after it is
     * resumed, so a stored continuation is resumed at most once by this class.
     */
    private var onGetVoiceAssistantInfo: Continuation<Result<VoiceAssistantInformation>>? = null
    private var onSetVoiceAssistant: Continuation<Result<Unit>>? = null

    /**
     * Filled by the subscriber and kept across calls until reset or release, so once it is valid a
     * later getVoiceAssistantInfo returns at once without sending requests.
     */
    private var voiceAssistantInformation = VoiceAssistantInformation()

    private val voiceUISubscriber = object : VoiceUISubscriber {
        // A null update is ignored, so the previous selection and any waiting callers stay as they
        // are.
        override fun onSelectedAssistant(voiceAssistant: VoiceAssistant?) {
            voiceAssistant?.let {
                voiceAssistantInformation.selectedAssistant = it
                checkInfoAndResume()
            }
        }

        // The received list itself is stored rather than a copy of it.
        override fun onSupportedAssistants(supportedVoiceAssistants: MutableList<VoiceAssistant>?) {
            supportedVoiceAssistants?.let {
                voiceAssistantInformation.supportedAssistants = supportedVoiceAssistants
                checkInfoAndResume()
            }
        }
    }

    private val requestListener: RequestListener<Void, Void, Reason> =
        object : RequestListener<Void, Void, Reason> {
            override fun onComplete(result: Void?) {}

            // Only the failure path of setAssistant ends here; success reaches the caller through
            // checkInfoAndResume when the subscriber reports valid info.
            override fun onError(e: Reason?) {
                e?.let {
                    onSetVoiceAssistant?.resume(Result.failure(Exception(it.toString())))
                    onSetVoiceAssistant = null
                }
            }

            override fun onProgress(progress: Void?) {}

        }

    /**
     * Returns true whenever the info is valid, even if no caller was waiting; both waiting callers
     * are resumed together in that case.
     */
    fun checkInfoAndResume(): Boolean {
        return if (voiceAssistantInformation.isValid()) {
            onGetVoiceAssistantInfo?.resume(Result.success(voiceAssistantInformation))
            onGetVoiceAssistantInfo = null
            onSetVoiceAssistant?.resume(Result.success(Unit))
            onSetVoiceAssistant = null
            true
        } else {
            false
        }
    }

    suspend fun getVoiceAssistantInfo(appContext: Context): Result<VoiceAssistantInformation> =
        suspendCancellableCoroutine { continuation: Continuation<Result<VoiceAssistantInformation>> ->
            onGetVoiceAssistantInfo = continuation

            // The continuation is stored before this check, so an already valid cache resumes it
            // right here; otherwise the two requests are sent and the reply comes in through
            // voiceUISubscriber.
            if (!checkInfoAndResume()) {
                RequestManager.e().a(appContext, AssistantInfoRequest())
                RequestManager.e().a(appContext, AssistantListRequest())
            }
        }

    /**
     * Waiting callers are dropped without being resumed, and the cache starts empty again.
     */
    fun reset(){
        onGetVoiceAssistantInfo = null
        onSetVoiceAssistant = null
        voiceAssistantInformation = VoiceAssistantInformation()
    }

    suspend fun setAssistant(
        appContext: Context,
        voiceAssistant: VoiceAssistant
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->
        onSetVoiceAssistant = continuation
        // Every call shares requestListener, so an error resumes whichever setAssistant caller is
        // stored at that moment.
        RequestManager.e().a(appContext, SetAssistantRequest(voiceAssistant, requestListener))
    }

    companion object {

        private var instance: VoiceAssistantRepository? = null

        fun getInstance(): VoiceAssistantRepository? {
            return instance
        }

        /**
         * A second call while an instance exists does nothing, even when it is given a different
         * PublicationManager.
         */
        fun prepare(pubManager: PublicationManager) {
            if (instance == null) {
                val repository = VoiceAssistantRepository()
                pubManager.c(repository.voiceUISubscriber)
                instance = repository
            }
        }

        /**
         * Calling prepare after this builds a new repository with empty information.
         */
        fun release(pubManager: PublicationManager) {
            val instance = instance ?: return
            pubManager.d(instance.voiceUISubscriber)
            this.instance = null
        }
    }
}
