/*
 * Turns the device's callback-based voice assistant control into suspending calls that return
 * Result values. Each suspending method wraps one SDK call in suspendCoroutine and stays suspended
 * until the SDK invokes a callback, which resumes it with success or with an error mapped into
 * Result.Error. Registering turns a VoiceAssistant into an SDK state listener and reserves control
 * for the chosen application. The listener is kept in a field so removal can unregister it later.
 * Device events then flow back through that listener to the assistant's interaction callbacks.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.extensions.voiceAssistantControl
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistant
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantSession
import com.britetix.moments.jabralib.headset.voiceassistant.proxy.VoiceAssistantProxy.UnknownVoiceAssistantException
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.va.IVoiceAssistantControlSession
import com.britetix.sdk.api.va.IVoiceAssistantStateListener
import com.britetix.sdk.api.va.VoiceAssistantEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The listener field below is per-instance state, so each proxy tracks only the registrations made
 * through it.
 */
internal class BritetixDeviceVoiceAssistantProxy(private val britetixDevice: BritetixDevice) : VoiceAssistantProxy {

    /**
     * Reads the application id the device has locked as default and maps it to a known
     * application. An id with no match resolves to an UnknownVoiceAssistantException error instead
     * of a success.
     */
    override suspend fun getDefaultVoiceAssistantApplication(): Result<VoiceAssistantApplication> =
        suspendCoroutine { c ->
            britetixDevice.voiceAssistantControl.getLock(object : Callback<Byte> {
                override fun onProvided(voiceAssistantId: Byte) {
                    val assistant = VoiceAssistantApplication.fromId(voiceAssistantId)
                    if (assistant != null) {
                        c.resume(Result.Success(assistant))
                    } else {
                        c.resume(Result.Error(UnknownVoiceAssistantException(voiceAssistantId)))
                    }
                }

                override fun onError(error: BritetixError, payload: Bundle?) {
                    c.resume(Result.Error(BritetixSdkException(error)))
                }
            })
        }

    override suspend fun isGoogleProfileConnected(): Result<Boolean> = suspendCoroutine { c ->
        britetixDevice.voiceAssistantControl.getBistoConnected(object : Callback<Byte> {
            override fun onProvided(callBack: Byte) {
                // Only a byte of exactly 1 counts as connected; 0 or any other value yields false.
                c.resume(Result.Success(callBack.toInt() == 1))
            }

            override fun onError(britetixError: BritetixError?, bundle: Bundle?) {
                // NOT_SUPPORTED gets a fixed message. Any other error, including a null one,
                // carries the error's name, which prints as null when the error is absent.
                val result = when (britetixError) {
                    BritetixError.NOT_SUPPORTED -> Result.Error(Exception("Google bisto is not supported"))
                    else -> Result.Error("Error getting Google bisto connected : ${britetixError?.name}")
                }
                c.resume(result)
            }
        })
    }

    override suspend fun isAlexaAMASupported(): Result<Boolean> = suspendCoroutine { c ->
        britetixDevice.voiceAssistantControl.isAlexaAMASupported(object : Callback<Boolean> {
            override fun onProvided(callback: Boolean) {
                c.resume(Result.Success(callback))
            }

            override fun onError(britetixError: BritetixError?, bundle: Bundle?) {
                // Same error mapping as the Google profile check: NOT_SUPPORTED is singled out and
                // everything else reports the error name.
                val result = when (britetixError) {
                    BritetixError.NOT_SUPPORTED -> Result.Error(Exception("Alexa AMA is not supported"))
                    else -> Result.Error("Error getting alexa ama supported : ${britetixError?.name}")
                }
                c.resume(result)
            }
        })
    }

    /**
     * Holds only the most recent listener from registration. A second registration replaces this
     * reference, so removal unregisters just the latest one.
     */
    private var voiceAssistantStateListener: IVoiceAssistantStateListener? = null

    override suspend fun registerAsVoiceAssistantApplication(
        application: VoiceAssistantApplication,
        voiceAssistant: VoiceAssistant
    ): Result<VoiceAssistantSession> =
        suspendCoroutine { c ->
            val listener = voiceAssistant.toVoiceAssistantStateListener().also {
                // Stored before reserve runs, so it is kept whether or not the reservation later
                // succeeds.
                voiceAssistantStateListener = it
            }
            // application.id tells the device which application takes control. The listener passed
            // here receives that session's events, and a successful reserve hands back the SDK
            // session wrapped as a VoiceAssistantSession.
            britetixDevice.voiceAssistantControl.reserve(
                listener, object : Callback<IVoiceAssistantControlSession> {
                    override fun onProvided(voiceAssistantControlSession: IVoiceAssistantControlSession) {
                        c.resume(Result.Success(voiceAssistantControlSession.toVoiceAssistantSession()))
                    }

                    override fun onError(error: BritetixError, payload: Bundle?) {
                        c.resume(Result.Error(BritetixSdkException(error)))
                    }
                },
                application.id
            )
        }

    override fun removeVoiceAssistantApplication(voiceAssistant: VoiceAssistant) {
        // Does nothing if no registration has stored a listener yet.
        voiceAssistantStateListener?.let {
            britetixDevice.voiceAssistantControl.removeListener(it)
        }
    }

    override suspend fun setDefaultVoiceAssistantApplication(application: VoiceAssistantApplication): Result<Unit> =
        suspendCoroutine { c ->
            britetixDevice.voiceAssistantControl.lock(application.id, object : Callback<Boolean> {
                override fun onProvided(success: Boolean) {
                    c.resume(Result.Success(Unit))
                }

                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    // NO_ERROR arriving through onError is treated as success, so only real error
                    // codes become failures.
                    if (britetixError == BritetixError.NO_ERROR) {
                        c.resume(Result.Success(Unit))
                    } else {
                        c.resume(Result.Error(BritetixSdkException(britetixError)))
                    }
                }
            })
        }

    private fun IVoiceAssistantControlSession.toVoiceAssistantSession(): VoiceAssistantSession =
        VoiceAssistantSession(this)

    private fun VoiceAssistant.toVoiceAssistantStateListener(): IVoiceAssistantStateListener =
        IVoiceAssistantStateListener { event -> this.dispatchEvent(event) }

    private fun VoiceAssistant.dispatchEvent(event: VoiceAssistantEvent?) {
        // START, CANCEL and RELEASE map to their callbacks; null and any other event are ignored.
        when (event) {
            VoiceAssistantEvent.START -> onInteractionStarted()
            VoiceAssistantEvent.CANCEL -> onInteractionCanceled()
            VoiceAssistantEvent.RELEASE -> onSessionReleased()
            else -> Unit
        }
    }
}
